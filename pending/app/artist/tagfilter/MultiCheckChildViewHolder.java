/*
 * Binds one checkable child row of an expandable list and writes its checked state back into the
 * owning group's selection array. The constructor finds the check box and the text view, failing
 * with the missing view's resource name, and registers click handlers on the row and on the check
 * box. A row click reaches toggleChecked through onClick. That method needs expandableAdapter set
 * by the caller and reads the checkBox field, then notifies the adapter so every child row of the
 * group redraws.
 */
package app.artist.tagfilter;

import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class MultiCheckChildViewHolder extends com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder implements android.view.View.OnClickListener {

    public static final int NONE = 0;

    /**
     * Built only when both required child views are found; otherwise the constructor throws before
     * it is assigned.
     */
    public final app.binding.SwitchableLayoutBinding binding;

    /**
     * Must be set after construction; while it is null, toggleChecked does nothing.
     */
    public app.artist.tagfilter.TagSelectionAdapter expandableAdapter;

    public android.widget.CheckBox checkBox;

    public MultiCheckChildViewHolder(android.view.View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

        // Holds the id currently being looked up, so the exception below names the first view that
        // was missing.
        int id;

        id = 2131362205;
        android.widget.CheckBox checkBox = (android.widget.CheckBox) ViewBindings.findChildViewById(itemView, id);
        if (checkBox != null) {

            id = 2131364146;
            android.widget.TextView textView = (android.widget.TextView) ViewBindings.findChildViewById(itemView, id);
            if (textView != null) {

                this.binding = new app.binding.SwitchableLayoutBinding((android.widget.LinearLayout) itemView, checkBox, textView, 3);
                ViewUtils.onClick((android.widget.LinearLayout) itemView, app.feed.receivers.SuspendDispatchLambda.SuspendDispatchLambda(this, null, 9));
                ViewUtils.onClick(checkBox, new links.OpenLinkAction(this, itemView, null, 4));
                return;
            }
        }
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(android.view.View view) {
        this.toggleChecked(view);
    }

    // Stores the child's check state and refreshes the group's child rows.
    public final void toggleChecked(android.view.View itemView) {

        app.artist.tagfilter.TagSelectionAdapter selectionAdapter = this.expandableAdapter;
        if (selectionAdapter != null) {
            boolean isChecked = this.checkBox.isChecked();
            int adapterPosition = this.adapterPosition();
            // Translates the flat adapter position into a group index and a child index within
            // that group.
            listposition.FlatPosition flatPosition = selectionAdapter.flatList.positionAt(adapterPosition);

            expandable.SelectionTracker selectionTracker = selectionAdapter.selectionTracker;
            expandable.ExpandableItemList flatList = (expandable.ExpandableItemList) selectionTracker.expandableList;

            com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup group = (com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup) ((java.util.ArrayList) flatList.groups).get(flatPosition.groupIndex);

            int childIndex = flatPosition.childIndex;

            // The cast requires the group to be a MultiCheckExpandableGroup, and childIndex must
            // lie inside selectedChildren.
            boolean[] check = ((com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup) group).selectedChildren;
            if (isChecked) {
                check[childIndex] = true;
            } else {
                check[childIndex] = false;
            }
            recycler.BaseAdapter listener = (app.artist.tagfilter.TagSelectionAdapter) selectionTracker.listener;
            if (listener != null) {
                // Example: a group at flat index 4 with 3 children refreshes positions 5, 6 and 7
                // (start 5, count 3); the +1 skips the group header.
                int firstChild = flatList.flatGroupIndex(flatPosition) + 1;
                int childCount = ((com.thoughtbot.expandablerecyclerview.models.ExpandableGroup) ((java.util.ArrayList) flatList.groups).get(flatPosition.groupIndex)).getItemCount();
                listener.observable.notifyRangeChanged(firstChild, childCount);
            }
        }
    }
}
