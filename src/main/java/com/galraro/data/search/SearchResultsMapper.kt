/*
 * Turns the per-category groups of an Elasticsearch response into one SearchResults object. apply
 * looks up each content key with find, walks down through results and hits, and maps each hit's
 * source into the matching typed result, keeping the hit order. A missing group, or null results
 * or hits, leaves that category null, while an empty hit list gives an empty list. Optional fields
 * fall back to fixed defaults, but a field forced with !! must be present, or the exception ends
 * the whole call and no category is returned. Every category's rights come from
 * SearchDataSource.joinRightCountries, given the injected rightsMapper.
 */
package com.galraro.data.search

import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.podcast.model.PodcastHostInfo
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
import com.galraro.data.search.model.SearchResults
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.data.search.model.response.ElasticSearchResult
import com.galraro.data.station.model.Station
import com.galraro.data.util.LocalisedString

/**
 * Maps the Elasticsearch result groups (one per content key) into a single [SearchResults].
 */
class SearchResultsMapper(
    val rightsMapper: SearchDataSource
) : io.reactivex.functions.Function<MutableList<ElasticSearchResult>, SearchResults> {

    /**
     * Implements RxJava's Function, so the mapper can be handed to an operator that transforms the
     * raw group list. It only reads the list, and it scans it once per content key: fifteen linear
     * scans in all, one for each category built below.
     */
    override fun apply(elasticSearchResults: MutableList<ElasticSearchResult>): SearchResults {

        // find takes the first group whose key equals "station" exactly. A later group with the
        // same key is ignored, and matching is case-sensitive, so a group keyed "Station" would
        // leave stationResults null.
        val stationResults = elasticSearchResults.find { it.key == "station" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Each station image becomes one LocalisedString of language and value, and images
                // must be non-null. When the hit omits them, score defaults to 0.0f and
                // contentTier to 0.
                StationSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.images!!.map { image ->
                        LocalisedString(image.language, image.value)
                    },
                    type = it.source.type,
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    contentTier = it.source.contentTier ?: 0
                )

            }

        // Artist hits come from the group keyed "artist". Because map keeps order, the list
        // follows the ranking in which Elasticsearch returned the hits.
        val artistResults = elasticSearchResults.find { it.key == "artist" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Both metadata and its image are required, so an artist hit without an image
                // throws before anything is returned. localisedName passes the translations value
                // through as it is.
                ArtistSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    localisedName = it.source.translations,
                    image = it.source.metadata!!.image!!,
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights)
                )
            }

        // The "user" group supplies profile results, which have no score, unlike every other
        // category here.
        val userResults = elasticSearchResults.find { it.key == "user" }
            ?.results
            ?.hits?.hits
            ?.map {
                // isVerified has no fallback: a user hit without the flag throws instead of
                // mapping to false.
                ProfileSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.image,
                    isVerified = it.source.isVerified!!,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights)
                )
            }

        val albumResults = elasticSearchResults.find { it.key == "album" }
            ?.results
            ?.hits?.hits
            ?.map {
                // The metadata!! on the image line smart-casts metadata to non-null for the
                // isExplicit and isBlockchain lines below, so that check has to stay ahead of
                // them. Each album artist keeps only its id and name. The other Artist constructor
                // arguments are fixed constants, not values read from the hit.
                AlbumSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    localisedName = it.source.translations,
                    image = it.source.metadata!!.image!!,
                    artists = it.source.artists!!.map { artist -> Artist(artist.id, artist.name, "", null, null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false,
                    isBlockchain = it.source.metadata.isBlockchain ?: false
                )
            }
        val playlistResults = elasticSearchResults.find { it.key == "playlist" }
            ?.results
            ?.hits?.hits
            ?.map {
                // The playlist name is the translations value, not source.name, and it must be
                // present. trackCount is required as well, whereas isVideo falls back to false and
                // contentTier to 0.
                PlaylistSearchResult(
                    id = it.source.id,
                    name = it.source.translations!!,
                    image = it.source.images!!.map { image ->
                        LocalisedString(image.language, image.value)
                    },
                    trackCount = it.source.metadata!!.trackCount!!,
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isVideo = it.source.metadata.isVideo ?: false,
                    contentTier = it.source.contentTier ?: 0
                )
            }

        val songResults = elasticSearchResults.find { it.key == "song" }
            ?.results
            ?.hits?.hits
            ?.map {
                // image prefers metadata.albumImage. metadata.image is only forced when albumImage
                // is null, so a hit that has albumImage set and image null still maps. tempoBpm is
                // null when pluginMetadata or its tempo is missing; otherwise it is the tempo
                // converted with toInt.
                SongSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.albumImage ?: it.source.metadata.image!!,
                    artists = it.source.artists!!.map { artist -> Artist(artist.id, artist.name, "", null, null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false,
                    tempoBpm = it.source.pluginMetadata?.tempo?.toInt(),
                    isBlockchain = it.source.metadata.isBlockchain ?: false
                )
            }

        val videoResults = elasticSearchResults.find { it.key == "video" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Videos follow the songs' rules for image fallback and artist mapping but carry
                // no tempo. Artists must be present.
                VideoSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.albumImage ?: it.source.metadata.image!!,
                    artists = it.source.artists!!.map { artist -> Artist(artist.id, artist.name, "", null, null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false,
                    isBlockchain = it.source.metadata.isBlockchain ?: false
                )
            }

        // Podcast results come from the group keyed "channel", not "podcast".
        val podcastResults = elasticSearchResults.find { it.key == "channel" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Unlike episodes and the other image fields, the podcast image is read without
                // !!, so a podcast that has metadata but no image still maps. Each author entry
                // becomes a PodcastHostInfo that keeps only its id and name.
                PodcastSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.image,
                    hosts = it.source.authors!!.map { host -> PodcastHostInfo(host.id, host.name, "", null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false
                )
            }

        val episodeResults = elasticSearchResults.find { it.key == "episode" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Episodes require both metadata.image and authors; isExplicit falls back to
                // false.
                EpisodeSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.image!!,
                    hosts = it.source.authors!!.map { host -> PodcastHostInfo(host.id, host.name, "", null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false
                )
            }

        // The "author" group supplies podcast host results, built only from id, name, image, score
        // and rights.
        val hostResults = elasticSearchResults.find { it.key == "author" }
            ?.results
            ?.hits?.hits
            ?.map {
                PodcastHostSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.image!!,
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights)
                )
            }

        val liveChannelResults = elasticSearchResults.find { it.key == "livechannel" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Live channels are identified by guid rather than id, and their name comes from
                // translations. metadata must exist even though isExplicit is the only value read
                // from it.
                LiveChannelSearchResult(
                    guid = it.source.guid,
                    name = it.source.translations!!,
                    image = it.source.images!!.map { image ->
                        LocalisedString(image.language, image.value)
                    },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata!!.isExplicit ?: false
                )
            }

        val liveShowResults = elasticSearchResults.find { it.key == "liveshow" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Reading parentId through metadata!! comes first, and it also smart-casts
                // metadata for the isExplicit line further down.
                LiveShowSearchResult(
                    guid = it.source.guid,
                    parentId = it.source.metadata!!.parentId,
                    name = it.source.translations!!,
                    image = it.source.images!!.map { image ->
                        LocalisedString(image.language, image.value)
                    },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false
                )
            }

        val audiobookResults = elasticSearchResults.find { it.key == "audiobook" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Each audiobook author becomes an AudiobookAuthor with id and name, and its last
                // two arguments are null. Metadata, image and authors are all required.
                AudiobookSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.image!!,
                    authors = it.source.authors!!.map { author -> AudiobookAuthor(author.id, author.name, null, null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false
                )
            }

        val audiobookAuthorResults = elasticSearchResults.find { it.key == "audiobookauthor" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Audiobook authors require metadata.image and default isExplicit to false.
                AudiobookAuthorSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.image!!,
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false
                )
            }
        val karaokeResults = elasticSearchResults.find { it.key == "karaoke" }
            ?.results
            ?.hits?.hits
            ?.map {
                // Karaoke hits use the same albumImage-first image choice and the same artist
                // mapping as songs. Like videos, they have no tempo.
                KaraokeSearchResult(
                    id = it.source.id,
                    name = it.source.name,
                    image = it.source.metadata!!.albumImage ?: it.source.metadata.image!!,
                    artists = it.source.artists!!.map { artist -> Artist(artist.id, artist.name, "", null, null) },
                    score = it.score ?: 0.0f,
                    rights = SearchDataSource.joinRightCountries(rightsMapper, it.source.rights),
                    isExplicit = it.source.metadata.isExplicit ?: false,
                    isBlockchain = it.source.metadata.isBlockchain ?: false
                )
            }

        // SearchResults receives the fifteen lists by position, so this order must match its
        // constructor. A category left null above is passed on as null, not as an empty list.
        return SearchResults(
            stationResults, artistResults, userResults, albumResults,
            playlistResults, songResults, videoResults, podcastResults, episodeResults, hostResults, liveChannelResults, liveShowResults, audiobookResults, audiobookAuthorResults, karaokeResults
        )
    }
}
