/*
 * Gives typed access to the genre onboarding layout: a LinearLayout root and nine child views,
 * among them a tag RecyclerView, three buttons, a bottom bar and a count text. The inflate
 * overloads inflate that layout and pass its root to bind. bind resolves each id in declaration
 * order and throws, naming the first id that is absent. The three getters at the end return
 * existing fields under other names, so they share objects with tagList, bottomBar and lprTags and
 * add no state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_genre_onboarding layout. */
public final class GenreOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final TextView selectedCountText;

  @NonNull
  public final View lviTags;

  @NonNull
  public final View lprTags;

  /**
   * Assigns each reference as given; only bind guarantees that they are non-null and come from the
   * same inflated root.
   */
  public GenreOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame,
      @NonNull RecyclerView tagList,
      @NonNull Button skipButton,
      @NonNull Button continueButton,
      @NonNull Button doneButton,
      @NonNull View bottomBar,
      @NonNull TextView selectedCountText,
      @NonNull View lviTags,
      @NonNull View lprTags) {
    this.rootView = rootView;
    this.frame = frame;
    this.tagList = tagList;
    this.skipButton = skipButton;
    this.continueButton = continueButton;
    this.doneButton = doneButton;
    this.bottomBar = bottomBar;
    this.selectedCountText = selectedCountText;
    this.lviTags = lviTags;
    this.lprTags = lprTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root rather than the
    // parent; the view is added by hand below.
    View root = inflater.inflate(R.layout.databinding_genre_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreOnboardingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw; leaving the block
    // without a break cannot happen, because its last statement returns.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.selectedCountText;
      TextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }
      id = R.id.lviTags;
      View lviTags = ViewBindings.findChildViewById(rootView, id);
      if (lviTags == null) {
        break missingId;
      }
      id = R.id.lprTags;
      View lprTags = ViewBindings.findChildViewById(rootView, id);
      if (lprTags == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // nine lookups have already succeeded.
      return new GenreOnboardingBinding((LinearLayout) rootView, frame, tagList, skipButton, continueButton, doneButton, bottomBar, selectedCountText, lviTags, lprTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The submit handler reads these views under their roles' names.
  @NonNull public RecyclerView getContentView() { return tagList; }
  @NonNull public View getFooterView() { return bottomBar; }
  /**
   * Returns the same object as lprTags, not lviTags.
   */
  @NonNull public View getProgressView() { return lprTags; }
}
