package app.likes.presenter

import android.os.Bundle
import androidx.core.os.BundleCompat
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.likes.ui.LikedTracksView
import com.galraro.data.station.StationRepository
import com.galraro.data.station.model.LikedTrack
import com.galraro.data.station.model.Rating
import com.galraro.data.station.model.Station
import com.galraro.data.user.UserRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The station's liked-tracks page (LikedTracksView): lists the tracks the user voted on in the
 * station the page was opened with (its "station" argument), those of the rating picked in the
 * view's radio group.
 */
class LikedTracksPresenter(val repository: StationRepository, val userRepository: UserRepository) : Presenter {
    lateinit var view: LikedTracksView

    var station: Station? = null

    /** The rating whose tracks are listed; the liked ones until the view picks another. */
    var rating: Rating = Rating.LIKED

    /** A tapped track's request while it runs; a further tap meanwhile only shows a toast. */
    var pendingRequest: Single<*>? = null
    var subscription: Disposable? = null

    /** The voted tracks' load, disposed when another rating is picked before it ends. */
    var votesSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val args = savedInstanceState ?: return
        station = BundleCompat.getParcelable(args, "station", Station::class.java)
    }

    /** The page is shown (its host passes on create, resume, pause and destroy): its tracks are listed. */
    override fun onResume() {
        submitRating(rating)
    }

    /** Lists the station's tracks voted with [rating]; the empty state when there are none. */
    fun submitRating(rating: Rating) {
        this.rating = rating
        val station = station ?: return
        val userId = userRepository.currentUser?.userId ?: return
        votesSubscription?.dispose()
        @Suppress("UNCHECKED_CAST")
        votesSubscription = (repository.getVotes(station.id, userId) as Single<Any>)
            .applySchedulers()
            .subscribeBy({ votes ->
                // A vote's type reads as the rating's text less its "d" ("Like" for "Liked").
                val tracks = (votes as List<*>).filterIsInstance<LikedTrack>()
                    .filter { rating.type.startsWith(it.type, ignoreCase = true) }
                if (tracks.isEmpty()) view.showEmptyState() else view.showTracks(tracks)
            }, { view.showErrorState() })
    }

    override fun onDestroy() {
        votesSubscription?.dispose()
        subscription?.dispose()
    }
}
