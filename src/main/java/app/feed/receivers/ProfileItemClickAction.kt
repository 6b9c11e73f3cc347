package app.feed.receivers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galraro.data.profile.model.Profile
import kotlinx.coroutines.CoroutineScope

/**
 * A tap (kind 0) or long tap (kind 1) on a profile row: hands the row's profile to [listener], the
 * image listener for a tap and the follow listener, when there is one, for a long tap.
 */
class ProfileItemClickAction(
    private val listener: ((Profile) -> Unit)?,
    private val adapter: ProfileAdapter,
    private val holder: RecyclerView.ViewHolder,
    continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        if (holder.bindingAdapterPosition < 0) return
        listener?.invoke(adapter.profiles[holder.bindingAdapterPosition])
    }
}
