package app.helpers

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.galraro.data.user.model.Login
import com.galraro.data.user.model.LoginType
import com.galraro.data.util.LocalisedString
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Static form of the helpers in Extensions.kt, for Java callers and the calls written in that form.
 * A trailing `mask` is the default-argument mask that compiled Kotlin passes; it is ignored.
 */
@Suppress("UNUSED_PARAMETER")
object ViewUtils {

    @JvmStatic
    @JvmOverloads
    fun hide(view: View, onEnd: (() -> Any?)? = null) = view.hide(onEnd)

    @JvmStatic
    fun hide(view: View, onEnd: (() -> Any?)?, mask: Int) = view.hide(onEnd)

    @JvmStatic
    @JvmOverloads
    fun show(view: View, onEnd: (() -> Any?)? = null) = view.show(onEnd)

    @JvmStatic
    fun show(view: View, onEnd: (() -> Any?)?, mask: Int) = view.show(onEnd)

    @JvmStatic
    @JvmOverloads
    fun setVisible(view: View, visible: Boolean = true, onShown: (() -> Any?)? = null, mask: Int = 0) =
        view.setVisible(visible, onShown)

    @JvmStatic
    @JvmOverloads
    fun showIf(viewOrFrame: View, condition: Boolean, clickHandler: (() -> Any?)? = null, mask: Int = 0) =
        viewOrFrame.showIf(condition, clickHandler)

    @JvmStatic
    fun isVisible(view: View): Boolean = view.isVisible()

    @JvmStatic
    fun fadeIn(view: View, onEnd: (() -> Any?)?) = view.fadeIn(onEnd)

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long, fromAlpha: Float = 0f, onEnd: (() -> Any?)? = null) =
        view.fadeIn(duration, fromAlpha, onEnd)

    @JvmStatic
    fun fadeIn(view: View, duration: Long, onEnd: (() -> Any?)?, mask: Int) = view.fadeIn(duration, onEnd = onEnd)

    @JvmStatic
    fun fadeOut(view: View, onEnd: (() -> Any?)?) = view.fadeOut(onEnd)

    @JvmStatic
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Any?)?) = view.fadeOut(duration, onEnd = onEnd)

    @JvmStatic
    fun fadeOut(view: View, duration: Long, toAlpha: Float, onEnd: (() -> Any?)?, mask: Int) =
        view.fadeOut(duration, toAlpha, onEnd)

    @JvmStatic
    fun onClick(view: View, handler: suspend CoroutineScope.(View?) -> Unit) = view.onClick(handler)

    @JvmStatic
    fun onLongClick(view: View, handler: suspend CoroutineScope.(View?) -> Unit) = view.onLongClick(handler = handler)

    @JvmStatic
    fun onCheckedChange(button: CompoundButton, handler: suspend CoroutineScope.(CompoundButton?, Boolean) -> Unit) =
        button.onCheckedChange(handler)

    @JvmStatic
    fun onLayoutReady(view: View, action: () -> Any?) = view.onLayoutReady(action)

    @JvmStatic
    fun findView(view: View, id: Int): View? = view.findViewById(id)

    @JvmStatic
    fun findView(activity: Activity, id: Int): View? = activity.findViewById(id)

    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)

    @JvmStatic
    fun inflate(context: Context, @LayoutRes layout: Int, parent: ViewGroup): View =
        android.view.LayoutInflater.from(context).inflate(layout, parent, true)

    @JvmStatic
    fun textOf(view: TextView): String = app.helpers.textOf(view)

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    @JvmStatic
    @JvmOverloads
    fun showToast(@StringRes resId: Int, context: Context, duration: Int = 0) = context.showToast(resId, duration)

    @JvmStatic
    fun showToast(context: Context, duration: Int, text: CharSequence?) = context.showToast(duration, text)

    @JvmStatic
    fun alert(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    @JvmStatic
    fun screenWidth(context: Context): Int = context.screenWidth()

    @JvmStatic
    fun screenHeight(context: Context): Int = context.screenHeight()

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = context.statusBarHeight()

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = context.navigationBarHeight()

    @JvmStatic
    fun getToolbarHeight(context: Context): Int = context.toolbarHeight()

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.isTablet

    @JvmStatic
    fun fromHtml(html: String?): Spanned = html.orEmpty().fromHtml()

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int = resources.dpToPx(dp)

    /** The android.resource URI of a drawable, for places that take an image URI. */
    @JvmStatic
    fun defaultImageUri(@DrawableRes id: Int, context: Context): Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.packageName)
        .appendPath(context.resources.getResourceTypeName(id))
        .appendPath(context.resources.getResourceEntryName(id))
        .build()

    @JvmStatic
    fun getLocale(context: Context): Locale = context.locale

    @JvmStatic
    fun localise(context: Context, values: List<LocalisedString>?): String? = context.localise(values)

    /** The phone number of the user's MSISDN login, if the user has one. */
    @JvmStatic
    fun phoneNumber(logins: List<Login>): String? = logins.firstOrNull { it.type == LoginType.MSISDN.value }?.value

    /** The package that installed this app, or null when it was not installed from a store. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getInstallerPackageName(packageManager: PackageManager, context: Context): String? =
        packageManager.getInstallerPackageName(context.packageName)

    /** The trailing booleans and int are the compiled defaults' arguments; only [showHours] is read. */
    @JvmStatic
    fun formatDuration(duration: Long, context: Context, showHours: Boolean, unused1: Boolean, unused2: Boolean, mask: Int): String =
        duration.formatDuration(context, showHours && mask and 4 == 0)

    @JvmStatic
    fun setLocale(context: Context, language: String): Context = context.setLocale(language)

    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiverCompat(receiver, filter)

    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent) = context.sendBroadcast(intent)

    @JvmStatic
    fun startForegroundService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)

    @JvmStatic
    fun getPackageInfo(context: Context, packageName: String): PackageInfo = context.packageInfo(packageName)

    @JvmStatic
    fun readBoolean(cursor: Cursor, column: String): Boolean = cursor.readBoolean(column)

    @JvmStatic
    fun putExtras(intent: Intent, vararg extras: Pair<String, Any?>): Intent = intent.putExtras(*extras)

    @JvmStatic
    @JvmOverloads
    fun startActivity(context: Context, activity: KClass<out Activity>, finish: Boolean = false, init: (Intent.() -> Any?)? = null) =
        context.startActivity(activity, finish, init)

    @JvmStatic
    fun startActivity(context: Context, activity: KClass<out Activity>, init: (Intent.() -> Any?)?, mask: Int) =
        context.startActivity(activity, init, mask)

    @JvmStatic
    fun finishActivity(activity: Activity) = activity.finish()

    @JvmStatic
    fun openUri(context: Context, uri: Uri) = context.openUri(uri)

    @JvmStatic
    @JvmOverloads
    fun startService(context: Context, service: KClass<out Service>, init: (Intent.() -> Any?)? = null) =
        context.startService(service, init)

    @JvmStatic
    fun setAlarm(alarmManager: AlarmManager, triggerAtMillis: Long, operation: PendingIntent) =
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)

    @JvmStatic
    fun createActionIntent(service: Service, action: String): PendingIntent = service.actionIntent(action)

    @JvmStatic
    fun createPendingIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        context.broadcastIntent(requestCode, intent, flags)

    @JvmStatic
    @JvmOverloads
    fun launchForResult(
        context: Context,
        activity: KClass<out Activity>,
        launcher: ActivityResultLauncher<Intent>,
        init: (Intent.() -> Any?)? = null,
        mask: Int = 0
    ) = context.launchForResult(activity, launcher, init)

    @JvmStatic
    fun bindService(context: Context, service: KClass<out Service>, connection: ServiceConnection): Boolean =
        context.bindService(service, connection)

    @JvmStatic
    fun <T : Any> applySchedulers(source: Single<T>): Single<T> = source.applySchedulers()

    @JvmStatic
    fun <T : Any> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()

    @JvmStatic
    fun <T : Any> applySchedulers(source: ObservableSource<T>): Observable<T> = Observable.wrap(source).applySchedulers()

    @JvmStatic
    fun <T : Any> applySchedulers(source: Maybe<T>): Maybe<T> = source.applySchedulers()

    @JvmStatic
    fun applySchedulers(source: Completable): Completable = source.applySchedulers()

    @JvmStatic
    @JvmOverloads
    fun <T : Any> subscribe(source: Single<T>, onSuccess: ((T) -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
        source.subscribeBy(onSuccess, onError)

    @JvmStatic
    @JvmOverloads
    fun <T : Any> subscribe(source: Observable<T>, onNext: ((T) -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
        source.subscribeBy(onNext, onError)

    @JvmStatic
    @JvmOverloads
    fun <T : Any> subscribe(source: ObservableSource<T>, onNext: ((T) -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
        Observable.wrap(source).subscribeBy(onNext, onError)

    @JvmStatic
    @JvmOverloads
    fun subscribe(source: Completable, onComplete: (() -> Any?)? = null, onError: ((Throwable) -> Any?)? = null): Disposable =
        source.subscribeBy(onComplete, onError)

    /** Caches the source's result so later subscribers don't repeat the request. */
    @JvmStatic
    fun <T : Any> cached(source: Single<T>): Single<T> = source.cache()

    @JvmStatic
    fun <T : Any> cached(source: Observable<T>): Observable<T> = source.cache()
}
