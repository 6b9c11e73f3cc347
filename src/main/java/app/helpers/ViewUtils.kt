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
import android.graphics.Rect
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
import extensions.hideSystemUi
import helpers.getRating
import helpers.getTitle
import helpers.isMetadataEmpty
import extensions.findAudiobookChapterReadHistory as findAudiobookChapterReadHistoryOf
import extensions.findAudiobookReadHistory as findAudiobookReadHistoryOf
import extensions.findChapterReadHistories as findChapterReadHistoriesOf
import utils.animateHeight as animateViewHeight
import utils.isAdvert as isAdvertMetadata
import utils.isStationTrack as isStationTrackMetadata
import utils.isStaged as isStagedContent
import utils.isBundle as isBundleContent
import utils.takeIfValid
import utils.trackSource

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

    /** The cast button's setup; see CastButtonSetup.kt. */
    @JvmStatic
    fun setupWith(castButton: View, context: Context) = castButton.setupWith(context)

    /** Resets a row's frame before the row is filled again: the frame is hidden until its content shows it. */
    @JvmStatic
    fun resetFrame(view: View, onEnd: (() -> Any?)?) = view.hide(onEnd)

    @JvmStatic
    @JvmOverloads
    fun show(view: View, onEnd: (() -> Any?)? = null) = view.show(onEnd)

    @JvmStatic
    fun show(view: View, onEnd: (() -> Any?)?, mask: Int) = view.show(onEnd)

    /**
     * Styles a shelf row's title (SectionSetupFunction's middle rows): [icon] as its end drawable
     * when given, [colorRes] as its text colour when not 0, a bold face when [bold], and taps taken
     * when [clickable]. [mask] is the merged call's default-argument mask and is not read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun styleTitle(view: TextView, context: Context, icon: android.graphics.drawable.Drawable?, colorRes: Int,
                   bold: Boolean, clickable: Boolean, mask: Int) {
        if (icon != null) view.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(context, colorRes))
        if (bold) view.setTypeface(view.typeface, android.graphics.Typeface.BOLD)
        view.isClickable = clickable
    }

    /** Sets the view's click handler; null clears it, so a recycled row keeps no earlier action. */
    @JvmStatic
    fun setClickAction(view: View, handler: (suspend CoroutineScope.(View?) -> Unit)?) =
        if (handler == null) view.setOnClickListener(null) else view.onClick(handler)

    // fadeIn and fadeOut in the compiled forms some callers use (mask 15: every argument left at
    // its default, so the passed values are placeholders).
    @JvmStatic
    fun fadeIn(view: View, duration: Long, fromAlpha: Float, onEnd: (() -> Any?)?, mask: Int) =
        if ((mask and 15) == 15) view.fadeIn(onEnd) else view.fadeIn(duration, fromAlpha, onEnd)

    @JvmStatic
    fun fadeIn(view: View, duration: Long, onEnd: (() -> Any?)?, mask: Int) =
        if ((mask and 1) != 0) view.fadeIn(onEnd) else view.fadeIn(duration, onEnd = onEnd)

    @JvmStatic
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Any?)?, mask: Int) =
        if ((mask and 1) != 0) view.fadeOut(onEnd) else view.fadeOut(duration, onEnd = onEnd)

    @JvmStatic
    fun fadeOut(view: View, duration: Long, toAlpha: Float, onEnd: (() -> Any?)?, mask: Int) =
        if ((mask and 15) == 15) view.fadeOut(onEnd) else view.fadeOut(duration, toAlpha, onEnd)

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

    /** Sets how [view]'s image tint blends with the image; null goes back to the default mode. */
    @JvmStatic
    fun setImageTintMode(view: android.widget.ImageView, mode: android.graphics.PorterDuff.Mode?) =
        androidx.core.widget.ImageViewCompat.setImageTintMode(view, mode)

    /** Marks [view] and the views in it disabled, as a row that takes no taps is shown. */
    @JvmStatic
    fun setDisabledStyle(view: View) = setEnabledTree(view, false)

    /** Shows [view] and fades it in from [fromAlpha] over [duration] milliseconds. */
    @JvmStatic
    fun animateAlpha(view: View, duration: Long, fromAlpha: Float) = view.fadeIn(duration, fromAlpha)

    /** Marks [view] and the views in it enabled again; [onEnd] runs once they are. */
    @JvmStatic
    fun setEnabledStyle(view: View, onEnd: (() -> Any?)?) {
        setEnabledTree(view, true)
        onEnd?.invoke()
    }

    private fun setEnabledTree(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) for (i in 0 until view.childCount) setEnabledTree(view.getChildAt(i), enabled)
    }

    /** Hides [view] but keeps its space in the layout. */
    @JvmStatic
    fun makeInvisible(view: View, onEnd: (() -> Any?)?) {
        view.visibility = View.INVISIBLE
        onEnd?.invoke()
    }

    /**
     * A header's artist row: a tap on [row] runs [onClick] (the album screen opens the artist,
     * UiUpdateAction 21), and the row is shown, faded in when [animate], else at once; [onShown]
     * runs once it shows (the album screen's label and shelf beside it, AlbumViewSetup 3).
     */
    @JvmStatic
    fun bindArtistRow(row: View, animate: Boolean, onClick: () -> Any?, onShown: () -> Any?) {
        row.setOnClickListener { onClick() }
        if (animate) row.fadeIn(onShown) else row.show(onShown)
    }

    @JvmStatic
    fun doOnLayout(view: View, action: () -> Any?) = view.onLayoutReady(action)

    /** Scrolls the text of [textView] sideways when it doesn't fit; a marquee runs only while the view is selected. */
    @JvmStatic
    @JvmOverloads
    fun startMarquee(textView: TextView, onEnd: (() -> Any?)? = null) {
        textView.ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
        textView.isSelected = true
        onEnd?.invoke()
    }

    @JvmStatic
    fun stopMarquee(textView: TextView) {
        textView.isSelected = false
    }

    @JvmStatic
    fun tint(drawable: android.graphics.drawable.Drawable, color: Int) = drawable.tint(color)

    @JvmStatic
    fun tintDrawable(drawable: android.graphics.drawable.Drawable, color: Int) = drawable.tint(color)

    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    /** A dimension in pixels; a float-typed dimen (a ratio such as aspect_wide) gives its value. */
    @JvmStatic
    fun dimen(id: Int, context: Context): Float {
        val value = android.util.TypedValue()
        context.resources.getValue(id, value, true)
        return if (value.type == android.util.TypedValue.TYPE_FLOAT) value.float else context.resources.getDimension(id)
    }

    @JvmStatic
    fun finishScreen(activity: Activity) = activity.finish()

    @JvmStatic
    fun closeActivity(activity: Activity) = activity.finish()

    @JvmStatic
    fun canResolveIntent(context: Context, intent: Intent): Boolean = resolveIntent(context, intent) != null

    /** Starts [intent] from [fragment]; nothing happens when no installed app handles it. */
    @JvmStatic
    fun startActivitySafely(fragment: androidx.fragment.app.Fragment, intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
        }
    }

    @JvmStatic
    fun <T : Any> toObservable(source: Single<T>): Observable<T> = source.toObservable()

    /**
     * The library's title, "My music" or the alternative title the config asks for (as the
     * playlist dialog picks it); lowercased when it stands inside a sentence.
     */
    @JvmStatic
    fun getLibraryTitle(context: Context, lowercase: Boolean): String {
        val title = context.getString(
            if (context.resources.getBoolean(com.galraro.R.bool.config_alt_my_music_title)) com.galraro.R.string.title_playlist_my_music_digital_music_office
            else com.galraro.R.string.title_playlist_my_music
        )
        return if (lowercase) title.lowercase(Locale.getDefault()) else title
    }

    /**
     * A page list request as the carousel's source of (unchanged, items) pairs: each result comes as
     * (false, items) on the main thread, so the carousel redraws it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : List<*>> Single<T>.asSource(): ObservableSource<Pair<Boolean, List<Any>>> =
        toObservable().asSource()

    /** The same for a page list stream. */
    @Suppress("UNCHECKED_CAST")
    fun <T : List<*>> Observable<T>.asSource(): ObservableSource<Pair<Boolean, List<Any>>> =
        map { Pair(false, it as List<Any>) }.applySchedulers()

    /** Hides the system bars; a swipe shows them for a moment. */
    @JvmStatic
    fun hideSystemUi(window: android.view.Window) = window.hideSystemUi()

    /** Where [view] is on the screen, in pixels. */
    @JvmStatic
    fun screenRect(view: View): android.graphics.Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return android.graphics.Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** Scrolls [root] just far enough that its descendant [view] shows whole; [smooth] animates it. */
    @JvmStatic
    fun scrollTo(root: androidx.core.widget.NestedScrollView, view: View, smooth: Boolean) {
        val content = root.getChildAt(0) ?: return
        // Focus may move to a view outside [root], which it can't scroll to.
        if (generateSequence(view.parent) { it.parent }.none { it === root }) return
        val rect = android.graphics.Rect()
        view.getDrawingRect(rect)
        root.offsetDescendantRectToMyCoords(view, rect)
        rect.offset(content.scrollX - content.left, content.scrollY - content.top)
        root.requestChildRectangleOnScreen(content, rect, !smooth)
    }

    /** The part of [view] that is visible, in window coordinates. */
    @JvmStatic
    fun getGlobalRect(view: View): android.graphics.Rect = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }

    /** The shows of [shows] on air at [nowMillis]. */
    @JvmStatic
    fun currentShows(shows: List<com.galraro.data.live.model.LiveShow>, nowMillis: Long): List<com.galraro.data.live.model.LiveShow> =
        shows.filter { it.isLiveNow(nowMillis) }

    /** The shows of [shows] that start after [nowMillis]. */
    @JvmStatic
    fun upcomingItems(shows: List<*>, nowMillis: Long): List<com.galraro.data.live.model.LiveShow> =
        shows.filterIsInstance<com.galraro.data.live.model.LiveShow>().filter { it.epochStart > nowMillis }

    /** [file] and the files beside it whose names start with its name, such as its numbered parts. */
    @JvmStatic
    fun matchingFiles(file: java.io.File): List<java.io.File> =
        file.parentFile?.listFiles { candidate -> candidate.name.startsWith(file.name) }?.toList().orEmpty()

    /** Runs [source] for its effect; the result is not used. */
    @JvmStatic
    fun <T : Any> launch(source: Single<T>): Disposable = source.subscribeBy()

    @JvmStatic
    fun putPair(bundle: android.os.Bundle, pair: Pair<String, Any?>) = bundle.putAll(androidx.core.os.bundleOf(pair))

    @JvmStatic
    fun onLayout(view: View, action: () -> Any?) = view.onLayoutReady(action)

    @JvmStatic
    fun parseOAuthError(error: Throwable): com.galraro.data.authentication.model.response.OAuthError? = error.parseOAuthError()

    @JvmStatic
    fun toOAuthError(error: Throwable): com.galraro.data.authentication.model.response.OAuthError? = error.parseOAuthError()

    /** Hides [view] at once, without animation. */
    @JvmStatic
    fun fastHideView(view: View) {
        view.visibility = View.GONE
    }

    /** Shows or hides [view] as [visible] says; with null it flips what is shown now. */
    @JvmStatic
    fun toggleVisibility(view: View, visible: Boolean?) {
        if (visible ?: !view.isVisible()) view.show() else view.hide()
    }

    /** Shows [text] in [textView], or hides the view when there is none. */
    @JvmStatic
    fun setTextOrGone(textView: TextView, text: CharSequence?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun focusAndShowKeyboard(view: View) {
        view.requestFocus()
        view.showKeyboard()
    }

    @JvmStatic
    fun fadeIn(view: View, onEnd: (() -> Any?)? = null) = view.fadeIn(onEnd)

    /** Shows [view] sliding up into place from its own height below. */
    fun slideInView(view: View) {
        view.translationY = view.height.toFloat()
        view.visibility = View.VISIBLE
        view.animate().translationY(0f).start()
    }

    @JvmStatic
    @JvmOverloads
    fun fadeIn(view: View, duration: Long, fromAlpha: Float = 0f, onEnd: (() -> Any?)? = null) =
        view.fadeIn(duration, fromAlpha, onEnd)

    @JvmStatic
    fun fadeOut(view: View, onEnd: (() -> Any?)?) = view.fadeOut(onEnd)

    @JvmStatic
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Any?)?) = view.fadeOut(duration, onEnd = onEnd)

    /** The compiled form with an integer alpha and an unused listener slot before [onEnd]. */
    @JvmStatic
    fun fadeOut(view: View, duration: Long, toAlpha: Int, listener: Any?, onEnd: (() -> Any?)?, mask: Int) =
        view.fadeOut(duration, toAlpha.toFloat(), onEnd)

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
        android.view.LayoutInflater.from(context).inflate(layout, parent, false)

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

    /** Shows [text] as a toast, a long one when [longDuration] is set. */
    @JvmStatic
    @JvmOverloads
    fun showMessage(text: CharSequence?, context: Context, longDuration: Boolean = false, mask: Int = 0) =
        context.showToast(if (longDuration) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT, text)

    @JvmStatic
    fun alert(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    /** Shows the alert [init] fills in over [context] (the settings page's consent alerts). */
    @JvmStatic
    fun runWithContext(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    /** Shows an error prompt that [init] fills in (message, retry button). */
    @JvmStatic
    fun showError(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    @JvmStatic
    fun showDialog(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    /** Shows the offline session dialog that [init] fills in (BaseActivity.showSessionDialog). */
    @JvmStatic
    fun showOfflineSessionDialog(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    @JvmStatic
    fun showAlert(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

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

    /** The side padding of screen-wide content: the content_side_margin dimension. */
    @JvmStatic
    fun getSidePadding(context: Context): Int = context.resources.getDimensionPixelSize(com.galraro.R.dimen.content_side_margin)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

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

    /** DeviceId of the user's device registered under [uniqueId]; null when the user has no such device. */
    @JvmStatic
    fun findDeviceId(uniqueId: String?, devices: List<com.galraro.data.user.model.AssociatedDevice>?): Int? =
        devices?.firstOrNull { it.uniqueId == uniqueId }?.deviceId

    @JvmStatic
    fun findDeviceId(device: com.galraro.data.device.model.Device, devices: List<com.galraro.data.user.model.AssociatedDevice>?): Int? =
        findDeviceId(device.uniqueId, devices)

    /** The phone number of the user's MSISDN login, if the user has one. */
    @JvmStatic
    fun phoneNumber(logins: List<Login>): String? = logins.firstOrNull { it.type == LoginType.MSISDN.value }?.value

    /** True when the user has a username or phone-number login, whose session a login refresh can renew. */
    @JvmStatic
    fun hasRefreshableLogin(logins: List<Login>?): Boolean =
        logins.orEmpty().any { it.type == LoginType.USERNAME.value || it.type == LoginType.MSISDN.value }

    /** True when the user signed in through a single sign-on provider (Facebook). */
    @JvmStatic
    fun isSingleLogin(logins: List<Login>?): Boolean = logins.orEmpty().any { it.type == LoginType.FACEBOOK.value }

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

    /**
     * Keeps [language] as the app's language, where the application and every screen read it back
     * at start, and applies it to [context] now.
     */
    @JvmStatic
    fun persistLanguage(context: Context, language: String) {
        app.secureprefs.EncryptedPreferences(context, "${context.packageName}_application").putEncrypted("language", language)
        context.setLocale(language)
    }

    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiverCompat(receiver, filter)

    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent) = context.sendBroadcast(intent)

    @JvmStatic
    fun broadcast(context: Context, intent: Intent) = context.sendBroadcast(intent)

    /** Sends [intent] to this app's own receivers only. */
    @JvmStatic
    fun sendAppBroadcast(context: Context, intent: Intent) = context.sendBroadcast(intent.setPackage(context.packageName))

    /** The activity that would handle [intent], or null when no installed app can. */
    @JvmStatic
    fun resolveIntent(context: Context, intent: Intent): android.content.pm.ResolveInfo? =
        context.packageManager.resolveActivity(intent, 0)

    /** Starts the app with [packageName]; throws PackageManager.NameNotFoundException when it isn't installed. */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        context.packageManager.getPackageInfo(packageName, 0)
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { context.startActivity(it) }
    }

    /** The whole content behind [uri], or null when it can't be opened. */
    @JvmStatic
    fun readBytes(context: Context, uri: Uri): ByteArray? = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: Exception) {
        null
    }

    /** Takes [service] out of the foreground and removes its notification. */
    @JvmStatic
    fun stopForegroundNotification(service: Service) =
        androidx.core.app.ServiceCompat.stopForeground(service, androidx.core.app.ServiceCompat.STOP_FOREGROUND_REMOVE)

    @JvmStatic
    fun getTrackTitle(metadata: android.support.v4.media.MediaMetadataCompat?): String? = metadata.getTitle()

    @JvmStatic
    fun getDisplayTitle(metadata: android.support.v4.media.MediaMetadataCompat?): String? = metadata.getTitle()

    @JvmStatic
    fun getArtworkUrl(metadata: android.support.v4.media.MediaMetadataCompat): String? =
        metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ART_URI)

    @JvmStatic
    fun getRating(metadata: android.support.v4.media.MediaMetadataCompat?): android.support.v4.media.RatingCompat? =
        metadata.getRating()

    @JvmStatic
    fun getContentType(metadata: android.support.v4.media.MediaMetadataCompat): app.dranera.MediaContentType? =
        helpers.getContentType(metadata)

    @JvmStatic
    fun isEmptyMetadata(metadata: android.support.v4.media.MediaMetadataCompat?): Boolean = metadata.isMetadataEmpty()

    /** Id of the track [metadata] describes (its media id), 0 when it has none. */
    @JvmStatic
    fun getTrackId(metadata: android.support.v4.media.MediaMetadataCompat): Int =
        getMediaId(metadata)?.toIntOrNull() ?: 0

    @JvmStatic
    fun getMediaId(metadata: android.support.v4.media.MediaMetadataCompat): String? =
        metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)

    /** The metadata's display description (the media notification's content text); null when the service set none. */
    @JvmStatic
    fun getDescription(metadata: android.support.v4.media.MediaMetadataCompat): String? =
        metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)

    @JvmStatic
    fun isStaged(metadata: android.support.v4.media.MediaMetadataCompat): Boolean = metadata.isStagedContent()

    @JvmStatic
    fun isBundle(metadata: android.support.v4.media.MediaMetadataCompat): Boolean = metadata.isBundleContent()

    /** Where the player service puts the stream session its current track plays under. */
    const val METADATA_KEY_SESSION_ID = "session_id"

    /** The stream session of the track [metadata] describes; null when the service set none. */
    @JvmStatic
    fun getSessionId(metadata: android.support.v4.media.MediaMetadataCompat): String? =
        metadata.getString(METADATA_KEY_SESSION_ID)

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

    /** Starts [target] from [activity] for a result under [requestCode], letting [init] fill the intent first. */
    @JvmStatic
    fun startForResult(activity: Activity, target: KClass<out Activity>, init: (Intent) -> Any?, requestCode: Int) =
        activity.startActivityForResult(target, requestCode, init)

    @JvmStatic
    fun finishActivity(activity: Activity) = activity.finish()

    @JvmStatic
    fun openUri(context: Context, uri: Uri) = context.openUri(uri)

    @JvmStatic
    fun handleDeepLink(context: Context, uri: Uri) = context.handleDeepLink(uri)

    @JvmStatic
    @JvmOverloads
    fun startService(context: Context, service: KClass<out Service>, init: (Intent.() -> Any?)? = null) =
        context.startService(service, init)

    @JvmStatic
    fun startService(context: Context, service: KClass<out Service>, init: (Intent.() -> Any?)?, mask: Int) =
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

    /** The form with startActivity's finish flag before [init]: the calling screen finishes after the launch when it is set. */
    @JvmStatic
    fun launchForResult(
        context: Context,
        activity: KClass<out Activity>,
        launcher: ActivityResultLauncher<Intent>,
        finish: Boolean,
        init: (Intent.() -> Any?)?
    ) {
        context.launchForResult(activity, launcher, init)
        if (finish) context.findActivity()?.finish()
    }

    @JvmStatic
    fun bindService(context: Context, service: KClass<out Service>, connection: ServiceConnection): Boolean =
        context.bindService(service, connection)

    @JvmStatic
    fun bindService(context: Context, service: KClass<out Service>, init: (Intent) -> Any?) = context.bindService(service, init)

    /** Binds [connection] to [service] with the given Context.BIND_* flags. */
    @JvmStatic
    fun bindServiceWithFlags(context: Context, service: KClass<out Service>, connection: ServiceConnection, flags: Int): Boolean =
        context.bindService(Intent(context, service.java), connection, flags)

    @JvmStatic
    fun <T> applySchedulers(source: Single<T>): ad.l_2<T> = source.applySchedulers()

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

    /** Artist names as one text, comma-separated as the app lists artists elsewhere. */
    fun joinArtistNames(context: Context, names: List<String>): String = names.joinToString()

    /** Styles a "see all" label as the configuration colours links. */
    @JvmStatic
    fun applyConfigStyle(label: TextView, config: app.galsalin.AppConfig) = label.applyThemeColor(config)

    /**
     * Caches the source's result so later subscribers don't repeat the request; the presenters keep these to
     * subscribe again on resume, and their callbacks draw the screen, so results come on the main thread.
     */
    @JvmStatic
    fun <T> cached(source: Single<T>): Single<T> =
        source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache()

    @JvmStatic
    fun <T : Any> cached(source: Observable<T>): Observable<T> =
        source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache()

    /** Draws the eye to [view]: it grows a little and settles back. */
    @JvmStatic
    fun pulse(view: android.view.View) {
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150L).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(150L).start()
        }.start()
    }

    /** Marks a playlist or station locked when its content tier is above the user's [contentTier]. */
    @JvmStatic
    fun applyOffset(item: Any?, contentTier: Int?) {
        when (item) {
            is com.galraro.data.playlist.model.Playlist -> item.initIsTierLocked(contentTier)
            is com.galraro.data.station.model.Station -> item.initIsTierLocked(contentTier)
            is com.galraro.data.search.model.PlaylistSearchResult -> item.initIsTierLocked(contentTier)
            is com.galraro.data.search.model.StationSearchResult -> item.initIsTierLocked(contentTier)
        }
    }

    /** Starts [clazz] with the extras [extra] puts. */
    @JvmStatic
    fun Context.startServiceWith(clazz: KClass<out Service>, extra: (Intent.() -> Any?)? = null) = startService(clazz, extra)

    @JvmStatic
    fun Context.stopService(clazz: KClass<out Service>): Boolean = stopService(Intent(this, clazz.java))

    /** Starts [clazz] for a result with the extras [init] puts; [finish] also closes this screen. */
    @JvmStatic
    fun Activity.openActivityForResult(clazz: KClass<out Activity>, finish: Boolean, init: (Intent.() -> Any?)? = null) {
        startActivityForResult(Intent(this, clazz.java).also { intent -> init?.invoke(intent) }, 0)
        if (finish) finish()
    }

    /**
     * Opens a deeplink [destination] (a link the app handles itself) from [activity]; without
     * [backStack] the activity closes behind it.
     */
    @JvmStatic
    fun navigate(destination: String, activity: Activity, backStack: Boolean) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destination)).setPackage(activity.packageName))
        if (!backStack) activity.finish()
    }

    @JvmStatic
    fun alertDialog(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.alert(init)

    /** A realm write in one transaction, run when subscribed. */
    @JvmStatic
    fun <T> singleOf(write: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(write)

    /** A realm task in one transaction, run when subscribed (the podcast count handler stores the host's podcasts with it). */
    @JvmStatic
    fun <T> fromTask(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(query)

    // Requests

    /**
     * A realm write in one transaction, run when subscribed: the playback logger's flatMap step
     * (CallbackAdapter) records the play it just reported this way.
     */
    @JvmStatic
    fun <T> just(write: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(write)

    @JvmStatic
    fun <T : Any> observeOnMain(source: Single<T>): Single<T> =
        source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    /** The request as a presenter keeps it: run on the io scheduler, observed on the main thread. */
    @JvmStatic
    fun <T : Any> wrap(source: Single<T>): Single<T> = source.applySchedulers()

    @JvmStatic
    fun <T : Any> prepare(source: Single<T>): Single<T> = source.applySchedulers()

    @JvmStatic
    fun <T : Any> subscribeOn(source: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?): Disposable =
        source.subscribeBy(onSuccess, onError)

    /** A read on a realm opened for the subscription. */
    @JvmStatic
    fun <T> singleFrom(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    @JvmStatic
    fun <T> asSingle(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    @JvmStatic
    fun <T> asyncResultOf(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    @JvmStatic
    fun <T> fromLoader(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    @JvmStatic
    fun <T> runQuery(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    @JvmStatic
    fun <T> fromDeferred(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    /** A realm write in one transaction. */
    @JvmStatic
    fun <T> fromCallable(write: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(write)

    /** A single that runs [callable] when subscribed (Single.fromCallable). */
    @JvmStatic
    fun <T : Any> fromCallable(callable: java.util.concurrent.Callable<T>): Single<T> = Single.fromCallable(callable)

    /** A realm write in one transaction, run when subscribed (the sync-time and skip updates). */
    @JvmStatic
    fun <T> wrapAction(write: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(write)

    /** A realm write in one transaction, run when subscribed. */
    @JvmStatic
    fun <T> defer(write: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(write)

    /** A realm read on a realm opened for the subscription. */
    @JvmStatic
    fun <T> createObservable(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    // Texts

    @JvmStatic
    fun toTitle(context: Context, values: List<LocalisedString>?): String? = context.localise(values)

    @JvmStatic
    fun localisedText(context: Context, values: List<LocalisedString>?): String? = context.localise(values)

    @JvmStatic
    fun localiseFor(language: String, values: List<LocalisedString>?): String? = localizedText(language, values)

    @JvmStatic
    fun formatRemaining(context: Context, remainingMillis: Long): String = formatRemainingTime(context, remainingMillis)

    /** The live shows of [items] on air at [nowMillis]. */
    @JvmStatic
    fun activeItems(items: List<*>, nowMillis: Long): List<com.galraro.data.live.model.LiveShow> =
        currentShows(items.filterIsInstance<com.galraro.data.live.model.LiveShow>(), nowMillis)

    // Player metadata

    @JvmStatic
    fun isStationTrack(metadata: android.support.v4.media.MediaMetadataCompat): Boolean =
        metadata.isStationTrackMetadata()

    @JvmStatic
    fun isAdvert(metadata: android.support.v4.media.MediaMetadataCompat): Boolean =
        metadata.isAdvertMetadata()

    /** A width set on the view's layout params takes effect: the params are set again, which lays the view out anew. */
    @JvmStatic
    fun resetWidth(view: View) {
        view.layoutParams = view.layoutParams
    }

    /** Whether the metadata names an item playing from a list (not empty, not an advert), as the screens' now-playing highlight takes it. */
    @JvmStatic
    fun isTrackMetadata(metadata: android.support.v4.media.MediaMetadataCompat): Boolean =
        metadata.takeIfValid() != null && !metadata.isAdvertMetadata()

    /** The name of the list or station the track plays from; empty when the service set none. */
    @JvmStatic
    fun getSourceName(metadata: android.support.v4.media.MediaMetadataCompat): String = metadata.trackSource().orEmpty()

    /** The metadata when it names something playing, else null. */
    @JvmStatic
    fun toMetadataCompat(metadata: android.support.v4.media.MediaMetadataCompat?): android.support.v4.media.MediaMetadataCompat? =
        metadata.takeIfValid()

    // Views

    /** Animates the view's height to [targetHeight] px over [duration] ms; [listener] runs at the end. */
    @JvmStatic
    fun animateHeight(view: View, duration: Long = 300L, targetHeight: Int, listener: (() -> Any?)? = null) =
        view.animateViewHeight(duration, targetHeight, listener)

    @JvmStatic
    fun showSnackbar(activity: Activity, duration: Int, msg: CharSequence) =
        com.google.android.material.snackbar.Snackbar.make(activity.findViewById(android.R.id.content), msg, duration).show()

    /** Reports each change of the bar's position to [onProgress]. */
    @JvmStatic
    fun bindSeekBar(seekBar: android.widget.SeekBar, onProgress: (Int) -> Any?) {
        seekBar.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                onProgress(progress)
            }

            override fun onStartTrackingTouch(bar: android.widget.SeekBar?) {}

            override fun onStopTrackingTouch(bar: android.widget.SeekBar?) {}
        })
    }

    /** Whether the device shows an on-screen navigation bar. */
    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    @JvmStatic
    fun getFloatDimension(id: Int, context: Context): Float = resourceFloat(id, context)

    // Context

    @JvmStatic
    fun startActivityWithAction(context: Context, activity: KClass<out Activity>, finish: Boolean, init: (Intent.() -> Any?)?) =
        context.startActivity(activity, finish, init)

    @JvmStatic
    fun sendAction(context: Context, service: KClass<out Service>, init: (Intent.() -> Any?)?) = context.startService(service, init)

    @JvmStatic
    fun createContentIntent(context: Context): PendingIntent? = helpers.contentPendingIntent(context)

    @JvmStatic
    fun runOnUiThread(context: Context, action: (Context) -> Any?) {
        android.os.Handler(context.mainLooper).post { action(context) }
    }

    /** Whether the content at [uri] can be opened, i.e. the file exists. */
    @JvmStatic
    fun isUriFileExists(context: Context, uri: Uri?): Boolean = uri != null && try {
        context.contentResolver.openFileDescriptor(uri, "r")?.use { true } ?: false
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun createPlaybackStateBuilder(session: android.support.v4.media.session.MediaSessionCompat, fromCurrent: Boolean) =
        playbackStateBuilder(session, fromCurrent)

    // Listening history in the realm

    @JvmStatic
    fun findChapterReadHistories(realm: io.realm.Realm, audiobookId: Int) =
        realm.findChapterReadHistoriesOf(audiobookId)

    @JvmStatic
    fun findAudiobookReadHistory(realm: io.realm.Realm, audiobookId: Int) = realm.findAudiobookReadHistoryOf(audiobookId)

    @JvmStatic
    fun findChapterReadHistory(realm: io.realm.Realm, audiobookChapterId: Int) =
        realm.findAudiobookChapterReadHistoryOf(audiobookChapterId)

    /** The played products' histories; with newestFirst the last played come first, which the history pruning keeps. */
    @JvmStatic
    fun findProductHistory(realm: io.realm.Realm, newestFirst: Boolean): io.realm.RealmResults<com.galraro.data.realm.model.roProductHistory> =
        realm.where(com.galraro.data.realm.model.roProductHistory::class.java)
            .let { if (newestFirst) it.sort("lastPlayedDate", io.realm.Sort.DESCENDING) else it }
            .findAll()

    /** The listened time summed over the chapter read histories in [histories]. */
    @JvmStatic
    fun totalElapsedTime(histories: List<*>): Long =
        histories.filterIsInstance<com.galraro.data.realm.model.roAudiobookChapterReadHistory>().sumOf { it.elapsedTime }

    /** A realm action run in one transaction when subscribed. */
    @JvmStatic
    fun <T> fromAction(action: (io.realm.Realm) -> T): Single<T> = app.helpers.singleOf(action)

    /** A realm read on a realm opened for the subscription. */
    @JvmStatic
    fun <T> callAsync(query: (io.realm.Realm) -> T): Single<T> = app.helpers.singleFrom(query)

    /** The request as a presenter keeps it: run on the io scheduler, observed on the main thread. */
    @JvmStatic
    fun <T : Any> prepareRequest(source: Single<T>): Single<T> = source.applySchedulers()

    /** Shows the app's error prompt, which [init] fills in. */
    @JvmStatic
    fun showErrorPrompt(context: Context, init: (androidx.appcompat.app.AlertDialog.Builder) -> Any?) = context.showErrorDialog(init)

    @JvmStatic
    fun resetAdapter(list: androidx.recyclerview.widget.RecyclerView, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?) {
        list.adapter = adapter
    }

    /** Whether what plays is a live stream (it has no duration). */
    @JvmStatic
    fun isStream(metadata: android.support.v4.media.MediaMetadataCompat): Boolean = helpers.isLiveStream(metadata)

    /**
     * The name of the user's collection as the follow/collection toasts and option rows put it in
     * their text; [lowercase] for use inside a sentence, as the option rows' own "collection" is.
     */
    @JvmStatic
    fun getSubscriptionLabel(context: Context, lowercase: Boolean): String =
        context.getString(com.galraro.R.string.lib_collection).let { if (lowercase) it.lowercase(Locale.ROOT) else it }
}
