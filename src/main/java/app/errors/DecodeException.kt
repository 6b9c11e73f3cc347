package app.errors

/** A TC string or one of its fields that can't be decoded or encoded. */
class DecodeException(message: String) : Exception(message) {
    constructor(value: Any?, fieldName: String) : this("Invalid value $value for $fieldName")
}
