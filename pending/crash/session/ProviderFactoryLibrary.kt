/*
 * Holds twelve untyped slots and turns them into one of three results: a crash report, a session
 * record or a corner-and-edge shape set. The no-argument constructor seeds the slots with shape
 * defaults: four corner nodes, four zero sizes and four zero edges. buildReport and buildSession
 * first check a fixed subset of slots for null, collect the names of every missing one and throw a
 * single IllegalStateException listing them all. Otherwise they cast each slot to the type its
 * position in the result needs. buildTransitionSet does no check and copies the slots straight
 * across, so which builder may be called depends on what the caller stored, since a slot holding
 * another non-null type makes its cast throw.
 */
package crash.session

import android.content.Context
import app.sync2.LoginDependencies
import app.sync2.ProductListModel
import app.support.FloatTransition
import app.support.TransitionNode
import app.support.TransitionPart
import app.support.TransitionSet
import app.support.TransitionTarget
import app.support.UtilityHub
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import player.settings.PlayerSettings
import com.bumptech.glide.d_2
import g8.AnalyticsContext
import g8.CatalogueSource
import g8.DeviceRepository
import repository.FamilyProfileRepository
import repository.SearchRepository
import com.galraro.data.user.UserRepository
import app.di2.ApiProvider
import app.di2.DataModelProvider
import app.di2.ManagerProvider
import app.di2.RepositoryProvider
import app.di2.ServiceProvider
import javax.inject.Provider
import app.library.queries.RealmCache
import playback.PlaybackController
import com.galraro.data.user.SessionManager2
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.audiobook.AudiobookRepository

// Members of ProviderFactory that are library internals no app file builds (the Material shape-appearance
// builder's corners, sizes and edges; Crashlytics' report and session builders). Moved here unchanged; held out
// of the build (see /work/heldout.txt).
private class ProviderFactoryLibrary {
    /**
     * Every builder shares the slots, and each builder gives them different meanings. For example,
     * first is the SDK version for a report, the generator for a session and the top-left corner
     * for a shape set.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null
    var eighth: Any? = null
    var ninth: Any? = null
    var tenth: Any? = null
    var eleventh: Any? = null
    var twelfth: Any? = null
    var _classKind: Int = 2

    constructor() {
            this.first = TransitionNode()
            this.second = TransitionNode()
            this.third = TransitionNode()
            this.fourth = TransitionNode()
            this.fifth = FloatTransition(0.0f)
            this.sixth = FloatTransition(0.0f)
            this.seventh = FloatTransition(0.0f)
            this.eighth = FloatTransition(0.0f)
            this.ninth = UtilityHub(0)
            this.tenth = UtilityHub(0)
            this.eleventh = UtilityHub(0)
            this.twelfth = UtilityHub(0)
            this._classKind = 2
    }

    /**
     * The required slots are first, second, ninth, third, seventh and eighth; the rest may be
     * null. Example: with first and eighth null, the message is "Missing required properties:
     * sdkVersion displayVersion", with names in check order and each preceded by a space.
     */
    fun buildReport(): ObjectChecks {
            var missingProps = ""
            if (first == null) {
                missingProps += " sdkVersion"
            }
            if (second == null) {
                missingProps += " gmpAppId"
            }
            if (ninth == null) {
                missingProps += " platform"
            }
            if (third == null) {
                missingProps += " installationUuid"
            }
            if (seventh == null) {
                missingProps += " buildVersion"
            }
            if (eighth == null) {
                missingProps += " displayVersion"
            }
            if (!missingProps.isEmpty()) {
                throw IllegalStateException("Missing required properties:" + missingProps)
            }
            // ninth goes in third position as the platform number, because the argument order
            // follows the result's constructor, not the slot order.
            return ObjectChecks(
                first as String?,
                second as String?,
                ninth as Int?,
                third as String?,
                fourth as String?,
                fifth as String?,
                sixth as String?,
                seventh as String?,
                eighth as String?,
                tenth as Session?,
                eleventh as ReportPayload?,
                twelfth as ExitInfo?
            )
        }

    /**
     * Follows the same pattern with different required slots: first, second, fourth, sixth,
     * seventh and ninth. Here fourth and fifth are longs, sixth is the crashed flag, twelfth is a
     * list, and ninth is the generator type passed last.
     */
    fun buildSession(): Session {
        var str = ""
        if (first == null) {
            str += " generator"
        }
        if (second == null) {
            str += " identifier"
        }
        if (fourth == null) {
            str += " startedAt"
        }
        if (sixth == null) {
            str += " crashed"
        }
        if (seventh == null) {
                str += " app"
            }
            if (ninth == null) {
                str += " generatorType"
            }
        if (str.isEmpty()) {
            return Session(
                first as String?,
                second as String?,
                third as String?,
                fourth as Long?,
                fifth as Long?,
                sixth as Boolean?,
                seventh as AppInfo?,
                eighth as SessionUser?,
                tenth as SessionOs?,
                eleventh as SessionDevice?,
                twelfth as List<*>?,
                ninth as Int?
            )
        } else {
            throw IllegalStateException("Missing required properties:" + str)
        }
    }

    /**
     * Starts from TransitionSet(0) and overwrites all four corners, sizes and edges; a null slot
     * is copied as null, with no check.
     */
    fun buildTransitionSet(): TransitionSet {
        val transitionSet = TransitionSet(0)
        transitionSet.topLeftCorner = first as d_2?
        transitionSet.topRightCorner = second as d_2?
        transitionSet.bottomRightCorner = third as d_2?
        transitionSet.bottomLeftCorner = fourth as d_2?
        transitionSet.topLeftSize = fifth as TransitionPart?
        transitionSet.topRightSize = sixth as TransitionPart?
        transitionSet.bottomRightSize = seventh as TransitionPart?
        transitionSet.bottomLeftSize = eighth as TransitionPart?
        transitionSet.topEdge = ninth as UtilityHub?
        transitionSet.rightEdge = tenth as UtilityHub?
        transitionSet.bottomEdge = eleventh as UtilityHub?
        transitionSet.leftEdge = twelfth as UtilityHub?
        return transitionSet
    }

    companion object {
        @JvmStatic
        fun checkCorner(corner: d_2) {
            if (corner is TransitionNode) {
                return
            } else if (corner is TransitionTarget) {
                // no adjustment is made for this corner type either
            }
        }
    }

}
