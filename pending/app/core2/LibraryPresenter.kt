/*
 * Bundles a dozen unrelated behaviours behind one class: each constructor stores a fixed number in
 * kind and fills the four untyped slots with one behaviour's collaborators, and every method casts
 * those slots to the types its behaviour expects. Only apply and get branch on kind; every other
 * method assumes the instance came from the matching constructor and fails with a
 * ClassCastException or null-pointer error otherwise. The behaviours cover a Room delete
 * statement, a dependency-ordered graph visit, a latch-guarded analytics event, switching between
 * a standalone and a renderer clock, and copying a compat notification builder into a platform
 * Notification.Builder. The rest are a CleverTap GUID cache kept as one JSON string in shared
 * preferences, ViewPager2 page accessibility actions, an actor-style message queue,
 * provider-backed object factories, request signing and a reCAPTCHA fallback continuation.
 */
package app.core2

import android.app.Notification
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import androidx.core.graphics.drawable.IconCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.a11y.AccessibilityAction
import app.actor.ActorLoop
import app.actor.ActorMessage
import app.actor.MessageConsumer
import app.analytics.AnalyticsTracker
import app.async.Cancellable
import app.async.CancellableSupport
import app.async.JobKeys
import app.async.ScopeLauncher
import app.async.TaskScope
import app.authflow.TokenContinuation
import app.bootstrap.AdPlacement
import app.bundle.callback.OnBundleReady
import app.bundle.callback.OnEventListener
import com.galraro.data.page.PageCache
import app.clock.MediaClock
import app.clock.StandaloneClock
import com.galraro.data.tag.TagRepository
import app.compact.SharedStatement
import app.compact.SmallMap
import app.compact.SmallSet
import app.completion.CompletionCallback
import app.completion.CompletionHandler
import app.config.RolloutAssignment
import app.config.RolloutVariant
import com.clevertap.android.sdk.utils.CTJsonConverter
import app.launcher.AppLog as Logger
import app.crypto.Encryptor
import app.device.info.DeviceInfo
import app.di2.ApiProvider
import app.di2.DataModelProvider
import app.di2.ManagerProvider
import app.di2.RepositoryProvider
import app.di2.ServiceProvider
import app.download.AuthHelper
import com.clevertap.android.sdk.StorageHelper as SessionPrefs
import app.errorsteps.ErrorPassthrough
import app.functional.ThrowingFunction
import app.grid.GridOwner
import app.helpers.ViewUtils
import app.inject.ValueProvider
import app.notifications.NotificationAction
import app.notifications.NotificationApi20
import app.notifications.NotificationApi21
import app.notifications.NotificationApi23
import app.notifications.NotificationApi24
import app.notifications.NotificationApi26
import app.notifications.NotificationApi28
import app.notifications.NotificationApi29
import app.notifications.NotificationApi31
import app.notifications.NotificationBuilder
import app.notifications.NotificationPerson
import app.notifications.PersonConverter
import app.player.PlaybackParameters
import app.player.PlayerInternals
import app.player.Renderer
import app.pools.ObjectPool
import app.prefs.SharedPrefsHelper
import app.profilesteps.ProfileReload
import app.queue.ClosedResult
import app.queue.FailedResult
import app.queue.MessageQueue
import app.recaptcha.RecaptchaTokenSource
import com.galraro.data.authentication.AuthRepository
import app.repositories.PlaybackRepository
import app.repositories.ProfileRepository
import app.rxops.CompletableStep
import app.rxops.SingleStep
import app.shell.MultiHandler
import app.sizing.SizeLookup
import app.sqlite.Statement
import app.storage2.MediaFileCache
import app.sync2.AccountManager
import app.sync2.ErrorPropagator
import app.sync2.HistoryDependencies
import app.sync2.HistoryReload
import app.sync2.LoginDependencies
import app.sync2.MyProfileFacade
import app.sync2.PageBackCommand
import app.sync2.PageForwardCommand
import app.sync2.StreamDependencies
import app.sync2.StreamFacade
import app.sync2.TagPageHolder
import app.sync2.UserSessionDependencies
import app.viewcompat.ViewTagStore
import app.viewmodels.ProfileViewModel
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzach
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.q_2
import com.galraro.data.authentication.AuthenticationRepository
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.device.model.Device
import com.galraro.data.fenririx.model.FenriRix
import com.galraro.data.page.PageRepository
import com.galraro.data.stream.StreamRepository
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType
import com.galraro.data.tag.TagDataRepository
import com.galraro.data.track.model.Track
import com.galraro.data.translation.TranslationRepository
import com.galraro.data.user.model.AssociatedDevice
import com.galraro.data.user.model.User
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import org.json.JSONObject
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Holds several small behaviours; [kind] selects which one is active and the four slots
 * hold that behaviour's collaborators.
 */
class LibraryPresenter : OnEventListener, OnBundleReady, ValueProvider, MediaClock, ThrowingFunction,
    Continuation<Any?, Any?> {

    /**
     * Set once by each constructor; apply and get use it to pick a branch, and it also tells which
     * slot types the other methods may assume.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning and type of each slot depend on kind; every reader casts it, so a slot holding
     * the wrong type fails at the cast, not here.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Leaves all four slots null; they can be filled afterwards through the public fields, and
     * buildRolloutAssignment reports whichever are still null.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the slots in the order given with no checks; the branch selected by kind later casts
     * them, so argument order must match what that branch reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Kind 18: first is the scope used to launch the loop, second the message consumer, third an
     * unbounded queue of Int.MAX_VALUE capacity that offer sends to, and fourth the
     * pending-message counter starting at 0. A CompletionHandler holding onComplete and this
     * instance is registered only when the scope's context carries a job under JobKeys.KEY;
     * without one, nothing is attached.
     */
    constructor(scope: TaskScope, onComplete: CompletionCallback, consumeMessage: MessageConsumer) {
        kind = 18
        first = scope
        second = consumeMessage
        third = TagRepository.newChannel(Int.MAX_VALUE, null, 6)
        fourth = AtomicInteger(0)
        val job = scope.currentContext().get(JobKeys.KEY) as Cancellable?
        if (job != null) {
            val handler = CompletionHandler(10, onComplete, this)
            (job as CancellableSupport).invokeOnCompletion(false, true, handler)
        }
    }

    /**
     * Kind 0: first is the database, and third is the statement that delete acquires and releases;
     * second and fourth are built on the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        first = database
        second = RoomInsertAdapter(database, 4)
        third = RoomStatement(database, 2)
        fourth = RoomStatement(database, 3)
    }

    /**
     * Kind 5: second maps each node to its list of dependency edges for visitNode, while third and
     * fourth have the same types as visitNode's sorted and visiting parameters.
     */
    constructor() {
        kind = 5
        first = ObjectPool(10)
        second = SmallMap()
        third = ArrayList<Any?>()
        fourth = HashSet<Any?>()
    }

    /**
     * Kind 19: first holds the config and second the context, the reverse of the parameter order;
     * every GUID-cache method depends on this placement.
     */
    constructor(context: Context, config: CleverTapInstanceConfig, authHelper: AuthHelper, encryptor: Encryptor) {
        kind = 19
        second = context
        first = config
        third = authHelper
        fourth = encryptor
    }

    /**
     * Kind 1: third is a private lock object for logEvent, and fourth stays null until logEvent
     * creates its latch, so onEvent returns at once outside that window.
     */
    constructor(handler: MultiHandler, timeUnit: TimeUnit) {
        kind = 1
        third = Any()
        first = handler
        second = timeUnit
    }

    /**
     * Kind 4: the standalone clock starts at PlaybackParameters.DEFAULT, while third (renderer)
     * and fourth (renderer clock) stay null, so clock reads fall back to the standalone clock
     * until they are set.
     */
    constructor(internals: PlayerInternals) {
        kind = 4
        second = internals
        val standalone = StandaloneClock()
        standalone.playbackParameters = PlaybackParameters.DEFAULT
        first = standalone
    }

    /**
     * Kind 6: first is the context, second the platform builder being filled, third the source
     * compat builder and fourth a Bundle that gathers the extras copied from it.
     */
    constructor(builder: NotificationBuilder) {
        kind = 6
        ArrayList<Any?>()
        fourth = Bundle()
        third = builder
        val context = builder.context
        first = context
        val sdkInt = Build.VERSION.SDK_INT
        // On API 26 and above the platform builder is created with the source's channel id; below
        // that, it is built from the context alone.
        if (sdkInt >= 26) {
            second = NotificationApi26.createBuilder(context, builder.channelId)
        } else {
            val builderContext = builder.context
            second = Notification.Builder(builderContext)
        }
        // Each flag bit is tested with a bitwise and against its mask, and the result is passed to
        // the setter on the same call, for example flags 0x12 sets ongoing and auto-cancel but not
        // only-alert-once.
        val notification = builder.notification
        (second as Notification.Builder).setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView).setTicker(notification.tickerText, null)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(builder.contentTitle)
            .setContentText(builder.contentText).setContentInfo(null).setContentIntent(builder.contentIntent)
            .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags and 0x80) != 0)
            .setNumber(builder.number).setProgress(builder.progressMax, builder.progress, false)
        // The large icon is converted with d() below API 23 and with j(context) through
        // NotificationApi23 from 23 on; a null icon passes null either way.
        if (sdkInt < 23) {
            val platformBuilder = second as Notification.Builder
            val largeIcon = builder.largeIcon
            platformBuilder.setLargeIcon(largeIcon?.d())
        } else {
            val platformBuilder = second as Notification.Builder
            val largeIcon = builder.largeIcon
            NotificationApi23.setLargeIcon(platformBuilder, largeIcon?.j(context))
        }
        (second as Notification.Builder).setSubText(builder.subText).setUsesChronometer(false).setPriority(builder.priority)
        // Each visible action is converted to a platform action and added to the builder; building
        // happens only after every setter on the action builder has run.
        for (item in builder.actions) {
            val action = item as NotificationAction
            val actionSdkInt = Build.VERSION.SDK_INT
            // Fills a missing icon from a non-zero iconRes and writes it back to the action, so
            // this and later conversions see an icon; iconRes 0 leaves it null.
            if (action.icon == null) {
                val iconRes = action.iconRes
                if (iconRes != 0) {
                    action.icon = IconCompat.createWithResource(null, "", iconRes)
                }
            }
            val icon = action.icon
            val actionIntent = action.actionIntent
            val title = action.title
            val actionBuilder: Notification.Action.Builder
            // From API 23 the icon object converted by j(null) is passed; older levels take the
            // int from e(), or 0 when there is no icon.
            if (actionSdkInt >= 23) {
                actionBuilder = NotificationApi23.createActionBuilder(icon?.j(null), title, actionIntent)
            } else {
                actionBuilder = NotificationApi20.createActionBuilder(icon?.e() ?: 0, title, actionIntent)
            }
            // Copies the action's extras so the keys written below do not change action.extras
            // itself.
            val actionExtras = action.extras
            val extras: Bundle
            if (actionExtras != null) {
                extras = Bundle(actionExtras)
            } else {
                extras = Bundle()
            }
            val allowGeneratedReplies = action.allowGeneratedReplies
            // Each value goes into the extras bundle on every API level and to the builder setter
            // only on levels that have it: generated replies from 24, semantic action from 28,
            // contextual from 29, authentication from 31.
            extras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            if (actionSdkInt >= 24) {
                NotificationApi24.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies)
            }
            extras.putInt("android.support.action.semanticAction", 0)
            if (actionSdkInt >= 28) {
                NotificationApi28.setSemanticAction(actionBuilder, 0)
            }
            if (actionSdkInt >= 29) {
                NotificationApi29.setContextual(actionBuilder, false)
            }
            if (actionSdkInt >= 31) {
                NotificationApi31.setAuthenticationRequired(actionBuilder, false)
            }
            extras.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            NotificationApi20.addExtras(actionBuilder, extras)
            NotificationApi20.addAction(second as Notification.Builder, NotificationApi20.build(actionBuilder))
        }
        // The source extras are copied into the fourth bundle now; the car-extension block below
        // adds to that same bundle.
        val builderExtras = builder.extras
        if (builderExtras != null) {
            (fourth as Bundle).putAll(builderExtras)
        }
        val extrasSdkInt = Build.VERSION.SDK_INT
        (second as Notification.Builder).setShowWhen(builder.showWhen)
        NotificationApi20.setLocalOnly(second as Notification.Builder, builder.localOnly)
        NotificationApi20.setGroup(second as Notification.Builder, null)
        NotificationApi20.setSortKey(second as Notification.Builder, null)
        NotificationApi20.setGroupSummary(second as Notification.Builder, false)
        NotificationApi21.setCategory(second as Notification.Builder, builder.category)
        NotificationApi21.setColor(second as Notification.Builder, builder.color)
        NotificationApi21.setVisibility(second as Notification.Builder, builder.visibility)
        NotificationApi21.setPublicVersion(second as Notification.Builder, null)
        NotificationApi21.setSound(second as Notification.Builder, notification.sound, notification.audioAttributes)
        var people: ArrayList<*>? = builder.people
        val persons = builder.persons
        // Below API 28 each person becomes a string: its uri, else "name:" plus its name, else an
        // empty string, so a person with no uri and name "x" becomes "name:x".
        if (extrasSdkInt < 28) {
            val legacyPeople: ArrayList<String>?
            if (persons == null) {
                legacyPeople = null
            } else {
                val size = persons.size
                legacyPeople = ArrayList(size)
                for (item in persons) {
                    val person = item as NotificationPerson
                    var uri = person.uri
                    if (uri == null) {
                        val name = person.name
                        if (name != null) {
                            uri = "name:$name"
                        } else {
                            uri = ""
                        }
                    }
                    legacyPeople.add(uri)
                }
            }
            // When both lists exist they are combined in a SmallSet sized for both, legacy entries
            // first, then copied into a new list; when only the converted list exists it is used
            // as is.
            if (legacyPeople != null) {
                if (people == null) {
                    people = legacyPeople
                } else {
                    val size = legacyPeople.size
                    val capacity = people.size + size
                    val merged = SmallSet(capacity)
                    merged.addAll(legacyPeople)
                    merged.addAll(people)
                    people = ArrayList<Any?>(merged)
                }
            }
        }
        // Each entry is cast to String and added, so a non-string entry in builder.people fails
        // here.
        if (people != null && !people.isEmpty()) {
            for (person in people) {
                NotificationApi21.addPerson(second as Notification.Builder, person as String)
            }
        }
        // Invisible actions are stored as bundles keyed "0", "1", and so on under
        // "invisible_actions" inside the "android.car.EXTENSIONS" bundle. This block also creates
        // and writes builder.extras, so it changes the source builder.
        val invisibleActions = builder.invisibleActions
        if (invisibleActions.size > 0) {
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            var carExtensions = builder.extras.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before the actions are added; both bundles then receive the same
            // actions bundle, one going back to the source extras and the other into the fourth
            // bundle.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = index.toString()
                val action = invisibleActions[index] as NotificationAction
                val actionBundle = Bundle()
                // Uses the same icon fallback as the visible actions; the icon is stored as the
                // int from e(), or 0 when absent.
                if (action.icon == null) {
                    val iconRes = action.iconRes
                    if (iconRes != 0) {
                        action.icon = IconCompat.createWithResource(null, "", iconRes)
                    }
                }
                val icon = action.icon
                actionBundle.putInt("icon", icon?.e() ?: 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val actionExtras = action.extras
                val extras: Bundle
                if (actionExtras != null) {
                    extras = Bundle(actionExtras)
                } else {
                    extras = Bundle()
                }
                extras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", extras)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            builder.extras.putBundle("android.car.EXTENSIONS", carExtensions)
            (fourth as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val featureSdkInt = Build.VERSION.SDK_INT
        // setExtras runs after the car-extension block, so on API 24 and above the builder
        // receives builder.extras including any invisible actions added above.
        if (featureSdkInt >= 24) {
            (second as Notification.Builder).setExtras(builder.extras)
            NotificationApi24.setRemoteInputHistory(second as Notification.Builder, null)
        }
        if (featureSdkInt >= 26) {
            NotificationApi26.setBadgeIconType(second as Notification.Builder, builder.badgeIconType)
            NotificationApi26.setSettingsText(second as Notification.Builder, null)
            NotificationApi26.setShortcutId(second as Notification.Builder, null)
            NotificationApi26.setTimeoutAfter(second as Notification.Builder, 0L)
            NotificationApi26.setGroupAlertBehavior(second as Notification.Builder, 0)
            if (builder.colorizedSet) {
                NotificationApi26.setColorized(second as Notification.Builder, builder.colorized)
            }
            // On API 26 and above, a non-empty channel id clears sound, defaults, lights and
            // vibration that were set on the builder earlier.
            if (!TextUtils.isEmpty(builder.channelId)) {
                (second as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
            }
        }
        // From API 28 persons are added as platform person objects; the string-based path above
        // runs only below 28.
        if (featureSdkInt >= 28) {
            for (item in persons) {
                val platformBuilder = second as Notification.Builder
                val person = item as NotificationPerson
                NotificationApi28.addPerson(platformBuilder, PersonConverter.toPlatformPerson(person))
            }
        }
        val latestSdkInt = Build.VERSION.SDK_INT
        if (latestSdkInt >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions(second as Notification.Builder, builder.allowSystemActions)
            NotificationApi29.setBubbleMetadata(second as Notification.Builder, null)
        }
        if (latestSdkInt >= 31) {
            val foregroundServiceBehavior = builder.foregroundServiceBehavior
            // Foreground-service behaviour is set only when non-zero, so 0 leaves the platform
            // default untouched.
            if (foregroundServiceBehavior != 0) {
                NotificationApi31.setForegroundServiceBehavior(second as Notification.Builder, foregroundServiceBehavior)
            }
        }
    }

    constructor(
        cookiePolicyTitle: String,
        dataProcessingAgreementTitle: String,
        optOutTitle: String,
        privacyPolicyTitle: String
    ) {
        // Kind 8: the four titles are kept in parameter order, first to fourth.
        kind = 8
        first = cookiePolicyTitle
        second = dataProcessingAgreementTitle
        third = optOutTitle
        fourth = privacyPolicyTitle
    }

    constructor(owner: GridOwner, lookup: SizeLookup) {
        // Kind 7: two SparseIntArray instances with initial capacity 1 in first and second, the
        // lookup in third and the owner in fourth.
        kind = 7
        fourth = owner
        first = SparseIntArray(1)
        second = SparseIntArray(1)
        third = lookup
    }

    constructor(viewPager: ViewPager2) {
        // Kind 17: the forward and back commands receive this instance and are attached by
        // updatePageAccessibilityActions to the pager in fourth.
        kind = 17
        fourth = viewPager
        first = PageForwardCommand(this, 20)
        second = PageBackCommand(this, 19)
    }

    /**
     * When a renderer clock is set it receives the parameters first and its returned value is what
     * gets applied. The standalone clock is then updated, message 17 carrying those parameters is
     * posted to the player's handler, and the same value is returned, so caller, both clocks and
     * handler agree.
     */
    override fun setPlaybackParameters(parameters: PlaybackParameters): PlaybackParameters {
        var applied = parameters
        val rendererClock = fourth as MediaClock?
        if (rendererClock != null) {
            applied = rendererClock.setPlaybackParameters(applied)
        }
        (first as StandaloneClock).setPlaybackParameters(applied)
        (second as PlayerInternals).handlerWrapper.handler.obtainMessage(17, applied).sendToTarget()
        return applied
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun apply(obj: Any): Any {
        // Kind 9 signs, kinds 10 and 11 build recovery chains, and kind 12 builds a request; every
        // other kind falls to the stream lookup and fails at the casts unless its slots match.
        return when (kind) {
            9 -> {
                // Signs the request with HMAC-SHA256 and builds the authorization header value.
                val timestampStr = obj as String
                // The path is read from the Ref at call time, so a change to its element before
                // apply runs is included in the signature.
                val path = (second as Ref.ObjectRef<*>).element
                val accessKey = first as String
                val nonce = third as String
                // Fields are joined with no separators; with access key "k", path "/p", nonce "n"
                // and timestamp "1" the signed text is "kGET/pn1", and the header ends
                // "k:<signature>:n:1".
                val data = StringBuilder().append(accessKey).append("GET").append(path)
                    .append(nonce).append(timestampStr).toString()
                val privateKey = fourth as String
                val keyBytes = Base64.decode(privateKey, Base64.DEFAULT)
                val dataBytes = data.toByteArray(Charsets.UTF_8)
                // Mac.getInstance and init are where NoSuchAlgorithmException and
                // InvalidKeyException can arise, hence the @Throws list; NO_WRAP keeps the
                // signature on one line.
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
                val signature = Base64.encodeToString(mac.doFinal(dataBytes), Base64.NO_WRAP)
                val header = StringBuilder("Acme-HMAC ")
                header.append(accessKey)
                header.append(":")
                header.append(signature).append(":").append(nonce).append(":")
                header.append(timestampStr).toString()
            }
            10 -> {
                // The token is saved as soon as apply runs, before the returned chain is built.
                // The chain then requests the profile for primaryId, applies the device, links it,
                // reloads and finally wraps the incoming error.
                val error = obj as Throwable
                val dependencies = first as UserSessionDependencies
                dependencies.tokenStore.save(second as AuthenticationToken)
                val primaryId = (third as FenriRix).primaryId
                val repository = dependencies.profileRepository
                val profileStep = TagRepository.profileRequest(repository, primaryId)
                val device = fourth as Device
                val deviceStep = ViewUtils.withDevice(profileStep, device, repository)
                val linkFunction = CapturedPairFunction(25, dependencies, device)
                val linked = CompletableStep(deviceStep, linkFunction, 0)
                val reload = ProfileReload(dependencies, 24)
                val reloaded = SingleStep(linked, reload, 2)
                val passthrough = ErrorPassthrough(error, 20)
                CompletableStep(reloaded, passthrough, 0)
            }
            11 -> {
                // Same sequence as kind 10 over the history dependencies, with FlaggedPairFunction
                // given false, HistoryReload and ErrorPropagator in place of the kind 10 steps.
                val error = obj as Throwable
                val dependencies = first as HistoryDependencies
                dependencies.tokenStore.save(second as AuthenticationToken)
                val primaryId = (third as FenriRix).primaryId
                val repository = dependencies.profileRepository
                val profileStep = TagRepository.profileRequest(repository, primaryId)
                val device = fourth as Device
                val deviceStep = ViewUtils.withDevice(profileStep, device, repository)
                val linkFunction = FlaggedPairFunction(27, dependencies, device, false)
                val linked = CompletableStep(deviceStep, linkFunction, 0)
                val reload = HistoryReload(dependencies, 2)
                val reloaded = SingleStep(linked, reload, 2)
                val propagator = ErrorPropagator(error, 0)
                CompletableStep(reloaded, propagator, 0)
            }
            // Passes the device's uniqueId and the two string slots along with the fixed values
            // true and 16; the input object is ignored.
            12 -> AdPlacement.request(
                (first as LoginDependencies).api,
                (second as Device).uniqueId,
                third as String,
                true,
                fourth as String,
                16
            )
            else -> {
                val user = obj as User
                val dependencies = first as StreamDependencies
                val streamRepository = dependencies.streamRepository
                val devices: List<AssociatedDevice> = user.devices
                // The device id is looked up among the user's associated devices and may be null,
                // which is passed through to getStream as is.
                val deviceId: Int? = ViewUtils.findDeviceId((dependencies.deviceInfo as DeviceInfo).device, devices)
                val id = (second as Track).id
                val type = StreamType.Music
                streamRepository.getStream(deviceId, id, third as String, type, fourth as StreamProvider)
            }
        }
    }

    /**
     * The renderer clock is used only while shouldUseRendererClock holds; otherwise the position
     * comes from the standalone clock.
     */
    override fun getPositionUs(): Long {
        if (shouldUseRendererClock()) {
            return (fourth as MediaClock).getPositionUs()
        }
        return (first as StandaloneClock).getPositionUs()
    }

    /**
     * Only events named "_ae" count down the latch, and only while logEvent has one installed; any
     * other name, or no latch, does nothing.
     */
    override fun onEvent(bundle: Bundle?, name: String?) {
        val countDownLatch = fourth as CountDownLatch? ?: return
        if ("_ae" == name) {
            countDownLatch.countDown()
        }
    }

    /**
     * Each missing slot appends its name with a leading space, so first and third null gives
     * "Missing required properties: rolloutVariant parameterValue". fourth must hold a Long for
     * the cast to succeed.
     */
    fun buildRolloutAssignment(): RolloutAssignment {
        var missing: String
        if (first == null) {
            missing = " rolloutVariant"
        } else {
            missing = ""
        }
        if (second == null) {
            missing += " parameterKey"
        }
        if (third == null) {
            missing += " parameterValue"
        }
        if (fourth == null) {
            missing += " templateVersion"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return RolloutAssignment(first as RolloutVariant, second as String, third as String, fourth as Long)
    }

    fun cacheGuidForIdentifier(guid: String?, key: String?, identifier: String?) {
        // Returns silently when the device id is in error or any argument is null.
        if (!isErrorDeviceId() && guid != null && key != null && identifier != null) {
            val encryptor = fourth as Encryptor
            val encrypted: String? = encryptor.encrypt(identifier, key)
            val config = first as CleverTapInstanceConfig
            var cachedIdentifier: String = identifier
            // When encryption returns null, the encryption flag is updated with 1 and the plain
            // identifier is used in the key instead.
            if (encrypted == null) {
                SharedPrefsHelper.updateEncryptionFlag(second as Context, config, 1, encryptor)
            } else {
                cachedIdentifier = encrypted
            }
            // The whole JSON object is read, changed and written back, so the key
            // "<key>_<identifier>" replaces any earlier GUID under it; failures are only logged.
            val cacheKey = key + "_" + cachedIdentifier
            val cache: JSONObject = getCachedGuids()
            try {
                cache.put(cacheKey, guid)
                setCachedGuids(cache)
            } catch (t: Throwable) {
                config.logger.verbose(config.accountId, "Error caching guid: $t")
            }
        }
    }

    fun delete(id: String?) {
        // Must not be called inside a suspending transaction, which the assertion enforces before
        // the statement is acquired.
        val database: WorkDatabase = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val sharedStatement: SharedStatement = third as RoomStatement
        val statement: Statement = sharedStatement.acquire()
        // Binds the id or SQL NULL to parameter 1 of the shared statement.
        if (id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, id)
        }
        database.beginTransaction()
        // setTransactionSuccessful is reached only when execute returns normally, so a failure
        // rolls back; finally always ends the transaction and returns the statement for reuse.
        try {
            statement.execute()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            sharedStatement.release(statement)
        }
    }

    override fun logEvent(bundle: Bundle) {
        // The lock in third lets only one event wait at a time. The latch is created before the
        // event is forwarded, so an "_ae" callback arriving while logEvent runs finds it in place.
        synchronized(third as Any) {
            val logger = Logger.DEFAULT
            logger.verbose("Logging event _ae to Firebase Analytics with params $bundle")
            fourth = CountDownLatch(1)
            (first as MultiHandler).logEvent(bundle)
            logger.verbose("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 units of the TimeUnit in second; a timeout or an interrupt is
                // logged and not rethrown, and the event is still counted as logged.
                if ((fourth as CountDownLatch).await(500, second as TimeUnit)) {
                    logger.verbose("App exception callback received from Analytics listener.")
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Clearing the latch makes later onEvent calls return early until the next logEvent.
            fourth = null
        }
    }

    override fun get(): Any {
        // Each call reads the providers and constructs a new object; kind 2 uses all four slots,
        // while 14, 15 and every other kind ignore first.
        return when (kind) {
            2 -> {
                val facade = (first as ValueProvider).get() as MyProfileFacade
                val translations = (second as RepositoryProvider).get() as TranslationRepository
                val pageCache = (third as RepositoryProvider).get() as PageCache
                val tracker = (fourth as DataModelProvider).get() as AnalyticsTracker
                ProfileViewModel(facade, translations, pageCache, tracker)
            }
            14 -> {
                val streams = (second as ServiceProvider).get() as StreamRepository
                val playback = (third as RepositoryProvider).get() as PlaybackRepository
                val mediaCache = (fourth as ServiceProvider).get() as MediaFileCache
                StreamFacade(streams, playback, mediaCache)
            }
            15 -> {
                val profiles = (second as ApiProvider).get() as ProfileRepository
                val auth = (third as RepositoryProvider).get() as AuthRepository
                val authentication = (fourth as ManagerProvider).get() as AuthenticationRepository
                AccountManager(profiles, auth, authentication)
            }
            else -> {
                val tags = (second as DataModelProvider).get() as TagDataRepository
                val profiles = (third as ApiProvider).get() as ProfileRepository
                val pages = (fourth as RepositoryProvider).get() as PageRepository
                TagPageHolder(tags, profiles, pages)
            }
        }
    }

    /**
     * Only checks whether a renderer clock is set, unlike getPositionUs, which also consults
     * shouldUseRendererClock.
     */
    override fun getPlaybackParameters(): PlaybackParameters {
        val rendererClock = fourth as MediaClock?
        return if (rendererClock != null) rendererClock.getPlaybackParameters() else (first as StandaloneClock).playbackParameters
    }

    // Depth-first visit that appends each node after its dependencies.
    fun visitNode(node: Any?, sorted: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Nodes already in sorted return early, so a shared dependency is appended once. With
        // edges A to B and B to C, visiting A appends C, B, A; adding C to A instead throws at A.
        if (sorted.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // A node with no entry in the map is a leaf and is appended with no recursion.
        val edges = (second as SmallMap).getOrDefault(node, null) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                visitNode(edges[index], sorted, visiting)
            }
        }
        // Leaving the current path before appending means a later path reaching this node stops at
        // the sorted check instead of reporting a cycle.
        visiting.remove(node)
        sorted.add(node)
    }

    fun syncStandaloneClock() {
        // Copies position and parameters from the renderer clock into the standalone clock, which
        // needs fourth to be set; message 17 is posted only when the parameters differ.
        val position = (fourth as MediaClock).getPositionUs()
        val standalone = first as StandaloneClock
        standalone.resetPosition(position)
        val parameters = (fourth as MediaClock).getPlaybackParameters()
        if (parameters != standalone.playbackParameters) {
            standalone.setPlaybackParameters(parameters)
            (second as PlayerInternals).handlerWrapper.handler.obtainMessage(17, parameters).sendToTarget()
        }
    }

    fun getCachedGuids(): JSONObject {
        val context = second as Context
        val config = first as CleverTapInstanceConfig
        // Reads the single JSON string stored under "cachedGUIDsKey" and parses it with the
        // config's logger and account id.
        val json: String? = SessionPrefs.getStringFromPrefs(context, config, "cachedGUIDsKey", null)
        config.log("ON_USER_LOGIN", "getCachedGUIDs:[$json]")
        return CTJsonConverter.toJsonObject(json, config.logger, config.accountId)
    }

    fun getGuidForIdentifier(key: String?, identifier: String?): String? {
        val config = first as CleverTapInstanceConfig
        // A null key returns null without reading the cache.
        if (key != null) {
            val encrypted: String? = (fourth as Encryptor).encrypt(identifier, key)
            val cacheKey = key + "_" + encrypted
            val cache: JSONObject = getCachedGuids()
            try {
                // getString throws when the entry is missing. The retry then looks up the plain
                // identifier, as stored when encryption failed, unless encryption returned it
                // unchanged. With key "Email", identifier "a" and encryption giving "E", "Email_E"
                // is tried, then "Email_a".
                val guid = cache.getString(cacheKey)
                config.log("ON_USER_LOGIN", "getGUIDForIdentifier:[Key:$key, value:$guid]")
                return guid
            } catch (t: Throwable) {
                config.logger.verbose(config.accountId, "Error reading guid cache: $t")
                if (Objects.equals(encrypted, identifier)) {
                    return null
                }
                try {
                    val guid = cache.getString(key + "_" + identifier)
                    config.log("ON_USER_LOGIN", "getGUIDForIdentifier:[Key:$key, value:$guid] after retry")
                    return guid
                } catch (retryError: Throwable) {
                    config.logger.verbose(config.accountId, "Error reading guid cache after retry: $retryError")
                    return null
                }
            }
        }
        return null
    }

    fun isErrorDeviceId(): Boolean {
        // Logs the result on every call, so each cache write or removal that checks it logs once.
        val isError = (third as AuthHelper).isErrorDeviceId()
        val message = "isErrorDeviceId:[$isError]"
        (first as CleverTapInstanceConfig).log("ON_USER_LOGIN", message)
        return isError
    }

    fun shouldUseRendererClock(): Boolean {
        val renderer = third as Renderer?
        return renderer != null && !renderer.isEnded() && (renderer.isReady() || !renderer.hasReadStreamToEnd())
    }

    fun offer(message: ActorMessage) {
        // A closed queue rethrows its cause, or ClosedSendChannelException when it was closed
        // normally; any other failed send makes check throw IllegalStateException.
        val result = (third as MessageQueue).trySend(message)
        if (result is ClosedResult) {
            throw result.cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        check(result !is FailedResult)
        // Only the call that moves the counter from 0 to 1 launches ActorLoop, so offers while the
        // count is non-zero enqueue without starting another loop.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            val loop = ActorLoop(this, null)
            ScopeLauncher.launch(first as TaskScope, null, loop, 3)
        }
    }

    fun removeCachedGuids() {
        val config = first as CleverTapInstanceConfig
        try {
            val context = second as Context
            // Removes the suffixed "cachedGUIDsKey" entry from the preferences; any failure is
            // logged.
            val key = SessionPrefs.storageKeyWithSuffix(config, "cachedGUIDsKey")
            SessionPrefs.persist(SessionPrefs.getPreferences(context).edit().remove(key))
            config.log("ON_USER_LOGIN", "removeCachedGUIDs:[]")
        } catch (t: Throwable) {
            config.logger.verbose(config.accountId, "Error removing guid cache: $t")
        }
    }

    fun removeValueFromCachedGuids(guid: String?, key: String?) {
        if (!isErrorDeviceId() && guid != null && key != null) {
            val cache: JSONObject = getCachedGuids()
            try {
                // The keys are copied into a list first, so removing entries inside the loop does
                // not affect the iteration.
                val keys = cache.keys().asSequence().toList().iterator()
                while (keys.hasNext()) {
                    val name: String = keys.next()
                    // An entry matches when its name contains key case-insensitively in the
                    // default locale and its value equals guid, so key "email" removes "Email_E"
                    // holding that GUID.
                    if (name.lowercase(Locale.getDefault()).contains(key.lowercase(Locale.getDefault())) &&
                        cache.getString(name) == guid
                    ) {
                        cache.remove(name)
                        // When the last entry goes, the stored preference is removed and nothing
                        // is written back; otherwise the cache is saved after each removal. A
                        // non-string value makes getString throw, which ends the loop and is
                        // logged.
                        if (cache.length() == 0) {
                            removeCachedGuids()
                            continue
                        }
                        setCachedGuids(cache)
                    }
                }
            } catch (t: Throwable) {
                val config = first as CleverTapInstanceConfig
                config.logger.verbose(config.accountId, "Error removing cached key: $t")
            }
        }
    }

    fun setCachedGuids(json: JSONObject) {
        val config = first as CleverTapInstanceConfig
        try {
            val value = json.toString()
            // The object is stored as one string under the suffixed "cachedGUIDsKey"; failures are
            // logged, not thrown.
            SessionPrefs.putString(second as Context, SessionPrefs.storageKeyWithSuffix(config, "cachedGUIDsKey"), value)
            config.log("ON_USER_LOGIN", "setCachedGUIDs:[$value]")
        } catch (t: Throwable) {
            config.logger.verbose(config.accountId, "Error persisting guid cache: $t")
        }
    }

    fun updatePageAccessibilityActions() {
        var previousActionId = android.R.id.accessibilityActionPageLeft
        val viewPager = fourth as ViewPager2
        // All four page actions are cleared first, so an early return below leaves the pager with
        // none of them.
        ViewTagStore.removeAction(viewPager, android.R.id.accessibilityActionPageLeft)
        ViewTagStore.notifyAccessibilityChanged(viewPager, 0)
        ViewTagStore.removeAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewTagStore.notifyAccessibilityChanged(viewPager, 0)
        ViewTagStore.removeAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewTagStore.notifyAccessibilityChanged(viewPager, 0)
        ViewTagStore.removeAction(viewPager, android.R.id.accessibilityActionPageDown)
        ViewTagStore.notifyAccessibilityChanged(viewPager, 0)
        if (viewPager.adapter == null) {
            return
        }
        val itemCount = viewPager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        // Also returns with no actions when the pager's y is false.
        if (!viewPager.y) {
            return
        }
        val orientation = viewPager.orientation
        val backCommand = second as PageBackCommand
        val forwardCommand = first as PageForwardCommand
        // Orientation 0 is horizontal: when g.T() returns 1, forward maps to page left and back to
        // page right; otherwise forward is right and back is left.
        if (orientation == 0) {
            val rtl = viewPager.g.T() == 1
            val nextActionId =
                if (rtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (rtl) {
                previousActionId = android.R.id.accessibilityActionPageRight
            }
            // Forward is offered only while d is below the last index and back only while d is
            // above 0; with 3 items, d of 1 gets both, 0 only forward and 2 only back.
            if (viewPager.d < itemCount - 1) {
                ViewTagStore.replaceAction(viewPager, AccessibilityAction(nextActionId), forwardCommand)
            }
            if (viewPager.d > 0) {
                ViewTagStore.replaceAction(viewPager, AccessibilityAction(previousActionId), backCommand)
            }
        } else {
            // Vertical pagers use page down for forward and page up for back, with the same bounds
            // on d.
            if (viewPager.d < itemCount - 1) {
                ViewTagStore.replaceAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown),
                    forwardCommand
                )
            }
            if (viewPager.d > 0) {
                ViewTagStore.replaceAction(
                    viewPager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp),
                    backCommand
                )
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        val recaptchaAction = first as RecaptchaAction
        val firebaseAuth = second as FirebaseAuth
        val identifier = third as String
        val retry = fourth as TokenContinuation
        val result: Task<*>
        // A successful task is passed on as a completed task carrying its result.
        if (task.isSuccessful) {
            result = Tasks.forResult(task.result)
        } else {
            // checkNotNull throws when a failed task carries no exception. Otherwise zzach.zzc
            // decides between the fallback flow and returning the same exception as a failed task.
            val exception: Exception = Preconditions.checkNotNull(task.exception)
            if (zzach.zzc(exception)) {
                // The info message is written only when the tag is loggable at level 4.
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action $recaptchaAction")
                }
                // When i() returns null, a RecaptchaTokenSource built from a and this FirebaseAuth
                // is stored in l while holding the FirebaseAuth lock, and i() is then read again
                // for the token fetch.
                if (firebaseAuth.i() == null) {
                    val tokenSource = RecaptchaTokenSource(firebaseAuth.a, firebaseAuth)
                    synchronized(firebaseAuth) {
                        firebaseAuth.l = tokenSource
                    }
                }
                val tokenSource = firebaseAuth.i()
                val tokenTask = tokenSource.fetchToken(identifier, false, recaptchaAction)
                val fallback = q_2(identifier, tokenSource, recaptchaAction, retry, 20)
                // The token task goes through the retry continuation first and then through q_2,
                // which is built from the same identifier, token source, action and retry.
                result = tokenTask.continueWithTask(retry).continueWithTask(fallback)
            } else {
                Log.e(
                    "RecaptchaCallWrapper",
                    "Initial task failed for action " + recaptchaAction + "with exception - " + exception.message
                )
                result = Tasks.forException<Any?>(exception)
            }
        }
        return result
    }
}
