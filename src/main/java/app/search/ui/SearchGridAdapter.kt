/*
 * Fills grid cells for search results, with artwork sized from the screen width and a fixed column
 * count, on top of BaseSearchResultsAdapter. onCreateViewHolder turns a view type into a
 * ResultViewHolder that wraps a specific binding class. Each bind method first checks that it got
 * the binding class it expects, then sets text, badges, dimming and a placeholder image. Artwork
 * then goes through the single shared imageLoader, whose root view, URL and size are set by
 * separate calls before the load call. Headings, karaoke, recent terms and trending terms throw,
 * both when a holder is created and when it is bound.
 */
package app.search.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.binding.AlbumBinding2
import app.binding.AudiobookBinding2
import app.binding.AvatarCardBinding
import app.binding.AvatarRowBinding2
import app.binding.ChipCardBinding
import app.binding.EpisodeBinding2
import app.binding.IconCardBinding
import app.binding.IconRowBinding
import app.binding.LoadingBinding
import app.binding.PlayRowHolder
import app.binding.PlaylistBinding
import app.binding.PodcastBinding2
import app.binding.ProfileBinding3
import app.binding.SongBinding
import app.binding.StationBinding2
import app.binding.VariantViewBinding
import androidx.viewbinding.ViewBinding
import app.image.ThumborImageManager
import com.galraro.R
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookAuthorSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.KaraokeSearchResult
import com.galraro.data.search.model.LiveChannelSearchResult
import com.galraro.data.search.model.LiveShowSearchResult
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.PodcastHostSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.RecentSearchResult
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.TrendingTermsSearchResult
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.data.station.model.Station
import app.helpers.setVisible
import app.helpers.screenWidth

/**
 * Settings, hideActions and the three click handlers go to the base class. The initializer is
 * passed on as its footer click handler. spanCount is kept only for the column-width math, so it
 * must be positive.
 */
internal class SearchGridAdapter(
    private val imageLoader: ThumborImageManager,
    settings: AppConfig,
    private val spanCount: Int,
    hideActions: Boolean,
    onItemClick: SearchClickHandler,
    onItemLongClick: SearchClickHandler,
    onActionClick: SearchClickHandler,
    initializer: SearchCategoryInitializer,
) : BaseSearchResultsAdapter(
    settings = settings,
    hideActions = hideActions,
    onItemClick = onItemClick,
    onItemLongClick = onItemLongClick,
    onActionClick = onActionClick,
    onFooterClick = initializer
) {

    /**
     * Headings throw an IllegalStateException through error() instead of binding, with the same
     * message as the view type 0 branch in onCreateViewHolder.
     */
    override fun bindCategory(binding: VariantViewBinding, category: SearchCategory) {
        error("Headings do not support grid view")
    }

    override fun bindAlbum(binding: ViewBinding, album: AlbumSearchResult) {
        // A binding of any other class returns without touching the view, so the class inflated
        // for this item's view type must be AlbumBinding2. The same check-and-return opens every
        // other non-throwing bind method here.
        if (binding !is AlbumBinding2) return

        // Disabled albums are drawn at half opacity. Alpha is written on every bind, so a recycled
        // cell that showed a disabled album goes back to 1 for an enabled one.
        val alpha = if (album.enable) 1f else 0.5f

        val context = binding.root.context

        binding.root.alpha = alpha
        // The elvis covers both a null localisedName and a null result from localise, so the plain
        // name is used in either case.
        binding.titleText.text = album.localisedName?.let { binding.root.localise(it) } ?:
                album.name
        binding.artistText.text = album.getArtistString(context, settings)

        binding.explicitBadge.setVisible(album.isExplicit)
        binding.blockchainBadge.setVisible(album.isBlockchain)

        // The placeholder and background are set before any load starts, so a recycled cell shows
        // the album placeholder rather than the previous item's artwork while the new image is
        // fetched.
        binding.iconImage.apply {
            setImageResource(R.drawable.image_album)
            setBackgroundResource(R.drawable.background_image)
        }

        // The loader gets the root view, URL and size through separate calls, and only the target
        // view at the load. These four calls therefore stay together in this order, here with the
        // full column width as the requested size.
        imageLoader.bindView(binding.root)
        imageLoader.setUrl(album.image)
        imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
        imageLoader.loadWithDefaults(binding.iconImage)
    }

    override fun bindArtist(binding: ViewBinding, artist: ArtistSearchResult) {
        if (binding !is AvatarRowBinding2) return

        val alpha = if (artist.enable) 1f else 0.5f

        // The width is computed once and used both for the square avatar size and for the image
        // request, so the laid-out size and the requested size match.
        val imageWidth = calculateColumnWidth(binding.root)

        binding.root.alpha = alpha
        binding.titleText.text = artist.localisedName?.let { binding.root.localise(it) } ?:
                artist.name

        // Writing both layoutParams width and height makes the avatar a square one column wide.
        // The transparent background replaces the card background that the icon cells use.
        binding.avatarImage.apply {
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            setImageResource(R.drawable.image_artist)
            setBackgroundResource(R.color.transparent)
        }

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(artist.image)
        // Artist, audiobook, audiobook author and podcast host images ask for the "smart" filter.
        // Profile avatars and all icon images pass only the width.
        imageLoader.buildThumborImage(imageWidth, filters = "smart")
        // On success the avatar background is cleared, so the transparent background set above
        // stays only while the placeholder is showing.
        imageLoader.downloadAndLoad(binding.avatarImage, onSuccess = {
            binding.avatarImage.background = null
        })
    }

    /**
     * Audiobooks follow the same square-image flow as artists, with the audiobook placeholder and
     * an author string built from the view's context. No alpha is written here.
     */
    override fun bindAudiobook(binding: ViewBinding, audiobook: AudiobookSearchResult) {
        if (binding !is AudiobookBinding2) return

        binding.titleText.text = audiobook.name
        binding.authorText.text = audiobook.getAuthorString(binding.root.context)

        val imageWidth = calculateColumnWidth(binding.root)

        binding.coverImage.apply {
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            setImageResource(R.drawable.image_audiobook)
            setBackgroundResource(R.color.transparent)
        }

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(audiobook.image)
        imageLoader.buildThumborImage(imageWidth, filters = "smart")
        imageLoader.downloadAndLoad(binding.coverImage, onSuccess = {
            binding.coverImage.background = null
        })
    }

    /**
     * Audiobook authors reuse the audiobook placeholder drawable inside an avatar card, sized to
     * one column like the other avatars.
     */
    override fun bindAudiobookAuthor(binding: ViewBinding, audiobookAuthor: AudiobookAuthorSearchResult) {
        if (binding !is AvatarCardBinding) return

        binding.titleText.text = audiobookAuthor.name

        val imageWidth = calculateColumnWidth(binding.root)

        binding.avatarImage.apply {
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            setImageResource(R.drawable.image_audiobook)
            setBackgroundResource(R.color.transparent)
        }

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(audiobookAuthor.image)
        imageLoader.buildThumborImage(imageWidth, filters = "smart")
        imageLoader.downloadAndLoad(binding.avatarImage, onSuccess = {
            binding.avatarImage.background = null
        })
    }

    override fun bindEpisode(binding: ViewBinding, episode: EpisodeSearchResult) {
        if (binding !is EpisodeBinding2) return

        // Here dimming depends only on explicit content. An explicit episode is half transparent
        // when filterExplicit is false and fully opaque when it is true, and a non-explicit
        // episode is always opaque.
        val alpha = if (episode.isExplicit && !filterExplicit) 0.5f else 1f

        binding.root.alpha = alpha
        binding.titleText.text = episode.name
        binding.hostText.text = episode.getHostString(binding.root.context)

        binding.explicitBadge.setVisible(episode.isExplicit)

        binding.iconImage.apply {
            setImageResource(R.drawable.image_podcast)
            setBackgroundResource(R.drawable.background_image)
        }

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(episode.image)
        imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
        imageLoader.loadWithDefaults(binding.iconImage)
    }

    /**
     * Karaoke throws here, as does the view type 13 branch, which carries the same message.
     */
    override fun bindKaraoke(binding: ViewBinding, karaoke: KaraokeSearchResult) {
        error("Karaoke do not support grid view")
    }

    override fun bindLiveChannel(binding: ViewBinding, liveChannel: LiveChannelSearchResult) {
        if (binding !is IconRowBinding) return

        // The label text is assigned only when localise yields a value for the channel's name.
        binding.root.localise(liveChannel.name)?.let {
            binding.labelText.text = it
        }

        binding.iconImage.apply {
            setImageResource(R.drawable.image_live)
            setBackgroundResource(R.drawable.background_image)
        }

        // When the localised image is null, no request is made and the live placeholder set above
        // remains.
        val image = binding.root.localise(liveChannel.image)

        if (image != null) {
            imageLoader.bindView(binding.root)
            imageLoader.setUrl(image)
            imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
            imageLoader.loadWithDefaults(binding.iconImage)
        }
    }

    /**
     * Same flow as bindLiveChannel but on an IconCardBinding. Both only localise the name and
     * image, with no dimming or badges.
     */
    override fun bindLiveShow(binding: ViewBinding, liveShow: LiveShowSearchResult) {
        if (binding !is IconCardBinding) return

        binding.root.localise(liveShow.name)?.let {
            binding.labelText.text = it
        }

        binding.iconImage.apply {
            setImageResource(R.drawable.image_live)
            setBackgroundResource(R.drawable.background_image)
        }

        val image = binding.root.localise(liveShow.image)

        if (image != null) {
            imageLoader.bindView(binding.root)
            imageLoader.setUrl(image)
            imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
            imageLoader.loadWithDefaults(binding.iconImage)
        }
    }

    override fun bindPlaylist(binding: ViewBinding, playlist: PlaylistSearchResult) {
        if (binding !is PlaylistBinding) return

        binding.root.localise(playlist.name)?.let {
            binding.titleText.text = it
        }

        // The action text is shown only when playlist clicks are enabled. When it is shown, it
        // forwards the playlist to the shared action handler.
        binding.actionText.setVisible(settings.playlistClickEnabled) {
            onActionClick(playlist)
        }

        // The lock badge needs both the global tierLockEnabled setting and the playlist's own
        // isTierLocked flag. Either one being false hides it.
        binding.lockBadge.setVisible(settings.tierLockEnabled && playlist.isTierLocked)

        binding.iconImage.apply {
            setImageResource(R.drawable.base_playlist)
            setBackgroundResource(R.drawable.background_image)
        }

        val image = binding.root.localise(playlist.image)

        if (image != null) {
            imageLoader.bindView(binding.root)
            imageLoader.setUrl(image)
            imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
            imageLoader.loadWithDefaults(binding.iconImage)
        }
    }

    /**
     * With a null image the podcast placeholder stays and no request is made. The explicit badge
     * is shown, but no alpha is set here.
     */
    override fun bindPodcast(binding: ViewBinding, podcast: PodcastSearchResult) {
        if (binding !is PodcastBinding2) return

        binding.titleText.text = podcast.name
        binding.hostText.text = podcast.getHostString(binding.root.context)

        binding.explicitBadge.setVisible(podcast.isExplicit)

        binding.iconImage.apply {
            setImageResource(R.drawable.image_podcast)
            setBackgroundResource(R.drawable.background_image)
        }

        podcast.image?.let {
            imageLoader.bindView(binding.root)
            imageLoader.setUrl(it)
            imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
            imageLoader.loadWithDefaults(binding.iconImage)
        }
    }

    /**
     * Podcast hosts get a chip card with a square, one-column avatar and a "smart"-filtered
     * request. The avatar background is cleared once the image loads.
     */
    override fun bindPodcastHost(binding: ViewBinding, podcastHost: PodcastHostSearchResult) {
        if (binding !is ChipCardBinding) return

        binding.titleText.text = podcastHost.name

        val imageWidth = calculateColumnWidth(binding.root)

        binding.avatarImage.apply {
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            setImageResource(R.drawable.image_host)
            setBackgroundResource(R.color.transparent)
        }

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(podcastHost.image)
        imageLoader.buildThumborImage(
            width = imageWidth,
            filters = "smart"
        )
        imageLoader.downloadAndLoad(binding.avatarImage, onSuccess = {
            binding.avatarImage.background = null
        })
    }

    override fun bindProfile(binding: ViewBinding, profile: ProfileSearchResult) {
        if (binding !is ProfileBinding3) return

        val imageWidth = calculateColumnWidth(binding.root)

        // The block passed to setVisible caps the title text at the column width. Showing the
        // badge needs both the profile's isVerified flag and the verifiedBadgeEnabled setting.
        binding.verifiedBadge.setVisible(profile.isVerified && settings.verifiedBadgeEnabled) {
            binding.titleText.maxWidth = imageWidth
        }

        binding.titleText.text = profile.name

        binding.avatarImage.apply {
            setBackgroundResource(R.color.transparent)
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            setImageResource(R.drawable.image_user)
        }

        // With no profile image, the user placeholder stays and no request is made. The request
        // here carries no filter, unlike the other avatar requests.
        profile.image?.let { image ->
            imageLoader.bindView(binding.root)
            imageLoader.setUrl(image)
            imageLoader.buildThumborImage(imageWidth)
            imageLoader.downloadAndLoad(binding.avatarImage, onSuccess = {
                binding.avatarImage.background = null
            })
        }
    }

    /**
     * Recent terms throw here, as does the view type 31 branch in onCreateViewHolder.
     */
    override fun bindRecent(binding: ViewBinding, recentSearch: RecentSearchResult) {
        error("Recent terms do not support grid view")
    }

    override fun bindSong(binding: ViewBinding, song: SongSearchResult) {
        if (binding !is SongBinding) return

        // Full opacity needs the song to be enabled and either not explicit or filterExplicit
        // true. For example, an enabled explicit song with filterExplicit false gets 0.5, and a
        // disabled song is dimmed whatever its explicit flag.
        val alpha = if (song.enable && (!song.isExplicit || filterExplicit)) 1f else 0.5f

        binding.root.alpha = alpha
        binding.titleText.text = song.name
        binding.artistText.text = song.getArtistString(binding.root.context, settings)

        binding.explicitBadge.setVisible(song.isExplicit)
        binding.blockchainBadge.setVisible(song.isBlockchain)

        binding.iconImage.apply {
            setImageResource(R.drawable.image_audio)
            setBackgroundResource(R.drawable.background_image)
        }

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(song.image)
        imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
        imageLoader.loadWithDefaults(binding.iconImage)
    }

    override fun bindStation(binding: ViewBinding, station: StationSearchResult) {
        if (binding !is StationBinding2) return

        binding.titleText.text = station.name

        binding.iconImage.apply {
            setImageResource(R.drawable.image_station)
            setBackgroundResource(R.drawable.background_image)
        }

        // Only LEGACY, SERIES and BOOK stations get a type label. Any other type yields an empty
        // string, which the visibility check below turns into a hidden label.
        val text = when (station.type) {
            // The two flags pick one of four strings. Both on gives
            // default_label_history_live_show, only stationLabelsEnabled gives
            // default_label_history_live, only stationRadioLabelEnabled gives
            // default_string_live_show, and neither gives default_string_live.
            Station.StationType.LEGACY -> if (settings.stationLabelsEnabled && settings.stationRadioLabelEnabled) {
                binding.root.context.getText(R.string.default_label_history_live_show)
            } else if (settings.stationLabelsEnabled) {
                binding.root.context.getText(R.string.default_label_history_live)
            } else if (settings.stationRadioLabelEnabled) {
                binding.root.context.getText(R.string.default_string_live_show)
            } else {
                binding.root.context.getText(R.string.default_string_live)
            }
            // SERIES ignores both label flags.
            Station.StationType.SERIES -> binding.root.context.getText(R.string.default_string_podcast)
            // For BOOK stations, stationLabelsEnabled picks the label resource over the plain
            // string.
            Station.StationType.BOOK -> binding.root.context.getText(if (settings.stationLabelsEnabled)
                R.string.default_label_audiobook
            else
                R.string.default_string_audiobook
            )
            else -> ""
        }

        binding.typeText.text = text
        // The text is assigned even when empty, so a recycled cell never keeps an older label. The
        // label is visible only if stationTextEnabled is on and the text has content.
        binding.typeText.setVisible(settings.stationTextEnabled && text.isNotEmpty())

        // Same two-part rule as the playlist lock badge: the global setting and the station's own
        // flag.
        binding.lockBadge.setVisible(settings.tierLockEnabled && station.isTierLocked)

        val image = binding.root.localise(station.image)

        if (image != null) {
            imageLoader.bindView(binding.root)
            imageLoader.setUrl(image)
            imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
            imageLoader.loadWithDefaults(binding.iconImage)
        }
    }

    /**
     * Trending terms throw here, as does the view type 32 branch.
     */
    override fun bindTrendingTerms(binding: ViewBinding, trendingTerms: TrendingTermsSearchResult) {
        error("Trending terms do not support grid view")
    }

    override fun bindVideo(binding: ViewBinding, video: VideoSearchResult) {
        if (binding !is PlayRowHolder) return

        // Same opacity rule as songs: 0.5 unless the video is enabled and either not explicit or
        // filterExplicit is true.
        val alpha = if (video.enable && (!video.isExplicit || filterExplicit)) 1f else 0.5f

        binding.root.alpha = alpha
        binding.titleText.text = video.name

        // The action text follows videoClickEnabled and, as for playlists, forwards the video to
        // onActionClick.
        binding.actionText.setVisible(settings.videoClickEnabled) {
            onActionClick(video)
        }

        // The explicit badge also depends on videoClickEnabled, so with video clicks off it stays
        // hidden even for an explicit video.
        binding.explicitBadge.setVisible(video.isExplicit && settings.videoClickEnabled)

        binding.iconImage.apply {
            setImageResource(R.drawable.base_video)
            setBackgroundResource(R.drawable.background_image)
        }

        // Clearing the menu button's listener on every bind keeps a recycled cell from firing a
        // listener that was attached to it earlier.
        binding.menuButton.setOnClickListener(null)

        imageLoader.bindView(binding.root)
        imageLoader.setUrl(video.image)
        imageLoader.buildThumborImage(calculateColumnWidth(binding.root))
        // The video cell is the only icon cell whose background is cleared once the image loads.
        // The other icon cells keep background_image behind their artwork.
        imageLoader.loadWithDefaults(binding.iconImage, onSuccess = {
            binding.iconImage.background = null
        })
    }

    // Screen width minus a 16dp gutter on each side of every column, split evenly across the columns.
    fun calculateColumnWidth(rootView: View): Int {
        // 16dp is converted to pixels and truncated before being multiplied by spanCount + 1
        // gutters. For a 1080 px screen at density 2.75 with spanCount 3, 16dp is 44 px, 44 × 4 =
        // 176, and margin holds the remaining 904 px.
        val margin = rootView.context.screenWidth() - TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, rootView.resources.displayMetrics)
            .toInt().times(spanCount + 1)

        // Integer division drops the remainder, so 904 / 3 gives 301 px per column. A spanCount of
        // zero throws ArithmeticException here, and a screen narrower than all the gutters gives a
        // negative width.
        return margin.div(spanCount)
    }





    /**
     * Each branch must inflate the same binding class that its bind method checks for; otherwise
     * binding returns early and the cell stays unfilled. View types 0, 13, 31 and 32 throw, and
     * any type not listed gets a loading cell.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // error() throws IllegalStateException, so a view type that reaches one of these
            // branches stops the list instead of showing an empty cell.
            0 -> {
                error("Headings do not support grid view")
            }

            // Most branches pass all three handlers to ResultViewHolder. Only view types 10, 11
            // and 12 pass null for the long-click and action handlers.
            4 -> {
                ResultViewHolder(
                    this,
                    AlbumBinding2.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            2 -> {
                ResultViewHolder(
                    this,
                    AvatarRowBinding2.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            34 -> {
                ResultViewHolder(
                    this,
                    AudiobookBinding2.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            35 -> {
                ResultViewHolder(
                    this,
                    AvatarCardBinding.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            9 -> {
                ResultViewHolder(
                    this,
                    EpisodeBinding2.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            13 -> {
                error("Karaoke do not support grid view")
            }

            // Live channels, live shows and podcast hosts only take the item click.
            11 -> {
                ResultViewHolder(
                    this,
                    IconRowBinding.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    null,
                    null
                )
            }

            12 -> {
                ResultViewHolder(
                    this,
                    IconCardBinding.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    null,
                    null
                )
            }

            6 -> {
                ResultViewHolder(
                    this,
                    PlaylistBinding.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            8 -> {
                ResultViewHolder(
                    this,
                    PodcastBinding2.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            10 -> {
                ResultViewHolder(
                    this,
                    ChipCardBinding.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    null,
                    null
                )
            }

            3 -> {
                ResultViewHolder(
                    this,
                    ProfileBinding3.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            31 -> {
                error("Recent terms do not support grid view")
            }

            5 -> {
                ResultViewHolder(
                    this,
                    SongBinding.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            1 -> {
                ResultViewHolder(
                    this,
                    StationBinding2.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            32 -> {
                error("Trending terms do not support grid view")
            }

            7 -> {
                ResultViewHolder(
                    this,
                    PlayRowHolder.inflate(parent.layoutInflater, parent, false),
                    onItemClick,
                    onItemLongClick,
                    onActionClick
                )
            }

            else -> {
                // Any view type not matched above lands here instead of throwing, and gets a
                // DefaultViewHolder around an inflated LoadingBinding.
                DefaultViewHolder(
                    LoadingBinding.inflate(parent.layoutInflater, parent, false),
                    false
                )
            }
        }
    }

}
