/*
 * Handles the results of the presenter's asynchronous requests. switchLoadingWithObservable picks
 * which branch of invoke runs. Each branch works on the shared BottomSheetProductPresenter. Most
 * first null the disposable field of the finished request, then update the view through toasts,
 * snackbars, dismissal or the onSelect and onAction callbacks. Some branches start further work,
 * such as the play-count request in code 2 or the cover image load in code 7, and pass it
 * callbacks built on the same presenter. p1 is cast to a different type per code, so each instance
 * must receive the value its code expects.
 */
package app.playlist.picker

import ads.DialogHolder
import app.bottomsheet.GenreItemAnimator as ImageUploadHandler
import app.bottomsheet.LayoutBinder
import callbacks.ResultCallback
import app.helpers.applySchedulers
import app.helpers.isChapter as isAudiobook
import app.helpers.startService
import utils.productId
import app.helpers.subscribeBy
import app.playlist.picker.OptionsCallback as ProductPresenterCallback
import app.helpers.ViewUtils.showToast as toast
import app.passcode.PasscodeDialog
import app.playback.PlaybackNotifier
import app.presentation.intents.IntentConfigurator
import app.resources.ResourceUtils
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import com.galraro.R
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.player.view.PlayerView
import com.galraro.service.music.MusicPlayerServiceImpl

class AudiobookFooterAdapter(
	val presenter: BottomSheetProductPresenter,
	val switchLoadingWithObservable: Int
) : ResultCallback {

	/**
	 * Every branch returns Unit. Codes 0, 1, 3, 4, 5, 6, 8, 9 and 10 never read p1.
	 */
	override fun invoke(p1: Any?): Any = when (switchLoadingWithObservable) {
		0 -> with(presenter) {
			downloadDisposable = null
			Unit
		}
		1 -> with(presenter) {
			playlistDisposable = null
			toast(R.string.something_went_wrong, view.context, 0)
			Unit
		}
		2 -> with(presenter) {
			// p1 must be a Product or the cast throws. It replaces the presenter's product before
			// the view is bound and the statuses load.
			val productInternal = p1 as Product
			this@with.product = productInternal
			view.bindProduct(productInternal)
			loadStatuses()
			productPickerType?.let {
				if (it.isTrackItemType() && settings.isTrackStatusEnabled) {
					// The product is non-null here because it was just assigned from p1. The
					// play-count result and its error go to OptionsCallback codes 20 and 22 on the
					// same presenter.
					val product = product!!
					val productId = product.id
					trackStatusDisposable = facade.trackRepository.getGlobalPlayCount(productId).applySchedulers()
						.subscribeBy(ProductPresenterCallback(this, 20), ProductPresenterCallback(this, 22))
				}
			}
			Unit
		}
		3 -> with(presenter) {
			playlistDisposable = null
			view.showSnackbar()
			Unit
		}
		4 -> with(presenter) {
			removeDisposable = null
			view.onCancel?.invoke()
			toast(R.string.removed_from_playlist, view.context, 0)
			Unit
		}
		5 -> with(presenter) {
			removeDisposable = null
			view.showSnackbar()
			Unit
		}
		6 -> with(presenter) {
			// The product must be a Playlist or the cast throws. Every cover image value is
			// cleared before the playlist is handed to onSelect.
			view.apply {
				(product as Playlist).coverImage.forEach { it.value = null }
				onSelect?.invoke(product as Playlist)
			}
			Unit
		}
		7 -> with(presenter) {
			@Suppress("UNCHECKED_CAST")
			val tracks = p1 as List<Track>
			// Tracks without an image are dropped. If none are left, nothing below runs and no
			// cover is set.
			val trackCoverImages = tracks.mapNotNull { it.image }

			trackCoverImages.firstOrNull()?.let { albumImage ->
				val playlistCoverImageUrl = buildString {
					append("distributed_collage(grid,")
					trackCoverImages.forEachIndexed { index, s ->
						if (index != 0) append("%7C")
						append(s.removePrefix("https://"))
					}
					append(")")
				}

				view.apply {
					val playlistId = this@with.product!!.id
					val coverFilters = listOf(playlistCoverImageUrl)
					val width = ResourceUtils.dimenPx(R.dimen.playlist_collage_size, context)
					// Shared with the upload handler, which reads the generated cover url
					val coverImageUrl = Ref.ObjectRef<String>()
					coverImageUrl.element = ""
					// The builder is loaded with the first image and resized to the collage
					// dimension with the filter. The url is read only after load, and a null url
					// throws a NullPointerException.
					val imageBuilder = thumborManager
					imageBuilder.attach(context.applicationContext)
					imageBuilder.load(albumImage)
					imageBuilder.resize(width, filters = coverFilters.toTypedArray())
					coverImageUrl.element = imageBuilder.url ?: throw NullPointerException("Please call load() method first")
					// The handler receives the same Ref, so it reads the generated url. The
					// playlist's cover values are set to that url right after into() is called,
					// and then onSelect fires.
					imageBuilder.into(onLoaded = ImageUploadHandler(width, this, playlistId, coverImageUrl))
					(product as Playlist).coverImage.forEach { it.value = coverImageUrl.element }
					onSelect?.invoke(product as Playlist)
				}
			}
			Unit
		}
		8 -> with(presenter) {
			view.dismiss()
			toast(R.string.success_add_to_playlist, view.context, 0)
			Unit
		}
		9 -> with(presenter) {
			deleteDisposable = null
			when (product) {
				is Audiobook -> {
					// The deleted audiobook counts as current only when session metadata exists,
					// is an audiobook and its product id matches. In that case the player service
					// is started with IntentConfigurator(19) and the stop in playback is notified.
					val metadata = view.mediaSession.controller?.metadata
					val isCurrentAudiobook = if (metadata != null && metadata.isAudiobook()) {
						val currentMetadata = view.mediaSession.controller?.metadata
						currentMetadata != null && currentMetadata.productId() == view.product!!.id
					} else false
					if (isCurrentAudiobook) {
						view.context.startService(MusicPlayerServiceImpl::class, IntentConfigurator(19))
						PlayerView.listeners
						PlaybackNotifier.notifyPlaybackStopped()
					}
					view.onAction?.invoke(view.product!!)
				}
				is Episode -> view.onPodcastPlayRequest(false)
				is AudiobookChapter -> view.onAudiobookPlayRequest(false)
				else -> view.onAction?.invoke(view.product!!)
			}
			Unit
		}
		10 -> with(presenter) {
			deleteDisposable = null
			// Episodes and chapters get no callback on this path. Every other product goes to
			// onAction.
			if (product !is Episode && product !is AudiobookChapter) view.onAction?.invoke(view.product!!)
			Unit
		}
		11 -> with(presenter) {
			@Suppress("UNCHECKED_CAST")
			val passcodes = p1 as List<Nothing>
			playlistOwnerDisposable = null
			router.run {
				// Any shared dialog is dismissed and cleared first, so only the passcode dialog
				// remains. itemType must be non-null.
				DialogHolder.dialog?.dismiss()
				DialogHolder.dialog = null
				PasscodeDialog(
					context,
					title,
					itemType!!,
					passcodes,
					LayoutBinder(this, 2)
				).show()
				dismissable = true
			}
			Unit
		}
		12 -> with(presenter) {
			val e = p1 as Throwable
			playlistOwnerDisposable = null
			view.apply {
				// A 404 closes the shared dialog and shows a toast. Any other error, including one
				// that is not an HttpException, shows a snackbar.
				if (e is HttpException && e.code() == 404) {
					DialogHolder.dialog?.dismiss()
					DialogHolder.dialog = null
					toast(R.string.error_unknown_control_id, context, 0)
				} else showSnackbar()
			}
			Unit
		}
		else -> with(presenter) {
			// Only streamable, non-video tracks are kept, and playback starts offline when the
			// download manager reports offline. An empty result shows a snackbar instead.
			tracksRequest = null
			@Suppress("UNCHECKED_CAST")
			val audioTracks = (p1 as List<Track>)
				.filter { it.allowStream && !it.isVideo }
			if (audioTracks.isNotEmpty()) view.startPlayback(
				audioTracks,
				false,
				facade.downloadManager.isOffline()
			) else view.showSnackbar()
			Unit
		}
	}
}
