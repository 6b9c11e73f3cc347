package app.handlers

import androidx.preference.Preference

/** Gives the summary text a preference shows. */
interface ListHostFragment {
    fun summary(preference: Preference): CharSequence?
}
