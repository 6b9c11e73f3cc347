/*
 * Handles the success or failure of one of the presenter's requests, with `id` picking the branch:
 * 0/1 handle the album-tracks request, 2/3 the page content, 4/5 a station refresh, and 6 and any
 * other id a keyed content lookup. Every branch first nulls the presenter's matching observable
 * field. Success branches then bind the music service, render the content or open a content
 * screen. Failure branches either do nothing more or swap which status view is visible.
 */
package app.shelf

import app.auth.dialog.SubscribeActions
import app.content.layout.CarouselIntentHandler
import app.feed.receivers.ServiceConnectionCallback
import app.helpers.bindService
import app.helpers.hide
import app.helpers.ViewUtils.showDialog
import app.helpers.show
import app.helpers.startActivity as startActivityWithIntent
import app.landing.AlbumTracksAction
import ads.DialogHolder
import com.galraro.data.album.model.Album
import com.galraro.data.page.ContentEmptyException
import com.galraro.data.page.model.Content
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.service.music.MusicPlayerServiceImpl

class ContentPresenterAction(
		private val presenter: ContentShelfPresenter,
		private val id: Int
) : (Any) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any) {
		when(id) {
			0 -> {
				val (album, tracks) = p1 as Pair<Album, List<Product>>
				// The album-tracks request is finished, so its field is cleared before the service
				// is bound.
				presenter.shelfObservable = null
				presenter.view.context.bindService(
						MusicPlayerServiceImpl::class,
						AlbumTracksAction(
								tracks,
								album,
								presenter.view,
								10
						)
				)
			}
			1 -> {
				(p1 as Throwable)
				presenter.shelfObservable = null
			}
			2 -> {
				(p1 as Content).also {
					presenter.contentObservable = null
					// The presenter's embedded flag overrides the loaded content only when it is
					// non-null; otherwise the value from the content is kept.
					presenter.isEmbedded?.let { v -> it.embedded = v }
					presenter.view.renderContent(it)
				}
			}
			3 -> {
				(p1 as Throwable).also {
					presenter.contentObservable = null
					// An empty page shows only the empty view, and any other error shows only the
					// error layout. In both cases the loading and content views are hidden.
					if(it is ContentEmptyException) presenter.view.apply {
						binding.run {
							loadingView.hide(null)
							contentContainer.hide(null)
							errorLayout.hide(null)
							emptyView.show(null)
						}
					}
					else presenter.view.apply {
						binding.run {
							loadingView.hide(null)
							contentContainer.hide(null)
							errorLayout.show(null)
							emptyView.hide(null)
						}
					}
				}
			}
			4 -> {
				p1 as Station
				presenter.refreshObservable = null
				presenter.view.context.bindService(
						MusicPlayerServiceImpl::class,
						ServiceConnectionCallback(
								11,
								p1,
								presenter.view
						)
				)
			}
			5 -> {
				p1 as Throwable
				presenter.refreshObservable = null
			}
			6 -> {
				p1 as Content
				presenter.keyObservable = null
				presenter.router.context.startActivityWithIntent(
						ContentActivity::class,
						CarouselIntentHandler(p1, 1),
						2
				)
			}
			else -> {
				p1 as Throwable
				presenter.keyObservable = null
				presenter.view.apply {
					// Any dialog held globally is dismissed and dropped first, so the subscribe
					// dialog does not stack on top of an older one. The new dialog is then stored
					// in `dialog`.
					DialogHolder.dialog?.dismiss()
					DialogHolder.dialog = null
					dialog = showDialog(context, SubscribeActions(12))
				}
			}
		}
	}
}
