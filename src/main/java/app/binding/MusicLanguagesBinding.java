/*
 * Holds typed references to the four required views of the music_languages layout: a text view, a
 * loading indicator, a RecyclerView and a Toolbar. bind finds them under its root in that order,
 * and the first missing ID ends binding with a NullPointerException naming that resource. inflate
 * creates the layout and delegates to bind. The root must be a CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the music_languages layout. */
public final class MusicLanguagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Found under R.id.loadingIndicator.
   */
  @NonNull
  public final AVLoadingIndicatorView aVLoadingIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public MusicLanguagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView textView,
      @NonNull AVLoadingIndicatorView aVLoadingIndicatorView,
      @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.textView = textView;
    this.aVLoadingIndicatorView = aVLoadingIndicatorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.music_languages, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLanguagesBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The IDs for textView and recyclerView carry suffixes that the field names drop, so the
      // layout must be searched by ID, not by field name.
      id = R.id.textView_0178;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView aVLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (aVLoadingIndicatorView == null) {
        break missingId;
      }
      id = R.id.recyclerView_06e4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The toolbar is a direct child found by its own ID and kept as a plain Toolbar, not wrapped
      // in a nested binding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new MusicLanguagesBinding((CoordinatorLayout) rootView, textView, aVLoadingIndicatorView, recyclerView, toolbar);
    }
    // The resource name, for example "<package>:id/toolbar", is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
