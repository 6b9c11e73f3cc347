/*
 * Shows the liked-tracks screen, switching between a numbered list, an empty state and an error
 * state. The init block inflates the layout, takes the presenter, media session and config from
 * the application's component, and wires the list adapter, the rating toggle and a media
 * controller callback. Each show method fades out the container; then it either fills and shows
 * the list, or hides the list and fades in the loader with message text. The controller callback
 * is registered at construction and unregistered in dispatchDestroy.
 */
package app.likes.ui

import android.content.Context
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.galsalin.AppConfig
import app.dranera.DispatchingCallback
import app.binding.LikedTracksBinding
import androidx.core.content.ContextCompat
import dagger.internal.Preconditions
import app.helpers.ViewUtils
import app.likes.presenter.LikedTracksPresenter
import app.player.callbacks.PlaybackCallbackAdapter
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.ui2.SeparatorDecoration
import com.galraro.R
import com.galraro.data.station.model.LikedTrack
import com.galraro.application.TunedApplication

/** MVP view for liked track feed */
class LikedTracksView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
	: LifecycleFrameLayout(context, attrs) {

	val binding: LikedTracksBinding
	lateinit var presenter: LikedTracksPresenter
	lateinit var mediaSession: MediaSessionCompat
	lateinit var config: AppConfig
	private val sessionListener: PlaybackCallbackAdapter?

	var rating: RatingCompat? = null
	var selectedIndex: Int = -1
	var pendingIndex = -1

	init {
		val content = LayoutInflater.from(context).inflate(R.layout.liked_tracks_view, this, false)
		addView(content)
		binding = LikedTracksBinding.bind(content)

		// The application context must be a TunedApplication; any other context fails this cast.
		val component = (context.applicationContext as TunedApplication).createFactory()
		presenter = component.likedTracksPresenterProvider.get() as LikedTracksPresenter
		val dependencies = component.appComponent
		val session = dependencies.mediaSession
		// Throws at construction if the component supplies no session.
		Preconditions.checkNotNullFromProvides(session)
		mediaSession = session
		val appConfig = dependencies.appConfig
		Preconditions.checkNotNullFromProvides(appConfig)
		config = appConfig
		presenter.view = this

		val itemDecoration = SeparatorDecoration(context)
		// The double-bang throws if the separator drawable can't be loaded.
		itemDecoration.drawable = ContextCompat.getDrawable(context, R.drawable.separator)!!
		with(binding.list) {
			// Orientation 1 is vertical, not reversed.
			layoutManager = LinearLayoutManager(context, 1, false)
			adapter = LikedTracksAdapter(config, DispatchingCallback(15, this@LikedTracksView, context))
			setNestedScrollingEnabled(false)
			addItemDecoration(itemDecoration)
		}

		binding.rating.setOnCheckedChangeListener(RatingChangeListener(this))

		sessionListener = PlaybackCallbackAdapter(this, 11)
		// If the session has no controller, nothing is registered, and the unregister in
		// dispatchDestroy is skipped as well.
		mediaSession.controller?.registerCallback(sessionListener)
		lifecycleComponents.add(LifecycleDelegate(presenter))
	}

	fun showEmptyState() {
		ViewUtils.fadeOut(binding.container, null)
		binding.title.setText(R.string.media_heroes_empty_title)
		binding.subtitle.setText(if (config.useAltLabels) R.string.media_heroes_empty_subtitle_alt else R.string.media_heroes_empty_subtitle)
		binding.icon.setImageResource(R.drawable.ic_explore_blue_24dp)
		ViewUtils.fadeIn(binding.loader, null)
		ViewUtils.hide(binding.list)
	}

	/** Lists [tracks] in place of the empty or error state. */
	fun showTracks(tracks: List<LikedTrack>) {
		ViewUtils.fadeOut(binding.container, null)
		ViewUtils.hide(binding.loader)
		// The adapter's list is replaced in place and the whole list is redrawn; an empty tracks
		// list still shows an empty list rather than the empty state.
		val adapter = binding.list.adapter as LikedTracksAdapter
		adapter.items.clear()
		adapter.items.addAll(tracks)
		adapter.notifyDataSetChanged()
		ViewUtils.show(binding.list)
	}

	fun showErrorState() {
		ViewUtils.fadeOut(binding.container, null)
		binding.title.setText(R.string.media_heroes_error_title)
		binding.subtitle.setText(if (config.useAltLabels) R.string.media_heroes_error_subtitle_alt else R.string.media_heroes_error_subtitle)
		binding.icon.setImageResource(R.drawable.ic_emoji_sad)
		ViewUtils.fadeIn(binding.loader, null)
		ViewUtils.hide(binding.list)
	}

	/**
	 * Calls the parent teardown first, then detaches the controller callback registered in init.
	 */
	override fun dispatchDestroy() {
		super.dispatchDestroy()

		if (sessionListener != null) {
			mediaSession.controller?.unregisterCallback(sessionListener)
		}
	}
}
