/*
 * Binds the row_audiobook_toggle layout, a LinearLayout root with seven required children: a
 * background view, icon and badge image views, a toggle view, title and action text views and an
 * explicit image view. The inflate overloads create the row detached, add it to a parent if asked,
 * then delegate to bind. bind looks up each id in declaration order and returns only when all
 * seven are present. A missing child ends binding with a NullPointerException naming its resource.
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

/** View binding for the row_audiobook_toggle layout. */
public final class AudiobookToggleHolder implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View toggleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView explicit;

  public AudiobookToggleHolder(@NonNull LinearLayout root,
      @NonNull View background,
      @NonNull ImageView icon,
      @NonNull ImageView badge,
      @NonNull View toggleView,
      @NonNull TextView title,
      @NonNull TextView action,
      @NonNull ImageView explicit) {
    this.root = root;
    this.background = background;
    this.icon = icon;
    this.badge = badge;
    this.toggleView = toggleView;
    this.title = title;
    this.action = action;
    this.explicit = explicit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudiobookToggleHolder inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookToggleHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives correct layout params without the
    // inflater returning the parent instead of the row.
    View root = inflater.inflate(R.layout.row_audiobook_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiobookToggleHolder bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each lookup assigns id before searching. When icon is found but badge is not, the break
    // leaves id at R.id.badge, so the message reports badge rather than icon.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }
      id = R.id.toggleView;
      View toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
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
      id = R.id.explicit;
      ImageView explicit = ViewBindings.findChildViewById(rootView, id);
      if (explicit == null) {
        break missingId;
      }
      // Reached only once all seven lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new AudiobookToggleHolder((LinearLayout) rootView, background, icon, badge, toggleView, title, action, explicit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
