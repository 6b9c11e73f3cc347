package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the premium_video_player layout. */
public final class PremiumVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final View filterName;

  @NonNull
  public final View recyclerView;

  @NonNull
  public final View title;

  @NonNull
  public final View views;

  @NonNull
  public final View action;

  @NonNull
  public final View albumArtContainer;

  @NonNull
  public final View albumArt;

  @NonNull
  public final View optionsContainer;

  @NonNull
  public final View imageView2;

  @NonNull
  public final View imageView3;

  @NonNull
  public final View textView;

  @NonNull
  public final View textContainer;

  @NonNull
  public final View labelText;

  @NonNull
  public final View subtitleText;

  @NonNull
  public final View detailText;

  @NonNull
  public final View verticalText;

  @NonNull
  public final View sideContainer;

  @NonNull
  public final View playerView;

  public PremiumVideoPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View filterName,
      @NonNull View recyclerView,
      @NonNull View title,
      @NonNull View views,
      @NonNull View action,
      @NonNull View albumArtContainer,
      @NonNull View albumArt,
      @NonNull View optionsContainer,
      @NonNull View imageView2,
      @NonNull View imageView3,
      @NonNull View textView,
      @NonNull View textContainer,
      @NonNull View labelText,
      @NonNull View subtitleText,
      @NonNull View detailText,
      @NonNull View verticalText,
      @NonNull View sideContainer,
      @NonNull View playerView) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.recyclerView = recyclerView;
    this.title = title;
    this.views = views;
    this.action = action;
    this.albumArtContainer = albumArtContainer;
    this.albumArt = albumArt;
    this.optionsContainer = optionsContainer;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView = textView;
    this.textContainer = textContainer;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.verticalText = verticalText;
    this.sideContainer = sideContainer;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumVideoPlayerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.filterName;
      View filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }
      id = R.id.view_0253;
      View recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.imageView5;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }
      id = R.id.action;
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      id = R.id.albumArtContainer;
      View albumArtContainer = ViewBindings.findChildViewById(rootView, id);
      if (albumArtContainer == null) {
        break missingId;
      }
      id = R.id.albumArt;
      View albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }
      id = R.id.optionsContainer;
      View optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }
      id = R.id.view_077d;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.view_077e;
      View imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }
      id = R.id.view_077f;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.textContainer;
      View textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }
      id = R.id.labelText;
      View labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      View subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.msisdnInput;
      View detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.verticalText;
      View verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }
      id = R.id.sideContainer;
      View sideContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideContainer == null) {
        break missingId;
      }
      id = R.id.playerView;
      View playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      return new PremiumVideoPlayerBinding((CoordinatorLayout) rootView, filterName, recyclerView, title, views, action, albumArtContainer, albumArt, optionsContainer, imageView2, imageView3, textView, textContainer, labelText, subtitleText, detailText, verticalText, sideContainer, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
