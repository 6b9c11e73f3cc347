/*
 * A no-argument callable that, depending on kind, lifts the splash loading indicator by the bottom
 * inset, starts loading through the presenter, or inflates a new SplashBinding; only that last
 * branch returns something other than Unit.
 */
package app.actions

import android.view.ViewGroup
import app.binding.SplashBinding
import app.helpers.*
import com.galraro.presentation.initialisation.view.SplashActivity

class SplashViewAction(val activity: SplashActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            activity.binding.apply {
                loadingIndicatorView.layoutParams =
                    (loadingIndicatorView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = bottomInset(activity)
                    }
            }
            Unit
        }
        1 -> {
            activity.presenter.startLoading()
            Unit
        }
        else -> SplashBinding.inflate(activity.layoutInflater)
    }
}
