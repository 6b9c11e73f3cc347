package consent.tcf

/** The messages of the TCF failures that are reported to the app. */
enum class ErrorMessage(val message: String) {
    RESET_GVL_FAILURE("Failed to reset the vendor list"),
}
