package app.artist.tagfilter

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterSheetBinding
import app.fenririx.callbacks.ViewBindingFunction
import app.login.facebook.DismissAction
import com.galraro.R
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The tag filter of the artist and public playlist lists: under each tag type its tags to check,
 * the [selectedTags] checked. "Done" hands the checked tags to [onApply] and closes the sheet; when
 * the sheet closes, [onStateSaved] gets its state so the screen can restore it the next time.
 */
class FilterBottomSheet(
    context: Context,
    val results: Map<TagType, List<Tag>?>,
    val selectedTags: List<Tag>,
    val onApply: ((List<Tag>) -> Unit)?,
    val onStateSaved: ((Bundle) -> Unit)?
) : BottomSheetDialog(context) {

    val binding: FilterSheetBinding by lazy { ViewBindingFunction(this, 23).invoke() as FilterSheetBinding }

    /** The tags checked now; starts as [selectedTags]. */
    val checkedTags = ArrayList<Tag>(selectedTags)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // One row per tag type (its name) followed by a row per tag of that type.
        val rows = results.flatMap { (type, tags) -> if (tags.isNullOrEmpty()) emptyList() else listOf<Any>(type) + tags }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = rows.size
            override fun getItemViewType(position: Int) = if (rows[position] is Tag) 1 else 0
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(if (viewType == 1) CheckBox(parent.context) else TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val row = rows[position]
                if (row is Tag) {
                    (holder.itemView as CheckBox).apply {
                        setOnCheckedChangeListener(null)
                        text = row.name
                        isChecked = row in checkedTags
                        setOnCheckedChangeListener { _, checked -> if (checked) checkedTags.add(row) else checkedTags.remove(row) }
                    }
                } else {
                    (holder.itemView as TextView).text = (row as TagType).name
                }
            }
        }
        binding.textView.setText(R.string.label_done)
        binding.textView.setOnClickListener {
            onApply?.invoke(checkedTags.toList())
            dismiss()
        }
        setOnDismissListener(DismissAction(this, 4))
    }
}
