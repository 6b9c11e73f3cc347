/*
 * Binds the follow_user_view layout, whose root is a LinearLayout. inflate builds the layout, and
 * bind finds seven child views by id, from the retry button through the list, the texts and the
 * progress bar to the error and empty layouts. A missing view stops the lookups and raises
 * NullPointerException naming it. With all views found, the root is cast to LinearLayout and each
 * view goes to the constructor in lookup order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the follow_user_view layout. */
public final class FollowUserViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as View, so the retry control may be any view type, and only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View retryBtn;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView followTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * errorLayout and emptyLayout are separate LinearLayouts found under their own ids, so each can
   * be shown or hidden on its own.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView descTextView;

  public FollowUserViewBinding(@NonNull LinearLayout rootView,
      @NonNull View retryBtn,
      @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView followTextView,
      @NonNull ProgressBar loadingProgressBar,
      @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout emptyLayout,
      @NonNull TextView descTextView) {
    this.rootView = rootView;
    this.retryBtn = retryBtn;
    this.contentRecyclerView = contentRecyclerView;
    this.followTextView = followTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.errorLayout = errorLayout;
    this.emptyLayout = emptyLayout;
    this.descTextView = descTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attach false so the inflater builds its layout params, then addView
    // attaches by hand. true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.follow_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowUserViewBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Worked case: with descTextView absent, all six earlier lookups succeed and the message names
    // descTextView.
    missingId: {
      id = R.id.retryBtn;
      View retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }
      id = R.id.followTextView;
      TextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }
      // The cast to LinearLayout comes last, so a root of another ViewGroup type that holds all
      // seven ids fails here with ClassCastException.
      return new FollowUserViewBinding((LinearLayout) rootView, retryBtn, contentRecyclerView, followTextView, loadingProgressBar, errorLayout, emptyLayout, descTextView);
    }
    // getResourceName turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
