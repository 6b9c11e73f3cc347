/*
 * One class plays two roles chosen by its constructor, and the meaning of subject and collaborator
 * depends on which one was used. Built from a CleverTapInstanceConfig, it answers identity checks
 * against a default key set and logs each answer through that config. Built from a
 * RecaptchaConfigHolder and a tenant, it serves as a task continuation. In that role it turns a
 * config lookup result into a reCAPTCHA tasks client and records both the config and the client in
 * the holder. Calling a method that belongs to the other role fails its cast.
 */
package playback

import android.app.Application
import android.text.TextUtils
import android.util.Log
import appcore.AppContextHolder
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
import identity.IdentityKeys
import identity.IdentityStore
import identityutil.IdentityDefaults
import identityutil.KeyUtils
import recaptcha.RecaptchaConfigHolder
import text.TextUtil

// The CleverTap identity-store and reCAPTCHA site-key roles of PlaybackSessionHandler: library internals
// (CleverTap's LegacyIdentityRepo, firebase-auth's reCAPTCHA config) that no app file builds. Held out.
private class PlaybackSessionHandlerLibrary : IdentityStore, Continuation<Any, Any> {
    /**
     * Holds the CleverTapInstanceConfig in the identity role and the RecaptchaConfigHolder in the
     * reCAPTCHA role.
     */
    @JvmField
    var collaborator: Any? = null

    /**
     * Holds the IdentityKeys set in the identity role and the tenant string in the reCAPTCHA role.
     */
    @JvmField
    val subject: Any?

    override fun isIdentity(key: String): Boolean {
        // Every check is logged with its key and result, whether it matched or not.
        val isIdentity = KeyUtils.contains((subject as IdentityKeys).keys, key)
        val message = "isIdentity [Key: $key , Value: $isIdentity]"
        (collaborator as CleverTapInstanceConfig).log("ON_USER_LOGIN", message)
        return isIdentity
    }

    override fun currentIdentityKeys(): IdentityKeys {
        // Always returns the same set that was built in the constructor.
        return subject as IdentityKeys
    }

    // Resolves the reCAPTCHA site key for a tenant and caches the resulting client task.
    @Throws(ApiException::class, RecaptchaException::class)
    override fun then(task: Task<Any>): Any {
        if (!task.isSuccessful) {
            // checkNotNull throws rather than wrapping if the failed task carries no exception or
            // the exception has no message.
            val exception = Preconditions.checkNotNull(task.exception)
            val message = Preconditions.checkNotNull(exception.message)
            return Tasks.forException<Any>(zzbu(message))
        }
        val result = task.result as zzafj
        val siteKeyPath = result.zza()
        val isMissing = zzah.zzc(siteKeyPath)
        val tenant = subject as String
        // If zzah.zzc returns true for the path, the result is a failed task whose message names
        // the tenant.
        if (isMissing) {
            val message = TextUtil.concat("No Recaptcha Enterprise siteKey configured for tenant/project ", tenant)
            return Tasks.forException<Any>(zzbu(message))
        }
        // The site key is the last of four '/'-separated parts
        val parts = zzac.zza('/').zza(siteKeyPath)
        // For example, "a/b/c/d" gives "d". A path with three or five parts gives null and then
        // the invalid-format failure.
        val siteKey: String? = if (parts.size != 4) null else parts[3]
        if (TextUtils.isEmpty(siteKey)) {
            val message = TextUtil.concat("Invalid siteKey format ", siteKeyPath)
            return Tasks.forException<Any>(Exception(message))
        }
        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant $tenant")
        }
        // The config is stored and the app is checked for activity before its context is read. The
        // new client is cached under the tenant in the holder's map and is also the continuation's
        // result.
        val holder = collaborator as RecaptchaConfigHolder
        holder.config = result
        val app = holder.firebaseApp as AppContextHolder
        app.ensureActive()
        val application = app.context as Application
        // siteKey is non-null here, because an empty or null key already returned above.
        val tasksClient = Recaptcha.getTasksClient(application, siteKey!!)
        (holder.clients as HashMap<Any?, Any?>).put(tenant, tasksClient)
        return tasksClient
    }

    /**
     * Starts with the default identity keys and logs the chosen set under the login tag.
     */
    constructor(config: CleverTapInstanceConfig) {
        collaborator = config
        subject = IdentityKeys(IdentityDefaults.DEFAULT_KEYS)
        config.log("ON_USER_LOGIN", "LegacyIdentityRepo Setting the default IdentitySet[$subject]")
    }

    /**
     * The tenant names the map key used for the cached client and appears in the failure and log
     * messages.
     */
    constructor(holder: RecaptchaConfigHolder, tenant: String) {
        subject = tenant
        collaborator = holder
    }
}
