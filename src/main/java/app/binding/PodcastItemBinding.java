/*
 * Wraps the root of the podcast_item layout and one description text view. Inflation goes through
 * bind, which only casts the root. The constructor then looks up the description itself. No view
 * is checked for presence, so this binding never throws a missing-view error.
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

/** View binding for the podcast_item layout. */
public final class PodcastItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** The podcast's description. */
  public final TextView descriptionView;

  public PodcastItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its descendants. If the view with that id is not a
    // TextView, the assignment throws ClassCastException.
    this.descriptionView = rootView.findViewById(R.id.descriptionView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static PodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the cast throws.
   */
  @NonNull
  public static PodcastItemBinding bind(@NonNull View rootView) {
    return new PodcastItemBinding((LinearLayout) rootView);
  }
}
