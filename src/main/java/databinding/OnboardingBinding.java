/*
 * Holds the onboarding screen's views under a LinearLayout root. These are back, skip, done and
 * two choice buttons, text fields, a tag container, an age list, three progress bars, a languages
 * group, and scroll, retry and content views. Both inflate overloads end in bind, which looks up
 * 22 children by id in field order and throws a NullPointerException naming the first id not
 * found. The root is cast only once every child is found, and each field holds its own lookup,
 * with no aliases.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_onboarding layout. */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Several fields are plain View, so any view type under their ids binds; the typed fields
   * instead get a cast at lookup and fail with ClassCastException on a mismatch.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final View genderSection;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button maleButton;

  @NonNull
  public final Button femaleButton;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final RecyclerView ageList;

  /**
   * progressBar, progressOverlay and progressView are three separate ProgressBar lookups; all
   * three must exist in the layout or bind throws.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final LinearLayout lvgLanguages;

  @NonNull
  public final View lprLanguages;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View scrollView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final View retryView;

  @NonNull
  public final View contentView;

  /**
   * Takes the root and 22 children, each going straight to the field of the same name. The
   * constructor does no lookup or check of its own, so only bind guarantees that all views come
   * from one inflated layout.
   */
  public OnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame,
      @NonNull View bottomBar,
      @NonNull View footer,
      @NonNull TextView infoText,
      @NonNull TextView genderTitle,
      @NonNull View genderSection,
      @NonNull Button backButton,
      @NonNull Button skipButton,
      @NonNull Button doneButton,
      @NonNull Button maleButton,
      @NonNull Button femaleButton,
      @NonNull LinearLayout tagContainer,
      @NonNull RecyclerView ageList,
      @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressOverlay,
      @NonNull LinearLayout lvgLanguages,
      @NonNull View lprLanguages,
      @NonNull TextView headerText,
      @NonNull View scrollView,
      @NonNull ProgressBar progressView,
      @NonNull View retryView,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.frame = frame;
    this.bottomBar = bottomBar;
    this.footer = footer;
    this.infoText = infoText;
    this.genderTitle = genderTitle;
    this.genderSection = genderSection;
    this.backButton = backButton;
    this.skipButton = skipButton;
    this.doneButton = doneButton;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.tagContainer = tagContainer;
    this.ageList = ageList;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.lvgLanguages = lvgLanguages;
    this.lprLanguages = lprLanguages;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.progressView = progressView;
    this.retryView = retryView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the result is not shown until a caller adds getRoot() to
    // a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent, then
    // adds it by hand when asked. attachToParent true requires a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.databinding_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Every break jumps past the return to the throw after the block; id is reassigned before each
    // lookup, so it always names the last view tried.
    missingId: {
      id = R.id.frame;
      // Searches below rootView, not rootView itself, and the generic result is cast to
      // FrameLayout here, so a view of another type under this id throws ClassCastException.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.genderTitle;
      TextView genderTitle = ViewBindings.findChildViewById(rootView, id);
      if (genderTitle == null) {
        break missingId;
      }
      id = R.id.genderSection;
      View genderSection = ViewBindings.findChildViewById(rootView, id);
      if (genderSection == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.maleButton;
      Button maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }
      id = R.id.femaleButton;
      Button femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }
      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }
      id = R.id.ageList;
      RecyclerView ageList = ViewBindings.findChildViewById(rootView, id);
      if (ageList == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progressOverlay;
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      id = R.id.lvgLanguages;
      LinearLayout lvgLanguages = ViewBindings.findChildViewById(rootView, id);
      if (lvgLanguages == null) {
        break missingId;
      }
      id = R.id.lprLanguages;
      View lprLanguages = ViewBindings.findChildViewById(rootView, id);
      if (lprLanguages == null) {
        break missingId;
      }
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.scrollView;
      View scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.retryView;
      View retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameters. The View-typed ones, such as
      // bottomBar, footer and genderSection, are interchangeable to the compiler, so a swap would
      // build without error and bind the wrong views.
      return new OnboardingBinding((LinearLayout) rootView, frame, bottomBar, footer, infoText, genderTitle, genderSection, backButton, skipButton, doneButton, maleButton, femaleButton, tagContainer, ageList, progressBar, progressOverlay, lvgLanguages, lprLanguages, headerText, scrollView, progressView, retryView, contentView);
    }
    // Reached only through a break; for an absent retryView the message is "Missing required view
    // with ID: " plus a name of the form package:id/retryView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
