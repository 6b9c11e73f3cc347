/*
 * Binds the reward_list layout, whose linear root holds a retry button, a swipe-refresh container,
 * a recycler view, a loading indicator and an empty-state layout. Both inflate overloads lead into
 * bind. bind resolves the five children by id in order and passes them, with the root cast to
 * LinearLayout, to the constructor. A missing child ends in a NullPointerException that names it,
 * and the final fields are set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the reward_list layout. */
public final class RewardListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final LinearLayout emptyLayout;

  public RewardListBinding(@NonNull LinearLayout rootView,
      @NonNull Button retryButton,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView messageList,
      @NonNull AVLoadingIndicatorView loadingView,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.swipeRefresh = swipeRefresh;
    this.messageList = messageList;
    this.loadingView = loadingView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout parameters from a container;
    // callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_list, parent, false);
    // attachToParent true with a null parent fails at addView, so the flag must only be set when a
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Worked case: a layout that has retryButton, swipeRefresh and messageList but lacks
    // loadingView breaks out with id set to R.id.loadingView, so emptyLayout is never looked up
    // and the message names loadingView.
    missingId: {
      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.messageList;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }
      id = R.id.loadingView;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      return new RewardListBinding((LinearLayout) rootView, retryButton, swipeRefresh, messageList, loadingView, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
