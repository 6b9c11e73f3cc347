package app.sync2

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import javax.inject.Provider

/** The application graph's provider of the app's media session (a module and the context provider). */
class DialogPresenter(@JvmField val module: Any?, @JvmField val context: Provider<*>) : Provider<Any?> {
    override fun get(): Any? = MediaSessionCompat(context.get() as Context, "TunedApplication")
}
