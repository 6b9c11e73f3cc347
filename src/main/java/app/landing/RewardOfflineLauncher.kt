@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.landing

import android.view.View
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.rewardoffline.view.RewardOfflineActivity
import kotlin.coroutines.Continuation
import app.coroutines.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.helpers.ViewUtils

// Click handler for the home view; index 0 forwards the click to the presenter, any other index opens the offline reward screen.
class RewardOfflineLauncher(private val view: HomeView, continuation: Continuation<*>?, private val index: Int) : SuspendLambda(3, continuation as Continuation<Any?>?), Function3<CoroutineScope, View?, Continuation<Unit>, Any?> {

    /** The click handler as the home presenter sets it on the reward countdown (index 12 opens the reward screen). */
    constructor(view: HomeView, index: Int) : this(view, null, index)

    /**
     * Each call builds a fresh instance bound to the given continuation and runs its body at once,
     * so this instance only selects the branch by index and is never resumed itself.
     */
    override fun invoke(scope: CoroutineScope, clickedView: View?, continuation: Continuation<Unit>): Any? {
        return when (index) {
            0 -> {
                RewardOfflineLauncher(view, continuation, 0).invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> {
                RewardOfflineLauncher(view, continuation, 1).invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (index) {
            0 -> {
                // Rethrows a failure carried in the result before acting, so a failed resumption
                // never reaches the presenter or starts the activity.
                result.getOrThrow()
                view.presenter.onActionClicked()
            }
            else -> {
                result.getOrThrow()
                // The presenter's router context is used to start the activity rather than the
                // view itself.
                ViewUtils.startActivity(view.presenter.router.context, RewardOfflineActivity::class)
            }
        }
        return Unit
    }

}
