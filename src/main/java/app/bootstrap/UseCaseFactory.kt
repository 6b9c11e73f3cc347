/*
 * Builds one of four dependency containers on demand: ProductTrackRepository, RepositoryContainer,
 * StartupLoader or ContentFeed. The variant number, fixed at construction, picks the type, and
 * get() fills its fifteen constructor arguments from slots dep1 to dep15. The second constructor
 * only stores its arguments; the provider lookups and casts happen at each get(). The same slot
 * number means a different dependency in each variant, so callers must fill slots in the order the
 * chosen variant expects.
 */
package app.bootstrap

import app.galsalin.AppConfig
import app.di2.ApiProvider
import app.di2.DataModelProvider
import app.di2.ManagerProvider
import app.di2.RepositoryProvider
import app.di2.ServiceProvider
import g8.AnalyticsContext
import g8.CatalogueSource
import g8.DeviceRepository
import repositories.MediaRepository
import com.galraro.data.user.UserRepository
import javax.inject.Provider
import app.launcher.OverlayIntentLauncher as UseCaseModule
import app.storage2.MediaFileCache
import app.sync2.ContentFeed
import app.sync2.PageAuthDependencies
import app.sync2.ProductTrackRepository
import app.sync2.RepositoryContainer
import app.sync2.StartupLoader
import app.user.CountryQueryBuilder
import com.galraro.data.album.AlbumRepository
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.catalogue.CatalogueRepository
import com.galraro.data.live.LiveService
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.subscription.SubscriptionRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.terms.TermsRepository
import com.galraro.data.track.TrackRepository
import player.settings.PlayerSettings

/**
 * A Provider whose get() builds a new object on every call. variant picks the type, and dep1 to
 * dep15 feed its constructor in slot order.
 */
class UseCaseFactory : Provider<Any?> {
    /**
     * This is read only by get(). Variants 1, 2 and 3 pick their own types; every other value,
     * including the 0 set by the no-arg constructor, builds ContentFeed.
     */
    @JvmField val variant: Int
    @JvmField var scope: Any? = null
    /**
     * The slots are public and mutable, and get() reads them at call time, so a slot reassigned
     * after construction takes effect on the next get().
     */
    @JvmField var dep1: Any? = null
    @JvmField var dep2: Any? = null
    @JvmField var dep3: Any? = null
    @JvmField var dep4: Any? = null
    @JvmField var dep5: Any? = null
    @JvmField var dep6: Any? = null
    @JvmField var dep7: Any? = null
    @JvmField var dep8: Any? = null
    @JvmField var dep9: Any? = null
    @JvmField var dep10: Any? = null
    @JvmField var dep11: Any? = null
    @JvmField var dep12: Any? = null
    @JvmField var dep13: Any? = null
    @JvmField var dep14: Any? = null
    @JvmField var dep15: Any? = null

    /**
     * Leaves every slot null, so the slots must be assigned before get(), whose casts otherwise
     * fail on the first null slot.
     */
    constructor() {
        variant = 0
    }

    /**
     * Slots are typed only as Provider, but get() casts each one to a provider and result type
     * that differs by variant. A wrong object in a slot therefore fails at get(), not here. dep10
     * is the one slot typed Provider.
     */
    constructor(
        scope: UseCaseModule?, dep1: Provider<*>?, dep2: Provider<*>?, dep3: Provider<*>?, dep4: Provider<*>?, dep5: Provider<*>?,
        dep6: Provider<*>?, dep7: Provider<*>?, dep8: Provider<*>?, dep9: Provider<*>?, dep10: Provider<*>?, dep11: Provider<*>?,
        dep12: Provider<*>?, dep13: Provider<*>?, dep14: Provider<*>?, dep15: Provider<*>?, variant: Int
    ) {
        // The arguments are copied as given, with no check of type, null or variant range; wrong
        // inputs surface only when get() runs.
        this.variant = variant
        this.scope = scope
        this.dep1 = dep1
        this.dep2 = dep2
        this.dep3 = dep3
        this.dep4 = dep4
        this.dep5 = dep5
        this.dep6 = dep6
        this.dep7 = dep7
        this.dep8 = dep8
        this.dep9 = dep9
        this.dep10 = dep10
        this.dep11 = dep11
        this.dep12 = dep12
        this.dep13 = dep13
        this.dep14 = dep14
        this.dep15 = dep15
    }

    /**
     * Each call looks up all fifteen slot providers in order, dep1 first, since Kotlin evaluates
     * arguments left to right, and returns a newly constructed object. The factory keeps no
     * instance itself, so whether dependencies are shared between results depends on what the slot
     * providers return.
     */
    override fun get(): Any? {
        when (variant) {
            1 -> {
                // Here dep1 supplies a StationRepository, while variant 2 reads a DeviceRepository
                // from dep1, variant 3 an AppConfig and ContentFeed an ArtistRepository. One slot
                // list cannot serve two variants.
                return ProductTrackRepository(
                    (dep1 as ApiProvider).get() as StationRepository,
                    (dep2 as ManagerProvider).get() as ArtistRepository,
                    (dep3 as DataModelProvider).get() as AlbumRepository,
                    (dep4 as ManagerProvider).get() as PlaylistRepository,
                    (dep5 as ManagerProvider).get() as TrackRepository,
                    (dep6 as ManagerProvider).get() as UserRepository,
                    (dep7 as ApiProvider).get() as DeviceRepository,
                    (dep8 as RepositoryProvider).get() as PlayerSettings,
                    (dep9 as ServiceProvider).get() as MediaFileCache,
                    (dep10 as ApiProvider).get() as AnalyticsContext,
                    (dep11 as DataModelProvider).get() as AuthRepository,
                    (dep12 as DataModelProvider).get() as ProfileRepository,
                    (dep13 as RepositoryProvider).get() as PodcastRepository,
                    (dep14 as RepositoryProvider).get() as AudiobookRepository,
                    (dep15 as RepositoryProvider).get() as AppConfig
                )
            }
            // This is the only variant that reads dep10 through Provider; the others cast
            // it to ApiProvider or ManagerProvider.
            2 -> {
                // This is the only variant that takes a CountryQueryBuilder (dep9) or
                // PageAuthDependencies. It shares LiveService in dep13 with ContentFeed, and
                // AppConfig in dep15 with variant 1 and ContentFeed.
                return RepositoryContainer(
                    (dep1 as ApiProvider).get() as DeviceRepository,
                    (dep2 as ApiProvider).get() as StationRepository,
                    (dep3 as ManagerProvider).get() as ArtistRepository,
                    (dep4 as DataModelProvider).get() as AlbumRepository,
                    (dep5 as ManagerProvider).get() as PlaylistRepository,
                    (dep6 as RepositoryProvider).get() as PodcastRepository,
                    (dep7 as RepositoryProvider).get() as AudiobookRepository,
                    (dep8 as RepositoryProvider).get() as TagRepository,
                    (dep9 as DataModelProvider).get() as CountryQueryBuilder,
                    (dep10 as Provider<*>).get() as PageAuthDependencies,
                    (dep11 as DataModelProvider).get() as AuthRepository,
                    (dep12 as ManagerProvider).get() as UserRepository,
                    (dep13 as ServiceProvider).get() as LiveService,
                    (dep14 as RepositoryProvider).get() as PlayerSettings,
                    (dep15 as RepositoryProvider).get() as AppConfig
                )
            }
            // StartupLoader is the only variant that takes CatalogueSource, TermsRepository,
            // CatalogueRepository, SubscriptionRepository, MediaRepository or StreamRepository.
            // Unlike the other variants, it reads AppConfig from dep1 rather than dep15, and
            // MediaFileCache from dep15.
            3 -> {
                return StartupLoader(
                    (dep1 as RepositoryProvider).get() as AppConfig,
                    (dep2 as ManagerProvider).get() as UserRepository,
                    (dep3 as ApiProvider).get() as DeviceRepository,
                    (dep4 as ServiceProvider).get() as CatalogueSource,
                    (dep5 as DataModelProvider).get() as TermsRepository,
                    (dep6 as RepositoryProvider).get() as TagRepository,
                    (dep7 as ApiProvider).get() as AnalyticsContext,
                    (dep8 as ManagerProvider).get() as TrackRepository,
                    (dep9 as ManagerProvider).get() as CatalogueRepository,
                    (dep10 as ManagerProvider).get() as SubscriptionRepository,
                    (dep11 as DataModelProvider).get() as AuthRepository,
                    (dep12 as RepositoryProvider).get() as PlayerSettings,
                    (dep13 as RepositoryProvider).get() as MediaRepository,
                    (dep14 as ServiceProvider).get() as StreamRepository,
                    (dep15 as ServiceProvider).get() as MediaFileCache
                )
            }
            else -> {
                // This is the fallback for any variant other than 1 to 3: variant 0 or 9 both land
                // here. Its slots resemble variant 2's, but dep1 starts at ArtistRepository and
                // dep10 must be an ApiProvider yielding AnalyticsContext.
                return ContentFeed(
                    (dep1 as ManagerProvider).get() as ArtistRepository,
                    (dep2 as DataModelProvider).get() as AlbumRepository,
                    (dep3 as ManagerProvider).get() as PlaylistRepository,
                    (dep4 as ApiProvider).get() as StationRepository,
                    (dep5 as ManagerProvider).get() as TrackRepository,
                    (dep6 as RepositoryProvider).get() as PodcastRepository,
                    (dep7 as RepositoryProvider).get() as TagRepository,
                    (dep8 as ManagerProvider).get() as UserRepository,
                    (dep9 as DataModelProvider).get() as AuthRepository,
                    (dep10 as ApiProvider).get() as AnalyticsContext,
                    (dep11 as ServiceProvider).get() as MediaFileCache,
                    (dep12 as RepositoryProvider).get() as PlayerSettings,
                    (dep13 as ServiceProvider).get() as LiveService,
                    (dep14 as RepositoryProvider).get() as AudiobookRepository,
                    (dep15 as RepositoryProvider).get() as AppConfig
                )
            }
        }
    }
}
