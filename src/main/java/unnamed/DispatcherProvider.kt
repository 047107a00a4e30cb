package unnamed

/** The dispatchers a view model hands its work to; the payment screen runs on its own scope. */
class DispatcherProvider
