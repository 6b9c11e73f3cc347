package app.ui.host

import android.os.Bundle
import app.feed.UserListType
import com.galraro.data.page.model.Content
import com.galraro.data.tag.model.Tag
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.feed.view.FollowUserView

/**
 * Passes its host's lifecycle on to a page view. When built with what the view shows (a
 * [Content] for a [ContentView], a list type and tag for a [FollowUserView]), the view is given
 * it on create.
 */
class ContentRowItem @JvmOverloads constructor(
    val view: LifecycleFrameLayout,
    private val first: Any? = null,
    private val second: Any? = null,
) : LifecycleComponent {

    override fun onCreate(bundle: Bundle?) {
        view.dispatchCreate(bundle)
        if (view is ContentView && first is Content) {
            view.renderContent(first)
        } else if (view is FollowUserView && first is UserListType) {
            view.bindHeader(first, (second as Tag?)?.displayName)
        }
    }

    override fun onResume() = view.dispatchResume()
    override fun onPause() = view.dispatchPause()
    override fun onDestroy() = view.dispatchDestroy()
    override fun handleBack(): Boolean = false
}
