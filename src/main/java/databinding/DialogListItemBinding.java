/*
 * Binds the dialog_list_item layout, whose root is a FrameLayout. bind finds seven children by id:
 * a FrameLayout, a LinearLayout container, a loading indicator and four text labels. It returns a
 * binding only if every lookup succeeds and otherwise throws, naming the first absent id. The root
 * is passed both as rootView and as nieFrameLayout, so those two fields share one view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the dialog_list_item layout. */
public final class DialogListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the completedFilled id; a separate child, not the root.
   */
  @NonNull
  public final FrameLayout completedFilled;

  /**
   * Not searched for by id; bind fills it with the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout nieFrameLayout;

  /**
   * Filled from the llCountryCodeEntry id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the loadingIndicator_062b id.
   */
  @NonNull
  public final AVLoadingIndicatorView loader;

  /**
   * position and title come from the textView_08a2 and textView_08c9 ids respectively.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Filled from the msisdnInput id.
   */
  @NonNull
  public final TextView type;

  public DialogListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout completedFilled,
      @NonNull FrameLayout nieFrameLayout,
      @NonNull LinearLayout container,
      @NonNull AVLoadingIndicatorView loader,
      @NonNull TextView position,
      @NonNull TextView subtitle,
      @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.completedFilled = completedFilled;
    this.nieFrameLayout = nieFrameLayout;
    this.container = container;
    this.loader = loader;
    this.position = position;
    this.subtitle = subtitle;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so root is the item layout. parent must be non-null when
    // attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The first null lookup breaks out. For example, if subtitle is missing, the first four views
    // were found, and the message names the subtitle id.
    missingId: {
      id = R.id.completedFilled;
      FrameLayout completedFilled = ViewBindings.findChildViewById(rootView, id);
      if (completedFilled == null) {
        break missingId;
      }
      id = R.id.llCountryCodeEntry;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_062b;
      AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.textView_08a2;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.textView_08c9;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }
      // The root is cast twice, for rootView and for nieFrameLayout, so it must be a FrameLayout
      // or the cast throws.
      return new DialogListItemBinding((FrameLayout) rootView, completedFilled, (FrameLayout) rootView, container, loader, position, subtitle, title, type);
    }
    // Only a break reaches here, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
