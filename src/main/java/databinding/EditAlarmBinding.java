/*
 * Binds the alarm-editing screen's views: inflate builds the layout and passes its root to bind,
 * which finds six required views by id and throws NullPointerException naming the first absent
 * one. The constructor also stores four second names for three of those views. So progress and
 * progressBar, errorView and emptyStateView, and list, recyclerList and recyclerView each point at
 * one object, and a change made through any name shows under the others.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_edit_alarm layout. */
public final class EditAlarmBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View emptyStateView;

  /** The progress bar, empty state and list again, under the names the track callbacks read them by. */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View errorView;

  @NonNull
  public final RecyclerView list;

  /** The list again, under the name the ringtone-row click reads it by. */
  @NonNull
  public final RecyclerView recyclerView;

  public EditAlarmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Button saveButton,
      @NonNull RecyclerView recyclerList,
      @NonNull TimePicker timePicker,
      @NonNull ProgressBar progressBar,
      @NonNull View emptyStateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.recyclerList = recyclerList;
    this.timePicker = timePicker;
    this.progressBar = progressBar;
    this.emptyStateView = emptyStateView;
    // These assignments copy references, not views: hiding progress hides progressBar, and an
    // adapter set on list is the one recyclerView and recyclerList show.
    this.progress = progressBar;
    this.errorView = emptyStateView;
    this.list = recyclerList;
    this.recyclerView = recyclerList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent,
    // while the view is added by hand below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.databinding_edit_alarm, parent, false);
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
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }
      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The root cast to CoordinatorLayout happens only after all six lookups succeed, so a
      // missing view is always reported before a wrong root type.
      return new EditAlarmBinding((CoordinatorLayout) rootView, toolbar, saveButton, recyclerList, timePicker, progressBar, emptyStateView);
    }
    // Reached only through a break. getResourceName turns the id of the failed lookup into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
