package terms

import app.state.LoadState

/**
 * Pairs the loading state with the text, which may be null.
 */
data class TermsAndConditionsStatus(val status : LoadState, val data : String?)
