package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the recent_feed layout. */
public final class RecentFeedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View recentFeedExplore;

  @NonNull
  public final RecyclerView recentFeedList;

  @NonNull
  public final View recentFeedRetryFetch;

  public RecentFeedBinding(@NonNull FrameLayout rootView,
      @NonNull View recentFeedExplore,
      @NonNull RecyclerView recentFeedList,
      @NonNull View recentFeedRetryFetch) {
    this.rootView = rootView;
    this.recentFeedExplore = recentFeedExplore;
    this.recentFeedList = recentFeedList;
    this.recentFeedRetryFetch = recentFeedRetryFetch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentFeedBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.recentFeedExplore;
      View recentFeedExplore = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedExplore == null) {
        break missingId;
      }
      id = R.id.recentFeedList;
      RecyclerView recentFeedList = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedList == null) {
        break missingId;
      }
      id = R.id.recentFeedRetryFetch;
      View recentFeedRetryFetch = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedRetryFetch == null) {
        break missingId;
      }
      return new RecentFeedBinding((FrameLayout) rootView, recentFeedExplore, recentFeedList, recentFeedRetryFetch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
