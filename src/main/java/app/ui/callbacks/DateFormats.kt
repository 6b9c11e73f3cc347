package app.ui.callbacks

import java.time.format.DateTimeFormatter
import java.util.Locale

/** The day/month/year date format the podcast "since" requests send, as the pre-26 branch writes it. */
object DateFormats {
    fun forLocale(locale: Locale): DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", locale)
}
