/*
 * Reads the parcelables a screen was started with out of its argument Bundle, one getter per key,
 * using the class-typed getParcelable overload that the annotation's API level requires.
 */
package app.podcast.presenter

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.galraro.data.alarm.model.Alarm
import com.galraro.data.artist.model.Artist
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.podcast.model.PodcastHostInfo
import com.galraro.data.profile.model.Profile

/** The typed parcelable lookups (API 34 and up) of the screen arguments, under their keys. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object BundleCompat {
    /**
     * Gives null when the key is missing, holds null, or holds a value that is not an Artist; the
     * other getters behave the same for their own types.
     */
    fun getArtist(args: Bundle): Artist? = args.getParcelable("artist", Artist::class.java)

    fun getProfile(args: Bundle): Profile? = args.getParcelable("profile", Profile::class.java)

    fun getAlarm(args: Bundle): Alarm? = args.getParcelable("alarm", Alarm::class.java)

    fun getHost(args: Bundle): PodcastHost? = args.getParcelable("podcast_host", PodcastHost::class.java)

    fun getHostInfo(args: Bundle): PodcastHostInfo? = args.getParcelable("podcast_host_info", PodcastHostInfo::class.java)
}
