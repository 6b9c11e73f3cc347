package callbacks

import android.content.Intent
import app.helpers.ViewUtils
import com.galraro.data.podcast.PodcastRepository
import io.reactivex.functions.Consumer

/**
 * Runs after a repository request succeeds; [kind] picks the follow-up. 18: a podcast left the
 * collection, so the count-update broadcast goes out with is_add_count false.
 */
class RepositoryConsumer(val repository: Any, val kind: Int) : Consumer<Any> {

    override fun accept(result: Any) {
        when (kind) {
            18 -> {
                val intent = Intent("android.intent.action.UPDATE_COUNT_ACTION")
                ViewUtils.putExtras(intent, Pair("update_count_type", "PODCAST"), Pair("is_add_count", false))
                ViewUtils.sendBroadcast((repository as PodcastRepository).context, intent)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
