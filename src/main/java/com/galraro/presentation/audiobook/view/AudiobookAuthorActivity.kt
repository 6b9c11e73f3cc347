/*
 * Runs the audiobook author screen, showing the author's name and artwork over a two-column grid
 * of items. onCreate must run before anything else here: it sets the layout as content, takes the
 * presenter, image manager and config from the application's component, and makes the presenter
 * both view and router. The presenter then calls back into showAuthor and showContent. The app-bar
 * offset listener, the image-load callback through hasLoaded, and the menu fields together decide
 * when the toolbar title and the two menu actions appear.
 */
package com.galraro.presentation.audiobook.view

import app.library.adapter.MediaItemGridAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.binding.AudiobookAuthorLayoutBinding
import com.google.android.material.appbar.AppBarLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.audiobook.model.AudiobookAuthor
import app.ui2.OffsetDecoration
import dagger.internal.Preconditions
import app.helpers.toolbarHeight
import extensions.bindVisibility
import app.helpers.fadeIn
import app.helpers.intentFor
import extensions.layoutStatusBarsOverlapping
import app.helpers.loadBlurredBackground as loadBackground
import app.helpers.startRoute
import app.helpers.statusBarHeight
import app.helpers.tint
import app.image.ThumborImageManager
import navigation.Navigator
import app.audiobook.AudiobookAuthorViewModel
import app.utils.getDimensionPixelSize as dimenPx
import app.galsalin.AppConfig
import util.bindTo
import androidx.core.content.ContextCompat

class AudiobookAuthorActivity : LifecycleActivity() {

	/**
	 * binding() and the binding property read this one lazy value, so the layout set as content in
	 * onCreate is the same instance every callback touches.
	 */
	private val bindingLazy = lazy { AudiobookAuthorLayoutBinding.inflate(layoutInflater) }
	fun binding(): AudiobookAuthorLayoutBinding = bindingLazy.value
	/** The same binding, as the screen's callbacks read it. */
	val binding: AudiobookAuthorLayoutBinding get() = bindingLazy.value

	/**
	 * Set in onCreate before any click handler or callback can reach it; reading it earlier throws
	 * because it is lateinit.
	 */
	lateinit var presenter: AudiobookAuthorViewModel

	lateinit var imageManager: ThumborImageManager

	lateinit var config: AppConfig

	/**
	 * Holds the toolbar title colour used only while the app bar is collapsed; it stays 0 until
	 * onCreate loads appBarDefault.
	 */
	var themeColor: Int = 0

	/**
	 * Filled in onCreateOptionsMenu; until then both are null and the offset listener's safe calls
	 * skip them.
	 */
	@JvmField
	var firstMenuItem: MenuItem? = null
	@JvmField
	var secondMenuItem: MenuItem? = null

	/**
	 * Only the blurred-background load callback in showAuthor sets this to true, so a collapsed
	 * bar shows no menu actions until that image has loaded.
	 */
	var hasLoaded: Boolean = false

	/** The author's toggle state as last handed to the screen; null until known. */
	var toggleState: Boolean? = null

	fun showContent() {
		binding().subscriptionButton.fadeIn(null)
		binding().details.fadeIn(null)
		binding().list.fadeIn(null)
		binding().footer.fadeIn(null)
	}

	fun showAuthor(audiobookAuthor: AudiobookAuthor) {
		audiobookAuthor.id

		supportActionBar?.title = audiobookAuthor.name

		with(binding()) {
			// The expanded header shows the name through the title view, so the toolbar copy is
			// hidden here until the offset listener reveals it on collapse.
			toolbar.setTitleTextColor(Color.TRANSPARENT)

			title.text = audiobookAuthor.name

			// With no image URL, neither the background nor the image loads, so hasLoaded stays
			// false and the menu actions never appear.
			audiobookAuthor.image?.also { url ->

				appBar.loadBackground(imageManager.with(this@AudiobookAuthorActivity), url) {
					hasLoaded = true
				}

				val size = 2131165401.dimenPx(this@AudiobookAuthorActivity)
				// The image view is made visible only inside the load callback.
				imageManager.with(this@AudiobookAuthorActivity).load(url).resize(size).into(image) {
					image.visibility = View.VISIBLE
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding().root)

		// Assumes the application object is a TunedApplication; the cast throws otherwise.
		val app = applicationContext as TunedApplication
		val component = app.createFactory()

		presenter = component.constructorTwo.get() as AudiobookAuthorViewModel

		val parent = component.appComponent
		val trackSource = parent.thumborImageManager
		// Dagger's check throws a NullPointerException if the component hands back null, so a
		// missing binding fails here and not at first use.
		Preconditions.checkNotNullFromComponent(trackSource)
		imageManager = trackSource
		val localStore = parent.appConfig
		Preconditions.checkNotNullFromComponent(localStore)
		config = localStore

		val params = binding().status.layoutParams as FrameLayout.LayoutParams
		params.topMargin = statusBarHeight() + toolbarHeight()
		// Converts -8dp to pixels so the status view overlaps the content below it; at a display
		// density of 2.0 this gives -16px.
		params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8f, resources.displayMetrics).toInt()
		binding().status.layoutParams = params

		presenter.apply {
			view = this@AudiobookAuthorActivity
			router = this@AudiobookAuthorActivity
		}

		setSupportActionBar(binding().toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		binding().toolbar.navigationIcon?.also { icon ->
			icon.tint(Color.WHITE)
		}

		themeColor = ContextCompat.getColor(this, R.color.appBarDefault)

		// Shows the toolbar title and actions once the app bar is collapsed
		var lastOffset = 0
		binding().appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
			if (verticalOffset != lastOffset) {
				lastOffset = verticalOffset
				val isCollapsed = appBarLayout.totalScrollRange + verticalOffset == 0
				binding().toolbar.setTitleTextColor(if (isCollapsed) themeColor else Color.TRANSPARENT)
				firstMenuItem?.isVisible = isCollapsed && hasLoaded
				secondMenuItem?.isVisible = isCollapsed && hasLoaded
			}
		})

		bindTo(binding().image) { presenter.onImageClicked() }

		// Init recyclerview
		with(binding().list) {
			layoutManager = GridLayoutManager(this@AudiobookAuthorActivity, 2)

			val size = (R.dimen.elementContentSpacing).dimenPx(this@AudiobookAuthorActivity)
			val offset = (R.dimen.mainContentSpacing).dimenPx(this@AudiobookAuthorActivity)
			val margin = (R.dimen.contentMargin).dimenPx(this@AudiobookAuthorActivity)
			val extra = margin
			// The sides and top get elementContentSpacing, while the bottom gets
			// mainContentSpacing plus contentMargin so the last row clears the footer area.
			binding().list.setPadding(size, size, size, offset + extra)

			addItemDecoration(OffsetDecoration(size, 1))

			adapter = MediaItemGridAdapter(imageManager, config, 2) { item ->
				presenter.onItemClicked(item)
			}
		}

		binding().content.layoutStatusBarsOverlapping(this, bottomInset = true)

		bindTo(binding().favorite) { presenter.onFavoriteClicked() }
		bindTo(binding().subscriptionButton) { presenter.onSubscribeClicked() }

		config
		binding().description.bindVisibility(true) { presenter.onDescriptionClicked() }
		config
		binding().head.bindVisibility(false) { presenter.onHeadClicked() }

		// Attach presenter to lifecycle
		components.add(LifecycleDelegate(presenter))
		components.add(BackPressCallback(this, true))
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.audiobook_author_more, menu)

		firstMenuItem = menu.findItem(R.id.action_share)
		secondMenuItem = menu.findItem(R.id.action_advertise)

		// Hide items
		firstMenuItem?.isVisible = false
		secondMenuItem?.isVisible = false

		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> Navigator.finish(this)
			R.id.action_advertise -> {
				val router = presenter.router
				router.startRoute(router.intentFor(), true) { it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) }
			}
			else -> super.onOptionsItemSelected(item)
		}
		// Returns true for every item, including those handed to super, whose own result is
		// ignored.
		return true
	}

	companion object {
		const val DEFAULT_FLAG = 0
	}
}
