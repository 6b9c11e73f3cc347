/*
 * Inflates the edit_alarm layout and collects its six required child views, plus the
 * CoordinatorLayout root, into one holder whose fields never change after construction. Both
 * inflate overloads end in bind. bind looks up each view by id in a fixed order, then either
 * passes all of them to the constructor or throws with the first id it could not find. Callers
 * that already hold an inflated tree can call bind directly, and getRoot then returns that same
 * root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.galraro.presentation.alarm.view.AlarmTimePicker;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the edit_alarm layout. */
public final class EditAlarmBinding implements ViewBinding {
  /**
   * The view that bind searched under, stored after the cast, so getRoot returns exactly the tree
   * the child fields came from.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AlarmTimePicker alarmTimePicker;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each argument as given and checks nothing. Only bind verifies that every view was
   * found, so a direct caller must keep the non-null contract itself.
   */
  public EditAlarmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AlarmTimePicker alarmTimePicker,
      @NonNull FrameLayout frameLayout,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alarmTimePicker = alarmTimePicker;
    this.frameLayout = frameLayout;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false. With true it would return the parent instead of the inflated
    // root, and bind needs the root. The parent still supplies layout parameters, and addView
    // attaches afterwards. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.edit_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAlarmBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.alarmTimePicker;
      AlarmTimePicker alarmTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimePicker == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.aVLoadingIndicatorView;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all six lookups returned non-null. The cast requires the layout root to
      // be a CoordinatorLayout and throws ClassCastException otherwise.
      return new EditAlarmBinding((CoordinatorLayout) rootView, alarmTimePicker, frameLayout, aVLoadingIndicatorView, recyclerView, textView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
