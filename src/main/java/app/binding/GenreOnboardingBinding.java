/*
 * Binds the genre_onboarding layout, whose root is a CoordinatorLayout holding ten required
 * children. Several fields carry generic names that differ from the ids bind searches, so the
 * mapping is noted on each field. Both inflate overloads feed the inflated root to bind. bind
 * resolves the ten ids in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the genre_onboarding layout. */
public final class GenreOnboardingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound to the view with id button_013a.
   */
  @NonNull
  public final Button button;

  /**
   * Bound to the view with id firstContainer.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Bound to the view with id countrySelector.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Bound to the view with id llCountryCodeEntry.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound to the view with id linearLayout3, not linearLayout2.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Bound to the view with id loadingIndicator_06a5. It is typed as the library's
   * AVLoadingIndicatorView, so that id must name a view of that class.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView;

  /**
   * Bound to the view with id loadingView2, the same class as loadingView.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingView2;

  /**
   * Bound to the view with id recyclerView2.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to the view with id firstText.
   */
  @NonNull
  public final TextView textView;

  /**
   * Bound to the view with id textView_098f.
   */
  @NonNull
  public final TextView textView2;

  public GenreOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button button,
      @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull AVLoadingIndicatorView loadingView,
      @NonNull AVLoadingIndicatorView loadingView2,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.loadingView = loadingView;
    this.loadingView2 = loadingView2;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets its layout params apply while addView below does the
    // attaching, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.genre_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreOnboardingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order. For example, if countrySelector and recyclerView2 are both
    // absent, button_013a and firstContainer resolve, the countrySelector check breaks, and the
    // message names countrySelector; recyclerView2 is never searched.
    missingId: {
      id = R.id.button_013a;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.firstContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.countrySelector;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }
      id = R.id.llCountryCodeEntry;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout3;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_06a5;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.loadingView2;
      AVLoadingIndicatorView loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }
      id = R.id.recyclerView2;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.firstText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.textView_098f;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      // All ten children were found. The cast throws ClassCastException when the root is not a
      // CoordinatorLayout.
      return new GenreOnboardingBinding((CoordinatorLayout) rootView, button, frameLayout, frameLayout2, linearLayout, linearLayout2, loadingView, loadingView2, recyclerView, textView, textView2);
    }
    // id holds the first failed id, which getResourceName turns into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
