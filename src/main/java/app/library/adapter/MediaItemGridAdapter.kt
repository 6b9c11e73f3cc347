/*
 * Lays out media items as fixed-width grid cards in a RecyclerView: tracks, videos, playlists,
 * releases, profiles, artists, episodes, live shows, podcasts, hosts, audiobooks, authors,
 * stations and tags. onCreateViewHolder turns each view type number into an inflated view binding
 * inside a holder. The overridden ProductListAdapter bind hooks each check the binding class, cast
 * items[position] to their model and fill the views. Each hook that draws a card sizes it from
 * computeItemWidth, so all columns share one width derived from the screen width and spanCount.
 * Images go through the single shared imageManager in a fixed sequence of bindView, setUrl,
 * buildThumborUrl and a load call, after a placeholder is set. View types and hooks that have no
 * grid layout throw IllegalStateException.
 */
package app.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.galsalin.AppConfig
import app.binding.AudiobookBinding
import app.binding.EpisodeBinding
import app.binding.FrameItemBinding
import app.binding.LiveShowBinding
import app.binding.LoadingBinding
import app.binding.OneLineBinding
import app.binding.PlayButtonHolder
import app.binding.PodcastBinding
import app.binding.ProductBinding
import app.binding.ProfileBinding
import app.binding.ProfileThumbBinding
import app.binding.StackBinding
import app.binding.StationBinding
import app.binding.SwitchableLayoutBinding
import app.binding.ThumbCardBinding
import app.binding.TrackBinding
import callbacks.ResultCallback
import app.content.layout.ImageStyle
import app.feed.receivers.ClickAction
import app.feed.receivers.ItemSizeViewHolder as LoadingViewHolder
import app.helpers.dpToPx
import app.helpers.fromHtml
import app.helpers.resourceFloat as getFloatDimen
import app.helpers.hide
import app.helpers.imageHeight
import app.helpers.isLiveNow as isLive
import app.helpers.localise
import app.helpers.screenWidth
import app.helpers.setPlaylistTypeIcon
import app.helpers.setVisible
import app.helpers.show
import app.helpers.startTimeMillis
import app.image.ThumborImageManager
import app.resources.ResourceUtils
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.Tag
import com.galraro.data.track.model.Track
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Grid/card-view item adapter. Item widths are computed from the screen width,
 * the span count and 16dp gaps (see [computeItemWidth]).
 */
class MediaItemGridAdapter(
    imageManager: ThumborImageManager,
    config: AppConfig,
    val spanCount: Int,
    onItemClick: ((ProductListAdapter) -> Any?)?,
) : ProductListAdapter(
    initializer = { onItemClick?.invoke(it) },
    config = config,
    imageManager = imageManager,
) {

    // Each branch gets the LayoutInflater from the parent's context and inflates with attachToRoot
    // false, because RecyclerView attaches the item view itself. The binding class chosen here
    // must be the one the matching bind method tests with `is`. Otherwise that method returns at
    // its first line and the card stays unfilled.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.dispatch2.AlbumHost = when (viewType) {
        1 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = TrackBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        2 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ProfileThumbBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        // Types 3 and 4 share the stack layout, and StackBinding is the only binding bindAlbum
        // accepts.
        3, 4 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = StackBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        5 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ProductBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        6 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = StationBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        7 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = PlayButtonHolder.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        8 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = FrameItemBinding.inflate(inflater, parent, false)
            // Only the click callback is passed here, so tag cards get no long-click or menu
            // callback from this holder.
            ProductViewHolder(this, binding, onItemClick)
        }

        11 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ProfileBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        12 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = PodcastBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        13 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = EpisodeBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        // These view types fail when the holder is created, so a grid adapter must never receive
        // items that map to 14, 15 or 21.
        14 -> throw IllegalStateException("Add playlist does not support grid view")
        15 -> throw IllegalStateException("User tags does not support grid view")
        17 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = OneLineBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        18 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = LiveShowBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        19 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = AudiobookBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        20 -> {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = ThumbCardBinding.inflate(inflater, parent, false)
            ProductViewHolder(this, binding, onItemClick, onItemLongClick, onItemMenuClick)
        }

        21 -> throw IllegalStateException("Karaoke does not support grid view")
        else -> {
            // Any number not listed above, for example 9, 10 or 16, falls through to a loading
            // holder rather than throwing.
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            LoadingViewHolder(this, LoadingBinding.inflate(inflater, parent, false), true, false)
        }
    }

    /**
     * Compute the column item width for the recycler:
     *
     * ```
     * (screenWidth - (spanCount + 1) * sideSpace) / spanCount
     * ```
     *
     * where `sideSpace = 16dp`.
     */
    fun computeItemWidth(view: View): Int {
        // The screen width loses one 16dp gap per column plus one extra gap. For example, with a
        // 1080px screen, 16dp equal to 48px and spanCount 3, this is 1080 - 4 * 48 = 888.
        val paddingPx = view.context.screenWidth() - (spanCount + 1) * view.resources.dpToPx(16)
        // Integer division truncates, so 888 / 3 gives 296px per item. spanCount must be positive,
        // because 0 makes this division throw ArithmeticException. A small screen with many spans
        // can produce a negative width.
        return paddingPx / spanCount
    }

    /** Bind a song in grid mode; the image is square or uses a ratio height. */
    override fun bindTrack(binding: ViewBinding, position: Int) {
        // A holder whose binding is of another class is skipped silently rather than failing.
        if (binding !is TrackBinding) return
        // The item at this position must be a Track, or the cast throws ClassCastException.
        val track = items[position] as Track
        // The card is dimmed to half opacity when streaming is not allowed, or when the track is
        // explicit while explicitFilter is false. Otherwise it is fully opaque.
        val alpha = if (!track.allowStream || (track.isExplicit && !explicitFilter)) 0.5f else 1f
        val root = binding.rootLayout
        root.alpha = alpha

        val itemWidth = computeItemWidth(root)
        // Square shapes reuse the width. Other shapes multiply the width by a float dimension and
        // truncate: a factor of 0.75 on 296px would give 222px.
        val imageHeight = if (imageShape.isSquare) itemWidth else (getFloatDimen(2131165441, root.context) * itemWidth).toInt()
        binding.artwork.layoutParams.width = itemWidth
        binding.artwork.layoutParams.height = imageHeight

        // The placeholder and background are reset before any load, so a recycled holder does not
        // keep the previous item's artwork. They remain in place when the image is null.
        binding.artwork.setImageResource(2131231373)
        binding.artwork.setBackgroundResource(2131230919)
        track.image?.let {
            // The one imageManager is configured step by step for each load, so these calls must
            // stay together and in this order.
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, imageHeight)
            imageManager.load(binding.artwork)
        }

        binding.titleText.text = track.getDisplayName(root.context)
        binding.explicitBadge.setVisible(track.isExplicit)
        binding.artistText.text = track.getArtistString(root.context, config)
        binding.blockchainBadge.setVisible(track.isBlockchain)
    }

    /** Bind a video track in grid mode. */
    override fun bindVideoTrack(binding: ViewBinding, position: Int) {
        // Videos use the PlayButtonHolder layout, so they are sized and dimmed with the same rules
        // as bindTrack.
        if (binding !is PlayButtonHolder) return
        val video = items[position] as Track
        val alpha = if (!video.allowStream || (video.isExplicit && !explicitFilter)) 0.5f else 1f
        val root = binding.rootLayout
        root.alpha = alpha

        val itemWidth = computeItemWidth(root)
        val imageHeight = if (imageShape.isSquare) itemWidth else (getFloatDimen(2131165441, root.context) * itemWidth).toInt()
        binding.artwork.layoutParams.width = itemWidth
        binding.artwork.layoutParams.height = imageHeight

        binding.artwork.setImageResource(2131231376)
        binding.artwork.setBackgroundResource(2131230919)
        // The badge is hidden on every bind, so a recycled holder never shows a badge left over
        // from another item.
        binding.badgeView.hide(null)
        video.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, imageHeight)
            // Unlike bindTrack, this uses into with a completion block that clears the placeholder
            // background once the image is in place.
            imageManager.into(binding.artwork) { binding.artwork.background = null }
        }

        binding.titleText.text = video.getDisplayName(root.context)
        // The action text shows only when config.trackClickEnabled is set. Its block reports
        // CLICK_ITEM_VIDEO_PLAY with this video through onItemClick.
        binding.actionText
            .setVisible(config.trackClickEnabled) {
                onItemClick?.onCallback(binding, video, ClickAction.CLICK_ITEM_VIDEO_PLAY)
            }
        // The explicit badge needs both the explicit flag and trackClickEnabled, unlike bindTrack,
        // which checks only the flag.
        binding.explicitBadge.setVisible(video.isExplicit && config.trackClickEnabled)
    }

    /**
     * Bind a playlist in card mode: cover image, name, optional add-to-playlist,
     * optional type icon, optional tier-lock badge.
     */
    override fun bindPlaylist(binding: ViewBinding, position: Int) {
        // Playlist cards get no dimming and no explicit handling.
        if (binding !is ProductBinding) return
        val playlist = items[position] as Playlist
        binding.coverImage.setImageResource(2131231369)
        binding.coverImage.setBackgroundResource(2131230919)
        val root = binding.rootLayout
        // When localise yields null for the cover, no load happens and the placeholder stays.
        root.context.localise(playlist.coverImage)?.let {
            val itemWidth = computeItemWidth(root)
            imageManager.bindView(root)
            imageManager.setUrl(it)
            // Only the width is passed here, so the requested image is bounded by column width
            // alone and the cover view's layout size is left as inflated.
            imageManager.buildThumborUrl(itemWidth)
            imageManager.load(binding.coverImage)
        }
        binding.value.text = root.context.localise(playlist.name)

        // "add to playlist" button
        binding.caption
            .setVisible(config.playlistClickEnabled) {
                // This block reports CLICK_PRODUCT_ADD_TO_PLAYLIST with this playlist through
                // onItemClick.
                onItemClick?.onCallback(binding, playlist, ClickAction.CLICK_PRODUCT_ADD_TO_PLAYLIST)
            }

        // Playlist type icon
        binding.thirdIcon
            .setVisible(config.playlistIconEnabled) { binding.thirdIcon.setPlaylistTypeIcon(playlist) }

        // Tier-lock badge
        binding.secondIcon
            .setVisible(config.tierLockEnabled && playlist.isTierLocked)
    }

    // When album is non-null, its primaryRelease is shown and the list item at position is
    // ignored. When album is null, the item must be a Release.
    override fun bindAlbum(binding: ViewBinding, position: Int, album: Album?) {
        if (binding !is StackBinding) return
        val model = album?.primaryRelease ?: items[position] as Release

        val root = binding.root
        val itemWidth = computeItemWidth(root)
        binding.artwork.setImageResource(2131231363)
        binding.artwork.setBackgroundResource(2131230919)
        imageManager.bindView(root)
        // Unlike the other bind methods, the image URL is set without a null check, so the load
        // runs on every bind.
        imageManager.setUrl(model.image)
        imageManager.buildThumborUrl(itemWidth)
        imageManager.load(binding.artwork)

        binding.titleText.text = model.getDisplayName(root.context)
        binding.explicitBadge.setVisible(model.isExplicit)
        binding.blockchainBadge.setVisible(model.isBlockchain)

        binding.subtitleText.setText(
            if (config.showTrackCount) {
                // The track count string is a plural resource chosen by the number of track IDs
                // and formatted with that same number.
                val tracks = root.resources.getQuantityString(2131820557, model.trackIds.size, model.trackIds.size)
                // When releaseYear() returns non-null, it is appended after a bullet separator.
                // Otherwise only the track count is shown.
                model.releaseYear()?.let { "$tracks \u2022 $it" } ?: tracks
            } else {
                // With track counts turned off, the subtitle shows the artist string instead.
                model.getArtistString(root.context, config)
            },
        )
    }

    /** Bind a profile in avatar-thumb grid mode: avatar image, name and optional badge. */
    override fun bindProfile(binding: ViewBinding, position: Int) {
        // Profile cards use ProfileBinding, which is created for view type 11.
        if (binding !is ProfileBinding) return
        val profile = items[position] as Profile
        binding.nameText.text = profile.name
        // The avatar background is reset on every bind, because a successful avatar load clears it
        // below.
        binding.avatar.setBackgroundResource(2131100673)
        binding.badgeView.setVisible(config.profileBadgeEnabled)
        val root = binding.root
        val itemWidth = computeItemWidth(root)
        // The avatar is forced square at the column width, so every profile in a row lines up
        // regardless of the inflated size.
        binding.avatar.updateLayoutParams {
            width = itemWidth
            height = itemWidth
        }
        binding.avatar.setImageResource(2131231372)
        profile.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth)
            // loadAvatar's completion block drops the background so it does not show around the
            // loaded avatar. When the image is null, the placeholder and background stay.
            imageManager.loadAvatar(binding.avatar) { binding.avatar.background = null }
        }
    }

    /** Bind an artist in avatar-thumb grid mode: avatar image and name. */
    override fun bindArtist(binding: ViewBinding, position: Int) {
        // Artists use the ProfileThumbBinding layout, which view type 2 inflates.
        if (binding !is ProfileThumbBinding) return
        val artist = items[position] as Artist
        val root = binding.rootLayout
        binding.titleText.text = artist.getDisplayName(root.context)
        val itemWidth = computeItemWidth(root)
        binding.avatarImage.updateLayoutParams {
            width = itemWidth
            height = itemWidth
        }
        binding.avatarImage.setImageResource(2131231364)
        binding.avatarImage.setBackgroundResource(2131100673)
        artist.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            // Artist, podcast host and author avatars pass mode "smart" to buildThumborUrl. The
            // cover images in the other methods do not.
            imageManager.buildThumborUrl(itemWidth, mode = "smart")
            imageManager.loadAvatar(binding.avatarImage) { binding.avatarImage.background = null }
        }
    }

    /** Bind an episode in grid mode: art, title, release date and explicit badge. */
    override fun bindEpisode(binding: ViewBinding, position: Int) {
        if (binding !is EpisodeBinding) return
        val episode = items[position] as Episode
        // Episodes are dimmed only for explicit content while explicitFilter is false. There is no
        // allowStream check here, unlike tracks.
        val explicitAlpha = if (episode.isExplicit && !explicitFilter) 0.5f else 1.0f
        val root = binding.rootLayout
        root.alpha = explicitAlpha
        binding.titleText.text = episode.getDisplayName(root.context)
        // A new formatter is made on each bind. It uses GMT so the printed day does not depend on
        // the device time zone, and it prints two-digit day, short month name and two-digit year.
        val fmt = SimpleDateFormat("dd MMM yy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("GMT") }
        // With no release date, the text is cleared so a recycled holder shows no date.
        binding.dateText.text = episode.releaseDate?.let { fmt.format(it) } ?: ""
        binding.explicitBadge.setVisible(episode.isExplicit)
        binding.artwork.setImageResource(2131231370)
        binding.artwork.setBackgroundResource(2131230919)
        val itemWidth = computeItemWidth(root)
        episode.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth)
            imageManager.load(binding.artwork)
        }
    }

    /** Bind a live show: live/upcoming state, start date and time, banner, name and description. */
    override fun bindLiveShow(binding: ViewBinding, position: Int) {
        if (binding !is LiveShowBinding) return
        val show = items[position] as LiveShow
        // Live state is judged against the clock at bind time. A card that starts or ends while on
        // screen keeps its old state until it is bound again.
        val isLive = show.isLive(System.currentTimeMillis())
        binding.liveBadge.setVisible(isLive)
        binding.liveIndicator.setVisible(isLive)
        binding.scheduleGroup.setVisible(!isLive)
        if (!isLive) {
            // Unlike bindEpisode, the schedule uses the default Calendar, so month, day and time
            // are shown in the device's time zone and locale.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = show.startTimeMillis()
            binding.monthText.text = SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.time)
            binding.dayText.text = calendar.get(Calendar.DAY_OF_MONTH).toString()
            // "h:mm a" gives a 12-hour time with an AM/PM marker, for example 7:05 PM.
            binding.timeText.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.time)
        }
        val root = binding.root
        val radius = ResourceUtils.dimenPx(2131166225, root.context)
        val itemWidth = computeItemWidth(root)
        // The banner height comes from the imageHeight helper for the current imageShape and this
        // width. Only the card width and banner height are set, not the banner width.
        val imageHeight = root.context.imageHeight(imageShape, width = itemWidth)
        binding.card.layoutParams.width = itemWidth
        binding.bannerImage.layoutParams.height = imageHeight
        binding.bannerImage.setImageResource(2131231368)
        binding.bannerImage.setBackgroundResource(2131230919)
        root.context.localise(show.bannerImage)?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, imageHeight)
            // The load passes the corner radius, and its completion block clears the placeholder
            // background.
            imageManager.load(binding.bannerImage, radius) { binding.bannerImage.background = null }
        }
        binding.titleText.text = root.context.localise(show.name)
        binding.descriptionText.text = root.context.localise(show.description)
    }

    /**
     * Bind a podcast in grid mode: cover image, host text replaced by series and
     * episode counts, explicit badge, details button in detailed mode, and title.
     */
    override fun bindPodcast(binding: ViewBinding, position: Int) {
        if (binding !is PodcastBinding) return
        val podcast = items[position] as Podcast
        binding.titleText.text = podcast.title
        val root = binding.rootLayout
        val hostsText = podcast.getHostString(root.context)
        binding.hostText.text = hostsText
        binding.explicitBadge.setVisible(podcast.isExplicit)

        // The details text starts with a series count and a bullet only when seriesCount is above
        // 1. For example, seriesCount 3 and episodeCount 40 give the series string, " • ", then
        // the plural episode string for 40. With one series, only the episode string is shown.
        val details = buildString {
            if (podcast.seriesCount > 1) {
                append(root.context.getString(2131952826, podcast.seriesCount))
                append(" \u2022 ")
            }
            append(
                root.context.resources.getQuantityString(
                    2131820562,
                    podcast.episodeCount,
                    podcast.episodeCount,
                ),
            )
        }
        binding.hostText.text = details
        // The details view appears only for ImageStyle.DETAILED. Its block reports
        // CLICK_PODCAST_DETAILS with this podcast through onItemClick.
        binding.detailsView
            .setVisible(imageShape == ImageStyle.DETAILED) {
                onItemClick?.onCallback(binding, podcast, ClickAction.CLICK_PODCAST_DETAILS)
            }

        binding.artwork.setImageResource(2131231370)
        binding.artwork.setBackgroundResource(2131230919)
        val itemWidth = computeItemWidth(root)
        podcast.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth)
            imageManager.load(binding.artwork)
        }
    }

    /** Bind a podcast host as an avatar with its name. */
    override fun bindPodcastHost(binding: ViewBinding, position: Int) {
        // Podcast hosts use OneLineBinding, which view type 17 inflates.
        if (binding !is OneLineBinding) return
        val host = items[position] as PodcastHost
        // The name is read through host.identity, while the image below is read from the host
        // itself.
        binding.titleText.text = host.identity.name

        val root = binding.root
        val itemWidth = computeItemWidth(root)
        binding.avatarImage.updateLayoutParams {
            width = itemWidth
            height = itemWidth
        }
        binding.avatarImage.setImageResource(2131231371)
        binding.avatarImage.setBackgroundResource(2131100673)
        host.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, mode = "smart")
            imageManager.loadAvatar(binding.avatarImage) { binding.avatarImage.background = null }
        }
    }

    /**
     * Bind an audiobook in grid mode: cover image, explicit badge, author, title,
     * description and details action.
     */
    override fun bindAudiobook(binding: ViewBinding, position: Int) {
        if (binding !is AudiobookBinding) return
        val audiobook = items[position] as Audiobook
        binding.titleText.text = audiobook.title
        binding.explicitBadge.setVisible(audiobook.isExplicit)
        val root = binding.rootLayout
        binding.authorText.text = audiobook.getAuthorString(root.context)
        // A null description sets the text to null, which clears any text left from a previous
        // audiobook.
        binding.descriptionText.text = audiobook.description?.fromHtml()

        val itemWidth = computeItemWidth(root)
        // The cover height is the width times a float dimension, truncated. A factor of 1.5 on
        // 296px would give 444px.
        val imageHeight = (getFloatDimen(2131165274, root.context) * itemWidth).toInt()
        val radius = ResourceUtils.dimenPx(2131166225, root.context)
        // The container is sized rather than the image view itself, and the same width and height
        // are requested from buildThumborUrl.
        binding.coverContainer.updateLayoutParams {
            width = itemWidth
            height = imageHeight
        }
        binding.coverImage.setImageResource(2131231365)
        binding.coverImage.setBackgroundResource(2131230919)

        // The info action is tied to swipeEnabled rather than a config flag. Its block reports
        // CLICK_PRODUCT_AUDIOBOOK_INFO with this audiobook.
        binding.actionView
            .setVisible(swipeEnabled) {
                onItemClick?.onCallback(binding, audiobook, ClickAction.CLICK_PRODUCT_AUDIOBOOK_INFO)
            }

        audiobook.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, imageHeight)
            imageManager.load(binding.coverImage, radius) { binding.coverImage.background = null }
        }
    }

    /** Bind an audiobook author as an avatar with the author name. */
    override fun bindAudiobookAuthor(binding: ViewBinding, position: Int) {
        // Authors use ThumbCardBinding, which view type 20 inflates.
        if (binding !is ThumbCardBinding) return
        val author = items[position] as AudiobookAuthor
        binding.titleText.text = author.name

        val root = binding.root
        val itemWidth = computeItemWidth(root)
        binding.avatarImage.updateLayoutParams {
            width = itemWidth
            height = itemWidth
        }
        // The placeholder matches the one bindAudiobook uses for covers.
        binding.avatarImage.setImageResource(2131231365)
        binding.avatarImage.setBackgroundResource(2131100673)
        author.image?.let {
            imageManager.bindView(root)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, mode = "smart")
            imageManager.loadAvatar(binding.avatarImage) { binding.avatarImage.background = null }
        }
    }

    /** Bind radio station in grid mode — cover + type icon + type label + title. */
    override fun bindStation(binding: ViewBinding, position: Int) {
        if (binding !is StationBinding) return
        val station = items[position] as Station
        val rootLayout = binding.root
        val itemWidth = computeItemWidth(rootLayout)

        binding.artwork.setImageResource(2131231374)
        binding.artwork.setBackgroundResource(2131230919)
        // The type icon's height is set to the full column width, which makes the icon span the
        // card's height.
        binding.typeIcon.layoutParams.height = itemWidth
        rootLayout.context.localise(station.coverImage)?.let {
            imageManager.bindView(rootLayout)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth)
            imageManager.load(binding.artwork)
        }

        // Title
        binding.titleText.text = rootLayout.context.localise(station.name)

        // Tier-lock badge
        binding.lockBadge
            .setVisible(config.tierLockEnabled && station.isTierLocked)

        // Type icon + label, chosen by the station type's ordinal
        if (config.stationLabels) {
            binding.typeLabel.show(null)
            val compact = config.compactLabels
            // The label and icon depend on the enum's declaration order through ordinal, so
            // reordering the station type constants changes which branch each type takes. Ordinal
            // 3 and any value above 4 take the else branch.
            when (station.type.ordinal) {
                0 -> {
                    binding.typeLabel.setText(if (compact) 2131952326 else 2131953068)
                    // Passing resource 0 to setImageResource clears the icon, so a recycled holder
                    // shows no icon for this type.
                    binding.typeIcon.setImageResource(0)
                }

                2 -> {
                    binding.typeLabel.setText(2131953067)
                    binding.typeIcon.setImageResource(2131231359)
                }

                1 -> {
                    val stationFeature = config.stationFeature
                    binding.typeLabel.setText(
                        when {
                            // The four label choices come from two flags, compactLabels and
                            // stationFeature. The check order matters because the combined case
                            // must be tested before either flag alone.
                            compact && stationFeature -> 2131952327
                            compact -> 2131952325
                            stationFeature -> 2131953072
                            else -> 2131953066
                        },
                    )
                    binding.typeIcon.setImageResource(2131231358)
                }

                // Ordinal 4 gets its own compact or full label, with no icon.
                4 -> {
                    binding.typeLabel.setText(if (compact) 2131952328 else 2131953074)
                    binding.typeIcon.setImageResource(0)
                }

                else -> {
                    // This branch repeats ordinal 0's label and icon choices.
                    binding.typeLabel.setText(if (compact) 2131952326 else 2131953068)
                    binding.typeIcon.setImageResource(0)
                }
            }
        } else {
            // With labels turned off, the icon is cleared as well, so a recycled holder shows
            // neither label nor icon.
            binding.typeLabel.hide(null)
            binding.typeIcon.setImageResource(0)
        }
    }

    override fun bindTag(binding: ViewBinding, position: Int) {
        if (binding !is FrameItemBinding) return
        val tag = items[position] as Tag
        val rootLayout = binding.rootLayout
        val radius = ResourceUtils.dimenPx(2131166225, rootLayout.context)
        val itemWidth = computeItemWidth(rootLayout)

        // Height depends on the item display type.
        val imageHeight = when (imageShape) {
            // Both landscape sizes share one height factor, the small landscape shape has its own
            // factor, and square shapes use the width. Any other imageShape throws while binding,
            // so tag grids must use one of these five styles.
            ImageStyle.LANDSCAPE,
            ImageStyle.LANDSCAPE_LARGE,
            -> (getFloatDimen(2131165439, rootLayout.context) * itemWidth).toInt()

            ImageStyle.LANDSCAPE_SMALL -> (getFloatDimen(2131165440, rootLayout.context) * itemWidth).toInt()
            ImageStyle.SQUARE,
            ImageStyle.SQUARE_LARGE,
            -> itemWidth

            else -> throw IllegalStateException("Tag does not support this item display type")
        }

        binding.frame.layoutParams.width = itemWidth
        binding.frame.layoutParams.height = imageHeight

        // Placeholder for the tag image.
        binding.image.setImageResource(2131230956)
        // The same resource is used for both the placeholder image and the background.
        binding.image.setBackgroundResource(2131230956)

        // A localised value from images is preferred. When images is null or localises to null,
        // the single image field is used. When both are null, nothing is loaded.
        val tagImage = tag.images?.let { rootLayout.context.localise(it) } ?: tag.image
        tagImage?.let {
            imageManager.bindView(rootLayout)
            imageManager.setUrl(it)
            imageManager.buildThumborUrl(itemWidth, imageHeight)
            imageManager.load(binding.image, radius)
        }
        // The check icon and the text both follow the inherited initialized flag. The text's block
        // reports CLICK_PRODUCT_TAG with this tag through onItemClick.
        binding.checkIcon.setVisible(initialized)
        binding.text
            .setVisible(initialized) {
                onItemClick?.onCallback(binding, tag, ClickAction.CLICK_PRODUCT_TAG)
            }
    }

    override fun bindUserTag(binding: ViewBinding, position: Int) {
        // User tags have no grid layout, so this throws whenever it is called, matching the
        // failure for view type 15.
        throw IllegalStateException("User Tags does not support grid view")
    }

    /** Inline header — not supported in grid mode. */
    override fun bindHeader(binding: SwitchableLayoutBinding) {
        // A header cannot be shown in grid mode, so this throws whenever it is called, with the
        // same message as view type 14.
        throw IllegalStateException("Add playlist does not support grid view")
    }

    override fun bindExtra(binding: ViewBinding, position: Int) {
        // This throws whenever it is called, with the same message as view type 21.
        throw IllegalStateException("Karaoke does not support grid view")
    }
}
