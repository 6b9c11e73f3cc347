/*
 * Binds eighteen child views of the onboarding layout, all held as plain View, so callers cast any
 * field before using widget-specific methods. inflate produces the tree and hands it to bind. bind
 * looks up each id in order and throws a NullPointerException with the resource name of the first
 * one not found. Because every local is typed View, a lookup never fails on the view's class; only
 * the final cast of the root to CoordinatorLayout can.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the onboarding layout. */
public final class OnboardingBinding implements ViewBinding {
  /**
   * Root of the layout and the only field with a specific widget type.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View firstButton;

  @NonNull
  public final View submitButton;

  @NonNull
  public final View thirdButton;

  @NonNull
  public final View firstContainer;

  @NonNull
  public final View secondContainer;

  /**
   * femaleOption and maleOption are two separate views, and nothing here links them, so any choice
   * between them is left to the code that uses this binding.
   */
  @NonNull
  public final View femaleOption;

  @NonNull
  public final View maleOption;

  @NonNull
  public final View firstSection;

  @NonNull
  public final View secondSection;

  @NonNull
  public final View thirdSection;

  @NonNull
  public final View fourthSection;

  @NonNull
  public final View headerText;

  @NonNull
  public final View submitLoading;

  @NonNull
  public final View secondLoading;

  /**
   * Filled from id view_06e2 and typed View, so the field's name does not guarantee a
   * RecyclerView; check its class before casting.
   */
  @NonNull
  public final View recyclerView;

  /**
   * Filled from id nestedScrollView_073c; like the other fields it must be cast before any
   * scroll-specific calls.
   */
  @NonNull
  public final View scrollView;

  @NonNull
  public final View firstLabel;

  @NonNull
  public final View secondLabel;

  /**
   * Takes the root plus eighteen views in field declaration order. Because all eighteen are View,
   * passing two of them swapped still compiles, so argument order must match field order.
   */
  public OnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View firstButton,
      @NonNull View submitButton,
      @NonNull View thirdButton,
      @NonNull View firstContainer,
      @NonNull View secondContainer,
      @NonNull View femaleOption,
      @NonNull View maleOption,
      @NonNull View firstSection,
      @NonNull View secondSection,
      @NonNull View thirdSection,
      @NonNull View fourthSection,
      @NonNull View headerText,
      @NonNull View submitLoading,
      @NonNull View secondLoading,
      @NonNull View recyclerView,
      @NonNull View scrollView,
      @NonNull View firstLabel,
      @NonNull View secondLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.submitButton = submitButton;
    this.thirdButton = thirdButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.femaleOption = femaleOption;
    this.maleOption = maleOption;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.headerText = headerText;
    this.submitLoading = submitLoading;
    this.secondLoading = secondLoading;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used only to build the root's layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A null lookup breaks out here with id left at the missing view, so the first absent id in
    // this order is the one reported.
    missingId: {
      id = R.id.firstButton;
      View firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.submitButton;
      View submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.thirdButton;
      View thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }
      id = R.id.firstContainer;
      View firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }
      id = R.id.secondContainer;
      View secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }
      id = R.id.femaleOption;
      View femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }
      id = R.id.maleOption;
      View maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }
      id = R.id.firstSection;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      id = R.id.secondSection;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      id = R.id.thirdSection;
      View thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }
      id = R.id.fourthSection;
      View fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }
      id = R.id.headerText;
      View headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.submitLoading;
      View submitLoading = ViewBindings.findChildViewById(rootView, id);
      if (submitLoading == null) {
        break missingId;
      }
      id = R.id.secondLoading;
      View secondLoading = ViewBindings.findChildViewById(rootView, id);
      if (secondLoading == null) {
        break missingId;
      }
      id = R.id.view_06e2;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.nestedScrollView_073c;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.firstLabel;
      View firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }
      id = R.id.secondLabel;
      View secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      // The root cast runs only after all eighteen lookups succeed.
      return new OnboardingBinding((CoordinatorLayout) rootView, firstButton, submitButton, thirdButton, firstContainer, secondContainer, femaleOption, maleOption, firstSection, secondSection, thirdSection, fourthSection, headerText, submitLoading, secondLoading, recyclerView, scrollView, firstLabel, secondLabel);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
