/*
 * Binds each kind of search result into its own row layout and creates the view holder for each
 * numeric view type used by the search list. onCreateViewHolder picks a binding by viewType and
 * wraps it in CategoryViewHolder, ResultViewHolder or DefaultViewHolder. Each bind override then
 * fills a binding of the matching class and returns at once if handed a different one. Two mutable
 * fields, categoryCounts and selectionMode, are read only when a row is bound, so a change shows
 * only on rows bound after it. Every image load calls the one shared imageManager in the same
 * order: bindView, setUrl, buildThumborUrl, then a load call.
 */
package app.search.ui

import com.galraro.R
import app.dispatch2.AlbumHost
import androidx.viewbinding.ViewBindings
import app.galsalin.AppConfig
import app.binding.AlbumBinding
import app.binding.AudiobookBinding
import app.binding.AvatarTextItemBinding
import app.binding.EpisodeBinding
import app.binding.ImageTextItemBinding2
import app.binding.ListItemBinding2
import app.binding.LoadingBinding
import app.binding.PlaylistBinding2
import app.binding.PodcastBinding3
import app.binding.ProfileBinding
import app.binding.SimpleTextItemBinding
import app.binding.SongBinding2
import app.binding.StationBinding
import app.binding.ThumbTextItemBinding
import app.binding.UserRowBinding
import app.binding.VariantViewBinding
import app.binding.VideoBinding
import callbacks.ResultCallback
import app.helpers.hide as bindOverlay
import app.helpers.setVisible
import app.helpers.visibleOrGone
import app.image.ThumborImageManager
import app.resources.ResourceUtils
import app.ui.host.LifecycleActivity
import app.helpers.localise
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import android.view.View

/**
 * Adapter for search results. It passes settings, the hideActions flag and the click callbacks
 * straight to BaseSearchResultsAdapter. The activity is used only once, to resolve imageSize, and
 * is not kept.
 */
class SearchResultsAdapter(
    activity: LifecycleActivity,
    private val imageManager: ThumborImageManager,
    settings: AppConfig,
    hideActions: Boolean,
    onItemClick: (Any) -> Any?,
    onItemLongClick: (Any) -> Any?,
    onActionClick: (Any) -> Any?,
    onFooterClick: (() -> Any?)?
) : BaseSearchResultsAdapter(settings, hideActions, onItemClick, onItemLongClick, onActionClick, onFooterClick) {
    /**
     * Number of results per category, looked up by bindCategory to decide whether "show all" is
     * offered. A category with no entry counts as 0. LinkedHashMap keeps the categories in the
     * order they were put in.
     */
    val categoryCounts = LinkedHashMap<SearchCategory, Int>()
    /**
     * When true, category headers become clickable and hide their show-all views, the RECENT
     * header shows its second view, and song rows show an add or selected icon instead of none.
     */
    var selectionMode = false

    /** Ids of the songs picked in selection mode: the base adapter's hiddenIds, which the results screen's buttons read. */
    @Suppress("UNCHECKED_CAST")
    val selectedIds get() = hiddenIds as ArrayList<Int>

    /** Whether every song in the list is picked. */
    fun isAllSelected(): Boolean = allSongsHidden()

    /**
     * Pixel size from a dimension resource, resolved once when the adapter is built. Every
     * buildThumborUrl call uses it, so all result images are requested at this one size.
     */
    private val imageSize = ResourceUtils.dimenPx(R.dimen.search_image_size, activity)

    /**
     * Fills an album row. Disabled albums are drawn at half opacity. The title uses the localised
     * name when localise returns one and falls back to the plain name otherwise.
     */
    override fun bindAlbum(binding: ViewBinding, album: AlbumSearchResult) {
        if (binding !is AlbumBinding) return

        val alpha = if(album.enable) 1.0f else 0.5f

        binding.root.run {
            setAlpha(alpha)

            val title =
                album.localisedName?.localise(context)
                    ?: album.name

            binding.titleText.text = title
            binding.artistText.text =
                album.getArtistString(context, settings)
            binding.explicitBadge.setVisible(album.isExplicit)
            // Tapping the blockchain icon calls performClick on the row, so it triggers the same
            // click handling as a tap anywhere else on the row.
            binding.blockchainIcon.setVisible(album.isBlockchain) {
                setOnClickListener { binding.root.performClick() }
            }
            // The default art and card background are set before loading. A reused row then shows
            // the placeholder instead of the previous result's image until the new one arrives.
            binding.thumbnail.run {
                setImageResource(R.drawable.album_default)
                setBackgroundResource(R.drawable.default_image_card_background)
            }

            // bindView comes first and ties the request to this row's root view; the URL is set
            // next, then sized to imageSize, and only then loaded into the thumbnail.
            imageManager.run {
                bindView(binding.root)
                setUrl(album.image)
                buildThumborUrl(imageSize)
                loadWithDefaults(binding.thumbnail)
            }
        }
    }

    /**
     * Fills an artist row: dimmed when disabled, localised name when one exists. The avatar starts
     * as the default artist image on a gray circle.
     */
    override fun bindArtist(binding: ViewBinding, artist: ArtistSearchResult) {
        if (binding !is UserRowBinding) return

        val alpha = if(artist.enable) 1.0f else 0.5f

        binding.root.run {
            setAlpha(alpha)

            val title =
                artist.localisedName?.localise(context)
                    ?: artist.name

            binding.nameText.text = title
            binding.avatarImage.run {
                setImageResource(R.drawable.artist_default)
                setBackgroundResource(R.color.gray_circle_background)
            }
            imageManager.run {
                bindView(binding.root)
                setUrl(artist.image)
                // "smart" is passed as the crop mode for the resized URL. The same value is used
                // for audiobooks, audiobook authors and podcast hosts; the other image rows use
                // the default mode.
                buildThumborUrl(imageSize, mode = "smart")
                // On success the gray circle background is removed, so it only sits behind the
                // placeholder and never behind a loaded picture.
                downloadAndLoad(binding.avatarImage, onSuccess = { binding.avatarImage.background = null })
            }
        }
    }

    /**
     * Fills an audiobook row with its name and an author string built with the row's context. The
     * cover uses the gray circle background until the image loads.
     */
    override fun bindAudiobook(binding: ViewBinding, audiobook: AudiobookSearchResult) {
        if (binding !is AudiobookBinding) return

        val audiobookName = audiobook.name
        binding.titleText.text = audiobookName
        val authorString = audiobook.getAuthorString(binding.root.context)
        binding.authorText.text = authorString

        binding.thumbnail.run {
            setImageResource(R.drawable.audiobook_default)
            setBackgroundResource(R.color.gray_circle_background)
        }

        imageManager.run {
            bindView(binding.root)
            setUrl(audiobook.image)
            buildThumborUrl(imageSize, mode = "smart")
            downloadAndLoad(binding.thumbnail, onSuccess = { binding.thumbnail.background = null })
        }
    }

    /**
     * Fills an audiobook author row. It uses the audiobook placeholder image, and the same
     * smart-crop load that clears the background on success.
     */
    override fun bindAudiobookAuthor(binding: ViewBinding, audiobookAuthor: AudiobookAuthorSearchResult) {
        if (binding !is ListItemBinding2) return
        binding.nameText.text = audiobookAuthor.name
        binding.avatarImage.run {
            setImageResource(R.drawable.audiobook_default)
            setBackgroundResource(R.color.gray_circle_background)
        }

        imageManager.run {
            bindView(binding.root)
            setUrl(audiobookAuthor.image)
            buildThumborUrl(imageSize, mode = "smart")
            downloadAndLoad(binding.avatarImage, onSuccess = { binding.avatarImage.background = null })
        }
    }

    /**
     * Fills a category header with its label and decides which header controls appear. For
     * example, count 7 with showAllAsText true and selectionMode false shows thirdView and hides
     * firstView. With count 3, neither show-all view appears, and the header is clickable only in
     * selection mode.
     */
    override fun bindCategory(binding: VariantViewBinding, category: SearchCategory) {
        binding.root.apply {
            val label = context.getString(category.resLabel)
            val count = categoryCounts[category] ?: 0
            (binding.fourthView as TextView).text = label
            // "Show all" is offered once a category has five or more results
            val showAll = count >= 5

            // The second view shows only on the RECENT header while selection mode is on; every
            // other header hides it.
            binding.secondView.setVisible(selectionMode && category == SearchCategory.RECENT)

            // thirdView and firstView are the two forms of "show all". showAllAsText decides which
            // one may appear, so at most one is visible. Tapping thirdView is passed on to the
            // header itself.
            binding.thirdView.setVisible(settings.showAllAsText && !selectionMode && showAll) {
                setOnClickListener { binding.root.performClick() }
            }
            binding.firstView.setVisible(!settings.showAllAsText && !selectionMode && showAll)
            // A header with nothing to expand and no selection in progress is not clickable, so
            // taps on it do nothing.
            isClickable = showAll || selectionMode
        }
    }

    /**
     * Fills an episode row. Opacity drops to 0.5 only when the episode is explicit and
     * filterExplicit is false. For example, isExplicit true with filterExplicit true stays at 1.0.
     */
    override fun bindEpisode(binding: ViewBinding, episode: EpisodeSearchResult) {
        if (binding !is EpisodeBinding) return

        val alpha = if (episode.isExplicit && !filterExplicit) 0.5f else 1.0f
        binding.root.setAlpha(alpha)

        binding.titleText.text = episode.name
        binding.hostText.text = episode.getHostString(binding.root.context)
        // The explicit badge follows isExplicit alone, regardless of filterExplicit.
        binding.explicitBadge.setVisible(episode.isExplicit)

        binding.run {
            thumbnail.run {
                setImageResource(R.drawable.podcast_default)
                setBackgroundResource(R.drawable.default_image_card_background)
            }

            imageManager.run {
                bindView(binding.root)
                setUrl(episode.image)
                buildThumborUrl(imageSize)
                loadWithDefaults(binding.thumbnail)
            }
        }
    }

    /**
     * Karaoke results cannot be bound here. View type 13 also throws in onCreateViewHolder, so a
     * karaoke row fails before it can reach this method.
     */
    override fun bindKaraoke(binding: ViewBinding, karaoke: KaraokeSearchResult) {
        throw IllegalStateException("karaoke does not support horizontal view")
    }

    /**
     * Fills a live channel row. The name and image are localised values, and each is applied only
     * when localise returns non-null.
     */
    override fun bindLiveChannel(binding: ViewBinding, liveChannel: LiveChannelSearchResult) {
        if (binding !is ImageTextItemBinding2) return

        binding.root.context.run {
            // When localise yields null, setText is skipped, and the text view is left as it was.
            liveChannel.name.localise(this)?.let { binding.text.setText(it) }
        }

        binding.image.run {
            setImageResource(R.drawable.ic_live)
            setBackgroundResource(R.drawable.default_image_card_background)
        }

        binding.root.context.run {
            // Without a localised URL no load is started, and the ic_live placeholder set above
            // stays.
            liveChannel.image.localise(this)?.let { url ->
                imageManager.run {
                    bindView(binding.root)
                    setUrl(url)
                    buildThumborUrl(imageSize)
                    loadWithDefaults(binding.image)
                }
            }
        }
    }

    /**
     * Fills a live show row the same way as a live channel, but with a thumbnail binding. When
     * localise yields null, the name or image step is skipped.
     */
    override fun bindLiveShow(binding: ViewBinding, liveShow: LiveShowSearchResult) {
        if (binding !is ThumbTextItemBinding) return

        binding.root.context.run {
            liveShow.name.localise(this)?.let { binding.text.setText(it) }
        }

        binding.thumbnail.run {
            setImageResource(R.drawable.ic_live)
            setBackgroundResource(R.drawable.default_image_card_background)
        }

        binding.root.context.run {
            liveShow.image.localise(this)?.let { url ->
                imageManager.run {
                    bindView(binding.root)
                    setUrl(url)
                    buildThumborUrl(imageSize)
                    loadWithDefaults(binding.thumbnail)
                }
            }
        }
    }

    /**
     * Fills a playlist row with its localised name, an optional action button and a tier lock
     * icon. The image loads only when its localised URL is non-null.
     */
    override fun bindPlaylist(binding: ViewBinding, playlist: PlaylistSearchResult) {
        if (binding !is PlaylistBinding2) return

        binding.root.context.run {
            playlist.name.localise(this)?.let { binding.titleText.setText(it) }
        }

        binding.run {
            // The action button is shown and wired only when playlist actions are enabled. Its
            // click reports the playlist.
            actionText.visibleOrGone(settings.playlistActionsEnabled) {
                setOnClickListener {
                    onActionClick(playlist)
                }
            }

            // The lock appears only when tier locking is enabled in settings and this playlist is
            // tier locked; either being false hides it.
            lockIcon.setVisible(settings.tierLockEnabled && playlist.isTierLocked)

            thumbnail.run {
                setImageResource(R.drawable.playlist_default)
                setBackgroundResource(R.drawable.default_image_card_background)
            }
        }

        binding.root.context.run {
            playlist.image.localise(this)?.let { url ->
                imageManager.run {
                    bindView(binding.root)
                    setUrl(url)
                    buildThumborUrl(imageSize)
                    loadWithDefaults(binding.thumbnail)
                }
            }
        }
    }

    /**
     * Fills a podcast row with its name, host string and explicit badge.
     */
    override fun bindPodcast(binding: ViewBinding, podcast: PodcastSearchResult) {
        if (binding !is PodcastBinding3) return
        binding.titleText.text = podcast.name
        binding.hostText.text = podcast.getHostString(binding.root.context)
        binding.explicitBadge.setVisible(podcast.isExplicit)

        binding.thumbnail.run {
            setImageResource(R.drawable.podcast_default)
            setBackgroundResource(R.drawable.default_image_card_background)
        }

        // The image is nullable here. When it is null no request is made, and the podcast
        // placeholder stays.
        podcast.image?.let { url ->
            imageManager.run {
                bindView(binding.root)
                setUrl(url)
                buildThumborUrl(imageSize)
                loadWithDefaults(binding.thumbnail)
            }
        }
    }

    /**
     * Fills a podcast host row. The avatar starts as the default host image on a gray circle,
     * which is removed once the image loads.
     */
    override fun bindPodcastHost(binding: ViewBinding, podcastHost: PodcastHostSearchResult) {
        if (binding !is AvatarTextItemBinding) return

        binding.userName.text = podcastHost.name

        binding.userAvatar.run {
            setImageResource(R.drawable.podcast_host_default)
            setBackgroundResource(R.color.gray_circle_background)
        }
        imageManager.run {
            bindView(binding.root)
            setUrl(podcastHost.image)
            buildThumborUrl(imageSize, mode = "smart")
            downloadAndLoad(binding.userAvatar, onSuccess = { binding.userAvatar.background = null })
        }
    }

    /**
     * Recent searches show only their stored text. They share SimpleTextItemBinding with trending
     * terms, which matches view types 31 and 32 mapping to the same layout.
     */
    override fun bindRecent(binding: ViewBinding, recentSearch: RecentSearchResult) {
        if (binding !is SimpleTextItemBinding) return
        binding.text.setText(recentSearch.value)
    }

    /**
     * Fills a song row. Opacity is 1.0 only when the song is enabled and not (explicit while
     * filterExplicit is false). For example, enabled, explicit, filterExplicit false gives 0.5,
     * while enabled and not explicit gives 1.0.
     */
    override fun bindSong(binding: ViewBinding, song: SongSearchResult) {
        if (binding !is SongBinding2) return

        val alpha = if(song.enable && !(song.isExplicit && !filterExplicit)) 1.0f else 0.5f

        binding.root.alpha = alpha

        binding.titleText.text = song.name
        binding.artistText.text = song.getArtistString(binding.root.context, settings)
        // The thematic label appears only for a non-blank value; null, empty and whitespace-only
        // strings hide it.
        binding.thematicText.setVisible(!song.thematic.isNullOrBlank()) {
            binding.thematicText.text = song.thematic
        }
        binding.explicitBadge.setVisible(song.isExplicit)
        binding.blockchainIcon.visibleOrGone(song.isBlockchain) {
            setOnClickListener { binding.root.performClick() }
        }
        binding.thumbnail.run {
            setImageResource(R.drawable.track_default)
            setBackgroundResource(R.drawable.default_image_card_background)
        }
        imageManager.run {
            bindView(binding.root)
            setUrl(song.image)
            buildThumborUrl(imageSize)
            loadWithDefaults(binding.thumbnail)
        }
        // Tempo appears only when the feature is on and tempoBpm is non-null. The number is shown
        // as its plain toString form.
        binding.tempoLayout.setVisible(settings.tempoEnabled && song.tempoBpm != null) {
            binding.tempoText.text = song.tempoBpm.toString()
        }

        // The add and selected icons are mutually exclusive by selectedIds membership. Both are
        // hidden when selectionMode is false.
        binding.addIcon.setVisible(selectionMode && !selectedIds.contains(song.id))
        binding.selectedIcon.setVisible(selectionMode && selectedIds.contains(song.id))
    }

    /**
     * Fills a station row. It chooses a subtitle from the station type and the radio settings, and
     * loads the localised image when one exists.
     */
    override fun bindStation(binding: ViewBinding, station: StationSearchResult) {
        if(binding !is StationBinding) return

        binding.titleText.text = station.name
        binding.thumbnail.run {
            setImageResource(R.drawable.station_default)
            setBackgroundResource(R.drawable.default_image_card_background)
        }

        val type = station.type
        val subtitle: CharSequence =
            when (type) {
                // For RADIO the string depends on two flags. Both on gives
                // radio_tracks_libraries_only, only local gives radio_local_only, only library
                // gives radio_library_only, and neither gives radio_all.
                Station.StationType.RADIO -> binding.root.context.run {
                    when {
                        settings.localRadioEnabled && settings.libraryRadioEnabled -> getText(R.string.radio_tracks_libraries_only)
                        settings.localRadioEnabled -> getText(R.string.radio_local_only)
                        settings.libraryRadioEnabled -> getText(R.string.radio_library_only)
                        else -> getText(R.string.radio_all)
                    }
                }

                Station.StationType.LIVE -> binding.root.context.getText(R.string.live_station)
                // LIVE_RADIO shows live_radio when local radio is enabled and local_live_station
                // otherwise, the reverse of what the names alone suggest.
                Station.StationType.LIVE_RADIO -> binding.root.context.getText(
                    if (settings.localRadioEnabled) R.string.live_radio else R.string.local_live_station
                )

                else -> ""
            }

        // The subtitle text is always set, but shown only when station subtitles are enabled and
        // the text is non-empty. Any type not matched above gets "" and so stays hidden.
        binding.subtitleText.run {
            text = subtitle
            setVisible(settings.stationSubtitleEnabled && subtitle.isNotEmpty())
        }

        binding.lockIcon.setVisible(settings.tierLockEnabled && station.isTierLocked)

        station.image.localise(binding.root.context)?.let { url ->
            imageManager.run {
                bindView(binding.root)
                setUrl(url)
                buildThumborUrl(imageSize)
                loadWithDefaults(binding.thumbnail)
            }
        }
    }

    /**
     * Trending terms show only their text, in the same simple layout as recent searches.
     */
    override fun bindTrendingTerms(binding: ViewBinding, trendingTerms: TrendingTermsSearchResult) {
        if (binding !is SimpleTextItemBinding) return
        binding.text.setText(trendingTerms.value)
    }

    /**
     * Fills a profile row. The verified badge needs both the profile flag and the setting. A null
     * image leaves the default avatar on its gray circle.
     */
    override fun bindProfile(binding: ViewBinding, profile: ProfileSearchResult) {
        if (binding !is ProfileBinding) return
        binding.verifiedBadge.setVisible(profile.isVerified && settings.verifiedBadgeEnabled)
        binding.nameText.text = profile.name
        binding.avatar.run {
            setBackgroundResource(R.color.gray_circle_background)
            setImageResource(R.drawable.profile_default)
        }

        profile.image?.let { image ->
            imageManager.run {
                bindView(binding.root)
                setUrl(image)
                buildThumborUrl(imageSize)
                downloadAndLoad(binding.avatar, onSuccess = { binding.avatar.background = null })
            }
        }
    }

    /**
     * Fills a video row, using the same opacity rule as songs: 0.5 when disabled, or when explicit
     * while filterExplicit is false.
     */
    override fun bindVideo(binding: ViewBinding, video: VideoSearchResult) {
        if (binding !is VideoBinding) return

        val alpha = if(video.enable && !(video.isExplicit && !filterExplicit)) 1.0f else 0.5f

        binding.root.alpha = alpha

        binding.titleText.text = video.name

        // The action button is shown only when video actions are enabled, and its click reports
        // the video to onActionClick.
        binding.actionText.visibleOrGone(settings.videoActionsEnabled) {
            setOnClickListener {
                onActionClick(video)
            }
        }

        // Unlike songs, the explicit badge also requires videoActionsEnabled, so with actions
        // disabled an explicit video shows no badge.
        binding.explicitBadge.setVisible(video.isExplicit && settings.videoActionsEnabled)

        binding.thumbnail.run {
            setImageResource(R.drawable.video_default)
            setBackgroundResource(R.drawable.default_image_card_background)
        }

        // The overlay is called with null on every bind, so each reused row starts from the same
        // overlay state.
        binding.overlay.bindOverlay(null)

        imageManager.run {
            bindView(binding.root)
            setUrl(video.image)
            buildThumborUrl(imageSize)
            // The load passes an onSuccess that clears the thumbnail's card background once the
            // image has loaded.
            loadWithDefaults(binding.thumbnail, onSuccess = { binding.thumbnail.background = null })
        }
    }

    /**
     * Chooses a layout and holder by viewType. The codes are: 0 header, 1 station, 2 artist, 3
     * profile, 4 album, 5 song, 6 playlist, 7 video, 8 podcast, 9 episode, 10 podcast host, 11
     * live channel, 12 live show, 13 karaoke, 31 and 32 recent and trending, 34 audiobook, 35
     * audiobook author. Any other code gets a loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHost {
        return when(viewType) {
            // category header
            0 -> {
                // The header layout is inflated by hand with attachToRoot false, and its child
                // views are then looked up one by one.
                val view = (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_search_category, parent, false)
                // Each required child is found by id. If one is absent, a NullPointerException is
                // thrown that names the missing resource, instead of failing later at bind time.
                val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.category_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.category_icon))
                val clearText = ViewBindings.findChildViewById<TextView>(view, R.id.category_clear)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.category_clear))
                val showAllText = ViewBindings.findChildViewById<TextView>(view, R.id.category_show_all)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.category_show_all))
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.category_title)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.category_title))
                // The header binding is built from the root LinearLayout plus the icon, clear,
                // show-all and title views in that order. The header holder receives only
                // onItemClick.
                CategoryViewHolder(
                    this,
                    VariantViewBinding(view as LinearLayout, icon, clearText, showAllText, titleText, 5),
                    onItemClick
                )
            }

            // station
            1 -> ResultViewHolder(
                this,
                StationBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // artist
            2 -> ResultViewHolder(
                this,
                UserRowBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // profile
            3 -> ResultViewHolder(
                this,
                ProfileBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // album
            4 -> ResultViewHolder(
                this,
                AlbumBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // song
            5 -> ResultViewHolder(
                this,
                SongBinding2.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // playlist
            6 -> ResultViewHolder(
                this,
                PlaylistBinding2.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // video
            7 -> ResultViewHolder(
                this,
                VideoBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // podcast
            8 -> ResultViewHolder(
                this,
                PodcastBinding3.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // episode
            9 -> ResultViewHolder(
                this,
                EpisodeBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // podcast host
            10 -> ResultViewHolder(
                this,
                AvatarTextItemBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                null,
                null
            )

            // live channel
            11 -> ResultViewHolder(
                this,
                ImageTextItemBinding2.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                null,
                null
            )

            // live show
            12 -> ResultViewHolder(
                this,
                ThumbTextItemBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                null,
                null
            )

            // Asking for a karaoke holder throws, matching bindKaraoke, so karaoke results must
            // not reach this adapter as rows.
            13 -> throw IllegalStateException("karaoke does not support horizontal view")

            // recent searches and trending terms
            31, 32 -> ResultViewHolder(
                this,
                SimpleTextItemBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent
                ),
                onItemClick,
                null,
                null
            )

            // audiobook
            34 -> ResultViewHolder(
                this,
                AudiobookBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            // audiobook author
            35 -> ResultViewHolder(
                this,
                ListItemBinding2.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent,
                    false
                ),
                onItemClick,
                onItemLongClick,
                onActionClick
            )

            else -> DefaultViewHolder(
                LoadingBinding.inflate(
                    parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                    parent
                ),
                false
            )
        }
    }
}
