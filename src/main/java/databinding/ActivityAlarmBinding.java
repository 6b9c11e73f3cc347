/*
 * Wraps an inflated alarm-screen layout and holds typed references to its coordinator root, a
 * linear layout, a RecyclerView and the nested app-bar binding. Callers get an instance in one of
 * two ways: from inflate, which creates the view tree and passes it to bind, or from bind on a
 * tree that already exists. bind resolves every child by id before it calls the constructor, so a
 * binding it returns never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the activity_alarm layout. */
public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewAppBarBinding binding;

  public ActivityAlarmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recycler,
      @NonNull ViewAppBarBinding binding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recycler = recycler;
    this.binding = binding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent's type produce layout
    // params for the root, and the attach itself is left to the next step. The one-argument
    // inflate passes a null parent, so the root gets no params from its XML layout_ attributes.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.linearLayout_0451;
      // Lookups run in a fixed order and stop at the first null, so only that view is reported and
      // the later ones go unchecked.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.binding;
      View bindingView = ViewBindings.findChildViewById(rootView, id);
      if (bindingView == null) {
        break missingId;
      }
      // The included app-bar view is wrapped in its own binding, and that binding's bind may throw
      // for its own missing children before this constructor runs.
      ViewAppBarBinding binding = ViewAppBarBinding.bind(bindingView);
      // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout.
      return new ActivityAlarmBinding((CoordinatorLayout) rootView, contentLayout, recycler, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
