package app.artist.tagfilter

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FilterSheetBinding
import app.fenririx.callbacks.ViewBindingFunction
import app.login.facebook.DismissAction
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup

/**
 * The tag filter of the artist and public playlist lists: one group per tag type with its tags to
 * check, the [selectedTags] checked. [onApply] gets the checked tags; when the sheet closes,
 * [onStateSaved] gets its state so the screen can restore it the next time it opens the sheet.
 */
class FilterBottomSheet(
    context: Context,
    val results: Map<TagType, List<Tag>?>,
    val selectedTags: List<Tag>,
    val onApply: ((List<Tag>) -> Unit)?,
    val onStateSaved: ((Bundle) -> Unit)?
) : BottomSheetDialog(context) {

    val binding: FilterSheetBinding by lazy { ViewBindingFunction(this, 23).invoke() as FilterSheetBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val groups = results.mapNotNull { (type, tags) ->
            tags?.let {
                MultiCheckExpandableGroup(type.name, it).apply {
                    it.forEachIndexed { index, tag -> selectedChildren[index] = tag in selectedTags }
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = TagSelectionAdapter(ArrayList<Any>(groups), app.myprofile.ui.EditProfileOptionHandler(this, 3))
        setOnDismissListener(DismissAction(this, 4))
    }
}
