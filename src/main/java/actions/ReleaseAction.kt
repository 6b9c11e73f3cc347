package actions

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.data.album.model.Release

/**
 * Sets up the intent that opens a release's album; [kind] picks the form. Kind 18 (an album tapped
 * in the downloads) opens it by its album id, marked as coming from the downloads.
 */
class ReleaseAction(private val release: Release, private val kind: Int) : (Intent) -> Any? {

    override fun invoke(intent: Intent): Any? {
        when (kind) {
            18 -> ViewUtils.putExtras(intent, Pair("album_id", release.albumId), Pair("navigate_my_downloads", true))
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
