/*
 * Hosts the recent feed layout and passes this container's lifecycle events on to feedView.
 */
package app.profile.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.RecentFeedContentBinding
import app.ui.host.LifecycleFrameLayout
import com.galraro.R

/**
 * Layout hosting the recent feed
 *
 * @param context The activity context
 *
 */
class RecentFeedContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs) {

    val binding: RecentFeedContentBinding

    init {
        // Inflate layout using this as the parent view
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_recent_feed_content, this, false)
        // The layout is inflated without attaching, so it is added here by hand before binding.
        addView(root)
        // Initialize binding
        binding = RecentFeedContentBinding.bind(root)
    }

    override fun dispatchPause() {
        // Pause and resume reach feedView only after the container has handled them itself.
        super.dispatchPause()
        binding.feedView.dispatchPause()
    }

    override fun dispatchResume() {
        super.dispatchResume()
        binding.feedView.dispatchResume()
    }

    override fun dispatchCreate(state: Bundle?) {
        // On create the order is reversed, and feedView gets the saved state before the
        // container's own super call.
        binding.feedView.dispatchCreate(state)
        super.dispatchCreate(state)
    }

}
