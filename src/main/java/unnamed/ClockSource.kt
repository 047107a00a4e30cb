package unnamed

/** The clock TokenStorage is given (ServiceProvider case 10); nothing reads it yet. */
class ClockSource
