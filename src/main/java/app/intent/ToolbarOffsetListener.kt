/*
 * Drives the collapsing-header effect for a fixed set of detail screens by reacting to
 * AppBarLayout offset changes. The constructor's screenIndex picks which activity type host is
 * cast to, and each branch reads that activity's binding, colour and state flags. Every branch
 * turns the offset into a collapse fraction between 0 and 1. It fades the toolbar background in
 * with the screen's colour at that fraction, fades header views out by the inverse, and on most
 * screens tints the title and header image. The shared Ref.IntRef keeps the last offset seen, so
 * repeated callbacks with the same offset do no view work.
 */
package app.intent

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import com.google.android.material.appbar.AppBarLayout
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.tag.view.TagActivity
import app.helpers.ViewUtils
import app.ui.host.LifecycleActivity
import app.common.BundleFactory
import kotlin.jvm.internal.Ref

// Tints the toolbar and fades the header views while the app bar collapses.
class ToolbarOffsetListener(
    val scrollState: Ref.IntRef,
    val host: LifecycleActivity,
    val screenIndex: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * AppBarLayout calls this as the bar scrolls; offset is 0 when fully expanded and falls to
     * -totalScrollRange when fully collapsed, which is why every branch works with its absolute
     * value.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        // Each index must match the real type of host, or the cast throws ClassCastException on
        // the first scroll; any index outside 0 to 11 falls through to StationActivity.
        when (screenIndex) {
            0 -> (host as TagActivity).apply {

                // scrollState holds the previous offset, so an unchanged offset skips all view
                // updates; the first call still runs unless the ref already equals the incoming
                // offset.
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    // Fraction of the full scroll range already collapsed, clamped to 0..1; for
                    // example offset -150 with a range of 300 gives 0.5.
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    // At offset 0 the background is fully transparent; otherwise primaryColor gets
                    // alpha 255 * progress, truncated to Int, so progress 0.5 gives alpha 127.
                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor))
                    } else Color.TRANSPARENT
                    // A new ColorDrawable is built on every changed offset rather than updating an
                    // existing one.
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    // Header views fade opposite to the toolbar: at progress 0.5 they sit at alpha
                    // 0.5 and are invisible once fully collapsed.
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                }
                // Recorded on every call, changed or not, so the next callback compares against
                // the latest offset.
                scrollState.element = offset
            }
            1 -> (host as LiveChannelActivity).apply {

                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)

                    // Collapse only starts counting after the first coverHeightPx pixels: with a
                    // range of 400 and coverHeightPx 100, offset -250 gives (250 - 100) / 300 =
                    // 0.5, while offset -80 gives a negative value that clamps to 0.
                    var progress: Float = Math.max(
                        Math.min(
                            (absOffset - coverHeightPx) / (appBarLayout.totalScrollRange - coverHeightPx).toFloat(),
                            1f
                        ), 0f
                    )

                    // Uses the same coverHeightPx threshold as progress, so the toolbar stays
                    // transparent until the offset passes it.
                    val newColor = if(Math.abs(offset) > coverHeightPx) {
                        Color.argb((progress * 255).toInt(), Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    if(descriptionExpanded)
                        // When descriptionExpanded is set, the header image is tinted with the
                        // same colour via SRC_ATOP, which paints it only over the image's
                        // non-transparent pixels.
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    // headerImage fades along with header, so at progress 1 the image is invisible
                    // even while tinted.
                    binding.headerImage.alpha = 1 - progress

                    // Fails if config has not been initialized yet
                    config
                    binding.headerTitle.alpha = 1 - progress

                    // The title colour comes from BundleFactory.colorWithAlpha given the same
                    // 0..255 alpha that drives the toolbar background.
                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            // Same unthresholded fraction as the tag screen, coloured with accentColor and fading
            // only the header and its title.
            2 -> (host as LiveShowUpcomingActivity).apply {
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                }
                scrollState.element = offset
            }
            3 -> (host as PlaylistActivity).apply {
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(toolbarColor), Color.green(toolbarColor), Color.blue(toolbarColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    // isLoaded gates the header image tint; while it is false setColorFilter is
                    // not called, so the image keeps whatever filter it already had.
                    if(isLoaded)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    // As in the live-channel branch, this bare read of config comes before the
                    // headerInfo fade and title colour, so if the read throws, those keep their
                    // old values while the earlier views have already changed.
                    config
                    binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            // Follows the playlist pattern with headerColor, gating the image tint on
            // isPlaybackReady.
            4 -> (host as PodcastActivity).apply {
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(headerColor), Color.green(headerColor), Color.blue(headerColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    if(isPlaybackReady)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    config
                    binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            5 -> (host as PodcastHostActivity).apply {
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    if(hostLoaded)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    // Unlike the podcast branch, this one also fades the header image itself and
                    // has no config read or headerInfo fade.
                    binding.headerImage.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            // Repeats the playlist pattern with accentColor, tinting the header image only when
            // isReady.
            6 -> (host as AlbumActivity).apply {

                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    if(isReady)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    config
                    binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            7 -> (host as ProfileActivity).apply {

                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    // Collapse is measured past avatarSize: with a range of 300 and avatarSize 60,
                    // offset -180 gives 120 / 240 = 0.5.
                    progress = Math.max(
                        Math.min(
                            (absOffset - avatarSize) / (appBarLayout.totalScrollRange - avatarSize).toFloat(),
                            1f
                        ), 0f
                    )

                    // Transparent while the offset is within avatarSize, which is also where
                    // progress clamps to 0.
                    val newColor: Int = if(Math.abs(offset) > avatarSize) {
                        Color.argb((progress * 255).toInt(), Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    config
                    binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                    // Only this branch and the station branch fade headerActions.
                    binding.headerActions.alpha = 1 - progress
                }
                scrollState.element = offset
            }
            8 -> (host as ArtistActivity).apply {

                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    // Offset by iconPadding: with a range of 200 and iconPadding 40, offset -120
                    // gives 80 / 160 = 0.5.
                    progress = Math.max(
                        Math.min(
                            (absOffset - iconPadding) / (appBarLayout.totalScrollRange - iconPadding).toFloat(),
                            1f
                        ), 0f
                    )

                    // Transparent until the offset passes iconPadding, matching where progress
                    // leaves 0.
                    val newColor: Int = if(Math.abs(offset) > iconPadding) {
                        Color.argb((progress * 255).toInt(), Color.red(toolbarColor), Color.green(toolbarColor), Color.blue(toolbarColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    // isInitialized gates only the tint; the header image alpha below still fades
                    // either way.
                    if(isInitialized)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerImage.alpha = 1 - progress
                    config
                    binding.headerTitle.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            9 -> (host as HPArtistActivity).apply {

                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    // This uses the same threshold scheme, starting once the collapse passes
                    // collapsedActionBarHeight.
                    progress = Math.max(
                        Math.min(
                            (absOffset - collapsedActionBarHeight) / (appBarLayout.totalScrollRange - collapsedActionBarHeight).toFloat(),
                            1f
                        ), 0f
                    )

                    val newColor: Int = if(Math.abs(offset) > collapsedActionBarHeight) {
                        Color.argb((progress * 255).toInt(), Color.red(collapsedColor), Color.green(collapsedColor), Color.blue(collapsedColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    if(hasUpdates)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerImage.alpha = 1 - progress
                    config
                    binding.headerTitle.alpha = 1 - progress
                    // headerInfo is faded only while ViewUtils reports it visible, so a hidden
                    // info row keeps its alpha.
                    if(ViewUtils.isVisible(binding.headerInfo)) binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            10 -> (host as AudiobookActivity).apply {
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        // headerColor supplies only the RGB channels; its own alpha is replaced by
                        // 255 * progress.
                        Color.argb((255 * progress).toInt(), Color.red(headerColor), Color.green(headerColor), Color.blue(headerColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    // inCollection is compared with true, so a null value behaves like false and
                    // skips the tint.
                    if(inCollection == true)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    config
                    binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            11 -> (host as AudiobookAuthorActivity).apply {
                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    progress =
                        Math.max(Math.min(absOffset / appBarLayout.totalScrollRange.toFloat(), 1f), 0f)

                    val newColor: Int = if(Math.abs(offset) > 0) {
                        Color.argb((255 * progress).toInt(), Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
                    } else Color.TRANSPARENT
                    binding.toolbarBackground.background = ColorDrawable(newColor)

                    // Mirrors the audiobook branch with themeColor, gating the tint on hasLoaded.
                    if(hasLoaded)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    config
                    binding.headerInfo.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
            else -> (host as StationActivity).apply {

                if (offset != scrollState.element) {
                    val absOffset: Int = Math.abs(offset)
                    var progress: Float
                    // Reached for every screenIndex not matched above; collapse is offset by
                    // coverOffset, so with a range of 500 and coverOffset 100, offset -300 gives
                    // 200 / 400 = 0.5.
                    progress = Math.max(
                        Math.min(
                            (absOffset - coverOffset) / (appBarLayout.totalScrollRange - coverOffset).toFloat(),
                            1f
                        ), 0f
                    )

                    val newColor: Int = if(Math.abs(offset) > coverOffset) {
                        Color.argb((progress * 255).toInt(), Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor))
                    } else Color.TRANSPARENT

                    // Here the tint is applied before the toolbar background is set, and a null
                    // pendingLoad counts as false.
                    if(pendingLoad == true)
                        binding.headerImage.setColorFilter(newColor, PorterDuff.Mode.SRC_ATOP)

                    binding.toolbarBackground.background = ColorDrawable(newColor)
                    binding.header.alpha = 1 - progress
                    binding.headerTitle.alpha = 1 - progress
                    config
                    if(ViewUtils.isVisible(binding.headerInfo)) binding.headerInfo.alpha = 1 - progress
                    // headerActions fades on every changed offset, unlike headerInfo just above,
                    // which depends on visibility.
                    binding.headerActions.alpha = 1 - progress

                    binding.toolbar.setTitleTextColor(BundleFactory.colorWithAlpha((progress * 255).toInt()))
                }
                scrollState.element = offset
            }
        }
    }
}
