package app.sync2

import android.content.Context
import com.google.gson.Gson
import com.galraro.data.adex.AdexCall
import com.galraro.data.adex.AdexRepository
import com.galraro.data.album.model.Album
import com.galraro.data.device.model.Device
import com.galraro.data.live.LiveService
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Stakkar
import com.galraro.data.station.model.Station
import com.galraro.data.station.model.TrackExtras
import com.galraro.data.tpauthentication.model.response.EmailVerification
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.service.music.model.AdQueue
import com.galraro.service.music.model.IdentifierQueue
import com.galraro.service.music.model.StakkarQueue
import retrofit2.converter.gson.GsonConverterFactory
import display.ValueBinder
import extensions.CommonExtensions
import dagger.internal.Factory
import identity.DeviceIdentity
import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser
import modules.ServiceInstanceDependency
import modules.ServiceVariantDependency
import retrofit2.Retrofit
import com.google.android.exoplayer2.offline.FilteringManifestParser
import app.dranera.PlaybackController
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory as ParserFactory
import com.google.android.exoplayer2.offline.StreamKey
import javax.inject.Provider
import queries.UserQuery
import reactive.Deferred
import results.Outcomes
import rxops.FlatMapDeferred
import storage.HistoryMapper
import storage.LibraryStore
import storage.ListMapper
import androidx.work.impl.StartStopToken as WorkToken
import androidx.work.impl.model.WorkGenerationalId as WorkId
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * One class serves many unrelated jobs picked by mode; key and state are typed per mode by the
 * constructor that built it, so each branch casts them to what that mode stored.
 */
class TaskDispatcher : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any>, Factory<Any> {

    @JvmField
    var mode: Int

    @JvmField
    val key: Any?

    @JvmField
    var state: Any?

    constructor(mode: Int, key: Any?, state: Any?) {
        this.mode = mode
        this.key = key
        this.state = state
    }
    override fun accept(value: Any) {
        when (this.mode) {
            2 -> {
                // Mode 2 binds the count held in key and ignores the consumed value; a null count
                // leaves the view untouched.
                val count = this.key as Int?
                if (count != null) {
                    ValueBinder.bind((this.state as ValueScreen).view, count)
                }
            }
            else -> {
                val queueInfo = value as TrackExtras
                val playQueue = this.key as PlaybackController
                // Resets the stored ad counter to "0" before new queues replace the old ones, so
                // counting restarts for this track.
                if ((playQueue.interactor as StakkarInteractor).isAdCounterEnabled()) {
                    (playQueue.interactor as StakkarInteractor).adSettings.store.put("ad_counter", 0.toString())
                }
                val req = this.state as TrackProduct
                // All three queues are rebuilt from the same extras and tagged with the same
                // product id, so they always change together.
                playQueue.stakkarQueue = StakkarQueue(queueInfo.stakkars, req.id)
                playQueue.adQueue = AdQueue(queueInfo.ads, req.id)
                playQueue.identifierQueue = IdentifierQueue(queueInfo.identifiers, req.id)
            }
        }
    }

    override fun apply(input: Any): Any {
        when (this.mode) {
            0 -> {
                // Mode 0 uploads only when image bytes exist; with null bytes it completes at once
                // without calling the repository.
                val bytes = this.key as ByteArray?
                return if (bytes != null) {
                    val repo = (this.state as ProfileInteractor).userRepository
                    (repo as UserDataRepository).uploadImage(bytes, "profile_image.jpg", UserImageType.PROFILE)
                } else {
                    Outcomes.done()
                }
            }
            1 -> {
                val validation = input as EmailVerification
                // Sends a verification email only when the address is reported available;
                // otherwise the check result passes through unchanged.
                return if (validation.isAvailable) {
                    val service = this.key as EmailInteractor
                    val email = this.state as String
                    service.authRepository.sendVerification(email).map(VerificationMapper(validation, 1))
                } else {
                    Deferred.of(validation)
                }
            }
            3 -> {
                val handler = this.key as AlbumInteractor
                val album = this.state as Album
                return (handler.libraryRepository as LibraryStore).saveAlbum(album)
            }
            4 -> {
                val sub = input as User
                val handler = this.key as PlaybackInteractor
                val streamRepository = handler.streamRepository
                // Picks this device's id out of the user's device list so the stream request is
                // tied to the current device.
                val deviceId = CommonExtensions.findDeviceId((handler.deviceIdentity as DeviceIdentity).deviceUid, sub.devices)
                val trackIds = this.state as List<*>
                return streamRepository.streamTracks(trackIds, deviceId)
            }
            5 -> {
                val productIds = input as List<*>
                val handler = this.key as PlaybackInteractor
                val userSession = (handler.userRepository as UserDataRepository).currentUser
                // Only playlists for a signed-in user get the extra user lookup; any other type,
                // or no user, passes the ids through as they are.
                return if (this.state as ProductType? == ProductType.PLAYLIST && userSession != null) {
                    val userId = userSession.userId
                    CommonExtensions.callAsync(UserQuery(userId, 6))
                        .map(ListMapper(16, productIds))
                } else {
                    Deferred.of(productIds)
                }
            }
            6 -> {
                val stakkar = this.state as Stakkar
                val handler = this.key as StakkarInteractor
                return handler.repository.loadStakkar(stakkar.id)
            }
            7 -> {
                val items = input as List<*>
                val history = this.state as List<*>
                return HistoryMerger.merge(items, history, null)
            }
            8 -> {
                val addDateList = input as List<*>
                val handler = this.key as RecentlyAddedInteractor
                val repo = handler.libraryRepository
                // Each entry is a pair whose first element is the numeric product id; its second
                // element is left for AddDateMapper to join back.
                val ids = addDateList.map { ((it as Pair<*, *>).first as Number).toInt() }
                return (repo as LibraryStore).findProducts(ids)
                    .map(AddDateMapper(handler, addDateList, this.state as User, 1))
            }
            9 -> {
                val sub = input as User
                val handler = this.key as AdInteractor
                val repo = handler.adRepository
                val userId = sub.userId
                val pick = repo as AdexRepository
                val storeId = this.state as String
                val localAds = pick.loadConfig()
                val networkAds = AdexCall(pick, storeId, userId, 1)
                // Combines the locally stored config with the network call for this store and
                // user.
                return FlatMapDeferred(localAds, networkAds, 0)
            }
            10 -> {
                val histories = input as List<*>
                val handler = this.key as EpisodeHistoryInteractor
                val repo = handler.libraryRepository
                // state holds Episode objects; only their ids are sent to the store, and histories
                // are joined back by HistoryMapper.
                val ids = (this.state as List<*>).map { (it as Episode).id }
                return (repo as LibraryStore).getEpisodes(ids)
                    .map(HistoryMapper(20, histories))
            }
            11 -> {
                val products = input as List<*>
                val ids = ArrayList<Int>()
                // Flattens every product's track ids into one list, e.g. [1,2] and [3] give
                // [1,2,3]; duplicates are kept.
                val parts = products.map { (it as roProduct).trackProductIds }
                for (part in parts) {
                    ids.addAll(part)
                }
                var index = 0
                // Keeps only the ids that resolve to a known product
                while (index < ids.size) {
                    val handler = this.key as OfflineProductInteractor
                    val id = ids[index]
                    val inputType = this.state as ProductType?
                    val isPodcast = inputType == ProductType.PODCAST
                    val isAudiobook = inputType == ProductType.AUDIOBOOK
                    if (handler.downloadCache.find(id, isPodcast, isAudiobook) == null) {
                        // remove(Int) on an ArrayList<Int> resolves to removing the first equal
                        // element, not the one at that index, so with duplicates an earlier copy
                        // is dropped; the list still ends with only ids the cache finds.
                        ids.remove(id)
                    } else {
                        index = index + 1
                    }
                }
                // Tracks are loaded only for ids still present after the cache filter; an empty
                // list asks for none.
                return ((this.key as OfflineProductInteractor).libraryRepository as LibraryStore).getTracks(ids)
            }
            12 -> {
                val handler = this.key as UserSessionHolder
                val language = (this.state as Device).language
                return (handler.userRepository as UserDataRepository).updateLanguage(language)
            }
            13 -> {
                val station = this.state as Station
                val handler = this.key as StationInteractor
                return (handler.libraryRepository as LibraryStore).saveStation(station)
            }
            14 -> {
                val handler = this.key as SettingsInteractor
                val language = (this.state as Device).language
                return (handler.userRepository as UserDataRepository).updateLanguage(language)
            }
            else -> {
                val sub = input as User
                val handler = this.key as StationFollowInteractor
                val station = this.state as Station
                return handler.stationRepository.followStation(station.id, sub.userId)
            }
        }
    }

    override fun get(): Any {
        when (this.mode) {
            18 -> {
                val ctx = (this.state as Provider<*>).get() as Context
                return TranslationTextResolver(ctx)
            }
            19 -> {
                val gsonInstance = (this.state as Factory<*>).get() as Gson
                return GsonConverterFactory.create(gsonInstance)
            }
            20 -> {
                val metadataRetrofit = (this.state as Provider<*>).get() as Retrofit
                return LiveService(metadataRetrofit)
            }
            21 -> {
                (this.state as ServiceInstanceDependency).get()
                return ServiceInstance()
            }
            else -> {
                (this.state as ServiceVariantDependency).get()
                return ServiceVariant(3)
            }
        }
    }

}
