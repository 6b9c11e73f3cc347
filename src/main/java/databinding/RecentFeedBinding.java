/*
 * Wraps an inflated recent_feed view tree and exposes its child views as fields, so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which resolves seven required children by
 * ID in a fixed order and fails fast if any is absent. The constructor then resolves five more
 * views with plain findViewById, which can leave those fields null. Every field is set once at
 * construction, so getRoot returns the same root that was passed to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the recent_feed layout. */
public final class RecentFeedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView recentFeedLoading;

  @NonNull
  public final LinearLayout recentFeedExploreLayout;

  @NonNull
  public final RecyclerView recentFeedList;

  @NonNull
  public final View recentFeedEmpty;

  @NonNull
  public final TextView recentFeedEmptyMessage;

  @NonNull
  public final View recentFeedRetryFetch;

  @NonNull
  public final View recentFeedExplore;

  /**
   * This field and the four below carry no non-null guarantee: the constructor fills them with
   * findViewById on the root, which yields null when the layout has no view with that ID, so check
   * them before use.
   */
  public final View header;

  public final ImageView emptyIcon;

  public final View disclosureButton;

  public final TextView disclosureText;

  public final TextView tvSeeAll;

  public RecentFeedBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView recentFeedLoading,
      @NonNull LinearLayout recentFeedExploreLayout,
      @NonNull RecyclerView recentFeedList,
      @NonNull View recentFeedEmpty,
      @NonNull TextView recentFeedEmptyMessage,
      @NonNull View recentFeedRetryFetch,
      @NonNull View recentFeedExplore) {
    this.rootView = rootView;
    this.recentFeedLoading = recentFeedLoading;
    this.recentFeedExploreLayout = recentFeedExploreLayout;
    this.recentFeedList = recentFeedList;
    this.recentFeedEmpty = recentFeedEmpty;
    this.recentFeedEmptyMessage = recentFeedEmptyMessage;
    this.recentFeedRetryFetch = recentFeedRetryFetch;
    this.recentFeedExplore = recentFeedExplore;
    this.header = rootView.findViewById(R.id.header);
    this.emptyIcon = rootView.findViewById(R.id.emptyIcon);
    this.disclosureButton = rootView.findViewById(R.id.disclosureButton);
    this.disclosureText = rootView.findViewById(R.id.disclosureText);
    this.tvSeeAll = rootView.findViewById(R.id.tvSeeAll);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so that parent only shapes the layout params while bind
    // runs on the detached root. The view is added afterwards, so attachToParent true requires a
    // non-null parent because addView is called on it.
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
      id = R.id.recentFeedLoading;
      AVLoadingIndicatorView recentFeedLoading = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedLoading == null) {
        break missingId;
      }
      id = R.id.recentFeedExploreLayout;
      LinearLayout recentFeedExploreLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedExploreLayout == null) {
        break missingId;
      }
      id = R.id.recentFeedList;
      RecyclerView recentFeedList = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedList == null) {
        break missingId;
      }
      id = R.id.recentFeedEmpty;
      View recentFeedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedEmpty == null) {
        break missingId;
      }
      id = R.id.recentFeedEmptyMessage;
      TextView recentFeedEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedEmptyMessage == null) {
        break missingId;
      }
      id = R.id.recentFeedRetryFetch;
      View recentFeedRetryFetch = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedRetryFetch == null) {
        break missingId;
      }
      id = R.id.recentFeedExplore;
      View recentFeedExplore = ViewBindings.findChildViewById(rootView, id);
      if (recentFeedExplore == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new RecentFeedBinding((LinearLayout) rootView, recentFeedLoading, recentFeedExploreLayout, recentFeedList, recentFeedEmpty, recentFeedEmptyMessage, recentFeedRetryFetch, recentFeedExplore);
    }
    // Reached only through a break, so id holds the ID that just failed; turning it into a
    // resource name gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
