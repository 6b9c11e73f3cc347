package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the databinding_preferences_onboarding layout. */
public final class PreferencesOnboardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView atmosphereTitle;

  @NonNull
  public final View atmosphereSection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final android.widget.EditText emailInput;

  @NonNull
  public final TextView tagsHint;

  @NonNull
  public final TextView atmosphereHint;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final RecyclerView atmosphereList;

  @NonNull
  public final View contentView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView dateOfBirthText;

  @NonNull
  public final View dateOfBirthContainer;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final View countryRow;

  @NonNull
  public final View locationContainer;

  @NonNull
  public final android.widget.EditText cityInput;

  @NonNull
  public final RecyclerView lsvgCategories;

  @NonNull
  public final View lvgCategories;

  @NonNull
  public final View lprCategories;

  @NonNull
  public final RecyclerView lsvgCountries;

  @NonNull
  public final View lvgCountries;

  @NonNull
  public final View lprCountries;

  @NonNull
  public final View categoryRow;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View subCategoryLayout;

  @NonNull
  public final View subCategoryRow;

  @NonNull
  public final TextView subCategoryText;

  @NonNull
  public final android.widget.EditText otherInput;

  public PreferencesOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atmosphereTitle,
      @NonNull View atmosphereSection,
      @NonNull Toolbar toolbar,
      @NonNull Button nextButton,
      @NonNull Button skipButton,
      @NonNull Button backButton,
      @NonNull Button doneButton,
      @NonNull Button submitButton,
      @NonNull android.widget.EditText emailInput,
      @NonNull TextView tagsHint,
      @NonNull TextView atmosphereHint,
      @NonNull RecyclerView tagsList,
      @NonNull RecyclerView atmosphereList,
      @NonNull View contentView,
      @NonNull View overlayView,
      @NonNull TextView dateOfBirthText,
      @NonNull View dateOfBirthContainer,
      @NonNull TextView countryText,
      @NonNull View countryRow,
      @NonNull View locationContainer,
      @NonNull android.widget.EditText cityInput,
      @NonNull RecyclerView lsvgCategories,
      @NonNull View lvgCategories,
      @NonNull View lprCategories,
      @NonNull RecyclerView lsvgCountries,
      @NonNull View lvgCountries,
      @NonNull View lprCountries,
      @NonNull View categoryRow,
      @NonNull TextView categoryText,
      @NonNull View subCategoryLayout,
      @NonNull View subCategoryRow,
      @NonNull TextView subCategoryText,
      @NonNull android.widget.EditText otherInput) {
    this.rootView = rootView;
    this.atmosphereTitle = atmosphereTitle;
    this.atmosphereSection = atmosphereSection;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.tagsHint = tagsHint;
    this.atmosphereHint = atmosphereHint;
    this.tagsList = tagsList;
    this.atmosphereList = atmosphereList;
    this.contentView = contentView;
    this.overlayView = overlayView;
    this.dateOfBirthText = dateOfBirthText;
    this.dateOfBirthContainer = dateOfBirthContainer;
    this.countryText = countryText;
    this.countryRow = countryRow;
    this.locationContainer = locationContainer;
    this.cityInput = cityInput;
    this.lsvgCategories = lsvgCategories;
    this.lvgCategories = lvgCategories;
    this.lprCategories = lprCategories;
    this.lsvgCountries = lsvgCountries;
    this.lvgCountries = lvgCountries;
    this.lprCountries = lprCountries;
    this.categoryRow = categoryRow;
    this.categoryText = categoryText;
    this.subCategoryLayout = subCategoryLayout;
    this.subCategoryRow = subCategoryRow;
    this.subCategoryText = subCategoryText;
    this.otherInput = otherInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_preferences_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesOnboardingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.atmosphereTitle;
      TextView atmosphereTitle = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereTitle == null) {
        break missingId;
      }
      id = R.id.atmosphereSection;
      View atmosphereSection = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereSection == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.emailInput;
      android.widget.EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.tagsHint;
      TextView tagsHint = ViewBindings.findChildViewById(rootView, id);
      if (tagsHint == null) {
        break missingId;
      }
      id = R.id.atmosphereHint;
      TextView atmosphereHint = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereHint == null) {
        break missingId;
      }
      id = R.id.tagsList;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }
      id = R.id.atmosphereList;
      RecyclerView atmosphereList = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereList == null) {
        break missingId;
      }
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.dateOfBirthText;
      TextView dateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthText == null) {
        break missingId;
      }
      id = R.id.dateOfBirthContainer;
      View dateOfBirthContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthContainer == null) {
        break missingId;
      }
      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }
      id = R.id.countryRow;
      View countryRow = ViewBindings.findChildViewById(rootView, id);
      if (countryRow == null) {
        break missingId;
      }
      id = R.id.locationContainer;
      View locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }
      id = R.id.cityInput;
      android.widget.EditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }
      id = R.id.lsvgCategories;
      RecyclerView lsvgCategories = ViewBindings.findChildViewById(rootView, id);
      if (lsvgCategories == null) {
        break missingId;
      }
      id = R.id.lvgCategories;
      View lvgCategories = ViewBindings.findChildViewById(rootView, id);
      if (lvgCategories == null) {
        break missingId;
      }
      id = R.id.lprCategories;
      View lprCategories = ViewBindings.findChildViewById(rootView, id);
      if (lprCategories == null) {
        break missingId;
      }
      id = R.id.lsvgCountries;
      RecyclerView lsvgCountries = ViewBindings.findChildViewById(rootView, id);
      if (lsvgCountries == null) {
        break missingId;
      }
      id = R.id.lvgCountries;
      View lvgCountries = ViewBindings.findChildViewById(rootView, id);
      if (lvgCountries == null) {
        break missingId;
      }
      id = R.id.lprCountries;
      View lprCountries = ViewBindings.findChildViewById(rootView, id);
      if (lprCountries == null) {
        break missingId;
      }
      id = R.id.categoryRow;
      View categoryRow = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow == null) {
        break missingId;
      }
      id = R.id.categoryText;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }
      id = R.id.subCategoryLayout;
      View subCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryLayout == null) {
        break missingId;
      }
      id = R.id.subCategoryRow;
      View subCategoryRow = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryRow == null) {
        break missingId;
      }
      id = R.id.subCategoryText;
      TextView subCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryText == null) {
        break missingId;
      }
      id = R.id.otherInput;
      android.widget.EditText otherInput = ViewBindings.findChildViewById(rootView, id);
      if (otherInput == null) {
        break missingId;
      }
      return new PreferencesOnboardingBinding((LinearLayout) rootView, atmosphereTitle, atmosphereSection, toolbar, nextButton, skipButton, backButton, doneButton, submitButton, emailInput, tagsHint, atmosphereHint, tagsList, atmosphereList, contentView, overlayView, dateOfBirthText, dateOfBirthContainer, countryText, countryRow, locationContainer, cityInput, lsvgCategories, lvgCategories, lprCategories, lsvgCountries, lvgCountries, lprCountries, categoryRow, categoryText, subCategoryLayout, subCategoryRow, subCategoryText, otherInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
