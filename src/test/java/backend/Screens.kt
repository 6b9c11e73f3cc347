package backend

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [done] holds or [timeoutMs] pass (the stand-in answers on other threads). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Idles as [idleUntil] does, laying [root] out on a 1080x2200 screen each time (lists bind the rows they lay out). */
fun idleUntil(root: () -> View, done: () -> Boolean) = idleUntil(15_000) {
    root().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
    root().layout(0, 0, 1080, 2200)
    done()
}

/** The texts of every TextView under [v], in layout order. */
fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
    if (v is TextView) into += v.text.toString()
    if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
    return into
}

/** The first view of [type] under [v] (itself included), depth first. */
fun <T : View> find(v: View, type: Class<T>): T? = if (type.isInstance(v)) type.cast(v)
    else (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

/** As Android does when a screen binds [service]: the service is created and hands its binder over; returns it. */
fun <T : Service> Application.serve(service: Class<T>): T {
    val intent = Intent(this, service)
    val started = Robolectric.buildService(service, intent).create().get()
    shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, started.onBind(intent))
    return started
}

/** Types [text] into [field] as a keyboard does: the field takes the focus, then each character's key events reach it through its window. */
fun type(field: TextView, text: String) {
    field.requestFocus()
    for (event in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) field.rootView.dispatchKeyEvent(event)
}

/** Idles until the app starts an activity, and gives that activity's intent. */
fun Application.nextStarted(): Intent {
    var started: Intent? = null
    idleUntil { started = shadowOf(this).nextStartedActivity; started != null }
    return started ?: throw AssertionError("no screen opened")
}
