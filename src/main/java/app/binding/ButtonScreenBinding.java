/*
 * Binds the artist_selection_screen layout. Its CoordinatorLayout root holds two buttons, a
 * LinearLayout, a loading indicator, a RecyclerView, an app bar wrapped in its own AppBarBinding,
 * and a label. Both inflate overloads lead to bind. bind checks seven child ids in a fixed order
 * and either builds the binding or throws naming the first id that is absent. The role-named
 * getters return the same objects as the public fields, so either route reaches the identical
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;
import com.google.android.material.appbar.AppBarLayout;

import com.wang.avi.AVLoadingIndicatorView;

/** View binding for a list screen with two buttons. */
public final class ButtonScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView listView;

  /**
   * emptyState is a nested AppBarBinding object, not a view. bind builds it from the AppBarLayout
   * it finds under the toolbarContainer id.
   */
  @NonNull
  public final AppBarBinding emptyState;

  @NonNull
  public final TextView statusText;

  public ButtonScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull LinearLayout contentRow,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView listView,
      @NonNull AppBarBinding emptyState, @NonNull TextView statusText) {
    this.rootLayout = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentRow = contentRow;
    this.loadingIndicator = loadingIndicator;
    this.listView = listView;
    this.emptyState = emptyState;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  // The artist selection screen reads its views under these names.

  @NonNull
  public AppBarBinding getToolbarContainer() {
    return emptyState;
  }

  @NonNull
  public RecyclerView getArtistsList() {
    return listView;
  }

  @NonNull
  public AVLoadingIndicatorView getArtistsLoadingIndicator() {
    return loadingIndicator;
  }

  @NonNull
  public LinearLayout getEmptyArtistsMessage() {
    return contentRow;
  }

  @NonNull
  public TextView getLabel() {
    return statusText;
  }

  @NonNull
  public Button getSaveButton() {
    return primaryButton;
  }

  @NonNull
  public Button getSkipSelection() {
    return secondaryButton;
  }

  @NonNull
  public static ButtonScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent; whoever
    // adds it later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout params here. The add below runs only when
    // attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.artist_selection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonScreenBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception names. For example, if both
      // saveButton and label are absent, only saveButton is reported, because the block stops at
      // the first null.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.skipSelection;
      Button skipSelection = ViewBindings.findChildViewById(rootView, id);
      if (skipSelection == null) {
        break missingId;
      }
      id = R.id.emptyArtistsMessage;
      LinearLayout emptyArtistsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyArtistsMessage == null) {
        break missingId;
      }
      id = R.id.artistsLoadingIndicator;
      AVLoadingIndicatorView artistsLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (artistsLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.artistsList;
      RecyclerView artistsList = ViewBindings.findChildViewById(rootView, id);
      if (artistsList == null) {
        break missingId;
      }
      id = R.id.toolbarContainer;
      // The app bar is fetched as a plain AppBarLayout. It is passed to AppBarBinding.bind only
      // when the binding is constructed below.
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // Argument order maps ids to fields: saveButton becomes primaryButton, skipSelection becomes
      // secondaryButton, emptyArtistsMessage becomes contentRow, artistsLoadingIndicator becomes
      // loadingIndicator, artistsList becomes listView and label becomes statusText. The getters
      // above map these back to the id names.
      return new ButtonScreenBinding((CoordinatorLayout) rootView, saveButton, skipSelection,
          emptyArtistsMessage, artistsLoadingIndicator, artistsList,
          AppBarBinding.bind(toolbarContainer), label);
    }
    // Reached only through a break out of the labelled block; a complete set of views has already
    // returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
