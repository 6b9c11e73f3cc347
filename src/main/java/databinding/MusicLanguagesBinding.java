/*
 * Binds the music-languages screen: a toolbar, a save button, the language list and a loading
 * indicator, under a CoordinatorLayout root. Both inflate overloads end in bind, which looks up
 * the four children by id in order and throws a NullPointerException naming the first one not
 * found. getContentView, getProgressView and getRecyclerView return the bound fields themselves.
 * Callers using those names and callers reading the fields therefore work on the same view
 * objects.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the databinding_music_languages layout. */
public final class MusicLanguagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final RecyclerView languagesList;

  @NonNull
  public final AVLoadingIndicatorView progressBar;

  public MusicLanguagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull Button saveButton,
      @NonNull RecyclerView languagesList,
      @NonNull AVLoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.saveButton = saveButton;
    this.languagesList = languagesList;
    this.progressBar = progressBar;
  }

  /** The save button, which the running save hides (keeping its place) behind the progress view. */
  @NonNull
  public Button getContentView() {
    return saveButton;
  }

  /**
   * Returns the bound progressBar field itself; repeated calls give the same object.
   */
  @NonNull
  public AVLoadingIndicatorView getProgressView() {
    return progressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.databinding_music_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicLanguagesBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Checks run in field order and stop at the first null, so only one absent id is reported even
    // when several are absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.languagesList;
      RecyclerView languagesList = ViewBindings.findChildViewById(rootView, id);
      if (languagesList == null) {
        break missingId;
      }
      id = R.id.progressBar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The root is cast only after all four lookups succeed, so an absent child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new MusicLanguagesBinding((CoordinatorLayout) rootView, toolbar, saveButton, languagesList, progressBar);
    }
    // Turns the numeric id into its resource name, such as package:id/saveButton, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The languagesList view, under the name its readers use. */
  @NonNull
  public RecyclerView getRecyclerView() {
    return languagesList;
  }
}
