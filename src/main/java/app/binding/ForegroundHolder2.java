/*
 * Binds the item_foreground layout, whose FrameLayout root must contain one child with the id
 * foregroundView. The inflate overloads inflate that layout and delegate to bind. bind throws a
 * NullPointerException naming foregroundView when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the item_foreground layout. */
public final class ForegroundHolder2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View foregroundView;

  public ForegroundHolder2(@NonNull FrameLayout root,
      @NonNull View foregroundView) {
    this.root = root;
    this.foregroundView = foregroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForegroundHolder2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForegroundHolder2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and attaching via addView means a null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForegroundHolder2 bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.foregroundView;
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }
      // The root is cast, so a root that is not a FrameLayout throws ClassCastException even when
      // foregroundView was found.
      return new ForegroundHolder2((FrameLayout) rootView, foregroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
