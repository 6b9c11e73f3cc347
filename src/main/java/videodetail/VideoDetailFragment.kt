package videodetail

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.auth.dialog.UpgradeDialog
import app.helpers.applySchedulers
import app.helpers.putExtras
import app.helpers.startActivity
import app.helpers.subscribeBy
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import io.reactivex.disposables.Disposable

/**
 * The TV video detail screen a TV home tile opens (app.tour.ui.ActionDispatcher kind 17, with the tile's content id as
 * "content_key"): the video (the track of that id, as video) with its title and artists, and Play, which opens it in
 * the app's video player as the library's videos open (MyMusicPresenter.openVideo): without the right to play
 * videos, the upgrade dialog.
 */
class VideoDetailFragment : AppCompatActivity() {
    var video: Track? = null
    private var load: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.song_detail)
        val component = (application as TunedApplication).applicationComponent
        val play = findViewById<Button>(R.id.song_detail_play)
        play.isEnabled = false
        play.setOnClickListener { video?.let(::play) }
        val id = intent.getStringExtra("content_key")?.toIntOrNull() ?: return
        load = (component.podcastProvider.get() as TrackRepository).video(id).applySchedulers().subscribeBy({ track ->
            video = track
            findViewById<TextView>(R.id.song_detail_title).text = track.name
            findViewById<TextView>(R.id.song_detail_artist).text = track.getArtistString(this, component.appConfig)
            play.isEnabled = true
        })
    }

    private fun play(track: Track) {
        val component = (application as TunedApplication).applicationComponent
        if ((component.authProvider.get() as AuthRepository).getToken()?.hasVideoPlayRight != true) {
            UpgradeDialog(this, false).show()
            return
        }
        val player = if (component.appConfig.premiumVideoPlayer) PremiumVideoPlayerActivity::class else BasicVideoPlayerActivity::class
        startActivity(player) { putExtras("tracks_string" to component.gson.toJson(listOf(track))) }
    }

    override fun onDestroy() {
        load?.dispose()
        super.onDestroy()
    }
}
