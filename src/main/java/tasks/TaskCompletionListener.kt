package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.galraro.presentation.otp.view.AcceptTermsActivity

/**
 * Completion of the Firebase phone sign-in's tasks on the accept-terms screen: kind 6, the user's
 * reload, asks for the user's ID token; kind 7, that token's answer, opens the subscription process
 * with the token (none when it could not be had).
 */
class TaskCompletionListener<T>(val kind: Int, val activity: AcceptTermsActivity, val user: FirebaseUser) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            6 -> user.getIdToken(false).addOnCompleteListener(TaskCompletionListener<GetTokenResult>(7, activity, user))
            7 -> {
                val token = if (task.isSuccessful) (task.result as GetTokenResult?)?.token else null
                activity.presenter.openSubscribeProcessWithToken(token)
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
