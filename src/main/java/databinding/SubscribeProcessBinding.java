/*
 * Binds the subscribe_process layout: a LinearLayout root and three required children, a status
 * container, a progress bar and an action view. inflate builds the tree and hands it to bind. bind
 * looks each child up by id in order and either returns a filled holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the subscribe_process layout. */
public final class SubscribeProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout statusContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed TextView, so a Button (a TextView subclass) or any other TextView under this id passes
   * the lookup.
   */
  @NonNull
  public final TextView actionButton;

  public SubscribeProcessBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout statusContainer,
      @NonNull ProgressBar progressBar,
      @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.statusContainer = statusContainer;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach (false); the parent only supplies layout params, and
    // attachToParent true needs a non-null parent for the addView.
    View root = inflater.inflate(R.layout.subscribe_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeProcessBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The block ends in a return, so the code after it runs only through a break, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root cast comes after the three lookups, so a root of another class fails with
      // ClassCastException once all children are found.
      return new SubscribeProcessBinding((LinearLayout) rootView, statusContainer, progressBar, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
