/*
 * Frame layout for an end screen that inflates its layout, gets its presenter and app services
 * from the application's factory, and registers itself as the presenter's view and router. Finally
 * the presenter is added to lifecycleComponents inside a LifecycleDelegate.
 */
package app.tour.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.galsalin.AppConfig
import app.binding.EndScreenBinding
import app.helpers.ViewUtils
import app.image.ThumborImageManager
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.translation.TranslationTextResolver
import ad.reward.EndScreenPresenter

class StatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs) {

    val binding: EndScreenBinding
    lateinit var presenter: EndScreenPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var translations: TranslationTextResolver
    lateinit var config: AppConfig

    init {
        // The layout is inflated unattached and then added by hand, so the binding is built from
        // the inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.end_screen, this, false)
        addView(view)
        binding = EndScreenBinding.bind(view)
        fitsSystemWindows = true
        // The application context must be a TunedApplication, or the cast throws while the view is
        // being built.
        val component = (context.applicationContext as TunedApplication).createFactory()
        presenter = component.presenterProvider.get()
        val appComponent = component.appComponent
        imageManager = appComponent.thumborImageManager
        translations = appComponent.translationTextResolver
        config = appComponent.appConfig
        presenter.view = this
        presenter.router = this
        if (Build.VERSION.SDK_INT >= 30) {
            // Keep the button clear of the system bar on newer platform versions.
            binding.button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The existing margin grows by the bar height, so a 16px margin with a 24px bar
                // becomes 40px.
                bottomMargin += ViewUtils.getStatusBarHeight(context)
            }
        }
        lifecycleComponents.add(LifecycleDelegate(presenter))
    }
}
