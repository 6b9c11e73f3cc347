/*
 * Holds the views of a CoordinatorLayout-rooted screen with a collapsing toolbar, header images,
 * several buttons and rows, three loading spinners, two lists and a nested GalleryItemBinding.
 * There is no inflate or bind, so an instance comes only from the constructor, and its caller must
 * already have found every view. The fields keep layout-neutral names, and two groups of getters
 * at the end return them under the role names their readers expect. Several getters alias a single
 * field, so changing what a field holds changes every getter that returns it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galraro.presentation.common.FadingEdgeRecyclerView;
import com.galraro.presentation.common.VerticalTextView;
import com.wang.avi.AVLoadingIndicatorView;

/** View binding for a screen with a collapsing toolbar. */
public final class CollapsingScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * appBar has no role-name getter and is read only through this field. The same holds for
   * imageFrame, collapsingToolbar, contentLayout, avatarImage, favoriteIcon, rowFour, rowFive,
   * secondLoadingSpinner, thirdLoadingSpinner, scrollView, verticalLabel and overlayFrame.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Button actionButton;

  /**
   * contentInclude is a nested GalleryItemBinding rather than a view. getDownloadState and
   * getActionButtons both return this one object.
   */
  @NonNull
  public final GalleryItemBinding contentInclude;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final AVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final AVLoadingIndicatorView secondLoadingSpinner;

  @NonNull
  public final AVLoadingIndicatorView thirdLoadingSpinner;

  @NonNull
  public final FadingEdgeRecyclerView fadingEdgeList;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final VerticalTextView verticalLabel;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final View overlayView;

  /**
   * Parameters are stored one to one. Many of them share a type: ten ImageView, six LinearLayout
   * and five TextView parameters. Two arguments of the same type swapped at a call site still
   * compile and put the views in the wrong fields.
   */
  public CollapsingScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView coverImage,
      @NonNull LinearLayout headerContainer, @NonNull FrameLayout imageFrame,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ImageView badgeImage,
      @NonNull Button actionButton, @NonNull GalleryItemBinding contentInclude,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView avatarImage,
      @NonNull ImageView thumbnailImage, @NonNull ImageView iconImage,
      @NonNull ImageView logoImage, @NonNull ImageView playIcon, @NonNull ImageView shareIcon,
      @NonNull ImageView favoriteIcon, @NonNull ImageView menuIcon,
      @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout rowFour, @NonNull LinearLayout rowFive, @NonNull FrameLayout bannerFrame,
      @NonNull AVLoadingIndicatorView loadingSpinner,
      @NonNull AVLoadingIndicatorView secondLoadingSpinner,
      @NonNull AVLoadingIndicatorView thirdLoadingSpinner,
      @NonNull FadingEdgeRecyclerView fadingEdgeList, @NonNull RecyclerView recyclerList,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull TextView captionText, @NonNull Toolbar toolbar, @NonNull TextView footerText,
      @NonNull VerticalTextView verticalLabel, @NonNull FrameLayout overlayFrame,
      @NonNull View overlayView) {
    this.rootLayout = rootView;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.headerContainer = headerContainer;
    this.imageFrame = imageFrame;
    this.collapsingToolbar = collapsingToolbar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.badgeImage = badgeImage;
    this.actionButton = actionButton;
    this.contentInclude = contentInclude;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.menuIcon = menuIcon;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.bannerFrame = bannerFrame;
    this.loadingSpinner = loadingSpinner;
    this.secondLoadingSpinner = secondLoadingSpinner;
    this.thirdLoadingSpinner = thirdLoadingSpinner;
    this.fadingEdgeList = fadingEdgeList;
    this.recyclerList = recyclerList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.toolbar = toolbar;
    this.footerText = footerText;
    this.verticalLabel = verticalLabel;
    this.overlayFrame = overlayFrame;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  // The album screen, its presenter and its steps read these views under their roles' names.
  @NonNull public RecyclerView getTrackList() { return recyclerList; }
  /**
   * The fading-edge list is a separate view from recyclerList, which getTrackList returns.
   */
  @NonNull public FadingEdgeRecyclerView getRelatedShelf() { return fadingEdgeList; }
  /**
   * This getter and getActionButtons on the next line return the same GalleryItemBinding.
   */
  @NonNull public GalleryItemBinding getDownloadState() { return contentInclude; }
  @NonNull public GalleryItemBinding getActionButtons() { return contentInclude; }
  @NonNull public ImageView getAlbumArt() { return coverImage; }
  @NonNull public ImageView getBlockchainBadge() { return badgeImage; }
  /**
   * thumbnailImage is also what getHeaderImage returns for the offset listener, so the background
   * image and the header image are one view.
   */
  @NonNull public ImageView getBackgroundImage() { return thumbnailImage; }
  /**
   * getSaveButton returns an ImageView (iconImage), not a Button as getPrimaryAction does.
   */
  @NonNull public ImageView getSaveButton() { return iconImage; }
  @NonNull public ImageView getAddButton() { return logoImage; }
  @NonNull public ImageView getPlayFab() { return playIcon; }
  @NonNull public ImageView getShareButton() { return shareIcon; }
  @NonNull public ImageView getOverflowAction() { return menuIcon; }
  @NonNull public Button getPrimaryAction() { return primaryButton; }
  @NonNull public Button getSecondaryAction() { return secondaryButton; }
  /**
   * getPlayLabel and getShuffleButton both return actionButton, so text or listeners set through
   * one show through the other.
   */
  @NonNull public Button getPlayLabel() { return actionButton; }
  @NonNull public Button getShuffleButton() { return actionButton; }
  /**
   * headerContainer is returned here and again by getHeader for the offset listener.
   */
  @NonNull public LinearLayout getHeaderContent() { return headerContainer; }
  /**
   * Only rows one to three have role getters.
   */
  @NonNull public LinearLayout getArtistContainer() { return rowOne; }
  @NonNull public LinearLayout getDownloadAction() { return rowTwo; }
  @NonNull public LinearLayout getCreditsView() { return rowThree; }
  @NonNull public FrameLayout getCastButton() { return bannerFrame; }
  /**
   * getLoadingIndicator and getProgressBarAlbum return the same spinner; the second and third
   * spinners have no getters.
   */
  @NonNull public AVLoadingIndicatorView getLoadingIndicator() { return loadingSpinner; }
  @NonNull public AVLoadingIndicatorView getProgressBarAlbum() { return loadingSpinner; }
  /**
   * The artist text is subtitleText. titleText is exposed only as getHeaderTitle.
   */
  @NonNull public TextView getArtistText() { return subtitleText; }
  @NonNull public TextView getDescriptionView() { return descriptionText; }
  /**
   * captionText serves both as the release date here and as getHeaderInfo below.
   */
  @NonNull public TextView getReleaseDate() { return captionText; }
  /**
   * getFooterLabel and getTvSeeAll both return footerText.
   */
  @NonNull public TextView getFooterLabel() { return footerText; }
  @NonNull public TextView getTvSeeAll() { return footerText; }
  /**
   * overlayView is typed as plain View, so callers get no narrower type.
   */
  @NonNull public View getFooterSpacer() { return overlayView; }
  // The collapsing-header offset listener (app.intent.ToolbarOffsetListener) reads these under its names.
  @NonNull public Toolbar getToolbarBackground() { return toolbar; }
  /**
   * This is the same thumbnailImage that getBackgroundImage returns.
   */
  @NonNull public ImageView getHeaderImage() { return thumbnailImage; }
  /**
   * The same headerContainer as getHeaderContent.
   */
  @NonNull public LinearLayout getHeader() { return headerContainer; }
  @NonNull public TextView getHeaderTitle() { return titleText; }
  /**
   * The same captionText as getReleaseDate.
   */
  @NonNull public TextView getHeaderInfo() { return captionText; }
}
