package unnamed

/** A pincode lookup: the district (the DTO's city), the places in it and the state. */
data class PincodeResult(val district: String, val places: List<String>, val state: String)
