/*
 * Turns the audiobook_author_layout view tree, rooted at a CoordinatorLayout, into a holder of
 * typed references to its app bar, header, image, list and text views. inflate builds the tree and
 * always passes it to bind. Bind checks twenty-two children in field order and either builds the
 * holder or throws, naming the first id it could not find. The accessors after the factories hand
 * out the same stored views under the names other screens use, and some views can be reached
 * through two names. The error and empty views are not stored; they are found afresh on every
 * call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for the audiobook_author_layout layout. */
public final class AudiobookAuthorLayoutBinding implements ViewBinding {
  /**
   * The root field is named rootView, and bind's parameter has the same name. getRoot and the
   * error and empty lookups read this field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final FadingEdgeRecyclerView audiobooksList;

  /**
   * Six fields have no role-named accessor below: textAudiobooksByAuthorHeader, tvSeeAll,
   * verticalText, verticalTextContainer, bottomView and collapsingToolbarLayout. Outside code
   * reaches them through the public fields.
   */
  @NonNull
  public final TextView textAudiobooksByAuthorHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final VerticalTextView verticalText;

  @NonNull
  public final FrameLayout verticalTextContainer;

  @NonNull
  public final View bottomView;

  /**
   * The constructor only stores references, and the non-null annotations are not checked at run
   * time. The guarantee that every view exists comes from bind.
   */
  public AudiobookAuthorLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout headerLayout,
      @NonNull FrameLayout headerFrame,
      @NonNull ShapeableImageView authorImage,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentFrame,
      @NonNull Button button,
      @NonNull ImageView backgroundImage,
      @NonNull ImageView iconImage,
      @NonNull ImageView overlayImage,
      @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout listLayout,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull FadingEdgeRecyclerView audiobooksList,
      @NonNull TextView textAudiobooksByAuthorHeader,
      @NonNull Toolbar toolbar,
      @NonNull TextView nameText,
      @NonNull TextView tvSeeAll,
      @NonNull VerticalTextView verticalText,
      @NonNull FrameLayout verticalTextContainer,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.headerFrame = headerFrame;
    this.authorImage = authorImage;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentFrame = contentFrame;
    this.button = button;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
    this.overlayImage = overlayImage;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.listLayout = listLayout;
    this.loadingIndicator = loadingIndicator;
    this.audiobooksList = audiobooksList;
    this.textAudiobooksByAuthorHeader = textAudiobooksByAuthorHeader;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.tvSeeAll = tvSeeAll;
    this.verticalText = verticalText;
    this.verticalTextContainer = verticalTextContainer;
    this.bottomView = bottomView;
  }

  /**
   * The return type is CoordinatorLayout rather than View, so callers get the coordinator without
   * a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiobookAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiobookAuthorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the inflater only borrows parent's layout params. The
    // addView below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.audiobook_author_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A missing child therefore throws after the
    // view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AudiobookAuthorLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Each step records its id before the lookup, so breaking out leaves id on the failing view.
    // For example, if toolbar is absent, the first sixteen lookups succeed, id holds R.id.toolbar,
    // and the remaining five are never attempted.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.headerFrame;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }
      id = R.id.authorImage;
      // The variable's type decides the type findChildViewById returns. A view with this id that
      // is not a ShapeableImageView throws ClassCastException here instead of reaching the
      // missing-view message.
      ShapeableImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.overlayImage;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }
      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.audiobooksList;
      FadingEdgeRecyclerView audiobooksList = ViewBindings.findChildViewById(rootView, id);
      if (audiobooksList == null) {
        break missingId;
      }
      id = R.id.textAudiobooksByAuthorHeader;
      TextView textAudiobooksByAuthorHeader = ViewBindings.findChildViewById(rootView, id);
      if (textAudiobooksByAuthorHeader == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.tvSeeAll;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }
      id = R.id.verticalText;
      VerticalTextView verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }
      id = R.id.verticalTextContainer;
      FrameLayout verticalTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (verticalTextContainer == null) {
        break missingId;
      }
      id = R.id.bottomView;
      // bottomView is kept as a plain View, so a view of any class with this id passes.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a CoordinatorLayout. Until this point the
      // rootView passed to bind is only searched, never type-checked.
      return new AudiobookAuthorLayoutBinding((CoordinatorLayout) rootView, appBarLayout, headerLayout, headerFrame, authorImage, collapsingToolbarLayout, contentFrame, button, backgroundImage, iconImage, overlayImage, infoLayout, detailsLayout, listLayout, loadingIndicator, audiobooksList, textAudiobooksByAuthorHeader, toolbar, nameText, tvSeeAll, verticalText, verticalTextContainer, bottomView);
    }
    // getResourceName turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The author screen reads these views under their roles' names.
  @NonNull public AppBarLayout getAppBar() { return appBarLayout; }
  /**
   * The accessors return the stored fields themselves. A caller using getStatus and one using
   * headerLayout therefore act on the same view.
   */
  @NonNull public LinearLayout getStatus() { return headerLayout; }
  @NonNull public ShapeableImageView getImage() { return authorImage; }
  @NonNull public FrameLayout getContent() { return contentFrame; }
  @NonNull public Button getSubscriptionButton() { return button; }
  @NonNull public ImageView getFavorite() { return iconImage; }
  @NonNull public ImageView getHead() { return overlayImage; }
  @NonNull public LinearLayout getDescription() { return infoLayout; }
  /**
   * getDetails and getHeaderInfo both return detailsLayout, so the author screen and the offset
   * listener work on one view, and a change made by either shows for both.
   */
  @NonNull public LinearLayout getDetails() { return detailsLayout; }
  @NonNull public LinearLayout getFooter() { return listLayout; }
  @NonNull public FadingEdgeRecyclerView getList() { return audiobooksList; }
  @NonNull public AVLoadingIndicatorView getProgress() { return loadingIndicator; }
  /**
   * getTitle and getHeaderTitle both return nameText, so text set by the screen and changes made
   * by the offset listener land on the same TextView.
   */
  @NonNull public TextView getTitle() { return nameText; }
  // The collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these under its names.
  @NonNull public Toolbar getToolbarBackground() { return toolbar; }
  /**
   * The offset listener's header image is backgroundImage, while the screen's getImage returns the
   * separate authorImage.
   */
  @NonNull public ImageView getHeaderImage() { return backgroundImage; }
  /**
   * getHeader returns headerFrame, which is a different view from headerLayout, the view the
   * screen reaches through getStatus.
   */
  @NonNull public FrameLayout getHeader() { return headerFrame; }
  @NonNull public TextView getHeaderTitle() { return nameText; }
  @NonNull public LinearLayout getHeaderInfo() { return detailsLayout; }
  // The author-list loading handlers (app.callbacks2.TraceAndCallbackDispatcher) show and hide these states.
  @NonNull public View getError() { return rootView.findViewById(R.id.error); }
  /**
   * Unlike the fields, error and empty are not looked up by bind. Each call searches the whole
   * tree under rootView with findViewById, so nothing checks at bind time that these ids exist.
   */
  @NonNull public View getEmpty() { return rootView.findViewById(R.id.empty); }
}
