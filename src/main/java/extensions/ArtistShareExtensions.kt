package extensions

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.user.CountryQueryBuilder
import com.galraro.R
import com.galraro.presentation.artist.view.HPArtistActivity

/**
 * The artist screen's share: a plain-text send intent with the artist's share message and its
 * link, built as the share sheet builds an artist link (https, site_url, /artists/id, the country
 * query). Null before the artist has loaded, so nothing opens then.
 */
fun HPArtistActivity.createShareIntent(): Intent? {
    val artist = presenter.artist ?: return null
    val link = "https://" + getString(R.string.site_url) + "/artists/${artist.id}" + CountryQueryBuilder(this).getCountryQuery()
    val message = getString(R.string.share_artist_message, artist.getDisplayName(this))
    return Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "$message\n$link")
}

private var resultKeys = 0

/**
 * Starts [intent] for a result (through the system chooser when [chooser] is set, as
 * ViewUtils.launchShare does) and hands the result code and data to [onResult]. The launcher is
 * registered for this one launch and unregistered when its result arrives. A null intent opens nothing.
 */
fun ComponentActivity.activityForResult(intent: Intent?, chooser: Boolean, onResult: (Int, Intent?) -> Any?) {
    if (intent == null) return
    var launcher: ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register("activityForResult#" + resultKeys++, ActivityResultContracts.StartActivityForResult()) { result ->
        launcher?.unregister()
        onResult(result.resultCode, result.data)
    }
    launcher.launch(if (chooser) Intent.createChooser(intent, null) else intent)
}
