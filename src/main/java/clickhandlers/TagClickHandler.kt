package clickhandlers

import android.view.View
import android.widget.TextView
import com.galraro.data.user.model.ContentLanguage
import com.galraro.presentation.initialisation.view.OnboardingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * A click on one of the onboarding screen's chips toggles its choice: kind 6 a tag, kind 7 a
 * content language; the chip shows as selected while its choice is kept.
 */
class TagClickHandler(
    private val chip: TextView,
    private val activity: OnboardingActivity,
    private val item: Any,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val chosen: MutableList<Any> = when (kind) {
            6 -> activity.selectedTags as MutableList<Any>
            7 -> activity.selectedLanguages as MutableList<Any>
            else -> throw IllegalArgumentException(kind.toString())
        }
        if (chosen.remove(item)) {
            chip.isSelected = false
        } else {
            chosen.add(item)
            chip.isSelected = true
        }
    }
}
