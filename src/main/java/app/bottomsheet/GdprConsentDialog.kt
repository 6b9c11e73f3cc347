/*
 * Shows a consent sheet at two thirds of the screen height that back presses and outside taps
 * can't dismiss. onCreate injects the presenter and translation resolver and points the presenter
 * at the dialog. It then fills the labels from translations, falling back to resources. onStart
 * and onStop restore and dispose the presenter in step with the dialog being shown.
 */
package app.bottomsheet

import android.content.Context
import android.os.Bundle
import databinding.DialogListDetailBinding as ListDetailBinding
import app.helpers.ViewUtils
import app.playlist.picker.ConsentPresenter
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import ads.ViewBindingLambda
import dagger.internal.Preconditions

class GdprConsentDialog(context: Context) : BaseBottomSheetDialog(context) {

    lateinit var presenter: ConsentPresenter

    lateinit var translations: TranslationTextResolver

    var accepted = false

    /**
     * Built on the first getBinding call and reused afterwards, so onCreate and the presenter see
     * the same binding.
     */
    private val bindingLazy = lazy(ViewBindingLambda(this, 27))

    fun getBinding(): ListDetailBinding = this.bindingLazy.value as ListDetailBinding

    /** The same binding, as the consent presenter's callbacks read it. */
    val binding: ListDetailBinding
        @JvmName("binding") get() = getBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(this.getBinding().root)
        setCancelable(false)

        val appComponent = (this.getContext().applicationContext as TunedApplication).createFactory()
        this.presenter = appComponent.episodePresenterProvider3.get() as ConsentPresenter
        val resolver = appComponent.appComponent.translationTextResolver
        Preconditions.checkNotNull(resolver)
        this.translations = resolver
        
        // Set before onStart runs restoreState, so the presenter already has its view when it
        // restores.
        this.presenter.view = this

        // On a 2400 px screen this gives 1600 px; integer division drops any remainder.
        val sheetHeight = (ViewUtils.screenHeight(getContext()) * 2) / 3
        applyDisplayMode(FixedSizeStrategy(sheetHeight), null)

        val titleText = getTranslatedText(null, "gdpr_title")
        val subtitleText = getTranslatedText(null, "gdpr_subtitle")
        
        // Title and subtitle pass no resource id, so each label is shown only when a translation
        // exists.
        ViewUtils.setVisible(getBinding().titleLabel, titleText != null, ScreenStateTracker(this, titleText, 0))
        ViewUtils.setVisible(getBinding().subtitleLabel, subtitleText != null, ScreenStateTracker(this, subtitleText, 1))
        getBinding().declineLabel.text = getTranslatedText(2131951945, "gdpr_decline")
        getBinding().acceptLabel.text = getTranslatedText(2131951643, "gdpr_accept")
        
        var contentText = this.translations.translate(getContext(), "gdpr_text")
        if (contentText == null) {
            // Fall back to the bundled text when no translation exists
            contentText = getContext().resources.openRawResource(2131886084).bufferedReader().use { it.readText() }
        }
        getBinding().bodyLabel.text = contentText
        getBinding().primaryButton.setOnClickListener(FrequencyCapManager(this, 0))
        getBinding().secondaryButton.setOnClickListener(FrequencyCapManager(this, 1))
    }

    override fun onStart() {
        super.onStart()
        this.presenter.restoreState(null)
    }

    override fun onStop() {
        super.onStop()
        this.presenter.dispose()
    }

    /**
     * A translation wins; otherwise the string resource is used, and with no resId the result is
     * null.
     */
    fun getTranslatedText(resId: Int?, key: String): CharSequence? {
        return this.translations.translate(getContext(), key)
            ?: resId?.let { getContext().resources.getString(it) }
    }
}
