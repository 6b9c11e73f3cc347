/*
 * Supplies the landing screen with its data and with its startup flags. Each load method starts
 * from a repository or cache query and passes the result through a fixed sequence of ad.j and
 * ad.h_2 calls. Each of those calls gets a step object built from this loader and a number. The
 * chain ends with a LoaderResults mapping. Several catalogue loads share loadCatalogueByType as
 * their first stage. The consent, first-launch and profile flags are read synchronously from
 * stored preferences, device info or the current user. markFirstLaunchDone writes the same
 * first-launch store that isFirstLaunchDone reads.
 */
package app.sync2

import app.galsalin.AppConfig
import app.device.info.DeviceInfo
import app.dispatch3.UserFetcher
import app.queue.ListCombiner
import app.landing.LandingFacade
import app.library.queries.RealmCache
import g8.AnalyticsContext
import g8.CatalogueSource
import g8.DeviceRepository
import repositories.MediaRepository
import com.galraro.data.user.UserRepository
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.catalogue.CatalogueRepository
import com.galraro.data.catalogue.model.CatalogueType
import com.galraro.data.realm.model.ProductType
import com.galraro.data.stream.StreamRepository
import com.galraro.data.subscription.SubscriptionRepository
import com.galraro.data.tag.TagRepository
import com.galraro.data.terms.TermsRepository
import com.galraro.data.track.TrackRepository
import com.galraro.data.user.UserRepository as UserManager
import player.settings.PlayerSettings
import kotlin.reflect.KClass

/**
 * Several repositories are cast to RealmCache, DeviceInfo or UserManager where they are used, so
 * passing a different implementation fails only when the method that casts it runs.
 */
class StartupLoader(
    val appConfig: AppConfig,
    val userRepository: UserRepository,
    val deviceRepository: DeviceRepository,
    val catalogueSource: CatalogueSource,
    val termsRepository: TermsRepository,
    val tagRepository: TagRepository,
    val apiService: AnalyticsContext,
    val trackRepository: TrackRepository,
    val catalogueRepository: CatalogueRepository,
    val subscriptionRepository: SubscriptionRepository,
    val authRepository: AuthRepository,
    val eventLogger: PlayerSettings,
    val mediaRepository: MediaRepository,
    val streamRepository: StreamRepository,
    val syncManager: MediaFileCache
) : LandingFacade {

  /** The loader and its user repository under the names the landing screen reads them by. */
  val deviceRegistry: StartupLoader get() = this
  val userSource: UserRepository get() = userRepository

  /**
   * Album loading reuses the shared catalogue stage, then runs the kind 0 transformer, selector
   * and artwork steps in that order.
   */
  override fun loadAlbums(): io.reactivex.Single<*> {
    val products = loadCatalogueByType(ProductType.ALBUM)
    val transformed = ad.j(products, LoaderTransformer(this, 0), 0)
    val selected = ad.j(transformed, LoaderSelector(this, 0), 0)
    return ad.h_2(selected, AlbumArtworkAction(this, 0), 2).map(LoaderResults.ALBUMS_RESULT)
  }

  /**
   * Audiobooks take the longest catalogue chain; LoaderFunction runs twice, with kinds 1 and 2,
   * around a SyncStep, and the two must stay in that order.
   */
  override fun loadAudiobooks(): io.reactivex.Single<*> {
    val products = loadCatalogueByType(ProductType.AUDIOBOOK)
    val transformed = ad.j(products, LoaderTransformer(this, 1), 0)
    val selected = ad.j(transformed, LoaderSelector(this, 1), 0)
    val mapped = ad.j(selected, LoaderFunction(this, 1), 0)
    val flattened = ad.h_2(mapped, SyncStep(this, 2), 2)
    val remapped = ad.j(flattened, LoaderFunction(this, 2), 0)
    val resolved = ad.j(remapped, ContentRequestHandler(this, 0), 0)
    return ad.h_2(resolved, LoaderSelector(this, 2), 2).map(LoaderResults.AUDIOBOOKS_RESULT)
  }

  /**
   * Unlike the other catalogue loads, podcast details query the cache directly by the PODCAST
   * value. This skips the catalogue filter and the type mapping and filtering in
   * loadCatalogueByType.
   */
  override fun loadPodcastDetails(): io.reactivex.Single<*> {
    val value = ProductType.PODCAST.value
    val products = (apiService as RealmCache).getByType(value).map(LoaderResults.PODCAST_PRODUCTS)
    val mapped = ad.j(products, SyncStep(this, 4), 0)
    val items = ad.j(mapped, LoaderTransformer(this, 2), 0)
        .map(LoaderResults.PODCAST_ITEMS)
        .map(LoaderResults.PODCAST_ITEM_LIST)
    val resolved = ad.j(items, ContentRequestHandler(this, 2), 0)
    val episodes = ad.j(resolved, LoaderSelector(this, 4), 0).map(LoaderResults.PODCAST_EPISODES)
    val mappedEpisodes = ad.j(episodes, SyncStep(this, 5), 0)
    val remapped = ad.j(mappedEpisodes, SyncStep(this, 3), 0)
    val resolvedEpisodes = ad.j(remapped, ContentRequestHandler(this, 1), 0)
    return ad.h_2(resolvedEpisodes, LoaderSelector(this, 3), 2).map(LoaderResults.PODCAST_DETAILS_RESULT)
  }

  /**
   * Playlists resolve content twice, first with ContentRequestHandler kind 3 and later with kind
   * 4, around the artwork and sync steps.
   */
  override fun loadPlaylists(): io.reactivex.Single<*> {
    val products = loadCatalogueByType(ProductType.PLAYLIST)
    val resolved = ad.j(products, ContentRequestHandler(this, 3), 0)
    val combined = ad.j(resolved, AlbumArtworkAction(this, 1), 0)
    val mapped = ad.j(combined, SyncStep(this, 6), 0)
    val resolvedAgain = ad.j(mapped, ContentRequestHandler(this, 4), 0)
    return ad.h_2(resolvedAgain, LoaderSelector(this, 5), 2).map(LoaderResults.PLAYLISTS_RESULT)
  }

  override fun loadPodcasts(): io.reactivex.Single<*> {
    val products = loadCatalogueByType(ProductType.PODCAST)
    val combined = ad.j(products, AlbumArtworkAction(this, 2), 0)
    val transformed = ad.j(combined, LoaderTransformer(this, 3), 0)
    return ad.h_2(transformed, ContentRequestHandler(this, 5), 2).map(LoaderResults.PODCASTS_RESULT)
  }

  /**
   * Stations pass through AlbumArtworkAction twice, with kinds 3 and 4, and end with SyncStep kind
   * 7 before the STATIONS_RESULT mapping.
   */
  override fun loadStations(): io.reactivex.Single<*> {
    val products = loadCatalogueByType(ProductType.STATION)
    val combined = ad.j(products, AlbumArtworkAction(this, 3), 0)
    val transformed = ad.j(combined, LoaderTransformer(this, 4), 0)
    val resolved = ad.j(transformed, ContentRequestHandler(this, 6), 0)
    val combinedAgain = ad.j(resolved, AlbumArtworkAction(this, 4), 0)
    return ad.h_2(combinedAgain, SyncStep(this, 7), 2).map(LoaderResults.STATIONS_RESULT)
  }

  /**
   * Starts from the subscription fetched for the given product code instead of a catalogue query.
   */
  override fun loadProduct(productCode: String): io.reactivex.Single<*> {
    val subscription = subscriptionRepository.fetchSubscription(productCode)
    val flattened = ad.h_2(subscription, LoaderTransformer(this, 5), 2)
    val resolved = ad.j(flattened, ContentRequestHandler(this, 7), 0)
    return ad.j(resolved, LoaderSelector(this, 6), 0).map(LoaderResults.PRODUCT_RESULT)
  }

  /**
   * Starts with the same user fetch as loadUserProfile but differs in the step that follows, and
   * it adds a final result mapping.
   */
  override fun loadCurrentUser(): io.reactivex.Single<*> {
    val user = UserFetcher.fetchUser(userRepository, false, 3)
    return ad.j(user, AlbumArtworkAction(this, 5), 0).map(LoaderResults.CURRENT_USER_RESULT)
  }

  /**
   * Built from the cached song list rather than a catalogue type, and interleaves selector, sync,
   * transformer, resolver and artwork steps across several kinds.
   */
  override fun loadLibrary(): io.reactivex.Single<*> {
    val songs = (apiService as RealmCache).getSongs()
    val selected = ad.j(songs, LoaderSelector(this, 7), 0)
    val items = ad.j(selected, AlbumArtworkAction(this, 7), 0)
        .map(LoaderResults.LIBRARY_ITEMS)
        .map(LoaderResults.LIBRARY_ITEM_LIST)
    val mapped = ad.j(items, SyncStep(this, 8), 0)
    val filtered = ad.j(mapped, LoaderTransformer(this, 7), 0).map(LoaderFilters.LIBRARY_FILTER)
    val selectedAgain = ad.j(filtered, LoaderSelector(this, 8), 0)
    val remapped = ad.j(selectedAgain, SyncStep(this, 9), 0)
    val resolved = ad.j(remapped, ContentRequestHandler(this, 8), 0)
    val combined = ad.j(resolved, AlbumArtworkAction(this, 6), 0)
    val transformed = ad.j(combined, LoaderTransformer(this, 6), 0)
    return ad.h_2(transformed, ContentRequestHandler(this, 9), 2).map(LoaderResults.LIBRARY_RESULT)
  }

  override fun loadUserProfile(): io.reactivex.Single<*> {
    val user = UserFetcher.fetchUser(userRepository, false, 3)
    // Unlike the other loads, this returns the transformer's output with no LoaderResults mapping.
    return ad.j(user, LoaderTransformer(this, 8), 0)
  }

  /**
   * The catalogue type is derived synchronously; for example STATION gives MIX and AUDIOBOOK gives
   * AUDIOBOOKS. Any other product type throws IllegalArgumentException when this method is called,
   * before any Single exists.
   */
  fun loadCatalogueByType(productType: ProductType): io.reactivex.Single<*> {
    val catalogueType = when (productType) {
      ProductType.ALBUM -> CatalogueType.ALBUM
      ProductType.PLAYLIST -> CatalogueType.PLAYLIST
      ProductType.STATION -> CatalogueType.MIX
      ProductType.PODCAST -> CatalogueType.PODCAST
      ProductType.AUDIOBOOK -> CatalogueType.AUDIOBOOKS
      else -> throw IllegalArgumentException("This function does not support product type: $productType")
    }

    val value = productType.value
    // The cache is queried with the product type's value, while the derived catalogue type is only
    // handed to the final UserDataMapper step.
    val products = (apiService as RealmCache).getByType(value).map(LoaderFilters.CATALOGUE_FILTER)
    val mapped = ad.j(products, ProductTypeMapper(2, this, productType), 0)
    val filtered = ad.j(mapped, ProductTypeFilter(5, this, productType), 0)
    return ad.j(filtered, UserDataMapper(3, this, catalogueType), 0)
  }

  override fun isConsentAcknowledged(): Boolean {
    val preferences = (userRepository as UserManager).preferences
    val defaultValue: Any = false
    val type: KClass<*> = Boolean::class
    // The type is always Boolean::class, so the stored string is read with toBoolean. "true" in
    // any letter case gives true, and any other text gives false.
    val stored: Any? = when (type) {
      String::class -> preferences.getString("is_consent_acknowledged_status") as Boolean?
      Boolean::class -> preferences.getString("is_consent_acknowledged_status")?.toBoolean()
      Short::class -> preferences.getString("is_consent_acknowledged_status")?.toShort() as Boolean?
      Int::class -> preferences.getString("is_consent_acknowledged_status")?.toInt() as Boolean?
      Long::class -> preferences.getString("is_consent_acknowledged_status")?.toLong() as Boolean?
      Double::class -> preferences.getString("is_consent_acknowledged_status")?.toDouble() as Boolean?
      Float::class -> preferences.getString("is_consent_acknowledged_status")?.toFloat() as Boolean?
      else -> preferences.getString("is_consent_acknowledged_status")?.let {
        preferences.gson.fromJson(it, Boolean::class.javaObjectType)
      }
    }
    // A missing key leaves stored null, which falls back to false, so consent counts as not
    // acknowledged until it is saved.
    return (stored ?: defaultValue) as Boolean
  }

  override fun isFirstLaunchDone(): Boolean {
    val booleanValue: Boolean
    // The config switch picks the store, so a value written under one setting is not seen after
    // the switch changes.
    if (appConfig.storesFirstLaunchInPreferences) {
      val preferences = (deviceRepository as DeviceInfo).preferences
      val defaultValue: Any = false
      val type: KClass<*> = Boolean::class
      val stored: Any? = when (type) {
        String::class -> preferences.getString("tieme_first_launch_status") as Boolean?
        Boolean::class -> preferences.getString("tieme_first_launch_status")?.toBoolean()
        Short::class -> preferences.getString("tieme_first_launch_status")?.toShort() as Boolean?
        Int::class -> preferences.getString("tieme_first_launch_status")?.toInt() as Boolean?
        Long::class -> preferences.getString("tieme_first_launch_status")?.toLong() as Boolean?
        Double::class -> preferences.getString("tieme_first_launch_status")?.toDouble() as Boolean?
        Float::class -> preferences.getString("tieme_first_launch_status")?.toFloat() as Boolean?
        else -> preferences.getString("tieme_first_launch_status")?.let {
          preferences.gson.fromJson(it, Boolean::class.javaObjectType)
        }
      }
      // markFirstLaunchDone stores "true", which parses back as true here; no stored value gives
      // false.
      booleanValue = (stored ?: defaultValue) as Boolean
    } else {
      booleanValue = (deviceRepository as DeviceInfo).isFirstLaunchDone()
    }
    return booleanValue
  }

  override fun needsProfileSetup(): Boolean {
    // No current user counts as needing setup. A user with null or empty logins needs it only when
    // it is not a sub profile, so a sub profile without logins returns false.
    val user = (userRepository as UserManager).currentUser ?: return true
    return user.logins.isNullOrEmpty() && !user.isSubProfile
  }

  /**
   * Writes to the same store isFirstLaunchDone reads from, chosen by the same config switch.
   */
  override fun markFirstLaunchDone() {
    if (appConfig.storesFirstLaunchInPreferences) {
      (deviceRepository as DeviceInfo).preferences.putString("tieme_first_launch_status", true.toString())
    } else {
      (deviceRepository as DeviceInfo).markFirstLaunchDone()
    }
  }

  /**
   * Looks up the repository's record for this device's info, then resolves, handles errors,
   * selects and runs the artwork step in that order.
   */
  override fun registerDevice(): io.reactivex.Single<*> {
    val device = (deviceRepository as DeviceInfo).getDevice()
    val associated = (userRepository as UserManager).getAssociatedDevice(device)
    val resolved = ad.j(associated, ContentRequestHandler(this, 10), 0)
    // This step gets 2 as its last argument, where the neighbouring steps get 0.
    val handled = ad.j(resolved, LoaderFilters.DEVICE_ERROR_HANDLER, 2)
    val selected = ad.j(handled, LoaderSelector(this, 9), 0)
    return ad.j(selected, AlbumArtworkAction(this, 8), 0)
  }

  companion object {
    @JvmStatic
    fun loadFilteredCatalogue(loader: StartupLoader, trackIds: List<*>): ad.h_2<*> {
      // ListCombiner here is the app.queue import, which takes precedence over the app.sync2 class
      // of the same name and is built from a number and the id list.
      val songs = (loader.apiService as RealmCache).getSongs().map(ListCombiner(22, trackIds))
      val mapped = ad.j(songs, SyncStep(loader, 10), 0)
      return ad.h_2(mapped, LoaderTransformer(loader, 9), 2)
    }
  }
}
