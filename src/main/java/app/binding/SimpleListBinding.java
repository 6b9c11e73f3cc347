/*
 * Binds the simple_list layout, a LinearLayout root with three required children, through the same
 * inflate-then-bind path. bind finds content, close and text in that order and throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the simple_list layout. */
public final class SimpleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * content and close are typed as plain View, so a widget of any type with these ids will bind.
   * Callers must cast to use anything beyond View.
   */
  @NonNull
  public final View content;

  @NonNull
  public final View close;

  @NonNull
  public final TextView text;

  public SimpleListBinding(@NonNull LinearLayout rootView,
      @NonNull View content,
      @NonNull View close,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.close = close;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params; attaching is done by addView below, so bind gets the
    // layout root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // Casting to LinearLayout fails with ClassCastException if the layout root is another type,
      // even after all three lookups succeed.
      return new SimpleListBinding((LinearLayout) rootView, content, close, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
