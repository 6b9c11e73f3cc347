package app.consent.tcf

/** The languages the IAB Global Vendor List is translated into, as upper-case codes. */
object SupportedLanguages {
    val languages = listOf("BG", "CA", "CS", "DA", "DE", "EL", "EN", "ES", "ET", "FI", "FR", "HR", "HU", "IT", "JA",
        "LT", "LV", "MT", "NL", "NO", "PL", "PT", "RO", "RU", "SK", "SL", "SR-CYRL", "SR-LATN", "SV", "TR", "UK", "ZH")
}
