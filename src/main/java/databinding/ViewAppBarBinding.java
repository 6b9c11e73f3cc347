/*
 * Binds the app bar layout's root LinearLayout, its album art view and its bottom navigation list
 * to fields. Both inflate overloads inflate the layout without attaching it and pass the root to
 * bind. bind looks up each child by id and builds the binding, or throws a NullPointerException
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the view_app_bar layout. */
public final class ViewAppBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View albumArt;

  @NonNull
  public final RecyclerView bottomNavigationRecycler;

  public ViewAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull View albumArt,
      @NonNull RecyclerView bottomNavigationRecycler) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.bottomNavigationRecycler = bottomNavigationRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand when asked. That
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppBarBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A break leaves the block with id still set to the lookup that failed.
    missingId: {
      id = R.id.albumArt;
      View albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }
      id = R.id.bottomNavigationRecycler;
      RecyclerView bottomNavigationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationRecycler == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other view throws a
      // ClassCastException.
      return new ViewAppBarBinding((LinearLayout) rootView, albumArt, bottomNavigationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
