package app.bottomsheet

/** Once shown, the consent sheet's title (kind 0) or subtitle (any other kind) takes its translated text. */
class ScreenStateTracker(
    private val dialog: GdprConsentDialog,
    private val text: CharSequence?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val label = if (kind == 0) dialog.getBinding().titleLabel else dialog.getBinding().subtitleLabel
        label.text = text
    }
}
