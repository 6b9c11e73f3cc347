/*
 * Binds the bottom_sheet layout: a LinearLayout root with ten required children, including a
 * background view, title, message and subtitle texts, a header icon, continue and new-playlist
 * buttons, a RecyclerView for playlists, an empty-state text and a progress bar. inflate builds
 * the tree and passes it to bind. bind looks up each id in turn and either constructs the binding
 * or throws a NullPointerException naming the first absent id. The binding only holds references;
 * setting up the views is done elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the bottom_sheet layout. */
public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button newPlaylistButton;

  @NonNull
  public final RecyclerView playlistRecycler;

  @NonNull
  public final TextView emptyStateView;

  @NonNull
  public final ProgressBar progressView;

  public BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View backgroundView,
      @NonNull TextView titleText,
      @NonNull TextView messageText,
      @NonNull TextView subtitleText,
      @NonNull ImageView headerIcon,
      @NonNull Button continueButton,
      @NonNull Button newPlaylistButton,
      @NonNull RecyclerView playlistRecycler,
      @NonNull TextView emptyStateView,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.headerIcon = headerIcon;
    this.continueButton = continueButton;
    this.newPlaylistButton = newPlaylistButton;
    this.playlistRecycler = playlistRecycler;
    this.emptyStateView = emptyStateView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the sheet with no parent and without attaching it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's root view is returned for bind to cast; the parent
    // argument only shapes its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Every break in the labelled block leads to the same throw. For example, if the first six
    // views exist but newPlaylistButton does not, id is R.id.newPlaylistButton when the block
    // exits, and that name is reported.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.newPlaylistButton;
      Button newPlaylistButton = ViewBindings.findChildViewById(rootView, id);
      if (newPlaylistButton == null) {
        break missingId;
      }
      id = R.id.playlistRecycler;
      // bind sets neither a layout manager nor an adapter on the RecyclerView; it is stored
      // exactly as found.
      RecyclerView playlistRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playlistRecycler == null) {
        break missingId;
      }
      id = R.id.emptyStateView;
      TextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // All ten lookups passed; the cast requires the layout's root to be a LinearLayout.
      return new BottomSheetBinding((LinearLayout) rootView, backgroundView, titleText, messageText, subtitleText, headerIcon, continueButton, newPlaylistButton, playlistRecycler, emptyStateView, progressView);
    }
    // getResourceName expands the numeric id into its full resource name so the exception names
    // the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
