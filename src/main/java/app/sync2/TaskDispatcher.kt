/*
 * Gathers many small jobs into one class that acts as an RxJava function, an RxJava consumer and a
 * Dagger factory, and the integer mode selects which job runs. key and state carry the job's
 * inputs and are cast to whatever the chosen branch expects, so a mode paired with wrong inputs
 * fails with ClassCastException. apply builds follow-up requests: a profile image upload, offline
 * play reports, episode and track loads, and language updates. get builds services from the value
 * its Provider yields, and accept has no valid mode. Any mode a method does not handle throws
 * IllegalArgumentException carrying the mode number.
 */
package app.sync2

import app.sync2.TagHolder as ServiceInstance
import app.sync2.PurchaseDependencies as SettingsInteractor
import app.sync2.TokenAuthHolder as ProfileInteractor
import app.sync2.StartupLoader as PlaybackInteractor
import app.sync2.EpisodeDownloader as EpisodeHistoryInteractor
import app.helpers.ViewUtils
import app.sync2.ProductCoordinator as OfflineProductInteractor
import android.content.Context
import com.google.gson.Gson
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
import com.galraro.data.station.model.request.OfflinePlaybackState
import com.galraro.data.tpauthentication.model.response.EmailVerification
import com.galraro.data.translation.TranslationTextResolver
import com.galraro.data.user.UserDataRepository
import com.galraro.data.user.model.User
import com.galraro.data.user.model.UserImageType
import com.galraro.service.music.model.AdQueue
import com.galraro.service.music.model.IdentifierQueue
import com.galraro.service.music.model.StakkarQueue
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Factory
import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser
import retrofit2.Retrofit
import com.google.android.exoplayer2.offline.FilteringManifestParser
import app.dranera.PlaybackController
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.offline.StreamKey
import javax.inject.Provider
import storage.LibraryStore
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId
import java.util.ArrayList

class TaskDispatcher : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any>, Factory<Any> {

    /**
     * Selects the branch in apply, get or accept. Each method handles its own set of values and
     * rejects the rest.
     */
    @JvmField
    var mode: Int

    /**
     * First job input, read as a byte array, an interactor or a holder depending on mode. state is
     * the second input, and in get it must be a javax.inject Provider.
     */
    @JvmField
    val key: Any?

    @JvmField
    var state: Any?

    /** The object a job works for, under the name the URL callbacks read ([key]). */
    val source: Any? get() = key

    constructor(mode: Int, key: Any?, state: Any?) {
        this.mode = mode
        this.key = key
        this.state = state
    }
    /**
     * Every mode reaches the else branch, so using this object as a consumer always throws
     * IllegalArgumentException.
     */
    override fun accept(value: Any) {
        when (this.mode) {
            else -> throw IllegalArgumentException(mode.toString())
        }
    }

    override fun apply(input: Any): Any {
        when (this.mode) {
            0 -> {
                // Nullable: with no image bytes the branch returns Single.just(Unit), so the next
                // step still gets a value without any upload.
                val bytes = this.key as ByteArray?
                return if (bytes != null) {
                    val repo = (this.state as ProfileInteractor).userRepository
                    (repo as UserDataRepository).uploadImage(bytes, "profile_image.jpg", UserImageType.PROFILE)
                } else {
                    io.reactivex.Single.just(Unit)
                }
            }
            4 -> {
                val sub = input as User
                val handler = this.key as PlaybackInteractor
                val streamRepository = handler.streamRepository
                // Picks this device's id out of the user's device list so the stored offline plays
                // are reported for the current device.
                val deviceId = ViewUtils.findDeviceId(handler.deviceRepository.currentDevice(), sub.devices)
                val trackIds = this.state as List<*>
                // The cast to List<OfflinePlaybackState> is unchecked because of erasure, so a
                // wrong element type fails only when an element is used as that type.
                return streamRepository.reportOfflinePlaybacks(trackIds as List<OfflinePlaybackState>, deviceId)
            }
            10 -> {
                val histories = input as List<*>
                val handler = this.key as EpisodeHistoryInteractor
                val repo = handler.downloadRepository
                // state must hold Episodes. Their ids, in order, select the library episodes,
                // which are then mapped with a HistoryMapper built from the incoming histories.
                val ids = (this.state as List<*>).map { (it as Episode).id }
                return (repo as LibraryStore).getEpisodes(ids)
                    .map(HistoryMapper(20, histories))
            }
            11 -> {
                val products = input as List<*>
                val ids = ArrayList<Int>()
                // Flattens every product's trackProductIds into one list, so an id shared by two
                // products appears twice.
                val parts = products.map { (it as roProduct).trackProductIds }
                for (part in parts) {
                    ids.addAll(part)
                }
                var index = 0
                // Keeps only the ids that resolve to a known product
                while (index < ids.size) {
                    val handler = this.key as OfflineProductInteractor
                    val id = ids[index]
                    // The type is re-read on every pass. PODCAST and AUDIOBOOK each set one lookup
                    // flag, and any other type or null clears both.
                    val inputType = this.state as ProductType?
                    val isPodcast = inputType == ProductType.PODCAST
                    val isAudiobook = inputType == ProductType.AUDIOBOOK
                    // A miss removes the id and leaves index unchanged, since the next id shifts
                    // into that slot. For example, [5, 7, 9] with 7 unknown becomes [5, 9], and
                    // index 1 then checks 9.
                    if (handler.downloadCache.find(id, isPodcast, isAudiobook) == null) {
                        ids.remove(id)
                    } else {
                        index = index + 1
                    }
                }
                return ((this.key as OfflineProductInteractor).libraryRepository as LibraryStore).getTracks(ids)
            }
            12 -> {
                // Modes 12 and 14 do the same language update and differ only in the holder type
                // that key is cast to.
                val handler = this.key as UserSessionHolder
                val language = (this.state as Device).language
                return (handler.userRepository as UserDataRepository).updateLanguage(language)
            }
            14 -> {
                val handler = this.key as SettingsInteractor
                val language = (this.state as Device).language
                return (handler.userRepository as UserDataRepository).updateLanguage(language)
            }
            else -> throw IllegalArgumentException(mode.toString())
        }
    }

    override fun get(): Any {
        when (this.mode) {
            18 -> {
                // Modes 18 to 20 pass the provider's value into the object they return.
                val ctx = (this.state as Provider<*>).get() as Context
                return TranslationTextResolver(ctx)
            }
            19 -> {
                val gsonInstance = (this.state as Provider<*>).get() as Gson
                return GsonConverterFactory.create(gsonInstance)
            }
            20 -> {
                val metadataRetrofit = (this.state as Provider<*>).get() as Retrofit
                return LiveService(metadataRetrofit)
            }
            21 -> {
                (this.state as Provider<*>).get()
                return ServiceInstance()
            }
            else -> {
                (this.state as Provider<*>).get()
                // Kind 22: its provider is built and dropped (AppComponent2), so nothing reads what it
                // builds, and that class goes by no other name in this tree.
                throw IllegalArgumentException(mode.toString())
            }
        }
    }

}
