/*
 * Acts as one javax.inject.Provider that builds a different object depending on _classKind, taking
 * each constructor argument from a provider held in the slots second through twelfth. The
 * twelve-argument constructor fills the slots, and its parameter order fixes which dependency each
 * slot supplies. get calls every slot's provider on each invocation and builds a new object from
 * the results. Instances made with the int-only constructor leave every slot null, so get fails on
 * the first cast for kinds 3 to 5.
 */
package crash.session

import android.content.Context
import app.sync2.LoginDependencies
import app.sync2.ProductListModel
import app.support.UtilityHub
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import player.settings.PlayerSettings
import app.callbacks.TcFieldValue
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

class ProviderFactory : Provider<Any> {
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
    /**
     * The default of 2 is rejected by get, so an instance made with the Boolean constructor always
     * throws IllegalArgumentException from get.
     */
    var _classKind: Int = 2

    constructor(_classKind: Int) {
        this._classKind = _classKind
    }

    /**
     * Slot order matters. For kind 3, second to twelfth feed the SessionManager2 arguments in
     * order, from Context through AnalyticsTracker. For kinds 4 and 5, get also casts each slot to
     * a specific provider class, so a slot that yields the right dependency through a different
     * provider class still fails.
     */
    constructor(
        first: Any,
        second: Provider<*>,
        third: Provider<*>,
        fourth: Provider<*>,
        fifth: Provider<*>,
        sixth: Provider<*>,
        seventh: Provider<*>,
        eighth: Provider<*>,
        ninth: Provider<*>,
        tenth: Provider<*>,
        eleventh: Provider<*>,
        twelfth: Provider<*>,
        _classKind: Int) {
            this.first = first
            this.second = second
            this.third = third
            // Assignment order is irrelevant here; only which parameter lands in which field
            // matters.
            this.ninth = ninth
            this.fourth = fourth
            this.fifth = fifth
            this.sixth = sixth
            this.seventh = seventh
            this.eighth = eighth
            this.tenth = tenth
            this.eleventh = eleventh
            this.twelfth = twelfth
            this._classKind = _classKind
    }

    constructor(flag: Boolean) {

    }
    /**
     * Kind 3 builds a SessionManager2 from provider references, kind 4 LoginDependencies, and kind
     * 5 a ProductListModel; the first slot is never read here. A slot holding the wrong
     * provider type fails with a ClassCastException.
     */
    override fun get(): Any = when (_classKind) {
        // Kind 3 reads every slot through the generic Provider interface, so any Provider
        // implementation that returns the right type works.
        3 -> SessionManager2((second as Provider<*>).get() as Context,
            (third as Provider<*>).get() as UserRepository,
            (fourth as Provider<*>).get() as DeviceRepository,
            (fifth as Provider<*>).get() as AuthRepository,
            (sixth as Provider<*>).get() as FamilyProfileRepository,
            (seventh as Provider<*>).get() as SearchRepository,
            (eighth as Provider<*>).get() as RealmCache,
            (ninth as Provider<*>).get() as PlayerSettings,
            (tenth as Provider<*>).get() as AppConfig,
            (eleventh as Provider<*>).get() as PlaybackController,
            (twelfth as Provider<*>).get() as AnalyticsTracker
            )
        // Each cast names both the provider class and the result type. For example, sixth must be
        // an ApiProvider whose get returns a CatalogueSource, and a mismatch on either throws
        // ClassCastException.
        4 -> LoginDependencies((second as ManagerProvider).get() as DeviceRepository,
                (third as RepositoryProvider).get() as AuthRepository,
                (fourth as DataModelProvider).get() as UserRepository,
                (fifth as DataModelProvider).get() as SearchRepository,
                (sixth as ApiProvider).get() as CatalogueSource,
                (seventh as ManagerProvider).get() as AnalyticsContext,
                (eighth as DataModelProvider).get() as FamilyProfileRepository,
                (ninth as ServiceProvider).get() as PlayerSettings,
                (tenth as DataModelProvider).get() as SessionManager2,
                (eleventh as ServiceProvider).get() as AppConfig,
                (twelfth as ManagerProvider).get() as AnalyticsTracker)
        // Follows the kind 4 pattern with a different mapping: second must be a ManagerProvider
        // that yields a StationRepository, and twelfth a ServiceProvider that yields an
        // AudiobookRepository.
        5 -> ProductListModel((second as ManagerProvider).get() as StationRepository,
            (third as DataModelProvider).get() as PlaylistRepository,
            (fourth as RepositoryProvider).get() as AlbumRepository,
            (fifth as DataModelProvider).get() as ArtistRepository,
            (sixth as DataModelProvider).get() as TrackRepository,
            (seventh as DataModelProvider).get() as UserRepository,
            (eighth as ServiceProvider).get() as PodcastRepository,
            (ninth as RepositoryProvider).get() as AuthRepository,
            (tenth as ServiceProvider).get() as PlayerSettings,
            (eleventh as ManagerProvider).get() as AnalyticsContext,
            (twelfth as ServiceProvider).get() as AudiobookRepository)
        else -> throw IllegalArgumentException(_classKind.toString())
    }

}
