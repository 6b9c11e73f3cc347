package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the player_layout layout. */
public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View image;

  @NonNull
  public final View title;

  @NonNull
  public final View coverImage;

  @NonNull
  public final View placeholderIcon;

  @NonNull
  public final View albumArtContainer;

  @NonNull
  public final View releaseYear;

  @NonNull
  public final View albumArt;

  @NonNull
  public final View filterName;

  @NonNull
  public final View placeholderText;

  @NonNull
  public final View filterCategoryMusicianButton;

  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final View trailingIcon;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final View placeholderSubtitle;

  @NonNull
  public final View cartView;

  @NonNull
  public final View description;

  @NonNull
  public final View coordinatorC5;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View coordinatorC3;

  @NonNull
  public final View coordinatorC2;

  @NonNull
  public final View followingContainerC5;

  @NonNull
  public final View followingNumberC5;

  @NonNull
  public final View followingTextC5;

  @NonNull
  public final View nestedScrollView;

  @NonNull
  public final View progressC5;

  @NonNull
  public final View progressC3;

  @NonNull
  public final View placeholderUserC5;

  @NonNull
  public final View placeholderIconC5;

  @NonNull
  public final View placeholderTextC5;

  @NonNull
  public final View userNameC5;

  @NonNull
  public final View followingC5;

  @NonNull
  public final View followingNumberC3;

  @NonNull
  public final View followingLabelC3;

  @NonNull
  public final View followingLabelC27;

  public PlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View image,
      @NonNull View title,
      @NonNull View coverImage,
      @NonNull View placeholderIcon,
      @NonNull View albumArtContainer,
      @NonNull View releaseYear,
      @NonNull View albumArt,
      @NonNull View filterName,
      @NonNull View placeholderText,
      @NonNull View filterCategoryMusicianButton,
      @NonNull View loadingIndicator,
      @NonNull View trailingIcon,
      @NonNull View placeholderView,
      @NonNull View placeholderSubtitle,
      @NonNull View cartView,
      @NonNull View description,
      @NonNull View coordinatorC5,
      @NonNull FrameLayout root,
      @NonNull View coordinatorC3,
      @NonNull View coordinatorC2,
      @NonNull View followingContainerC5,
      @NonNull View followingNumberC5,
      @NonNull View followingTextC5,
      @NonNull View nestedScrollView,
      @NonNull View progressC5,
      @NonNull View progressC3,
      @NonNull View placeholderUserC5,
      @NonNull View placeholderIconC5,
      @NonNull View placeholderTextC5,
      @NonNull View userNameC5,
      @NonNull View followingC5,
      @NonNull View followingNumberC3,
      @NonNull View followingLabelC3,
      @NonNull View followingLabelC27) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.coverImage = coverImage;
    this.placeholderIcon = placeholderIcon;
    this.albumArtContainer = albumArtContainer;
    this.releaseYear = releaseYear;
    this.albumArt = albumArt;
    this.filterName = filterName;
    this.placeholderText = placeholderText;
    this.filterCategoryMusicianButton = filterCategoryMusicianButton;
    this.loadingIndicator = loadingIndicator;
    this.trailingIcon = trailingIcon;
    this.placeholderView = placeholderView;
    this.placeholderSubtitle = placeholderSubtitle;
    this.cartView = cartView;
    this.description = description;
    this.coordinatorC5 = coordinatorC5;
    this.root = root;
    this.coordinatorC3 = coordinatorC3;
    this.coordinatorC2 = coordinatorC2;
    this.followingContainerC5 = followingContainerC5;
    this.followingNumberC5 = followingNumberC5;
    this.followingTextC5 = followingTextC5;
    this.nestedScrollView = nestedScrollView;
    this.progressC5 = progressC5;
    this.progressC3 = progressC3;
    this.placeholderUserC5 = placeholderUserC5;
    this.placeholderIconC5 = placeholderIconC5;
    this.placeholderTextC5 = placeholderTextC5;
    this.userNameC5 = userNameC5;
    this.followingC5 = followingC5;
    this.followingNumberC3 = followingNumberC3;
    this.followingLabelC3 = followingLabelC3;
    this.followingLabelC27 = followingLabelC27;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.bottomControls;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.view_0113;
      View coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.placeholderIcon;
      View placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }
      id = R.id.view_0128;
      View albumArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumArtContainer == null) {
        break missingId;
      }
      id = R.id.releaseYear;
      View releaseYear = ViewBindings.findChildViewById(rootView, id);
      if (releaseYear == null) {
        break missingId;
      }
      id = R.id.view_012c;
      View albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }
      id = R.id.firstImage;
      View filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }
      id = R.id.placeholderText;
      View placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }
      id = R.id.filterCategoryMusicianButton;
      View filterCategoryMusicianButton = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryMusicianButton == null) {
        break missingId;
      }
      id = R.id.imageView_0144;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.trailingIcon;
      View trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }
      id = R.id.centerControls;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      id = R.id.divider;
      View placeholderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSubtitle == null) {
        break missingId;
      }
      id = R.id.pauseButton;
      View cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }
      id = R.id.playButton;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.coordinatorC5;
      View coordinatorC5 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorC5 == null) {
        break missingId;
      }
      id = R.id.mainLayout;
      View coordinatorC3 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorC3 == null) {
        break missingId;
      }
      id = R.id.coordinatorC2;
      View coordinatorC2 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorC2 == null) {
        break missingId;
      }
      id = R.id.followingContainerC5;
      View followingContainerC5 = ViewBindings.findChildViewById(rootView, id);
      if (followingContainerC5 == null) {
        break missingId;
      }
      id = R.id.followingNumberC5;
      View followingNumberC5 = ViewBindings.findChildViewById(rootView, id);
      if (followingNumberC5 == null) {
        break missingId;
      }
      id = R.id.resumeLayout;
      View followingTextC5 = ViewBindings.findChildViewById(rootView, id);
      if (followingTextC5 == null) {
        break missingId;
      }
      id = R.id.bottomContainer;
      View nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.action;
      View progressC5 = ViewBindings.findChildViewById(rootView, id);
      if (progressC5 == null) {
        break missingId;
      }
      id = R.id.progressC3;
      View progressC3 = ViewBindings.findChildViewById(rootView, id);
      if (progressC3 == null) {
        break missingId;
      }
      id = R.id.topControls;
      View placeholderUserC5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderUserC5 == null) {
        break missingId;
      }
      id = R.id.tvLoginContent;
      View placeholderIconC5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIconC5 == null) {
        break missingId;
      }
      id = R.id.placeholderTextC5;
      View placeholderTextC5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTextC5 == null) {
        break missingId;
      }
      id = R.id.titleText;
      View userNameC5 = ViewBindings.findChildViewById(rootView, id);
      if (userNameC5 == null) {
        break missingId;
      }
      id = R.id.followingC5;
      View followingC5 = ViewBindings.findChildViewById(rootView, id);
      if (followingC5 == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      View followingNumberC3 = ViewBindings.findChildViewById(rootView, id);
      if (followingNumberC3 == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      View followingLabelC3 = ViewBindings.findChildViewById(rootView, id);
      if (followingLabelC3 == null) {
        break missingId;
      }
      id = R.id.descriptionText;
      View followingLabelC27 = ViewBindings.findChildViewById(rootView, id);
      if (followingLabelC27 == null) {
        break missingId;
      }
      return new PlayerLayoutBinding((FrameLayout) rootView, image, title, coverImage, placeholderIcon, albumArtContainer, releaseYear, albumArt, filterName, placeholderText, filterCategoryMusicianButton, loadingIndicator, trailingIcon, placeholderView, placeholderSubtitle, cartView, description, coordinatorC5, (FrameLayout) rootView, coordinatorC3, coordinatorC2, followingContainerC5, followingNumberC5, followingTextC5, nestedScrollView, progressC5, progressC3, placeholderUserC5, placeholderIconC5, placeholderTextC5, userNameC5, followingC5, followingNumberC3, followingLabelC3, followingLabelC27);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
