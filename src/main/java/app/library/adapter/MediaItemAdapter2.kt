/*
 * Fills horizontal media cards for a list adapter and creates the view holders that carry them.
 * onCreateViewHolder maps a numeric view type to a card layout and its binding. It wraps that
 * binding in a CardViewHolder with the adapter's click handlers, throws for the types that have no
 * horizontal card, and falls back to a loading cell for any other number. Each supported bind
 * method checks the binding class, casts items[position] to its model, resets the cover to a
 * default drawable and background, then asks imageManager for the remote image. Texts, icons and
 * click actions follow flags read from config, and clicks go through callback.
 */
package app.library.adapter

import com.galraro.R
import app.galsalin.AppConfig
import app.binding.AlbumNameCardHolder
import app.binding.ArtistCardBinding2
import app.binding.ArtistToggleHolder
import app.binding.AudiobookCardBinding
import app.binding.EpisodeCardBinding
import app.binding.ForegroundHolderN
import app.binding.LoadingBinding
import app.binding.PlaylistCardBinding
import app.binding.PodcastCardBinding
import app.binding.ProfileCardBinding
import app.binding.SongNameCardHolder
import app.binding.SwitchableLayoutBinding
import app.feed.receivers.ItemSizeViewHolder
import app.helpers.durationAsTime
import app.helpers.ViewUtils.localise as findByLanguage
import app.helpers.hide
import app.image.ThumborImageManager
import androidx.viewbinding.ViewBinding
import callbacks.ResultCallback
import app.dispatch2.AlbumHost as Holder
import app.resources.ResourceUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.PluginMetadataType
import com.galraro.data.track.model.Track

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import androidx.core.content.ContextCompat

/**
 * The click listener is wrapped so that a null listener makes the base adapter's handler a no-op
 * returning null, while a given listener's result is passed through unchanged.
 */
class MediaItemAdapter2(
    clickListener: ((ProductListAdapter) -> Any?)?,
    config: AppConfig,
    imageManager: ThumborImageManager,
) : ProductListAdapter({ clickListener?.invoke(it) }, config, imageManager) {

    // When album is given, its primaryRelease is used. Otherwise, or when that release is null,
    // the item at position must itself be a Release, or the cast throws ClassCastException. A
    // binding of any other class returns at once and leaves the view untouched.
    override fun bindAlbum(binding: ViewBinding, position: Int, album: Album?) {
        if (binding !is AlbumNameCardHolder) return
        val release = album?.primaryRelease ?: items[position] as Release
        with(binding) {
            root.apply {
                // The radius is read in pixels for this context and handed to the image request,
                // using the same dimension as the other horizontal cards.
                val radius = ResourceUtils.dimenPx(
                    R.dimen.horizontal_song_card_cover_radius,
                    context
                )
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                // The default drawable and background are set before the image request, so a
                // recycled card does not keep the previous release's cover while the new one is
                // requested.
                cover.apply {
                    setImageResource(R.drawable.default_album)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                // from(this) is given the card root, and the null second argument to into means no
                // follow-up action, unlike the video card.
                imageManager
                    .from(this)
                    .setImage(release.image)
                    .resize(radius)
                    .into(cover, null)
                title.text = release.getDisplayName(context)

                explicitIcon.setVisible(release.isExplicit)
                // The trailing lambda is the icon's click action: it opens the release's explorer
                // URL through callback and does nothing when that URL is null.
                blockchainIcon.setVisible(release.isBlockchain) { _ ->
                    release.blockchainExplorerUrl?.let {
                        callback.openUrl(it)
                    }
                }
                // With showAlbumYear the subtitle is the plural track count, with " • year"
                // appended only when releaseYear() is non-null. For 12 track ids it reads the
                // plural text for 12, then " • " and the year. Without the flag the artist string
                // is shown instead.
                if (config.showAlbumYear) {
                    var subtitle =
                        context.resources.getQuantityString(
                            R.plurals.track_count,
                            release.trackIds.size,
                            release.trackIds.size
                        )
                    release.releaseYear()?.let { releaseYear -> subtitle += " • $releaseYear" }
                    trackCount.text = subtitle
                } else {
                    trackCount.text = release.getArtistString(context, config)
                }
            }
        }
    }

    override fun bindAudiobook(binding: ViewBinding, position: Int) {
        // Other binding classes return without change, and the item at position must be an
        // Audiobook or the cast throws.
        if (binding !is AudiobookCardBinding) return
        val audiobook = items[position] as Audiobook
        with(binding) {
            title.text = audiobook.title
            author.text = audiobook.getAuthorString(root.context)
            root.apply {
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                image.apply {
                    setImageResource(R.drawable.default_audiobook_cover)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                val radius = ResourceUtils.dimenPx(
                    R.dimen.horizontal_song_card_cover_radius,
                    context
                )
                audiobook.image?.let { imageView ->
                    imageManager
                        .from(this)
                        .setImage(imageView)
                        .resize(radius)
                        .into(this@with.image, null)
                }
            }
        }
    }

    override fun bindArtist(binding: ViewBinding, position: Int) {
        // Only ArtistCardBinding2 is bound, and the cast to Artist throws if the list holds
        // another type at position.
        if (binding !is ArtistCardBinding2) return
        val artist = items[position] as Artist
        with(binding) {
            root.apply {
                val radius = ResourceUtils.dimenPx(R.dimen.horizontal_song_card_cover_radius, context)
                val defaultImage = R.drawable.default_artist_horizontal
                val imageBackground = R.color.endGradientColorBottom
                name.text = artist.getDisplayName(context)
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                image.apply {
                    setImageResource(defaultImage)
                    setBackgroundResource(imageBackground)
                }
                artist.image?.let { image ->
                    imageManager
                        .from(this)
                        .setImage(image)
                        .resize(radius, mode = "smart")
                        .into(this@with.image, null)
                }
            }
        }
    }

    override fun bindProfile(binding: ViewBinding, position: Int) {
        if (binding !is ProfileCardBinding) return
        val profile = items[position] as Profile
        with(binding) {
            name.text = profile.name
            root.apply {
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                image.apply {
                    setImageResource(R.drawable.default_profile_horizontal)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                // Profiles read profile_horizontal_cover_radius instead of the shared card radius,
                // and only read it when there is an image to load.
                profile.image?.let { image ->
                    val radius = ResourceUtils.dimenPx(R.dimen.profile_horizontal_cover_radius, context)
                    imageManager
                        .from(this)
                        .setImage(image)
                        .resize(radius)
                        .into(this@with.image, null)
                }
            }
        }
    }

    override fun bindTrack(binding: ViewBinding, position: Int) {
        if (binding !is SongNameCardHolder) return
        val track = items[position] as Track
        // A track is drawn at full opacity only when it can stream and is either not explicit or
        // explicitFilter is true. For example, a streamable explicit track with explicitFilter
        // false gets 0.5, and a track that cannot stream gets 0.5 whatever its explicit flag.
        val alpha = if (track.allowStream && (track.isExplicit.not() || explicitFilter)) 1f else 0.5f
        with(binding) {
            root.alpha = alpha
            cover.apply {
                setImageResource(R.drawable.default_song)
                setBackgroundResource(R.color.endGradientColorBottom)
            }
            // This card has no root.apply block, so context comes from root.context and the image
            // request starts from root.
            val radius = ResourceUtils.dimenPx(
                R.dimen.horizontal_song_card_cover_radius,
                root.context
            )
            val layerColor = ContextCompat.getColor(root.context, R.color.imageBackground)
            card.setCardBackgroundColor(layerColor)
            track.image?.let { image ->
                imageManager
                    .from(root)
                    .setImage(image)
                    .resize(radius)
                    .into(cover, null)
            }
            titleText.text = track.getDisplayName(root.context)
            artistText.text = track.getArtistString(root.context, config)
            durationText.text = track.duration.durationAsTime(root.context, true)
            explicitIcon.setVisible(track.isExplicit)
            blockchainIcon.setVisible(track.isBlockchain) { _ ->
                track.blockchainExplorerUrl?.let {
                    callback.openUrl(it)
                }
            }
            // Tempo is the value of the first plugin metadata entry whose type equals TEMPO.value,
            // parsed as a float and truncated. "120.7" gives 120, while a missing entry or
            // non-numeric text gives null.
            val tempo = track.pluginMetadata
                .firstOrNull { it.type == PluginMetadataType.TEMPO.value }?.value?.toFloatOrNull()?.toInt()
            // The tempo view shows only when config.displayTempo is on and a tempo was parsed, and
            // its click passes that tempo to callback.showTempo.
            tempoView.setVisible(config.displayTempo && tempo!=null) {
                callback.showTempo(tempo)
            }
        }
    }

    override fun bindVideoTrack(binding: ViewBinding, position: Int) {
        if (binding !is ArtistToggleHolder) return
        val track = items[position] as Track
        // Video tracks use the same opacity rule as bindTrack: full opacity needs allowStream,
        // plus either no explicit flag or explicitFilter on.
        val alpha = if (track.allowStream && (track.isExplicit.not() || explicitFilter)) 1f else 0.5f
        with(binding) {
            root.apply {
                this.alpha = alpha
                val radius = ResourceUtils.dimenPx(R.dimen.horizontal_song_card_cover_radius, context)
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                image.apply {
                    setImageResource(R.drawable.default_music_video)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                // The badge is hidden first and set again only from the lambda passed to into. So
                // a track with a null image never shows the badge, whatever its isSpotlight value.
                badge.hide(null)
                track.image?.let { image ->
                    imageManager
                        .from(this)
                        .setImage(image)
                        .resize(radius)
                        .into(this@with.image) {
                            badge.setVisible(track.isSpotlight)
                        }
                }
                title.text = track.getDisplayName(context)
                // The play action hands callback the whole items list along with the track and
                // this adapter, not just the single track.
                clickText.setVisible(config.showVideoClickButton) {
                    callback.playVideo(track, items, this@MediaItemAdapter2)
                }
                // The explicit icon needs both the track flag and showVideoClickButton, so with
                // the button off it stays hidden even for explicit tracks.
                explicitIcon.setVisible(track.isExplicit && config.showVideoClickButton)
            }
        }
    }

    override fun bindPlaylist(binding: ViewBinding, position: Int) {
        if (binding !is PlaylistCardBinding) return
        // Only PlaylistCardBinding is bound, and the item at position must be a Playlist.
        val playlist = items[position] as Playlist
        with(binding) {
            root.apply {
                val radius = ResourceUtils.dimenPx(
                    R.dimen.horizontal_song_card_cover_radius,
                    context
                )
                val layerColor = ContextCompat.getColor(root.context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                cover.apply {
                    setImageResource(R.drawable.album_cover_default)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                // findByLanguage picks the cover value for this context, and a null result skips
                // the request and leaves album_cover_default in place. The title uses the same
                // lookup on the name.
                findByLanguage(context, playlist.coverImage)?.let { image ->
                    imageManager
                        .from(this)
                        .setImage(image)
                        .resize(radius)
                        .into(cover, null)
                }
                title.text = findByLanguage(context, playlist.name)
                // The play text and the menu icon are each gated by their own config flag. The
                // menu click passes the position captured when this card was bound.
                actionText.setVisible(config.showPlaylistClickButton) {
                    callback.playPlaylist(playlist, this@MediaItemAdapter2)
                }
                menuIcon.setVisible(config.menuOptions) {
                    callback.showContextMenu(playlist, this@MediaItemAdapter2, position)
                }
                // The lock icon needs both lockedContentEnabled and the playlist's own
                // isTierLocked flag.
                lockIcon.setVisible(config.lockedContentEnabled && playlist.isTierLocked)
            }
        }
    }

    override fun bindEpisode(binding: ViewBinding, position: Int) {
        if (binding !is EpisodeCardBinding) return
        val episode = items[position] as Episode
        // Episodes dim only on content: an explicit episode with explicitFilter off gives 0.5, and
        // anything else gives 1. Unlike tracks, allowStream is not checked here.
        val alpha = if (episode.isExplicit && explicitFilter.not()) 0.5f else 1f
        with(binding) {
            root.alpha = alpha
            val context = root.context
            title.text = episode.getDisplayName(context)
            // A new formatter is built on every bind, with pattern "dd MMM yy", the device's
            // default locale for month names and the GMT zone. So the printed day does not move
            // with the device's time zone.
            val dateFormat =
                SimpleDateFormat("dd MMM yy", Locale.getDefault()).apply {
                    timeZone = TimeZone.getTimeZone("GMT")
                }
            // When the episode has no release date the date text stays cleared, so a recycled
            // holder never shows the date from the item it bound before.
            this.date.text = ""
            episode.releaseDate?.let { date ->
                this.date.text = dateFormat.format(date)
            }
            val radius = ResourceUtils.dimenPx(
                R.dimen.horizontal_song_card_cover_radius,
                context
            )
            val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
            card.setCardBackgroundColor(layerColor)
            image.apply {
                setImageResource(R.drawable.default_podcast)
                setBackgroundResource(R.color.endGradientColorBottom)
            }
            // A null episode image leaves default_podcast on the card.
            episode.image?.let { image ->
                imageManager
                    .from(root)
                    .setImage(image)
                    .resize(radius)
                    .into(this@with.image, null)
            }
        }
    }

    override fun bindStation(binding: ViewBinding, position: Int) {
        if (binding !is ForegroundHolderN) return
        // Station cards need a ForegroundHolderN binding, and the item at position must be a
        // Station.
        val station = items[position] as Station
        with(binding) {
            root.apply {
                val radius = ResourceUtils.dimenPx(R.dimen.horizontal_song_card_cover_radius, context)
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                cover.apply {
                    setImageResource(R.drawable.default_radio_station)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                // The cover and title use the same findByLanguage lookup as playlists, and a null
                // cover keeps default_radio_station.
                findByLanguage(context, station.coverImage)?.let { image ->
                    imageManager
                        .from(this)
                        .setImage(image)
                        .resize(radius)
                        .into(cover, null)
                }
                title.text = findByLanguage(context, station.name)
                lockIcon.setVisible(config.lockedContentEnabled && station.isTierLocked)
                // setVisibleWithActions receives two actions: the first lambda calls
                // showStationComponent and the trailing one calls playStation, both with this
                // adapter. Visibility follows showStationClickButton.
                clickText.setVisibleWithActions(config.showStationClickButton, {
                    callback.showStationComponent(station, this@MediaItemAdapter2)
                }) {
                    callback.playStation(station, this@MediaItemAdapter2)
                }
            }
        }
    }

    override fun bindPodcast(binding: ViewBinding, position: Int) {
        if (binding !is PodcastCardBinding) return
        val podcast = items[position] as Podcast
        with(binding) {
            title.text = podcast.title
            val subtitle = StringBuilder()
            // The series prefix is added only for more than one series. With seriesCount 3 and
            // episodeCount 24, the text is the series string for 3, then " • ", then the episode
            // plural for 24. With seriesCount 1 or 0, only the episode plural appears.
            if (podcast.seriesCount > 1) {
                subtitle.append(
                    root.context.getString(
                        R.string.podcast_number_of_series,
                        podcast.seriesCount
                    )
                )
                subtitle.append(" • ")
            }
            subtitle.append(
                root.resources.getQuantityString(
                    R.plurals.podcast_episode_count,
                    podcast.episodeCount,
                    podcast.episodeCount
                )
            )
            episodeCount.text = subtitle.toString()
            // The explicit icon is refreshed on every bind from podcast.isExplicit, so it always
            // reflects the current item.
            explicitIcon.setVisible(podcast.isExplicit)
            root.apply {
                val layerColor = ContextCompat.getColor(context, R.color.imageBackground)
                card.setCardBackgroundColor(layerColor)
                image.apply {
                    setImageResource(R.drawable.default_podcast)
                    setBackgroundResource(R.color.endGradientColorBottom)
                }
                val radius = ResourceUtils.dimenPx(
                    R.dimen.horizontal_song_card_cover_radius,
                    context
                )
                podcast.image?.let { image ->
                    imageManager
                        .from(this)
                        .setImage(image)
                        .resize(radius)
                        .into(this@with.image, null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        with(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater) {
            // View types map to cards: 1 song, 2 artist, 3 and 4 album, 5 playlist, 6 station, 7
            // video, 11 profile, 12 podcast, 13 episode, 19 audiobook. Types 8, 14, 15, 17, 18, 20
            // and 21 throw IllegalStateException. Any other number, such as 9, 10 or 16, gets a
            // LoadingBinding cell.
            return when (viewType) {
                1 -> inflate(R.layout.horizontal_song_card, parent, false)
                    .run(SongNameCardHolder::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                2 -> inflate(R.layout.horizontal_artist_card, parent, false)
                    .run(ArtistCardBinding2::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                // Types 3 and 4 share the album card, and bindAlbum handles both an Album argument
                // and a bare Release item at the position.
                3, 4 -> inflate(R.layout.horizontal_album_card, parent, false)
                    .run(AlbumNameCardHolder::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                5 -> inflate(R.layout.horizontal_playlist_card, parent, false)
                    .run(PlaylistCardBinding::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                6 -> inflate(R.layout.horizontal_station_card, parent, false)
                    .run(ForegroundHolderN::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                7 -> inflate(R.layout.horizontal_video_card, parent, false)
                    .run(ArtistToggleHolder::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                // Throwing here means a list containing this type fails as soon as a holder is
                // created for it, instead of showing an empty card.
                8 ->
                    throw IllegalStateException("Tags does not support horizontal view")
                11 -> inflate(R.layout.horizontal_profile_card, parent, false)
                    .run(ProfileCardBinding::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                12 -> inflate(R.layout.horizontal_podcast_card, parent, false)
                    .run(PodcastCardBinding::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick, onSecondaryClick)
                    }
                // Episode and audiobook cards leave the last callback at its default
                13 -> inflate(R.layout.horizontal_episode_card, parent, false)
                    .run(EpisodeCardBinding::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick)
                    }
                14 ->
                    throw IllegalStateException("Add playlist does not support horizontal view")
                15 ->
                    throw IllegalStateException("User tags does not support horizontal view")
                17 ->
                    throw IllegalStateException("Podcast host does not support horizontal view")
                18 ->
                    throw IllegalStateException("Live Show does not support horizontal view")
                19 -> inflate(R.layout.horizontal_audiobook_card, parent, false)
                    .run(AudiobookCardBinding::bind)
                    .let { binding ->
                        CardViewHolder(binding, onItemClick, onItemLongClick, onMenuClick)
                    }
                20 ->
                    throw IllegalStateException("Audiobook author does not support horizontal view")
                21 ->
                    throw IllegalStateException("Karaoke does not support horizontal view")
                else -> LoadingBinding.inflate(this, parent).let { binding ->
                    ItemSizeViewHolder(this@MediaItemAdapter2, binding, expanded = false)
                }
            }
        }

    }

    // Like its view type in onCreateViewHolder, this fails with IllegalStateException instead of
    // drawing anything.
    override fun bindUserTag(binding: ViewBinding, position: Int) {
        throw IllegalStateException("User Tags does not support horizontal view")
    }

    override fun bindTag(binding: ViewBinding, position: Int) {
        throw IllegalStateException("Tags does not support horizontal view")
    }

    // bindHeader carries the same message as view type 14 in onCreateViewHolder.
    override fun bindHeader(binding: SwitchableLayoutBinding) {
        throw IllegalStateException("Add playlist does not support horizontal view")
    }

    // Podcast hosts have no horizontal card, matching the throw for view type 17.
    override fun bindPodcastHost(binding: ViewBinding, position: Int) {
        throw IllegalStateException("Podcast host does not support horizontal view")
    }

    // Live shows have no horizontal card, matching the throw for view type 18.
    override fun bindLiveShow(binding: ViewBinding, position: Int) {
        throw IllegalStateException("Live Show does not support horizontal view")
    }

    // Audiobook authors have no horizontal card, matching the throw for view type 20.
    override fun bindAudiobookAuthor(binding: ViewBinding, position: Int) {
        throw IllegalStateException("Audiobook Author does not support horizontal view")
    }

    // bindExtra fails with the same message as view type 21 in onCreateViewHolder.
    override fun bindExtra(binding: ViewBinding, position: Int) {
        throw IllegalStateException("Karaoke does not support horizontal view")
    }
}
