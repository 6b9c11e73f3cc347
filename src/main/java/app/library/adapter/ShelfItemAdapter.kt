/*
 * Binds catalogue items (tracks, releases, artists, playlists, stations, videos, tags, profiles,
 * podcasts, podcast hosts, audiobooks, audiobook authors and live shows) into fixed-width shelf
 * cells, as a subclass of ProductListAdapter. onCreateViewHolder maps a numeric view type to a
 * view binding wrapped in a holder, and each bind method checks that binding's concrete type,
 * returning early on a mismatch, then casts items[position] to the matching model. Most binds size
 * their views from context.itemWidth, set a placeholder drawable, and then run the imageManager
 * sequence bindView, setUrl, buildThumborUrl and a final load call. Config flags decide which
 * optional buttons and labels are shown. Episode and karaoke items are rejected both when holders
 * are created and when bound.
 */
package app.library.adapter

import app.feed.receivers.ItemSizeViewHolder
import app.galsalin.AppConfig
import app.binding.ItemArtistHorizBinding
import app.binding.ItemAudiobookAuthorBinding
import app.binding.ItemAudiobookShelfBinding
import app.binding.ItemPlaylistHorizBinding
import app.binding.ItemPodcastHorizBinding
import app.binding.ItemPodcastHostBinding
import app.binding.ItemProfileBinding
import app.binding.ItemProfileCardBinding
import app.binding.ItemProgressBinding
import app.binding.ItemReleaseShelfBinding
import app.binding.ItemShelfLoadMoreBinding
import app.binding.SwitchableLayoutBinding
import app.binding.ItemStationShelfBinding
import app.binding.ItemTagBinding
import app.binding.ItemTrackShelfBinding
import app.binding.ItemUserTagBinding
import app.binding.ItemVideoBinding
import app.content.layout.ImageStyle
import app.dispatch2.AlbumHost
import app.feed.receivers.ClickAction
import app.helpers.applyItemPadding
import app.helpers.hide
import app.helpers.isLiveNow as isLiveAt
import app.helpers.itemHeight
import app.helpers.itemWidth
import app.helpers.localise
import app.helpers.fromHtml
import app.helpers.resourceFloat
import app.helpers.show as reveal
import app.helpers.screenWidth
import app.helpers.setVisible
import app.helpers.startMillis
import app.helpers.tagHeight
import app.image.ThumborImageManager
import callbacks.ResultCallback
import app.resources.ResourceUtils.dimenPx

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.ceil

/**
 * The nullable callback is wrapped in a non-null lambda before it reaches the base adapter, so a
 * null callback becomes a call that does nothing and returns null.
 */
class ShelfItemAdapter(
    callback: ((ProductListAdapter) -> Any?)?,
    config: AppConfig,
    imageManager: ThumborImageManager
) : ProductListAdapter({ callback?.invoke(it) }, config, imageManager) {
    // Each view type picks one layout. Types 3 and 4 share the release layout, tag (8) and user
    // tag (15) holders get no click handlers, audiobook (19) and author (20) holders get only
    // onItemClick, and 13 and 21 throw IllegalStateException through error(). Any other value,
    // such as 9, 10 or 16, falls through to a fixed-height progress holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        return when (viewType) {
            1 -> {
                val binding = ItemTrackShelfBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            2 -> {
                val binding = ItemArtistHorizBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            3, 4 -> {
                val binding = ItemReleaseShelfBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            5 -> {
                val binding = ItemPlaylistHorizBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            6 -> {
                val binding = ItemStationShelfBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            7 -> {
                val binding = ItemVideoBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            8 -> {
                val binding = ItemTagBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory)
            }
            11 -> {
                val binding = ItemProfileBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            12 -> {
                val binding = ItemPodcastHorizBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            // Rejected here so that bindEpisode, which also throws, is not reached through a
            // holder created for this type.
            13 -> error("Episode does not support shelf view")

            14 -> {
                val binding = ItemShelfLoadMoreBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                // Unlike the other types, the load-more cell is not a ProductViewHolder. It wraps
                // the inflated root, the view found by id load_more_button and imageView3 in a
                // SwitchableLayoutBinding, and hands clicks to headerAction.
                LoadMoreViewHolder(SwitchableLayoutBinding(binding.root, binding.root.findViewById(com.galraro.R.id.load_more_button), binding.imageView3, 3), headerAction)
            }
            15 -> {
                val binding = ItemUserTagBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory)
            }
            17 -> {
                val binding = ItemPodcastHostBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            18 -> {
                val binding = ItemProfileCardBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick, onItemLongClick)
            }
            19 -> {
                val binding = ItemAudiobookShelfBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick)
            }
            20 -> {
                val binding = ItemAudiobookAuthorBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                ProductViewHolder(this, binding, itemFactory, onItemClick)
            }
            21 -> error("Karaoke does not support shelf view")

            else -> {
                val binding = ItemProgressBinding.inflate(
                    parent.context.getSystemService("layout_inflater") as LayoutInflater, parent, false
                )
                // fixedHeight = true is passed for every unmatched view type, so the progress cell
                // keeps one height whatever type it stands for.
                ItemSizeViewHolder(binding, fixedHeight = true)
            }
        }
    }

    // The header's arrow is made a square of item width, so it lines up with the item cells next
    // to it.
    override fun bindHeader(header: SwitchableLayoutBinding) {
        with(ItemShelfLoadMoreBinding.bind(header.root)) {
            val context = root.context
            val targetWidth = context.itemWidth()
            root.applyItemPadding(context)
            arrow.layoutParams.width = targetWidth
            arrow.layoutParams.height = targetWidth
            // When tier lock is on and fewer than two pages are loaded, imageView3 is shown even
            // without more pages. For example, tierLockEnabled true and pageCount 1 gives loadAll
            // true and a visible image. With pageCount 2, visibility depends on hasMorePages
            // alone.
            val loadAll = config.tierLockEnabled && 2 > pageCount
            imageView3.setVisible(hasMorePages || loadAll)
        }
    }

    // Throws, matching the view type 13 rejection in onCreateViewHolder.
    override fun bindEpisode(binding: ViewBinding, position: Int) {
        error("Episode does not support shelf view")
    }

    // Throws, matching the view type 21 rejection in onCreateViewHolder.
    override fun bindExtra(binding: ViewBinding, position: Int) {
        error("Karaoke does not support shelf view")
    }

    override fun bindAlbum(binding: ViewBinding, position: Int, extra: Album?) {
        if (binding !is ItemReleaseShelfBinding) return
        // A release taken from extra wins. Only when extra is null or has no primaryRelease is
        // items[position] cast, so that item must then be a Release or the cast throws
        // ClassCastException.
        val release = extra?.primaryRelease ?: items[position] as Release

        with(binding) {
            val context = root.context
            val size = context.itemWidth()
            coverImage.layoutParams.width = size
            coverImage.layoutParams.height = size
            // The spacer gets the cover's width so the text column below matches the square cover.
            spacer.layoutParams.width = size
            // The placeholder is set before the load, so a reused binding does not keep showing
            // the previous item's cover while the new image arrives.
            coverImage.setImageResource(2131231363)
            coverImage.setBackgroundResource(2131230919)
            imageManager.bindView(root)
            imageManager.setUrl(release.image)
            imageManager.buildThumborUrl(size)
            imageManager.into(coverImage)

            titleText.text = release.getDisplayName(context)
            labelE.setVisible(release.isExplicit)
            // With showReleaseTrackCount on, the subtitle is the pluralised track count, followed
            // by " • " and the year when releaseYear() is non-null. For example, 12 track ids and
            // no year give only the count text. With the flag off, the artist string is used
            // instead.
            subtitleText.text = if (config.showReleaseTrackCount) {
                val releaseCount = context.resources.getQuantityString(2131820557, release.trackIds.size, release.trackIds.size)
                val releaseYear = release.releaseYear()
                val subtitle = if (releaseYear != null) "$releaseCount \u2022 $releaseYear" else releaseCount
                subtitle
            } else {
                release.getArtistString(context, config)
            }
            cryptoIcon.setVisible(release.isBlockchain)
        }
    }

    override fun bindAudiobook(binding: ViewBinding, position: Int) {
        if (binding !is ItemAudiobookShelfBinding) return
        val audiobook = items[position] as Audiobook
        val context = binding.root.context

        with(binding) {
            val width = context.itemWidth()
            // Height is width scaled by a float resource. For example, width 300 and a ratio of
            // 1.5 give a height of 450.
            val height = (resourceFloat(2131165274, context) * width).toInt()
            val cornerRadius = dimenPx(2131166225, context)
            val layoutParams = coverFrame.layoutParams as ViewGroup.LayoutParams
            layoutParams.width = width
            layoutParams.height = height
            // The params are assigned back to coverFrame instead of only being mutated, which on
            // Android also requests a new layout.
            coverFrame.layoutParams = layoutParams
            coverImage.setImageResource(2131231365)
            coverImage.setBackgroundResource(2131230919)
            // The indicator shows only when showAudiobookAction is true, and its click is tied to
            // this binding and audiobook.
            indicator.setVisible(showAudiobookAction, onClick = BindingItemAction(binding, audiobook, 1))
            val image = audiobook.image
            // Without an image no load is started, and the placeholder set just above stays in
            // place.
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(width, height)
                imageManager.loadWithPlaceholder(coverImage, cornerRadius, ImageLoadListener(binding, 14))
            }
            titleText.text = audiobook.title
            authorText.text = audiobook.getAuthorString(context)
            // description may be null. The text then becomes null, so no HTML is parsed.
            descriptionText.text = audiobook.description?.fromHtml()
        }
    }

    override fun bindAudiobookAuthor(binding: ViewBinding, position: Int) {
        if (binding !is ItemAudiobookAuthorBinding) return
        val author = items[position] as AudiobookAuthor

        with(binding) {
            nameText.text = author.name
            val context = root.context
            val size = context.itemWidth()
            avatarImage.layoutParams.width = size
            avatarImage.layoutParams.height = size
            // The name's width is set to the avatar size so the label stays within the avatar's
            // column.
            nameText.layoutParams.width = size
            avatarImage.setImageResource(2131231365)
            avatarImage.setBackgroundResource(2131100673)
            val image = author.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                // Avatars use "smart" mode and intoAvatar, unlike the square covers, which are
                // loaded with into.
                imageManager.buildThumborUrl(size, mode = "smart")
                imageManager.intoAvatar(avatarImage, listener = ImageLoadListener(binding, 15))
            }
        }
    }

    override fun bindArtist(binding: ViewBinding, position: Int) {
        if (binding !is ItemArtistHorizBinding) return
        val artist = items[position] as Artist

        with(binding) {
            val context = root.context
            titleText.text = artist.getDisplayName(context)
            val size = context.itemWidth()
            avatarImage.layoutParams.width = size
            avatarImage.layoutParams.height = size
            // Same avatar pattern as the audiobook author: a square of itemWidth, a name width
            // matched to it, and a load only when image is non-null.
            titleText.layoutParams.width = size
            avatarImage.setImageResource(2131231364)
            avatarImage.setBackgroundResource(2131100673)
            val image = artist.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(size, mode = "smart")
                imageManager.intoAvatar(avatarImage, listener = ImageLoadListener(binding, 20))
            }
        }
    }

    override fun bindStation(binding: ViewBinding, position: Int) {
        if (binding !is ItemStationShelfBinding) return
        val station = items[position] as Station

        with(binding) {
            val context = root.context
            // The station name goes through localise before display, as the cover below does.
            titleText.text = context.localise(station.name)
            // Both actions are passed together, and the flag decides whether actionText is shown
            // with them.
            actionText.setVisibleWithActions(
                config.stationActionEnabled,
                BindingClickAction(binding, 6),
                ClickAction(station, binding, this@ShelfItemAdapter, 19)
            )
            val size = context.itemWidth()
            // Here the spacer, not the cover, is the view sized to a square.
            spacer.layoutParams.width = size
            spacer.layoutParams.height = size
            coverImage.setImageResource(2131231374)
            coverImage.setBackgroundResource(2131230919)
            val cover = context.localise(station.coverImage)
            // A null localised cover skips the load and leaves the placeholder.
            if (cover != null) {
                imageManager.bindView(root)
                imageManager.setUrl(cover)
                imageManager.buildThumborUrl(size)
                imageManager.into(coverImage)
            }
            // The lock label needs both the global tier lock flag and the station's own
            // isTierLocked.
            labelLock.setVisible(config.tierLockEnabled && station.isTierLocked)
        }
    }

    override fun bindPlaylist(binding: ViewBinding, position: Int) {
        if (binding !is ItemPlaylistHorizBinding) return
        val playlist = items[position] as Playlist

        with(binding) {
            val context = root.context
            val size = context.itemWidth()
            coverImage.layoutParams.width = size
            coverImage.layoutParams.height = size
            coverImage.setImageResource(2131231369)
            coverImage.setBackgroundResource(2131230919)
            val cover = context.localise(playlist.coverImage)
            if (cover != null) {
                imageManager.bindView(root)
                imageManager.setUrl(cover)
                imageManager.buildThumborUrl(size)
                imageManager.into(coverImage)
            }
            nameText.text = context.localise(playlist.name)

            // The action text and the options menu are controlled by separate config flags, so
            // either can appear without the other.
            actionText.setVisible(
                config.playlistActionEnabled,
                onClick = ClickAction(binding, this@ShelfItemAdapter, playlist, 18)
            )
            val listener = BindingItemMenuAction(binding, playlist, 3)
            optionsMenu.setVisible(config.playlistMenuEnabled, onClick = listener)
            // As for stations, the lock shows only when tier locking is enabled and this playlist
            // is locked.
            labelLock.setVisible(config.tierLockEnabled && playlist.isTierLocked)
        }
    }

    override fun bindPodcast(binding: ViewBinding, position: Int) {
        if (binding !is ItemPodcastHorizBinding) return
        val podcast = items[position] as Podcast

        with(binding) {
            descriptionText.text = podcast.title
            val infoText = StringBuilder()
            // The series prefix is added only for more than one series. For example, seriesCount 3
            // and episodeCount 40 give the series text, " • ", then the plural episode text, while
            // seriesCount 1 gives the episode text alone.
            if (podcast.seriesCount > 1) {
                infoText.append(root.context.getString(2131952826, podcast.seriesCount))
                infoText.append(" \u2022 ")
            }
            infoText.append(
                root.resources.getQuantityString(
                    2131820562,
                    podcast.episodeCount,
                    podcast.episodeCount
                )
            )

            descriptionText1.text = infoText.toString()
            labelE.setVisible(podcast.isExplicit)

            // detailView is shown only for the DETAILED image style and is then sized to the image
            // width below.
            val isDetailed = imageShape == ImageStyle.DETAILED
            detailView.setVisible(isDetailed, onClick = BindingItemDetailAction(binding, podcast, 1))

            val context = root.context
            // Width depends on imageShape, so the same podcast cell can be narrower or wider
            // depending on the current shape.
            val size = context.itemWidth(imageShape)
            imageView.layoutParams.width = size
            imageView.layoutParams.height = size
            detailView.layoutParams.width = size
            imageView.setImageResource(2131231370)
            imageView.setBackgroundResource(2131230919)
            val image = podcast.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(size)
                imageManager.into(imageView)
            }
        }
    }

    override fun bindPodcastHost(binding: ViewBinding, position: Int) {
        if (binding !is ItemPodcastHostBinding) return
        // The name comes from the host's identity, while the image comes from the host itself.
        val host = items[position] as PodcastHost

        with(binding) {
            nameText.text = host.identity.name
            val context = root.context
            val size = context.itemWidth()
            avatarImage.layoutParams.width = size
            avatarImage.layoutParams.height = size
            nameText.layoutParams.width = size
            avatarImage.setImageResource(2131231371)
            avatarImage.setBackgroundResource(2131100673)
            val image = host.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(size, mode = "smart")
                imageManager.intoAvatar(avatarImage, listener = ImageLoadListener(binding, 17))
            }
        }
    }

    override fun bindProfile(binding: ViewBinding, position: Int) {
        if (binding !is ItemProfileBinding) return
        val profile = items[position] as Profile

        with(binding) {
            nameText.text = profile.name
            avatarImage.setBackgroundResource(2131100673)
            // The moderator label follows only the config flag, not any field of the profile.
            labelModerator.setVisible(config.profileBadgeEnabled)
            val context = root.context
            val size = context.itemWidth()
            // coverImage is the view sized to the square here, while the loaded image goes into
            // avatarImage.
            coverImage.layoutParams.width = size
            coverImage.layoutParams.height = size
            nameText.layoutParams.width = size
            avatarImage.setImageResource(2131231372)
            val image = profile.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(size)
                imageManager.intoAvatar(avatarImage, listener = ImageLoadListener(binding, 18))
            }
        }
    }

    override fun bindTag(binding: ViewBinding, position: Int) {
        if (binding !is ItemTagBinding) return
        val tag = items[position] as Tag

        with(binding) {
            val context = root.context
            val placeholderSize = dimenPx(2131166225, context)
            // Tag width and height both depend on imageShape, and the height is derived from the
            // chosen width.
            val targetWidth = context.itemWidth(imageShape, true)
            val targetHeight = context.tagHeight(imageShape, true, targetWidth)
            frameView.layoutParams.width = targetWidth
            frameView.layoutParams.height = targetHeight
            imageView2.setImageResource(2131230956)
            imageView2.setBackgroundResource(2131230956)
            // The localised images map is preferred. If images is null or localises to null,
            // tag.image is used, and when both are null no load starts and the placeholder
            // remains.
            val url = tag.images?.let { context.localise(it) } ?: tag.image
            url?.let {
                imageManager.bindView(root)
                imageManager.setUrl(it)
                imageManager.buildThumborUrl(targetWidth, targetHeight)
                imageManager.into(imageView2, placeholderSize)
            }
            userImage.setVisible(tagActionsVisible)
            // The user image and text are shown or hidden together by tagActionsVisible, and only
            // the text gets the click action.
            userText.setVisible(tagActionsVisible, onClick = BindingTagAction(binding, tag, 1))
        }
    }

    override fun bindUserTag(binding: ViewBinding, position: Int) {
        if (binding !is ItemUserTagBinding) return
        val tag = items[position] as Tag

        with(binding) {
            val context = root.context
            val placeholderSize = dimenPx(2131166225, context)
            val itemCount = resourceFloat(2131166301, context)
            val heightRatio = resourceFloat(2131165439, context)
            val spacing = dimenPx(2131165421, context)
            // Screen width minus the gaps, shared between the items of a row
            val itemWidth = ((context.screenWidth() - spacing.toFloat() * ceil(itemCount)) / itemCount).toInt()
            // For example, a screen width of 1080, spacing of 16 and itemCount of 2.5 give ceil 3
            // gaps: (1080 − 48) / 2.5 = 412.8, which truncates to 412. A height ratio of 0.5 then
            // gives 206.
            val itemHeight = (itemWidth * heightRatio).toInt()
            frameView.layoutParams.width = itemWidth
            frameView.layoutParams.height = itemHeight
            imageView.setImageResource(2131230956)
            imageView.setBackgroundResource(2131230956)
            // The overlay is hidden first and revealed only after a load is started, so an item
            // with no image never shows it, even on a reused binding.
            overlayView.hide(null)
            val url = tag.images?.let { context.localise(it) } ?: tag.image
            url?.let { url ->
                imageManager.bindView(root)
                imageManager.setUrl(url)
                imageManager.buildThumborUrl(itemWidth, itemHeight)
                imageManager.into(imageView, placeholderSize)
                overlayView.reveal(null)
            }

            // Unlike bindTag, this cell also shows the tag's localised display name.
            titleText.text = context.localise(tag.displayName)
        }
    }

    override fun bindVideoTrack(binding: ViewBinding, position: Int) {
        if (binding !is ItemVideoBinding) return
        val track = items[position] as Track

        with(binding) {
            // Full opacity needs allowStream true and must not be the case "explicit while
            // explicitFilter is false". For example, allowStream true, isExplicit true and
            // explicitFilter false give 0.5f, and the same track with explicitFilter true gives
            // 1f.
            root.alpha = if (track.allowStream && !(track.isExplicit && !explicitFilter)) 1f else 0.5f
            val context = root.context
            val width = context.itemWidth(imageShape)
            val height = context.itemHeight(imageShape, width = width)
            coverImage.layoutParams.width = width
            coverImage.layoutParams.height = height
            titleText.text = track.getDisplayName(context)
            // button1 is shown only when videoActionEnabled is true, and its click carries the
            // binding, the track and this adapter.
            button1.setVisible(
                config.videoActionEnabled,
                onClick = ClickAction(binding, track, this@ShelfItemAdapter, 20)
            )
            // Here the explicit label also requires videoActionEnabled. In bindTrack it depends
            // only on isExplicit.
            labelE.setVisible(track.isExplicit && config.videoActionEnabled)
            coverImage.setImageResource(2131231376)
            coverImage.setBackgroundResource(2131230919)
            // The overlay is hidden on every bind and is never revealed within this method.
            overlay.hide(null)
            val image = track.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(width, height)
                imageManager.into(coverImage, onFinalUriFetched = ImageLoadListener(binding, 19))
            }
        }
    }

    override fun bindTrack(binding: ViewBinding, position: Int) {
        if (binding !is ItemTrackShelfBinding) return
        val track = items[position] as Track

        with(binding) {
            // Same dimming rule as in bindVideoTrack: unstreamable tracks, and explicit tracks
            // while explicitFilter is false, are drawn at half opacity.
            root.alpha = if (track.allowStream && !(track.isExplicit && !explicitFilter)) 1f else 0.5f
            val context = root.context
            val width = context.itemWidth(imageShape)
            val height = context.itemHeight(imageShape, width = width)
            coverImage.layoutParams.width = width
            coverImage.layoutParams.height = height
            coverImage.setImageResource(2131231373)
            coverImage.setBackgroundResource(2131230919)
            // As in the video cell, the overlay is hidden before any image request.
            overlay.hide(null)
            val image = track.image
            if (image != null) {
                imageManager.bindView(root)
                imageManager.setUrl(image)
                imageManager.buildThumborUrl(width, height)
                imageManager.into(coverImage, onFinalUriFetched = ImageLoadListener(binding, 16))
            }
            titleText.text = track.getDisplayName(context)
            labelE.setVisible(track.isExplicit)
            artistText.text = track.getArtistString(context, config)
            cryptoIcon.setVisible(track.isBlockchain)
        }
    }

    override fun bindLiveShow(binding: ViewBinding, position: Int) {
        if (binding !is ItemProfileCardBinding) return
        val liveShow = items[position] as LiveShow
        // Live status is computed once from the current time at bind time, so a cell does not
        // switch state until it is bound again.
        val show = liveShow.isLiveAt(System.currentTimeMillis())

        with(binding) {
            statusText.setVisible(show)
            avatarImage.setVisible(show)
            dateLayout.setVisible(!show)
            // Date fields are filled only for shows that are not live. Otherwise dateLayout is
            // hidden and the previous values stay in the reused views.
            if (!show) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = liveShow.startMillis()
                // Formats use the default locale and Calendar's default time zone. For example, a
                // start at 15:05 local time gives timeText "3:05 PM" in an English locale.
                monthText.text = SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time)
                dayText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
                timeText.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.time)
            }
            val context = root.context
            val cornerRadius = dimenPx(2131166225, context)
            // card = true makes the width come from the card variant of itemWidth, and the banner
            // height is derived from that width.
            val width = context.itemWidth(imageShape, card = true)
            val height = context.itemHeight(imageShape, width = width)
            // Only the card's width and the banner's height are set. The rest of the card sizes
            // itself.
            cardView.layoutParams.width = width
            headImage.layoutParams.height = height
            headImage.setImageResource(2131231368)
            headImage.setBackgroundResource(2131230919)
            val banner = context.localise(liveShow.bannerImage)
            // A null localised banner skips the load, leaving the placeholder.
            if (banner != null) {
                imageManager.bindView(root)
                imageManager.setUrl(banner)
                imageManager.buildThumborUrl(width, height)
                imageManager.loadWithPlaceholder(headImage, cornerRadius, ImageLoadListener(binding, 13))
            }
            nameText.text = context.localise(liveShow.name)
            descriptionText.text = context.localise(liveShow.description)
        }
    }
}
