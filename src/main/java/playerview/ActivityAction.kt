package playerview

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * Run when one of the premium video player's views has been shown; [kind] says which: 0 the live
 * show's info button, 5 the vendor switch. A newly shown view changes the width the description
 * container measures, so the cover width is synced again (as revealPlayer does after showing the
 * info button).
 */
class ActivityAction(private val activity: PremiumVideoPlayerActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0, 5 -> activity.syncCoverWidth()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
