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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the advanced_search layout. */
public final class AdvancedSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button clearButtonView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText genreEdittext;

  @NonNull
  public final EditText bandtEdittext;

  @NonNull
  public final EditText keywordEdittext;

  @NonNull
  public final Button moodButton;

  @NonNull
  public final Button toggleButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View searchFromAround;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textInputLayout;

  public AdvancedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearButtonView,
      @NonNull Button searchButton,
      @NonNull EditText genreEdittext,
      @NonNull EditText bandtEdittext,
      @NonNull EditText keywordEdittext,
      @NonNull Button moodButton,
      @NonNull Button toggleButton,
      @NonNull FrameLayout containerLayout,
      @NonNull View searchFromAround,
      @NonNull Toolbar toolbar,
      @NonNull TextView textInputLayout) {
    this.rootView = rootView;
    this.clearButtonView = clearButtonView;
    this.searchButton = searchButton;
    this.genreEdittext = genreEdittext;
    this.bandtEdittext = bandtEdittext;
    this.keywordEdittext = keywordEdittext;
    this.moodButton = moodButton;
    this.toggleButton = toggleButton;
    this.containerLayout = containerLayout;
    this.searchFromAround = searchFromAround;
    this.toolbar = toolbar;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvancedSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.advanced_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvancedSearchBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.clearButtonView;
      Button clearButtonView = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonView == null) {
        break missingId;
      }
      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.genreEdittext;
      EditText genreEdittext = ViewBindings.findChildViewById(rootView, id);
      if (genreEdittext == null) {
        break missingId;
      }
      id = R.id.bandtEdittext;
      EditText bandtEdittext = ViewBindings.findChildViewById(rootView, id);
      if (bandtEdittext == null) {
        break missingId;
      }
      id = R.id.keywordEdittext;
      EditText keywordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdittext == null) {
        break missingId;
      }
      id = R.id.moodButton;
      Button moodButton = ViewBindings.findChildViewById(rootView, id);
      if (moodButton == null) {
        break missingId;
      }
      id = R.id.toggleButton;
      Button toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.searchFromAround;
      View searchFromAround = ViewBindings.findChildViewById(rootView, id);
      if (searchFromAround == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textInputLayout;
      TextView textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      return new AdvancedSearchBinding((LinearLayout) rootView, clearButtonView, searchButton, genreEdittext, bandtEdittext, keywordEdittext, moodButton, toggleButton, containerLayout, searchFromAround, toolbar, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
