package songdetail

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.helpers.ViewUtils
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.playback.PlayerBinder
import app.playback.PlayerCommands
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.track.TrackRepository
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl
import io.reactivex.disposables.Disposable

/**
 * The TV song detail screen a TV home tile opens (app.tour.ui.ActionDispatcher kind 17, with the song id as "track_id"):
 * the song's title and artists from the track repository, and Play, which plays it through the music service.
 */
class SongDetailFragment : AppCompatActivity() {
    var track: Track? = null
    private var load: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.song_detail)
        val component = (application as TunedApplication).applicationComponent
        val play = findViewById<Button>(R.id.song_detail_play)
        play.isEnabled = false
        play.setOnClickListener { track?.let(::play) }
        load = (component.podcastProvider.get() as TrackRepository).getTrack(intent.getIntExtra("track_id", 0))
            .applySchedulers().subscribeBy({ song ->
                track = song
                findViewById<TextView>(R.id.song_detail_title).text = song.name
                findViewById<TextView>(R.id.song_detail_artist).text = song.getArtistString(this, component.appConfig)
                play.isEnabled = true
            })
    }

    /** Binds the music service and starts a queue of this song alone. */
    private fun play(song: Track) {
        ViewUtils.bindService(this, MusicPlayerServiceImpl::class, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, binder: IBinder) {
                PlayerCommands.playTracks((binder as PlayerBinder).service, listOf(song))
                unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) = Unit
        })
    }

    override fun onDestroy() {
        load?.dispose()
        super.onDestroy()
    }
}
