package header

import app.myprofile.ui.MyProfileResultHandler
import com.galraro.presentation.myprofile.view.MyProfileActivity

/**
 * Run once the my-profile header is laid out (MyProfileActivity.setHeaderText); [kind] 2 loads
 * [imageUrl] at the header's size as the header background (MyProfileResultHandler kind 1 sets the
 * bitmap on the app bar). A profile picture standing in for a missing background image
 * ([isProfileImage]) is asked blurred.
 */
class HeaderTextUpdater(
    private val kind: Int,
    private val activity: MyProfileActivity,
    private val imageUrl: String,
    private val isProfileImage: Boolean
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val header = activity.binding().headerLayout
                val imageManager = activity.imageManager
                imageManager.bindActivity(activity)
                imageManager.setUrl(imageUrl)
                imageManager.buildThumborUrl(header.width, header.height, filters = if (isProfileImage) arrayOf("blur(10)") else null)
                imageManager.downloadAndLoad(onFinalUriFetched = MyProfileResultHandler(activity, 1))
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
