package unnamed

/** Patterns of the phone numbers the app accepts. */
object PhoneFormats {
    /** A local mobile number: ten digits, without the country code. */
    @JvmField
    val LOCAL_NUMBER = Regex("[0-9]{10}")
}
