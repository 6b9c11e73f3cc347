// Stand-in for thoughtbot expandablecheckrecyclerview's CheckedExpandableGroup (not served; its base,
// expandablerecyclerview's ExpandableGroup, is): a group whose children each carry a checked flag.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {
    public boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[items.size()];
    }

    public abstract void onChildClicked(int childIndex, boolean checked);
}
