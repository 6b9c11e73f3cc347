package helpers

import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

object AppUtils {
    /** The string resource of the app named [name], or null when the app has none by that name. */
    @JvmStatic
    fun getStringByName(context: Context, name: String): String? {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) null else context.getString(id)
    }

    /** Runs [callable] on the IO scheduler when subscribed. */
    @JvmStatic
    fun <T : Any> fromCallableOnIo(callable: Callable<T>): Single<T> =
        Single.fromCallable(callable).subscribeOn(Schedulers.io())
}
