/*
 * Each entry is a stateless converter that Rx chains can hand straight to map or flatMap: apply
 * casts the untyped item to the model it expects and reshapes it. The reshaping includes copying
 * product ids, pairing ids with dates, filtering play history by product type, and building
 * TrackExtras that carry ads from a User. Entries that return a Single fit flatMap rather than
 * map. An item of the wrong type fails its cast and reaches the stream as a ClassCastException.
 * The shared accept only logs, and SUB_TRACK_EXTRAS calls it from apply.
 */
package app.sync2

import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.analytics.LogTags
import app.launcher.AppLog
import com.galraro.data.ad.model.Advertisement
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.live.LiveShowEmptyException
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roProductHistory
import com.galraro.data.station.model.StationVote
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.track.model.Track
import com.galraro.data.user.model.ContentLanguage
import com.galraro.data.user.model.User
import java.util.regex.Pattern

// Stream mappers; used as a consumer, every entry logs the same message.
enum class ResultMapper : Function<Any, Any>, Consumer<Any> {
    TRACKS_NO_STREAM {
        // Sets allowStream to false on each Track in place and collects those same objects into a
        // new mutable list, so the caller's tracks change too; three tracks in give those three
        // tracks out, with streaming off.
        override fun apply(it: Any): MutableList<Track> {
            return (it as MutableList<Track>).map {
                it.allowStream = false
                it
            }.toMutableList()
        }
    },
    PRODUCT_IDS {
        override fun apply(it: Any): MutableList<Int> {
            // Order and duplicates are kept: products with ids 4, 9, 4 give [4, 9, 4], and an
            // empty list gives an empty list.
            return (it as List<roProduct>).map {
                it.productId
            }.toMutableList()
        }
    },
    USERCENTRICS_ID {
        override fun apply(it: Any): String {
            // A null controller id becomes a NullPointerException, which inside an Rx operator
            // reaches the subscriber as an error rather than as a null value.
            return (it as User).usercentricsControllerId
                    ?: throw NullPointerException("usercentricsControllerId is null")
        }
    },
    ERROR_TO_EMPTY {
        // The incoming value is ignored, and a new placeholder object is always emitted, so the
        // chain goes on with a value that carries no data.
        override fun apply(it: Any): Single<Any> {
            return Single.just(Any())
        }
    },
    NEW_OBJECT {
        override fun apply(it: Any): Any {
            // Drops the item and emits a fresh placeholder in its place.
            return Any()
        }
    },
    LIVE_SHOW_OR_ERROR {
        override fun apply(it: Any): Single<Any> {
            val items = it as List<*>
            // A non-empty list passes through unchanged; an empty one becomes a
            // LiveShowEmptyException, so subscribers handle the empty case in their error path.
            return if (items.isNotEmpty()) Single.just(items)
            else Single.error(LiveShowEmptyException())
        }
    },
    CONTENT_LANGUAGES {
        override fun apply(it: Any): List<ContentLanguage> {
            val user = it as User
            // A missing list is swapped for an empty one, so downstream never sees null here.
            val contentLanguages: List<ContentLanguage> = user.contentLanguages ?: emptyList()
            return contentLanguages
        }
    },
    STATION_HISTORY_DATES_SECOND {
        override fun apply(it: Any): List<*> {
            // Keeps only the rows whose productType equals the station value, in stored order, and
            // pairs productId with lastPlayedDate; rows of other types are dropped and repeated
            // ids are kept.
            return (it as List<roProductHistory>).filter { it.productType == ProductType.STATION.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    AD_TRACK_EXTRAS {
        override fun apply(it: Any): TrackExtras {
            val ad = it as Advertisement
            // The ad goes into the second constructor list and the first stays empty; the ad
            // entries below build the same shape.
            return TrackExtras(emptyList(), listOf(ad))
        }
    },
    AD_TRACK_EXTRAS_NO_SUB {
        override fun apply(it: Any): Single<TrackExtras> {
            val user = it as User
            // Users with an active subscription get two empty lists; all others get exactly one
            // default Advertisement.
            return if (user.hasActiveSub) {
                Single.just(TrackExtras(emptyList(), emptyList()))
            } else {
                Single.just(
                    TrackExtras(
                        emptyList(),
                        listOf(
                            Advertisement()
                        )
                    )
                )
            }
        }
    },
    ADS_TRACK_EXTRAS {
        override fun apply(it: Any): Single<TrackExtras> {
            val user = it as User
            // Same choice as AD_TRACK_EXTRAS_NO_SUB, but the single Advertisement is built with
            // isAudio set to true.
            return if (user.hasActiveSub) {
                Single.just(TrackExtras(emptyList(), emptyList()))
            } else {
                Single.just(
                    TrackExtras(
                        emptyList(),
                        listOf(
                            Advertisement(
                                isAudio = true
                            )
                        )
                    )
                )
            }
        }
    },
    AUTH_TOKEN {
        override fun apply(it: Any): Any {
            // Only the first element of the pair is used and the second is discarded; a first
            // element of another type fails the cast.
            val pair = (it as Pair<*, *>)
            val token = pair.first as AuthenticationToken
            return token
        }
    },
    STATION_VOTE {
        override fun apply(it: Any): Int {
            val votes = (it as List<*>)
            // Takes the vote from the last element: votes 1 then -1 give -1, and an empty list
            // makes last() throw NoSuchElementException.
            val last = votes.last() as StationVote
            return last.vote
        }
    },
    EMPTY_ARRAY_RESULT {
        // Like ERROR_TO_EMPTY, ignores its input and wraps a fresh placeholder in a Single.
        override fun apply(it: Any): Single<Any> {
            return Single.just(Any())
        }
    },

    PRODUCT_ADDED_DATES {
        override fun apply(it: Any): List<*> {
            // Maps every product, unfiltered, to a pair of productId and addedDate; the four
            // entries after it do the same, so products 3 and 8 give [(3, date3), (8, date8)].
            return (it as List<roProduct>).map {
                Pair(it.productId, it.addedDate)
            }
        }
    },
    PRODUCT_ADDED_DATES_SECOND {
        override fun apply(it: Any): List<*> {
            return (it as List<roProduct>).map {
                Pair(it.productId, it.addedDate)
            }
        }
    },
    PRODUCT_ADDED_DATES_THIRD {
        override fun apply(it: Any): List<*> {
            return (it as List<roProduct>).map {
                Pair(it.productId, it.addedDate)
            }
        }
    },
    PRODUCT_ADDED_DATES_FOURTH {
        override fun apply(it: Any): List<*> {
            return (it as List<roProduct>).map {
                Pair(it.productId, it.addedDate)
            }
        }
    },
    PRODUCT_ADDED_DATES_FIFTH {
        override fun apply(it: Any): List<*> {
            return (it as List<roProduct>).map {
                Pair(it.productId, it.addedDate)
            }
        }
    },
    PRODUCT_OBJECT {
        override fun apply(it: Any): Product {
            // A plain cast: the same Product instance passes through, and any other type throws
            // ClassCastException.
            return it as Product
        }
    },
    ALBUM_HISTORY_DATES {
        override fun apply(it: Any): List<*> {
            // Same filter-and-pair step as the station mapper, but keyed on the album type:
            // history [album 7, playlist 9, album 12] gives [(7, d7), (12, d12)].
            return (it as List<roProductHistory>).filter { it.productType == ProductType.ALBUM.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    PLAYLIST_HISTORY_DATES {
        override fun apply(it: Any): List<*> {
            // Keeps playlist rows only; the _SECOND and _THIRD playlist entries run the identical
            // mapping.
            return (it as List<roProductHistory>).filter { it.productType == ProductType.PLAYLIST.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    ALBUM_HISTORY_DATES_SECOND {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.ALBUM.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    PLAYLIST_HISTORY_DATES_SECOND {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.PLAYLIST.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    ALBUM_HISTORY_DATES_THIRD {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.ALBUM.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    ARTIST_HISTORY_DATES {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.ARTIST.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    AUDIOBOOK_HISTORY_DATES {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.AUDIOBOOK.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    PLAYLIST_HISTORY_DATES_THIRD {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.PLAYLIST.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    PODCAST_HISTORY_DATES {
        override fun apply(it: Any): List<*> {
            return (it as List<roProductHistory>).filter { it.productType == ProductType.PODCAST.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    },
    /**
     * The saved queue was dropped (the player had no queue to save): logs it as [accept] does and
     * passes the result on.
     */
    SUB_TRACK_EXTRAS {
        override fun apply(it: Any): Any {
            // The logging runs once for each item that passes through, and then the item is
            // returned as is.
            accept(it)
            return it
        }
    },
    STATION_HISTORY_DATES {
        override fun apply(it: Any): List<*> {
            // Identical to STATION_HISTORY_DATES_SECOND: pairs for station rows only.
            return (it as List<roProductHistory>).filter { it.productType == ProductType.STATION.value }
                .map {
                    Pair(it.productId, it.lastPlayedDate)
                }
        }
    };

    /**
     * No entry overrides this, and the item it receives is never read.
     */
    override fun accept(it: Any) {
        val pattern: Pattern = LogTags.DIGIT_SUFFIX
        AppLog.debug("******* cleared saved queue")
    }
}
