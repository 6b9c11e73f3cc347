/*
 * Builds and holds typed references to the 22 child views of the preferences_onboarding layout
 * under a CoordinatorLayout root. These are two buttons, a text input, several frame and linear
 * layouts, three AVLoadingIndicatorViews, two RecyclerViews, an appcompat Toolbar and five text
 * views. The inflate overloads inflate the layout and route the root through bind. Bind looks
 * every view up by its resource id, in a fixed order, and throws a NullPointerException naming the
 * first one absent. The field names do not follow the ids, so the pairing between each field and
 * its id is written only in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the preferences_onboarding layout. */
public final class PreferencesOnboardingBinding implements ViewBinding {
  /**
   * The root is cast to CoordinatorLayout in bind, so the layout's top element must be one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled from R.id.button_010a in bind. The next field comes from R.id.button_0123, so renaming
   * either id means editing bind, not this field.
   */
  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final EditText otherInput;

  @NonNull
  public final FrameLayout categoryRow;

  @NonNull
  public final FrameLayout locationContainer;

  @NonNull
  public final LinearLayout atmosphereSection;

  @NonNull
  public final LinearLayout lvgCategories;

  @NonNull
  public final LinearLayout lvgCountries;

  @NonNull
  public final LinearLayout subCategoryLayout;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final LinearLayout subCategoryRow;

  /**
   * Despite its name, this field holds an AVLoadingIndicatorView looked up by R.id.submitLoading.
   */
  @NonNull
  public final AVLoadingIndicatorView contentView;

  @NonNull
  public final AVLoadingIndicatorView lprCategories;

  @NonNull
  public final AVLoadingIndicatorView lprCountries;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final RecyclerView atmosphereList;

  /**
   * Typed as the androidx appcompat Toolbar, so the view with R.id.toolbar must be that class. A
   * framework android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView atmosphereHint;

  @NonNull
  public final TextView atmosphereTitle;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final TextView tagsHint;

  /**
   * Copies each argument into its field and checks nothing. Many parameters share a type, such as
   * the five TextViews and the five LinearLayouts, so an argument swap in bind compiles yet binds
   * the wrong views.
   */
  public PreferencesOnboardingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button doneButton,
      @NonNull Button skipButton,
      @NonNull EditText otherInput,
      @NonNull FrameLayout categoryRow,
      @NonNull FrameLayout locationContainer,
      @NonNull LinearLayout atmosphereSection,
      @NonNull LinearLayout lvgCategories,
      @NonNull LinearLayout lvgCountries,
      @NonNull LinearLayout subCategoryLayout,
      @NonNull FrameLayout overlayView,
      @NonNull LinearLayout subCategoryRow,
      @NonNull AVLoadingIndicatorView contentView,
      @NonNull AVLoadingIndicatorView lprCategories,
      @NonNull AVLoadingIndicatorView lprCountries,
      @NonNull RecyclerView tagsList,
      @NonNull RecyclerView atmosphereList,
      @NonNull Toolbar toolbar,
      @NonNull TextView atmosphereHint,
      @NonNull TextView atmosphereTitle,
      @NonNull TextView categoryText,
      @NonNull TextView subCategoryText,
      @NonNull TextView tagsHint) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.skipButton = skipButton;
    this.otherInput = otherInput;
    this.categoryRow = categoryRow;
    this.locationContainer = locationContainer;
    this.atmosphereSection = atmosphereSection;
    this.lvgCategories = lvgCategories;
    this.lvgCountries = lvgCountries;
    this.subCategoryLayout = subCategoryLayout;
    this.overlayView = overlayView;
    this.subCategoryRow = subCategoryRow;
    this.contentView = contentView;
    this.lprCategories = lprCategories;
    this.lprCountries = lprCountries;
    this.tagsList = tagsList;
    this.atmosphereList = atmosphereList;
    this.toolbar = toolbar;
    this.atmosphereHint = atmosphereHint;
    this.atmosphereTitle = atmosphereTitle;
    this.categoryText = categoryText;
    this.subCategoryText = subCategoryText;
    this.tagsHint = tagsHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attachToRoot is false. The addView call runs only for
   * a true attachToParent, and then parent must be non-null.
   */
  @NonNull
  public static PreferencesOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferences_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 22 lookups run in field order and stop at the first null. Each typed assignment throws
   * ClassCastException if a view with the right id has the wrong class.
   */
  @NonNull
  public static PreferencesOnboardingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // For example, if both buttons are found but R.id.editText_0236 is absent, the third step
      // breaks and the message names that id. None of the later 19 views are searched.
      id = R.id.button_010a;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.button_0123;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.editText_0236;
      EditText otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }
      id = R.id.frameLayout_02a7;
      FrameLayout categoryRow = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow == null) {
        break missingId;
      }
      id = R.id.frameLayout_02fa;
      FrameLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }
      id = R.id.linearLayout_049e;
      LinearLayout atmosphereSection = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereSection == null) {
        break missingId;
      }
      id = R.id.linearLayout_04a8;
      LinearLayout lvgCategories = ViewBindings.findChildViewById(rootView, id);
      if (lvgCategories == null) {
        break missingId;
      }
      id = R.id.linearLayout3;
      LinearLayout lvgCountries = ViewBindings.findChildViewById(rootView, id);
      if (lvgCountries == null) {
        break missingId;
      }
      id = R.id.linearLayout_054b;
      LinearLayout subCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout_0594;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.linearLayout_0595;
      LinearLayout subCategoryRow = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRow == null) {
        break missingId;
      }
      // The field contentView is bound to R.id.submitLoading here. Its type must be
      // AVLoadingIndicatorView.
      id = R.id.submitLoading;
      AVLoadingIndicatorView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The two lpr fields and contentView are the three loading indicators. Their ids are
      // R.id.loadingIndicator_06a3 and R.id.loadingView2 for lprCategories and lprCountries.
      id = R.id.loadingIndicator_06a3;
      AVLoadingIndicatorView lprCategories = ViewBindings.findChildViewById(rootView, id);
      if (lprCategories == null) {
        break missingId;
      }
      id = R.id.loadingView2;
      AVLoadingIndicatorView lprCountries = ViewBindings.findChildViewById(rootView, id);
      if (lprCountries == null) {
        break missingId;
      }
      // tagsList and atmosphereList must both be RecyclerView instances with these ids.
      id = R.id.recyclerView_070b;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }
      id = R.id.recyclerView2;
      RecyclerView atmosphereList = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereList == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textView_089a;
      TextView atmosphereHint = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereHint == null) {
        break missingId;
      }
      id = R.id.textView_08aa;
      TextView atmosphereTitle = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereTitle == null) {
        break missingId;
      }
      id = R.id.textView_08c8;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }
      id = R.id.textView_08fc;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }
      // This is the last required view. Passing this check means all 22 lookups returned non-null.
      id = R.id.textView_0998;
      TextView tagsHint = ViewBindings.findChildViewById(rootView, id);
      if (tagsHint == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order one for one, and the root must be a
      // CoordinatorLayout for the cast to succeed.
      return new PreferencesOnboardingBinding((CoordinatorLayout) rootView, doneButton, skipButton, otherInput, categoryRow, locationContainer, atmosphereSection, lvgCategories, lvgCountries, subCategoryLayout, overlayView, subCategoryRow, contentView, lprCategories, lprCountries, tagsList, atmosphereList, toolbar, atmosphereHint, atmosphereTitle, categoryText, subCategoryText, tagsHint);
    }
    // Only a break reaches here. The int id of the failed step becomes its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
