/*
 * Binds media items into horizontal list rows and creates the row views for them, on top of
 * ProductListAdapter. The item kinds are artists, profiles, podcast hosts, tracks, releases,
 * playlists, stations, podcasts, episodes, audiobooks and audiobook authors. onCreateViewHolder
 * turns a view type number into an inflated binding wrapped in ProductViewHolder, or into a
 * loading ItemSizeViewHolder for numbers it does not list. Each bind method checks the binding
 * type, casts items[position] to the model it expects and fills the views, reading state held by
 * the base class: items, pageLimit, explicitFilter, config, imageManager, swipeManager and the
 * click callbacks. Images go through imageManager in a fixed order: bindView, setUrl,
 * buildThumborUrl, then a load call. Kinds that this layout does not support fail with error()
 * both at creation and at binding.
 */
package app.library.adapter

import app.binding.AlbumNameHolder
import app.binding.ArtistPanelHolder
import app.binding.AudiobookAuthorPanelHolder
import binding.AudiobookHolder
import app.binding.AudiobookToggleHolder
import binding.EpisodeHolder
import app.binding.ForegroundHolder
import app.binding.HostImageHolder
import app.binding.LoadingBinding
import app.binding.PlaylistTypeRowHolder
import binding.PodcastHolder
import app.binding.RoundAuthorHolder
import app.binding.SongNameRowHolder
import app.binding.SwitchableLayoutBinding
import callbacks.ResultCallback
import extensions.bindToggle
import extensions.format
import extensions.resetBackground
import app.helpers.setVisible
import app.helpers.ViewUtils.localise as textOf
import app.feed.receivers.ItemSizeViewHolder
import app.image.ThumborImageManager
import app.galsalin.AppConfig
import androidx.viewbinding.ViewBinding
import app.resources.ResourceUtils.dimenPx
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.PluginMetadataType
import com.galraro.data.track.model.Track
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The nullable callback is wrapped in a lambda, so the base class always receives a non-null
 * function; when callback is null, invoking that function does nothing and returns null.
 */
class MediaItemAdapter(
    callback: ((ProductListAdapter) -> Any?)?,
    config: AppConfig,
    imageManager: ThumborImageManager
) : ProductListAdapter({ callback?.invoke(it) }, config, imageManager) {

    override fun bindArtist(holder: ViewBinding, position: Int) {
        // A holder of another binding type returns early and leaves the row untouched. The cast on
        // the next line depends on items and view types agreeing: a non-Artist item at this
        // position throws ClassCastException.
        if (holder !is ArtistPanelHolder) return

        val artist = items[position] as Artist
        // pageLimit is used as a background colour; when it is null the background colour is not
        // set here.
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }
        val context = holder.root.context
        holder.name.text = artist.getDisplayName(context)

        val imageSize = dimenPx(2131165417, context)
        // The placeholder image and background are set before any load, so a reused row does not
        // show the previous item's picture while the new one downloads. An artist with no image
        // keeps this placeholder.
        holder.avatar.apply {
            setImageResource(2131231364)
            setBackgroundResource(2131100673)
        }
        artist.image?.let { image ->
            with (imageManager) {
                // The calls on imageManager run in order and share its state: bind the row, set
                // the source, size the request with mode "smart", then download. The onSuccess
                // callback removes the placeholder background once the avatar has loaded.
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize, mode = "smart")
                downloadAndLoad(
                    holder.avatar,
                    onSuccess = { holder.avatar.background = null }
                )
            }
        }
        // Attaches swipe handling for this row position; without it the swipe action passed to
        // ProductViewHolder has nothing bound for this row.
        swipeManager.bind(holder.root, position)
    }

    override fun bindProfile(holder: ViewBinding, position: Int) {
        if (holder !is RoundAuthorHolder) return

        val profile = items[position] as Profile
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }
        holder.name.text = profile.name

        holder.avatar.apply {
            setBackgroundResource(2131100673)
            // Badge visibility is set inside the avatar block but acts on holder.badge, following
            // config.showProfile.
            holder.badge.setVisible(config.showProfile)
            setImageResource(2131231372)
        }
        profile.image?.let { image ->
            val imageSize = dimenPx(2131166221, holder.root.context)
            with (imageManager) {
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize)
                downloadAndLoad(
                    holder.avatar,
                    onSuccess = { holder.avatar.background = null }
                )
            }
        }
    }

    override fun bindPodcastHost(holder: ViewBinding, position: Int) {
        if (holder !is HostImageHolder) return

        val host = items[position] as PodcastHost
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }
        // The display name comes from the host's identity and not from the host object itself.
        val name = host.identity.name
        holder.name.text = name

        val imageSize = dimenPx(2131165417, holder.root.context)
        holder.avatar.apply {
            setImageResource(2131231371)
            setBackgroundResource(2131100673)
        }
        host.image?.let { image ->
            with (imageManager) {
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize, mode = "smart")
                downloadAndLoad(
                    holder.avatar,
                    onSuccess = { holder.avatar.background = null }
                )
            }
        }
    }

    override fun bindTrack(holder: ViewBinding, position: Int) {
        if (holder !is SongNameRowHolder) return

        val track = items[position] as Track
        // Dimmed when the track can't be streamed or explicit content is filtered out
        val alpha = if (track.allowStream && (!track.isExplicit || explicitFilter)) 1f else 0.5f

        // The alpha applies to the whole row, children included. With allowStream true, isExplicit
        // true and explicitFilter false the result is 0.5f; the same track with explicitFilter
        // true gets 1f; allowStream false always gives 0.5f.
        holder.root.alpha = alpha
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }

        holder.icon.apply {
            setImageResource(2131231373)
            setBackgroundResource(2131230919)
        }

        with (holder.root.context) {
            val imageSize = dimenPx(2131165417, this)
            track.image?.let { image ->
                with (imageManager) {
                    bindView(holder.root)
                    setUrl(image)
                    buildThumborUrl(imageSize)
                    // load is given no success callback, so the background set above stays behind
                    // the loaded artwork.
                    load(holder.icon)
                }
            }
            holder.title.text = track.getDisplayName(this)
            holder.artist.text = track.getArtistString(this, config)
        }

        // The duration is formatted with seconds = true, using the row's context.
        holder.duration.text = track.duration.format(
            holder.root.context,
            seconds = true
        )
        holder.explicit.setVisible(track.isExplicit)

        // The action given to setVisible calls performClick on the row root, so it reaches
        // whatever click listener the row has.
        holder.blockchain.setVisible(
            track.isBlockchain,
            action = { holder.root.performClick() }
        )

        // Takes the first plugin metadata entry whose type equals the TEMPO value, parses it as a
        // float and truncates it to Int. "120.7" becomes 120. A missing entry or a non-numeric
        // value gives null.
        val tempo = track.pluginMetadata
            .firstOrNull { it.type == PluginMetadataType.TEMPO.value }
            ?.value?.toFloatOrNull()?.toInt()

        // Shown only when config.showTrackTempo is on and a tempo was parsed. Its action writes
        // the number as the content description, for example "120".
        holder.tempo.setVisible(
            config.showTrackTempo && tempo != null,
            action = { holder.tempo.contentDescription = tempo?.toString() }
        )
        swipeManager.bind(holder.root, position)
    }

    override fun bindVideoTrack(holder: ViewBinding, position: Int) {
        // View type 7 inflates AudiobookToggleHolder, so that is the binding this method accepts
        // for video tracks.
        if (holder !is AudiobookToggleHolder) return

        val track = items[position] as Track
        // Dimmed when the track can't be streamed or explicit content is filtered out
        val alpha = if (track.allowStream && (!track.isExplicit || explicitFilter)) 1f else 0.5f

        holder.root.alpha = alpha
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }

        with (holder.root.context) {
            val imageSize = dimenPx(2131165417, this)
            holder.icon.apply {
                setImageResource(2131231376)
                setBackgroundResource(2131230919)
            }
            holder.badge.resetBackground(null)

            track.image?.let { image ->
                with (imageManager) {
                    bindView(holder.root)
                    setUrl(image)
                    buildThumborUrl(imageSize)
                    // hasJpegFilter is used here in place of load, with an action that clears the
                    // icon's placeholder background.
                    hasJpegFilter(
                        holder.icon,
                        action = { holder.icon.background = null },
                    )
                }
            }
            holder.title.text = track.getDisplayName(this)
        }

        // The action button follows config.showSubscribe, and its action hands the track to
        // onHeaderClick if that callback is set.
        holder.action.setVisible(
            config.showSubscribe,
            action = { onHeaderClick?.invoke(track) }
        )
        // The explicit mark needs both an explicit track and config.showSubscribe.
        holder.explicit.setVisible(
            track.isExplicit && config.showSubscribe
        )
        swipeManager.bind(holder.root, position)
    }

    override fun bindAudiobook(holder: ViewBinding, position: Int) {
        // Unlike most other binds, this one sets no pageLimit colour and binds no swipe handling.
        if (holder !is AudiobookHolder) return

        val audiobook = items[position] as Audiobook
        holder.title.text = audiobook.title
        holder.author.text = audiobook.getAuthorString(holder.root.context)

        holder.icon.apply {
            setImageResource(2131231365)
            setBackgroundResource(2131230919)
        }
        val imageSize = dimenPx(2131165417, holder.root.context)
        audiobook.image?.let { image ->
            with (imageManager) {
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize)
                load(holder.icon)
            }
        }
    }

    override fun bindAudiobookAuthor(holder: ViewBinding, position: Int) {
        if (holder !is AudiobookAuthorPanelHolder) return

        val author = items[position] as AudiobookAuthor
        pageLimit?.let {
            // In this binding the pageLimit colour goes on explicitBackground.
            holder.explicitBackground.setBackgroundColor(it)
        }
        holder.name.text = author.name

        val imageSize = dimenPx(2131165417, holder.root.context)

        holder.avatar.apply {
            setImageResource(2131231365)
            setBackgroundResource(2131100673)
        }

        author.image?.let { avatar ->
            with (imageManager) {
                bindView(holder.root)
                setUrl(avatar)
                buildThumborUrl(imageSize, mode = "smart")
                downloadAndLoad(
                    holder.avatar,
                    onSuccess = { holder.avatar.background = null }
                )
            }
        }
        swipeManager.bind(holder.root, position)
    }

    override fun bindAlbum(holder: ViewBinding, position: Int, album: Album?) {
        if (holder !is AlbumNameHolder) return

        // A non-null album with a primaryRelease wins; otherwise the item at position must be a
        // Release. For example, bindAlbum(holder, 3, null) uses items[3] as Release.
        val release = album?.primaryRelease ?: items[position] as Release

        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }

        val imageSize = dimenPx(2131165417, holder.root.context)
        holder.icon.apply {
            setImageResource(2131231363)
            setBackgroundResource(2131230919)
        }

        // Unlike the other binds, this load is not guarded by a null check: release.image is
        // passed straight to setUrl.
        with (imageManager) {
            bindView(holder.root)
            setUrl(release.image)
            buildThumborUrl(imageSize)
            load(holder.icon)
        }

        holder.title.text = release.getDisplayName(holder.root.context)
        holder.explicit.setVisible(release.isExplicit)

        holder.blockchain.setVisible(
            release.isBlockchain,
            action = { holder.root.performClick() }
        )

        // With config.showReleaseDetails the subtitle is the track count, and, when releaseYear is
        // not null, a bullet and the year with any fraction dropped by toInt. Without that setting
        // it is the artist string.
        holder.subtitle.text = when {
            config.showReleaseDetails -> {
                // trackIds.size is both the quantity that picks the plural form and the format
                // argument, so an empty list formats with 0.
                val trackCount = holder.root.context.resources.getQuantityString(
                    2131820557, release.trackIds.size, release.trackIds.size
                )
                release.releaseYear()?.let { year -> "$trackCount \u2022 ${year.toInt()}" } ?: trackCount
            }
            else -> release.getArtistString(holder.root.context, config)
        }
        swipeManager.bind(holder.root, position)
    }

    override fun bindPlaylist(holder: ViewBinding, position: Int) {
        if (holder !is PlaylistTypeRowHolder) return

        val playlist = items[position] as Playlist
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }
        // The name and the cover image both pass through textOf with the context. For the cover, a
        // null result skips image loading and leaves the placeholder.
        holder.title.text = textOf(holder.root.context, playlist.name)

        val imageSize = dimenPx(2131165417, holder.root.context)
        holder.icon.apply {
            setImageResource(2131231369)
            setBackgroundResource(2131230919)
        }

        with (imageManager) {
            textOf(holder.root.context, playlist.coverImage)?.let { image ->
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize)
                load(holder.icon)
            }
        }

        // The tier indicator follows config.showTier, and its action passes the playlist to
        // onHeaderClick.
        holder.tier.setVisible(
            config.showTier,
            action = { onHeaderClick?.invoke(playlist) }
        )
        // The download control follows config.showDownloads, and its action disables it for
        // tier-locked playlists.
        holder.download.setVisible(
            config.showDownloads,
            action = { holder.download.isEnabled = !playlist.isTierLocked }
        )
        // The lock icon needs both config.showTierLocked and a tier-locked playlist.
        holder.lock.setVisible(config.showTierLocked && playlist.isTierLocked)
        swipeManager.bind(holder.root, position)
    }

    override fun bindStation(holder: ViewBinding, position: Int) {
        if (holder !is ForegroundHolder) return

        val station = items[position] as Station
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }

        val imageSize = dimenPx(2131165417, holder.root.context)
        holder.icon.apply {
            setImageResource(2131231374)
            setBackgroundResource(2131230919)
        }

        with (imageManager) {
            textOf(holder.root.context, station.coverImage)?.let { image ->
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize)
                load(holder.icon)
            }
        }

        holder.title.text = textOf(holder.root.context, station.name)
        holder.lock.setVisible(config.showTierLocked && station.isTierLocked)
        // bindToggle receives config.showAddStation and two actions: one performs a click on the
        // row root, the other passes the station to onItemClick if that callback is set.
        holder.action.bindToggle(
            config.showAddStation,
            { holder.root.performClick() },
            { onItemClick?.invoke(station) }
        )
        swipeManager.bind(holder.root, position)
    }

    override fun bindPodcast(holder: ViewBinding, position: Int) {
        if (holder !is PodcastHolder) return

        val podcast = items[position] as Podcast
        pageLimit?.let {
            holder.background.setBackgroundColor(it)
        }
        holder.title.text = podcast.title
        holder.subtitle.text = buildString {
            // The series segment and its bullet separator are added only for more than one series.
            // With seriesCount 3 and episodeCount 40 the text is the series string for 3, a
            // bullet, then the episode plural for 40. With seriesCount 1 only the episode text
            // remains.
            if (podcast.seriesCount > 1) {
                append(holder.root.context.getString(2131952826, podcast.seriesCount))
                append(" \u2022 ")
            }
            append(
                holder.root.resources.getQuantityString(
                    2131820562, podcast.episodeCount, podcast.episodeCount
                )
            )
        }

        holder.explicit.setVisible(podcast.isExplicit)
        holder.icon.apply {
            setImageResource(2131231370)
            setBackgroundResource(2131230919)
        }

        with (holder.root.context) {
            val imageSize = dimenPx(2131165417, this)
            podcast.image?.let { image ->
                with (imageManager) {
                    bindView(holder.root)
                    setUrl(image)
                    buildThumborUrl(imageSize)
                    load(holder.icon)
                }
            }
        }
    }

    override fun bindEpisode(holder: ViewBinding, position: Int) {
        if (holder !is EpisodeHolder) return

        val episode = items[position] as Episode
        // Episodes ignore streaming rights, and only the explicit rule dims them. An explicit
        // episode with explicitFilter false gets 0.5f.
        val alpha = when {
            !episode.isExplicit || explicitFilter -> 1f
            else -> 0.5f
        }
        holder.root.alpha = alpha
        holder.title.text = episode.getDisplayName(holder.root.context)

        // The pattern "dd MMM yy" uses the default locale and GMT, so the day shown does not move
        // with the device's time zone. A new formatter is built on every bind, so no formatter
        // state is shared between calls.
        val simpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
        // When there is no release date, the date text is cleared, so a recycled row does not keep
        // an earlier episode's date.
        holder.date.text = episode.releaseDate?.let { date ->
            simpleDateFormat.format(date)
        }
        holder.icon.apply {
            setImageResource(2131231370)
            setBackgroundResource(2131230919)
        }

        // The image is requested only when the episode has one; otherwise the placeholder set
        // above stays.
        val imageSize = dimenPx(2131165417, holder.root.context)
        episode.image?.let { image ->
            with(imageManager) {
                bindView(holder.root)
                setUrl(image)
                buildThumborUrl(imageSize)
                load(holder.icon)
            }
        }
    }

    override fun bindExtra(holder: ViewBinding, position: Int) {
        // This bind and the ones after it throw IllegalStateException through error().
        // onCreateViewHolder also throws for their view types, so a correct type mapping never
        // reaches them.
        error("Karaoke does not support horizontal view")
    }

    override fun bindUserTag(holder: ViewBinding, position: Int) {
        error("User Tags does not support horizontal view")
    }

    override fun bindTag(holder: ViewBinding, position: Int) {
        error("Tags does not support horizontal view")
    }

    override fun bindLiveShow(holder: ViewBinding, position: Int) {
        error("Live Show does not support horizontal view")
    }

    override fun bindHeader(holder: SwitchableLayoutBinding) {
        error("Add playlist does not support horizontal view")
    }

    // Gets the LayoutInflater as a system service from the parent's context, which is then used to
    // inflate every row binding.
    private fun layoutInflater(parent: ViewGroup) =
        parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    // Types 3 and 4 share AlbumNameHolder. Types 13, 19 and 20 are built without onSwipeAction.
    // Any number not listed, such as 0, 9, 10, 16 or anything above 21, becomes a loading row
    // created with expanded = false.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        // track
        1 -> ProductViewHolder(this,
            SongNameRowHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // artist
        2 -> ProductViewHolder(this,
            ArtistPanelHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // release
        3, 4 -> ProductViewHolder(this,
            AlbumNameHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // playlist
        5 -> ProductViewHolder(this,
            PlaylistTypeRowHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // station
        6 -> ProductViewHolder(this,
            ForegroundHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // video
        7 -> ProductViewHolder(this,
            AudiobookToggleHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // Type 8 fails at creation with the same message bindTag throws.
        8 -> error("Tags does not support horizontal view")
        // profile
        11 -> ProductViewHolder(this,
            RoundAuthorHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // podcast
        12 -> ProductViewHolder(this,
            PodcastHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // episode
        13 -> ProductViewHolder(this,
            EpisodeHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick
        )
        // Type 14 matches bindHeader and fails at creation.
        14 -> error("Add playlist does not support horizontal view")
        // Type 15 matches bindUserTag and fails at creation.
        15 -> error("User tags does not support horizontal view")
        // podcast host
        17 -> ProductViewHolder(this,
            HostImageHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick, onSwipeAction
        )
        // Type 18 matches bindLiveShow and fails at creation.
        18 -> error("Live Show does not support horizontal view")
        // audiobook
        19 -> ProductViewHolder(this,
            AudiobookHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick
        )
        // audiobook author
        20 -> ProductViewHolder(this,
            AudiobookAuthorPanelHolder.inflate(layoutInflater(parent), parent, false),
            onItemClick, onItemLongClick, onHeaderClick
        )
        // Type 21 matches bindExtra and fails at creation.
        21 -> error("Karaoke does not support horizontal view")
        // loading indicator
        else -> ItemSizeViewHolder(
            this,
            LoadingBinding.inflate(layoutInflater(parent), parent),
            expanded = false
        )
    }
}
