package app.sync2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.image.MediaAssetLoader
import app.queue.SavedQueueUseCase
import com.facebook.crypto.Crypto
import javax.inject.Provider
import okhttp3.OkHttpClient
import playback.PlaybackUseCase
import app.device.info.DeviceInfo
import sharing.SharingHelper
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.user.UserRepository
import com.galraro.data.user.model.User
import com.galraro.data.util.ZipStatus

/**
 * The application graph's factory over two providers; kind picks what get() builds: 15 the
 * analytics tracker, 16 the sharing helper, 17 the media asset loader, 18 the device's details (the
 * device repository), 19 to 28 the screens' dependency holders (19 the search holder, 20 the tag search
 * holder, 23 the passcode entry's family-profile store and user repository), 29 the saved queue over the
 * tracks and the local store (25 and 27 fill fields that nothing reads, so they are left unbuilt).
 */
class CacheBuilder(@JvmField val module: Any?, @JvmField val first: Provider<*>, @JvmField val second: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?>, io.reactivex.functions.Function<Any, Any> {

    /** The repositories a step (the [apply] kinds) works with: the auth repository and the device's details. */
    @JvmField var authRepository: Any? = null
    @JvmField var deviceRepository: Any? = null
    @JvmField var userRepository: UserRepository? = null

    /**
     * The step form (flatMap) over the auth repository, the device's details and the user
     * repository. Kind 9: the foreground refresh (ApplicationVisibilityReciever) renews the fetched
     * user's session token with the device and the user's logins, as the start-up sign-in's
     * DeviceRegistrationStep does, and hands the user on as the profile half of the zipped check.
     */
    constructor(authRepository: Any?, deviceRepository: Any?, userRepository: UserRepository, kind: Int) :
        this(null, NO_VALUE, NO_VALUE, kind) {
        this.authRepository = authRepository
        this.deviceRepository = deviceRepository
        this.userRepository = userRepository
    }

    override fun apply(o: Any): Any = when (kind) {
        9 -> {
            val user = o as User
            val device = (deviceRepository as DeviceInfo).getDevice()
            (authRepository as AuthRepository).refreshToken(device.uniqueId, device.token, user.logins)
                .map { ZipStatus(user, null) }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        19 -> ProviderHolder(first.value(), second.value())
        20 -> TagProviderHolder(first.value(), second.value())
        21 -> ArtistHolder(first.value(), second.value())
        22 -> AudiobookHolder(first.value(), second.value())
        23 -> facades.ItemHostFragment(first.value(), second.value())
        24 -> UserHolder(first.value(), second.value())
        26 -> LiveDependencies(first.value(), second.value())
        28 -> ProfileAlbumDependencies(first.value(), second.value())
        29 -> SavedQueueUseCase(first.value(), second.value())
        15 -> AnalyticsTracker(first.get() as Context, second.get() as AppConfig)
        16 -> SharingHelper(first.get() as PlaybackUseCase, second.get() as AppConfig)
        17 -> MediaAssetLoader((first.get() as OkHttpClient.Builder).build(), second.get() as Crypto)
        18 -> DeviceInfo(first.get() as Context)
        else -> throw IllegalArgumentException(kind.toString())
    }

    private companion object {
        /** No provider: the step form reads none. */
        val NO_VALUE = Provider<Any?> { null }
    }
}
