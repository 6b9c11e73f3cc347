/*
 * Backs a carousel of Page items, where a null entry is a placeholder slot. onCreateViewHolder
 * chooses the holder kind from adapter-wide flags and ignores viewType, so all new holders share
 * one kind. Binding first resets each view to a placeholder. It then loads the localised image
 * through the one shared ThumborImageManager, scaled to itemWidth by itemHeight, or mounts a
 * banner AdView for ad pages in card rows. setItems replaces the contents but calls no notify
 * method itself.
 */
package app.landing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.tour.ui.ActionDispatcher as ImageStateCallback
import app.dispatch2.AlbumHost
import app.dispatch2.RecyclerAdapter
import app.dispatch6.applyDefaultBackground
import app.helpers.screenWidth
import app.helpers.hide
import app.helpers.inflate
import app.helpers.localise
import app.helpers.show as showLoader
import app.image.ThumborImageManager
import app.sync2.MultiTargetDispatcher
import app.tour.ui.ActionDispatcher
import com.galraro.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.galraro.data.page.model.Page
import kotlin.math.ceil

class PageAdapter(
    val context: Context,
    val imageManager: ThumborImageManager,
    val compact: Boolean = false,
    val itemWidth: Int,
    var itemHeight: Int,
    val spacing: Int,
    val layoutMode: Int,
    val showAds: Boolean,
    val onClickListener: (Page) -> Unit,
    val onItemActionListener: ((Any?, Any?) -> Unit)? = null) : RecyclerAdapter<AlbumHost>() {
    /**
     * Null entries are placeholder slots. CarouselAdListener removes entries from this list
     * directly and notifies the removal.
     */
    @JvmField
    val pages: MutableList<Page?> = mutableListOf()
    /**
     * Keyed by the bound position and written only when a PageCursor binds a non-null page; a
     * rebind replaces the entry.
     */
    val imageLoadCallbacks = mutableMapOf<Int, OptionsAdapter>()
    val retryCallbacks = mutableMapOf<Int, OptionsAdapter>()
    /**
     * Read only in onCreateViewHolder, so it affects holders created afterwards and not ones
     * already made.
     */
    var selectionEnabled: Boolean = false
    /**
     * Listeners by page position, told a page's new state code (DispatchTask's home consumer
     * sends 6); no screen in this tree registers one.
     */
    val pageListeners = mutableMapOf<Int, (Int) -> Any?>()

    override fun getItemCount(): Int = pages.size

    /**
     * Holders are recycled, so every branch resets text, image and background before loading, or
     * the previous page would show through.
     */
    override fun onBindViewHolder(holder: AlbumHost, position: Int) {
        val thumborIntentBuilder = imageManager
        val carouselItemWidth = itemWidth

        when (holder) {
            is PageCursor -> {
                val item = pages[position]
                holder.binding.run {
                    // A placeholder slot shows only the placeholder image and empty text, with the
                    // loader hidden, and registers no callbacks.
                    if (item == null) {
                        title.text = ""
                        subtitle.text = ""
                        image.setImageResource(R.drawable.ic_placeholder)
                        // layoutMode 0 uses the default background; any other value uses the
                        // gradient.
                        if (layoutMode == 0) {
                            image.applyDefaultBackground()
                        } else {
                            image.setBackgroundResource(R.drawable.gradient_for_boundaries)
                        }
                        loader.hide(null)
                    } else {
                        // Text is cleared first, so a null localisation leaves it blank instead of
                        // keeping the recycled page's text.
                        loader.showLoader(null)
                        title.text = ""
                        subtitle.text = ""
                        root.context.localise(item.title)?.let { title.text = it }
                        root.context.localise(item.subtitle)?.let { subtitle.text = it }
                        expandBtn.setImageResource(R.drawable.ic_current_expand)
                        image.setImageResource(R.drawable.ic_placeholder)
                        if (layoutMode == 0) {
                            image.applyDefaultBackground()
                        } else {
                            image.setBackgroundResource(R.drawable.gradient_for_boundaries)
                        }
                        // The image manager is shared by all holders, so each load starts with
                        // reset and then gets its own URL and size. Nothing loads when the
                        // localised URL is null.
                        root.context.localise(item.image)?.let { url ->
                            thumborIntentBuilder.reset(root)
                            thumborIntentBuilder.setUrl(url)
                            thumborIntentBuilder.scaleTo(carouselItemWidth, itemHeight)
                            thumborIntentBuilder.applyDefaultOptions(image, layoutMode)
                        }

                        imageLoadCallbacks[position] = OptionsAdapter(this, 0)
                        retryCallbacks[position] = OptionsAdapter(this, 1)
                    }
                }
            }
            is PageSmallViewHolder -> {
                val item = pages[position]
                holder.binding.run {
                    image.applyDefaultBackground()
                    image.setImageResource(R.drawable.ic_placeholder)
                    loader.hide(null)
                    item?.let {
                        // Assigning a null localisation gives an empty TextView.
                        title.text = context.localise(it.title)
                        subtitle.text = context.localise(it.subtitle)
                        root.context.localise(it.image)?.let { url ->
                            thumborIntentBuilder.reset(root)
                            thumborIntentBuilder.setUrl(url)
                            thumborIntentBuilder.scaleTo(carouselItemWidth, itemHeight)
                            // Unlike the other branches, this load passes an ImageStateCallback
                            // built from this binding and 15.
                            thumborIntentBuilder.apply(image, layoutMode, ImageStateCallback(this, 15))
                        }
                    }
                }
            }
            is PlaylistRowViewHolder -> {
                val item = pages[position]
                holder.binding.run {
                    if (layoutMode == 0) {
                        pageImage.applyDefaultBackground()
                    } else {
                        pageImage.setBackgroundResource(R.drawable.gradient_for_boundaries)
                    }
                    pageImage.setImageResource(R.drawable.ic_placeholder)

                    // An AdView added by an earlier bind of this recycled holder comes after the
                    // layout's first two children. Dropping index 2 keeps ads from stacking.
                    if (root.childCount > 2) root.removeViewAt(2)

                    item?.let {
                        // Ad pages whose showAdToAllUsers is exactly false are handed to
                        // AdPageTask on the main looper when showAds is on. Other ad pages get an
                        // inline AdView, and pages without adUnitId load their image.
                        if (it.adUnitId != null && it.showAdToAllUsers == false && showAds) {
                            Handler(Looper.getMainLooper()).post(AdPageTask(this@PageAdapter, position, 1))
                        } else if (it.adUnitId != null) {
                            AdView(this@PageAdapter.context).apply {
                                adUnitId = it.adUnitId
                                // Pixels become dp for AdSize, so 720 px at density 2.0 gives 360
                                // dp; toInt drops any fraction.
                                val widthDp = (carouselItemWidth / this@PageAdapter.context.resources.displayMetrics.density)
                                    .toInt()
                                val heightDp = (itemHeight / this@PageAdapter.context.resources.displayMetrics.density)
                                    .toInt()
                                adSize = AdSize(widthDp, heightDp)

                                // The listener keeps this page, so a failed load removes it wherever it now is.
                                adListener = CarouselAdListener(this@PageAdapter, position, this@run)
                                root.addView(this)

                                val builder = AdRequest.Builder()
                                loadAd(AdRequest(builder))
                            }
                        } else {
                            root.context.localise(it.image)?.let { url ->
                                thumborIntentBuilder.reset(root)
                                thumborIntentBuilder.setUrl(url)
                                thumborIntentBuilder.scaleTo(carouselItemWidth, itemHeight)
                                thumborIntentBuilder.applyDefaultOptions(pageImage, layoutMode)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        val listener = onClickListener
        return when {
            // selectionEnabled wins over compact. Only PageCursor receives the item-action
            // listener.
            selectionEnabled -> PageCursor(this, parent.inflate(R.layout.layout_zoom_item),
                listener,
                onItemActionListener
            )
            compact -> PageSmallViewHolder(this, parent.inflate(R.layout.item_artist_card), listener)
            else -> PlaylistRowViewHolder(this, parent.inflate(R.layout.item_action_card), listener)
        }
    }

    fun setItems(value: List<Page?>) {
        // The old contents are dropped, so each call replaces the list rather than appending to
        // it.
        pages.clear()
        if (value.isEmpty()) {
            // Fill the visible width with placeholder items
            val screenWidth = context.screenWidth()
            // Enough nulls to cover the screen, for example a 1280 screen with spacing 20 and
            // itemWidth 400 gives 1260 / 420 = 3 placeholders.
            repeat(ceil(((screenWidth - spacing) / (itemWidth + spacing)).toDouble()).toInt()) {
                pages.add(null)
            }
        } else {
            pages.addAll(value)
        }
    }
}
