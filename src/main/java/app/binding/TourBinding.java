/*
 * Binds the tour screen: bind looks up seven required child views in a fixed order and builds the
 * binding from them, stopping at the first missing one with a NullPointerException that names its
 * resource. The constructor then fetches three dot-row views itself with findViewById. These are
 * not checked, so they stay null when the layout lacks them. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.galraro.R;
import com.google.android.material.tabs.TabLayout;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

/** View binding for the tour layout. */
public final class TourBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  /**
   * Filled from the firstContainer id, not from an id matching this field's name.
   */
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Filled from the indefinitePagerIndicator_0619 id, while the id named pagerIndicator holds the
   * ViewPager2 in descriptionsContainer; when editing the layout, follow the ids in bind, not the
   * field names.
   */
  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  /**
   * Filled from the tabLayout id.
   */
  @NonNull
  public final TabLayout lytProgressOverlay;

  @NonNull
  public final ViewPager2 descriptionsContainer;

  /** The dots row of the tour and its skip and lets-go texts (TourPageChangeListener). */
  public final LinearLayout llDots;
  public final TextView tvDotsSkip;
  public final TextView tvDotsLetsGo;

  public TourBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnGetStarted,
      @NonNull Button btnNext,
      @NonNull Button btnSkip,
      @NonNull FrameLayout frameContainer,
      @NonNull IndefinitePagerIndicator pagerIndicator,
      @NonNull TabLayout lytProgressOverlay,
      @NonNull ViewPager2 descriptionsContainer) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.frameContainer = frameContainer;
    this.pagerIndicator = pagerIndicator;
    this.lytProgressOverlay = lytProgressOverlay;
    this.descriptionsContainer = descriptionsContainer;
    // Runs after the required fields are set and searches from rootView, the root included; a
    // missing id leaves the field null instead of failing the way bind does.
    this.llDots = rootView.findViewById(R.id.ll_dots);
    this.tvDotsSkip = rootView.findViewById(R.id.tv_dots_skip);
    this.tvDotsLetsGo = rootView.findViewById(R.id.tv_dots_lets_go);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachToParent is handled by the addView
    // below.
    View root = inflater.inflate(R.layout.tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TourBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each failed lookup breaks past the return, so the order of lookups decides which id the
    // message reports; if both btnNext and tabLayout are missing, the message names btnNext.
    missingId: {
      id = R.id.btnGetStarted;
      Button btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      id = R.id.firstContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.indefinitePagerIndicator_0619;
      IndefinitePagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout lytProgressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lytProgressOverlay == null) {
        break missingId;
      }
      id = R.id.pagerIndicator;
      ViewPager2 descriptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionsContainer == null) {
        break missingId;
      }
      // The cast assumes the layout root is a CoordinatorLayout.
      return new TourBinding((CoordinatorLayout) rootView, btnGetStarted, btnNext, btnSkip, frameContainer, pagerIndicator, lytProgressOverlay, descriptionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
