/*
 * Binds the row_foreground layout: a LinearLayout root holding a background view, a foreground
 * view, an icon, a title, an action text and a lock image. Both inflate overloads create the tree
 * and defer to bind. bind resolves the six children by id in a fixed order and stops at the first
 * absent one with a NullPointerException that names it. The root is kept in a field named root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the row_foreground layout. */
public final class ForegroundHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Like foregroundView, typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View foregroundView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView lock;

  public ForegroundHolder(@NonNull LinearLayout root,
      @NonNull View background,
      @NonNull View foregroundView,
      @NonNull ImageView icon,
      @NonNull TextView title,
      @NonNull TextView action,
      @NonNull ImageView lock) {
    this.root = root;
    this.background = background;
    this.foregroundView = foregroundView;
    this.icon = icon;
    this.title = title;
    this.action = action;
    this.lock = lock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForegroundHolder inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForegroundHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; addView does it below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForegroundHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // For example, with icon and lock both absent, background and foregroundView resolve, the icon
    // check breaks, and the message names icon only.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.foregroundView;
      View foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }
      // All six children were found. The root itself is cast, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ForegroundHolder((LinearLayout) rootView, background, foregroundView, icon, title, action, lock);
    }
    // id still holds the failed id, because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
