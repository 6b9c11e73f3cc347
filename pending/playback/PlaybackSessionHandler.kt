package playback

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import appcore.AppContextHolder
import checks.ListChecks
import collections.ListUtils
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzafj
import com.google.android.gms.internal.firebase_auth_api.zzah
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.google.firebase.auth.internal.zzbu
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserDataUseCase
import content.ContentRepository
import episodeflow.EpisodeResultMapper
import facade.UpgradePremiumFacade
import fallback.Fallbacks
import io.reactivex.functions.Function as Mapper
import identity.IdentityKeys
import identity.IdentityStore
import identityutil.IdentityDefaults
import identityutil.KeyUtils
import lifecycle.LifecycleListener
import reactive.AsyncResult
import recaptcha.RecaptchaConfigHolder
import text.TextUtil
import com.galraro.data.track.TrackResultMapper

// Shared holder for several unrelated callbacks; each constructor sets up one role.
class PlaybackSessionHandler : Mapper<Any, Any>, IdentityStore, LifecycleListener, Continuation<Any, Any> {
    /**
     * Its type depends on the constructor: PlaybackUseCase, CleverTapInstanceConfig,
     * RecaptchaConfigHolder or a function, or null for the UpgradePremiumFacade role.
     */
    @JvmField
    var collaborator: Any? = null

    /**
     * Holds the product, facade, identity keys, tenant or label; each method casts it to the type
     * its role expects, so calling a method of another role fails with a ClassCastException.
     */
    @JvmField
    val subject: Any?

    constructor(product: TrackProduct, useCase: PlaybackUseCase) {
        subject = product
        collaborator = useCase
    }

    override fun onStart() {}

    /**
     * Loads fresh content for the product by its concrete type; any other product type yields an
     * empty result rather than an error.
     */
    override fun apply(it: Any): Any {
        val product = subject as TrackProduct
        val isTrack = product is Track
        val useCase = collaborator as PlaybackUseCase
        val result: AsyncResult
        if (isTrack) {
            val track = product as Track
            val source = (useCase.contentRepository as ContentRepository).loadTrack(track)
            val mapper = TrackResultMapper(1, useCase, track)
            result = ad.j(source, mapper, 0)
        } else if (product is Episode) {
            val episode = product as Episode
            val list = ListUtils.listOf(episode)
            val source = (useCase.contentRepository as ContentRepository).loadEpisodes(list)
            val mapper = EpisodeResultMapper(useCase, episode, 3)
            result = ad.j(source, mapper, 0)
        } else if (product is AudiobookChapter) {
            val chapter = product as AudiobookChapter
            val list = ListUtils.listOf(chapter)
            val source = (useCase.contentRepository as ContentRepository).loadChapters(list)
            val mapper = ChapterResultMapper(useCase, chapter, 0)
            result = ad.j(source, mapper, 0)
        } else {
            result = Fallbacks.emptyResult()
        }
        return result
    }

    override fun isIdentity(key: String): Boolean {
        // Reports whether the key is one of the configured identity keys and logs the answer under
        // the login tag.
        val isIdentity = KeyUtils.contains((subject as IdentityKeys).keys, key)
        val message = "isIdentity [Key: $key , Value: $isIdentity]"
        (collaborator as CleverTapInstanceConfig).log("ON_USER_LOGIN", message)
        return isIdentity
    }

    override fun onCreate(bundle: Bundle?) {}

    override fun currentIdentityKeys(): IdentityKeys {
        return subject as IdentityKeys
    }

    /**
     * No current user, or a user with no logins who is not a sub-profile, counts as anonymous.
     */
    fun isAnonymousUser(): Boolean {
        val currentUser = ((subject as UpgradePremiumFacade).userData as UserDataUseCase).currentUser
        return currentUser == null || (ListChecks.isNullOrEmpty(currentUser.logins) && !currentUser.isSubProfile)
    }

    override fun onPause() {}

    override fun onResume() {}

    // Resolves the reCAPTCHA site key for a tenant and caches the resulting client task.
    @Throws(ApiException::class, RecaptchaException::class)
    override fun then(task: Task<Any>): Any {
        // Failure is returned as a failed task carrying the original message instead of being
        // thrown.
        if (!task.isSuccessful) {
            val exception = Preconditions.checkNotNull(task.exception)
            val message = Preconditions.checkNotNull(exception.message)
            return Tasks.forException<Any>(zzbu(message))
        }
        val result = task.result as zzafj
        val siteKeyPath = result.zza()
        // A missing site key path is reported with the tenant so the misconfigured project can be
        // identified.
        val isMissing = zzah.zzc(siteKeyPath)
        val tenant = subject as String
        if (isMissing) {
            val message = TextUtil.concat("No Recaptcha Enterprise siteKey configured for tenant/project ", tenant)
            return Tasks.forException<Any>(zzbu(message))
        }
        // The site key is the last of four '/'-separated parts
        val parts = zzac.zza('/').zza(siteKeyPath)
        // Any other number of parts gives a null key, which the empty check below rejects; e.g.
        // "a/b/c/KEY" yields "KEY".
        val siteKey: String? = if (parts.size != 4) null else parts[3]
        if (TextUtils.isEmpty(siteKey)) {
            val message = TextUtil.concat("Invalid siteKey format ", siteKeyPath)
            return Tasks.forException<Any>(Exception(message))
        }
        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant $tenant")
        }
        val holder = collaborator as RecaptchaConfigHolder
        // The config is stored before the client is created, so it is kept even if client creation
        // throws.
        holder.config = result
        val app = holder.firebaseApp as AppContextHolder
        // Checked before its context is read to build the client.
        app.ensureActive()
        val application = app.context as Application
        val tasksClient = Recaptcha.getTasksClient(application, siteKey!!)
        (holder.clients as HashMap<Any?, Any?>).put(tenant, tasksClient)
        return tasksClient
    }

    constructor(upgradePremiumFacade: UpgradePremiumFacade) {
        subject = upgradePremiumFacade
    }

    constructor(config: CleverTapInstanceConfig) {
        collaborator = config
        // Starts from the default identity keys and logs them.
        subject = IdentityKeys(IdentityDefaults.DEFAULT_KEYS)
        config.log("ON_USER_LOGIN", "LegacyIdentityRepo Setting the default IdentitySet[$subject]")
    }

    constructor(holder: RecaptchaConfigHolder, tenant: String) {
        subject = tenant
        collaborator = holder
    }

    /**
     * Keeps a label with a function; no method shown here uses this pair.
     */
    constructor(label: String, function: () -> Any?) {
        subject = label
        collaborator = function
    }
}
