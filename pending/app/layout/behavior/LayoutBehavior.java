/*
 * Base class for CoordinatorLayout child behaviors, with defaults that do nothing or return false.
 * The callbacks cover dependencies, touch interception, nested scrolling, layout blocking,
 * rectangle requests and saved state, and subclasses override only what they need. Several methods
 * that take a type forward only type 0 to a variant without a type, so overriding that variant
 * covers type 0 events alone.
 */
package app.layout.behavior;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class LayoutBehavior {
    /**
     * consumed must have at least two slots. For example, {3, 0} with dx 2 and dy 5 becomes {5,
     * 5}.
     */
    public void accumulateConsumed(CoordinatorLayout coordinatorLayout, View view, int type, int dx, int dy, int[] consumed) {
        consumed[0] = consumed[0] + dx;
        consumed[1] = consumed[1] + dy;
    }

    public boolean acceptsDependency(View view, View dependency) {
        return false;
    }

    public boolean acceptsNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return false;
    }

    public boolean acceptsRect(Rect rect, View view) {
        return false;
    }

    /**
     * Only type 0 reaches acceptsNestedScroll; every other type is refused.
     */
    public boolean acceptsScrollAxes(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        if (type == 0) {
            return acceptsNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }
        return false;
    }

    public void attachLayoutParams(CoordinatorLayoutParams params) {
    }

    public void consumeNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dy, int[] consumed) {
    }

    public void detach() {
    }

    public boolean handlesDependent(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        return false;
    }

    public boolean interceptTouch(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        return false;
    }

    public boolean interceptTouchDrag(CoordinatorLayout coordinatorLayout, View view, MotionEvent event) {
        return false;
    }

    public boolean isChildDependency(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        return false;
    }

    public void onDetachChild(CoordinatorLayout coordinatorLayout, View view) {
    }

    /**
     * Only type 0 is forwarded, and only dy reaches consumeNestedScroll; dx is dropped.
     */
    public void onNestedScrollEvent(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        if (type == 0) {
            consumeNestedScroll(coordinatorLayout, child, target, dy, consumed);
        }
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
    }

    public boolean onRequestRectangle(CoordinatorLayout coordinatorLayout, View view, Rect rect, boolean immediate) {
        return false;
    }

    public void restoreState(CoordinatorLayout coordinatorLayout, View view, Parcelable savedState) {
    }

    /**
     * Returns the shared empty state, so by default there is nothing to restore.
     */
    public Parcelable saveState(CoordinatorLayout coordinatorLayout, View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean scrollNestedAxes(CoordinatorLayout coordinatorLayout, View view, int nestedScrollAxes, int dx, int dy) {
        return false;
    }

    public boolean shouldBlockLayout(CoordinatorLayout coordinatorLayout, View view) {
        return false;
    }

    public boolean startNestedAxis(CoordinatorLayout coordinatorLayout, View view, int nestedScrollAxes) {
        return false;
    }

    /**
     * Only type 0 reaches onStopNestedScroll; other types end without a callback.
     */
    public void stopScrollIfTouch(CoordinatorLayout layout, View child, View target, int type) {
        if (type == 0) {
            onStopNestedScroll(layout, child, target);
        }
    }
}
