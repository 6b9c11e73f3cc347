package app.callbacks

import android.view.View
import app.device.info.DeviceInfo
import app.helpers.ViewUtils
import com.galraro.presentation.artist.view.ArtistActivity

/**
 * The callback an artist screen's overview registers, once laid out, while its hint has not been
 * shown (app.artist.ArtistEventHandler 2; no screen in this tree builds that kind): kind 23 shows
 * the hint as the screen's own hint action does (app.artist.ArtistLayoutAction), fading the content
 * frame in and marking the hint shown under "artist_hint_status".
 */
class LayoutCallback(
    private val kind: Int,
    private val view: View,
    private val activity: ArtistActivity
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            23 -> {
                ViewUtils.fadeIn(activity.binding.contentFrame)
                activity.presenter.facade.storage.preferences
                    .putString("artist_hint_status", true.toString())
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
