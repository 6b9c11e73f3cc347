/*
 * Binds the toolbar layout: inflate creates the root without attaching it, adds it to the parent
 * only when asked, and bind requires a Toolbar child at the toolbar id. A missing child throws a
 * NullPointerException naming the resource. Here the root is kept as a plain View and is reachable
 * only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the toolbar_layout include: the screen's app bar holding its toolbar. */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Declared as View although bind passes a Toolbar, so callers cast it to reach Toolbar methods.
   */
  @NonNull
  public final View toolbar;

  public ToolbarLayoutBinding(@NonNull View rootView, @NonNull View toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the optional addView below does it, so bind
    // sees the root in the same state either way.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    // findChildViewById searches the children of rootView, not rootView itself, and returns null
    // when rootView is not a ViewGroup; either case ends in the exception below.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ToolbarLayoutBinding(rootView, toolbar);
  }
}
