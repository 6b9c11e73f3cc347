/*
 * Inflates the liked tracks layout and exposes its list, rating group, container, texts, icons and
 * loading indicator through one LinearLayout-rooted binding. The inflate overloads only create the
 * view tree, and bind does every lookup. bind walks the eight ids in a fixed order and either
 * builds the binding from all of them or throws a NullPointerException naming the first id not
 * found. A caller that already holds an inflated root can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;
import android.widget.RadioGroup;

/** View binding for the liked_tracks layout. */
public final class LikedTracksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RadioGroup rating;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AVLoadingIndicatorView loader;

  @NonNull
  public final ImageView ratingIcon;

  public LikedTracksBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list,
      @NonNull RadioGroup rating,
      @NonNull FrameLayout container,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull ImageView icon,
      @NonNull AVLoadingIndicatorView loader,
      @NonNull ImageView ratingIcon) {
    this.rootView = rootView;
    this.list = list;
    this.rating = rating;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.icon = icon;
    this.loader = loader;
    this.ratingIcon = ratingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikedTracksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so nothing is attached and no parent layout params are
    // built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikedTracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.liked_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikedTracksBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.list;
      // list is looked up first, so when both list and rating are missing the error names list.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.rating;
      RadioGroup rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.loader;
      // loader must be an AVLoadingIndicatorView. A plain View under this id makes the assignment
      // throw ClassCastException rather than break out.
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.ratingIcon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. rootView is cast to LinearLayout, so the
      // layout's root must be one.
      return new LikedTracksBinding((LinearLayout) rootView, list, rating, container, title, subtitle, icon, loader, ratingIcon);
    }
    // getResourceName gives the full package:type/entry name of the failing id; for example, the
    // name ends in id/ratingIcon when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
