/*
 * Shows groups of tags as one flat RecyclerView list: each group is a header row (view type 2)
 * followed by rows for its checkable children (view type 1). One ExpandableItemList holds the
 * groups and a per-group flag array, and the same instance is handed to checkHelper as its payload
 * and to selectionTracker as its list. flatPositionAt turns an adapter index into a group index, a
 * child index and a row type. Every lookup depends on that mapping: the view type, the header's
 * title and arrow, and the child's checkbox state and label.
 */
package app.artist.tagfilter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewUtils
import app.keys.ActionHandler
import app.myprofile.ui.EditProfileOptionHandler
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.galraro.data.tag.model.Tag
import com.galraro.presentation.view.HorizontalSeparator
import expandable.ArtistCall
import expandable.ExpandableItemList
import position.FlatPosition

class TagSelectionAdapter(
    tags: ArrayList<Any>,
    private val tagClickListener: EditProfileOptionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one shared store of groups and per-group flags; checkHelper and selectionTracker are
     * given this same instance in init, not copies.
     */
    private val flatList: ExpandableItemList = ExpandableItemList(4, false)

    private val checkHelper: ActionHandler = ActionHandler(3)

    val selectionTracker: ArtistCall

    init {
        flatList.items = tags
        // One flag per group, all false at start; onBindViewHolder reads a header's flag by group
        // index to decide whether its arrow view shows.
        flatList.checked = BooleanArray(tags.size).also {
            for (i in tags.indices) {
                it[i] = false
            }
        }
        // The items and flags must be set before this, because checkHelper only receives a
        // reference to flatList.
        checkHelper.target = this
        checkHelper.payload = flatList

        // Flat positions of the children that start out checked
        val checked: ArrayList<Int> = ArrayList()
        // Child rows read their selection state back through selectionTracker.list, which is the
        // same flatList.
        val tracker = ArtistCall(2, false)
        tracker.list = flatList
        tracker.adapter = this
        selectionTracker = tracker

        // Walks every group, skips any that is not a CheckedExpandableGroup, and turns each
        // selected child into a flat index. Example: if childCount(0) is 3 and child 2 of group 1
        // is selected, flatIndex becomes 3 and the stored value is 3 + 2 + 1 = 6.
        for (i in 0 until ((selectionTracker.list as ExpandableItemList).items as ArrayList<*>).size) {
            val group = ((selectionTracker.list as ExpandableItemList).items as ArrayList<*>)[i]
            if (group !is CheckedExpandableGroup) {
                continue
            }
            for (j in 0 until group.itemCount) {
                if (group.selectedChildren[j]) {
                    // Packs the group and child indices into one long; the lines below unpack them
                    // into a FlatPosition.
                    val flatPos = ExpandableListView.getPackedPositionForChild(i, j)
                    val pos: FlatPosition?
                    if (flatPos == 4294967295L) {
                        pos = null
                    } else {
                        pos = FlatPosition.obtain()
                        pos.group = ExpandableListView.getPackedPositionGroup(flatPos)
                        // For a packed child position, ExpandableListView reports type 1, so the
                        // child index is copied; any other type is stored as 2 and the child index
                        // is not set here.
                        if (ExpandableListView.getPackedPositionType(flatPos) == 1) {
                            pos.type = 1
                            pos.child = ExpandableListView.getPackedPositionChild(flatPos)
                        } else {
                            pos.type = 2
                        }
                    }
                    var flatIndex = 0
                    // Adds up the rows taken by each earlier group, as counted by childCount, the
                    // same count getItemCount uses.
                    for (k in 0 until pos!!.group) {
                        flatIndex += (selectionTracker.list as ExpandableItemList).childCount(k)
                    }
                    checked.add(flatIndex + pos.child + 1)
                }
            }
        }
    }

    /**
     * The total is the sum of childCount over all groups, so an empty tag list gives 0 rows.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (i in 0 until (flatList.items as ArrayList<*>).size) {
            count += flatList.childCount(i)
        }
        return count
    }

    override fun getItemViewType(i: Int): Int {
        // The type from the flat position is 2 for a header and 1 for a child, the same values
        // onCreateViewHolder switches on.
        val pos = flatList.flatPositionAt(i)
        return pos.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val flatList = flatList
        val pos = flatList.flatPositionAt(index)
        val expandableGroup = (flatList.items as ArrayList<*>)[pos.group] as ExpandableGroup<*>

        when (pos.type) {
            2 -> {
                val group = holder as GroupViewHolder
                val binding = group.binding
                val titleView = binding.fourthView as TextView
                titleView.text = expandableGroup.title
                // depth is set to the number of items in the group.
                group.depth = expandableGroup.itemCount
                val barView = binding.thirdView as HorizontalSeparator
                // The separator is hidden only on the first row: at index 0 this is false, and at
                // any other index it is true.
                val barVisible = index != 0
                ViewUtils.setVisible(barView, barVisible, null, 6)

                val arrowView = binding.firstView as HorizontalSeparator
                val list = checkHelper.payload as ExpandableItemList
                // This resolves through checkHelper.payload, which is flatList itself, so it
                // yields the same group as pos.
                val flatPosition = list.flatPositionAt(index)
                val expanded = (list.checked as BooleanArray)[flatPosition.group]
                ViewUtils.setVisible(arrowView, expanded, null, 6)
            }

            1 -> {
                // The checkbox state comes from the group's selectedChildren at the child index,
                // and the label comes from that child's Tag.
                val child = holder as MultiCheckChildViewHolder
                val childIndex = pos.child
                val checkedPos = flatList.flatPositionAt(index)
                val group = ((selectionTracker.list as ExpandableItemList).items as ArrayList<*>)[checkedPos.group]
                val `object` = group as CheckedExpandableGroup
                val selected = `object`.selectedChildren[checkedPos.child]
                val binding = child.binding
                // The checkbox is taken from the binding again on every bind, so the holder always
                // points at the view from its own layout.
                run { child.checkBox = binding.firstView as CheckBox }
                child.checkBox.isChecked = selected
                val obj = (expandableGroup as CheckedExpandableGroup).items[childIndex]
                val tag = obj as Tag
                val textView = binding.secondView as TextView
                // The tag's displayName is passed through localise with the row's context before
                // it is shown.
                textView.text = ViewUtils.localise(child.itemView.context, tag.displayName)
            }
        }
    }

    /**
     * The parameter named position holds the view type. Type 2 builds a header holder and type 1
     * builds a child holder; any other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        when (position) {
            2 -> {
                val root = ViewUtils.inflate(parent, 2131558616)
                val groupViewHolder = GroupViewHolder(root, tagClickListener)
                // The holder is given this adapter as a back reference.
                groupViewHolder.adapter = this
                return groupViewHolder
            }
            1 -> {
                val checkRoot = ViewUtils.inflate(parent, 2131558602)
                val childViewHolder = MultiCheckChildViewHolder(checkRoot)
                childViewHolder.expandableAdapter = this
                return childViewHolder
            }
            else -> throw IllegalArgumentException("viewType is not valid")
        }
    }

}
