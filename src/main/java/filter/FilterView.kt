package filter

import app.binding.FilterSheetBinding
import com.galraro.data.tag.model.Tag

/** The tag filter dialog as SuspendDispatchLambda kind 8 reads it; no screen in this tree implements it. */
interface FilterView {
    val presenter: Presenter
    val binding: FilterSheetBinding
    val onApply: ((List<Tag>) -> Unit)?

    fun dismiss()

    interface Presenter {
        val view: FilterView
    }
}
