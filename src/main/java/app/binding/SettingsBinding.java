/*
 * Binds the views of the settings layout, whose root is a NestedScrollView, into final fields. It
 * uses the same path as the other bindings: inflate builds the tree, then bind looks up
 * thirty-four required children in a fixed order and throws on the first one that is absent. A
 * second group of views is not bound at all; getter methods look these up on each call and may
 * return null. Only the bound fields carry the non-null guarantee, and field names do not always
 * match layout ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the settings layout. */
public final class SettingsBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so the layout root must be that type. Otherwise
   * binding fails with ClassCastException once every child has been found.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout albumsLayout;

  @NonNull
  public final FrameLayout allMusicItems;

  /**
   * Filled from the view with id frameLayout_0159, not from an id matching this field name. The
   * next four fields likewise come from frameLayout_015a, frameLayout_0163, frameLayout_0164 and
   * frameLayout_0167.
   */
  @NonNull
  public final FrameLayout tvShowsLayout;

  @NonNull
  public final FrameLayout yourStuffLayout;

  @NonNull
  public final FrameLayout premiumSignupIcon;

  @NonNull
  public final FrameLayout premiumSignupLabel;

  @NonNull
  public final FrameLayout premiumIcon;

  /**
   * These eight fields keep the names of their layout ids, and bind looks each one up by the
   * matching id.
   */
  @NonNull
  public final FrameLayout frameLayout_0168;

  @NonNull
  public final FrameLayout frameLayout_016a;

  @NonNull
  public final FrameLayout frameLayout_0173;

  @NonNull
  public final FrameLayout frameLayout_0174;

  @NonNull
  public final FrameLayout frameLayout_017b;

  @NonNull
  public final FrameLayout frameLayout_017c;

  @NonNull
  public final FrameLayout frameLayout_017d;

  @NonNull
  public final FrameLayout frameLayout_0181;

  /**
   * The sixteen LinearLayout children that follow are each bound from the id of the same name.
   */
  @NonNull
  public final LinearLayout allTracksLayout;

  @NonNull
  public final LinearLayout artistsLayout;

  @NonNull
  public final LinearLayout channelsLayout;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final LinearLayout family;

  @NonNull
  public final LinearLayout followSeparator;

  @NonNull
  public final LinearLayout genresLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout myMusicItems;

  @NonNull
  public final LinearLayout myMusicLayout;

  @NonNull
  public final LinearLayout playlistsLayout;

  @NonNull
  public final LinearLayout podcastsLayout;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearLayout radioLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout upgradeLayout;

  @NonNull
  public final TextView versionTextView;

  /**
   * Bound from id textView_09af; premiumUsername below comes from textView_09b0.
   */
  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final TextView premiumUsername;

  /**
   * Parameter order must match the argument order in bind. Most parameters share a type, so a swap
   * would still compile but put views in the wrong fields.
   */
  public SettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout albumsLayout,
      @NonNull FrameLayout allMusicItems,
      @NonNull FrameLayout tvShowsLayout,
      @NonNull FrameLayout yourStuffLayout,
      @NonNull FrameLayout premiumSignupIcon,
      @NonNull FrameLayout premiumSignupLabel,
      @NonNull FrameLayout premiumIcon,
      @NonNull FrameLayout frameLayout_0168,
      @NonNull FrameLayout frameLayout_016a,
      @NonNull FrameLayout frameLayout_0173,
      @NonNull FrameLayout frameLayout_0174,
      @NonNull FrameLayout frameLayout_017b,
      @NonNull FrameLayout frameLayout_017c,
      @NonNull FrameLayout frameLayout_017d,
      @NonNull FrameLayout frameLayout_0181,
      @NonNull LinearLayout allTracksLayout,
      @NonNull LinearLayout artistsLayout,
      @NonNull LinearLayout channelsLayout,
      @NonNull LinearLayout downloadContainer,
      @NonNull LinearLayout family,
      @NonNull LinearLayout followSeparator,
      @NonNull LinearLayout genresLayout,
      @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout myMusicItems,
      @NonNull LinearLayout myMusicLayout,
      @NonNull LinearLayout playlistsLayout,
      @NonNull LinearLayout podcastsLayout,
      @NonNull LinearLayout profileLayout,
      @NonNull LinearLayout radioLayout,
      @NonNull LinearLayout searchLayout,
      @NonNull LinearLayout upgradeLayout,
      @NonNull TextView versionTextView,
      @NonNull TextView premiumLabel,
      @NonNull TextView premiumUsername) {
    // Assigns each parameter to the field of the same name, with no checks. The non-null promise
    // holds only for objects built by bind.
    this.rootView = rootView;
    this.albumsLayout = albumsLayout;
    this.allMusicItems = allMusicItems;
    this.tvShowsLayout = tvShowsLayout;
    this.yourStuffLayout = yourStuffLayout;
    this.premiumSignupIcon = premiumSignupIcon;
    this.premiumSignupLabel = premiumSignupLabel;
    this.premiumIcon = premiumIcon;
    this.frameLayout_0168 = frameLayout_0168;
    this.frameLayout_016a = frameLayout_016a;
    this.frameLayout_0173 = frameLayout_0173;
    this.frameLayout_0174 = frameLayout_0174;
    this.frameLayout_017b = frameLayout_017b;
    this.frameLayout_017c = frameLayout_017c;
    this.frameLayout_017d = frameLayout_017d;
    this.frameLayout_0181 = frameLayout_0181;
    this.allTracksLayout = allTracksLayout;
    this.artistsLayout = artistsLayout;
    this.channelsLayout = channelsLayout;
    this.downloadContainer = downloadContainer;
    this.family = family;
    this.followSeparator = followSeparator;
    this.genresLayout = genresLayout;
    this.menuLayout = menuLayout;
    this.myMusicItems = myMusicItems;
    this.myMusicLayout = myMusicLayout;
    this.playlistsLayout = playlistsLayout;
    this.podcastsLayout = podcastsLayout;
    this.profileLayout = profileLayout;
    this.radioLayout = radioLayout;
    this.searchLayout = searchLayout;
    this.upgradeLayout = upgradeLayout;
    this.versionTextView = versionTextView;
    this.premiumLabel = premiumLabel;
    this.premiumUsername = premiumUsername;
  }

  /**
   * Returns the root typed as NestedScrollView, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * detached.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. Attaching is left to addView
    // below, so the value handed to bind is the layout root itself, not parent.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers who ask to attach
    // must supply parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Lookups run in field order and stop at the first miss; reaching the statement after this
    // block means id holds the missing view's id. For example, if upgradeLayout is absent, thirty
    // lookups succeed and the message gives the resource name of upgradeLayout's id.
    missingId: {
      id = R.id.albumsLayout;
      // findChildViewById searches beneath rootView only, skipping the root view itself.
      FrameLayout albumsLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumsLayout == null) {
        break missingId;
      }
      id = R.id.allMusicItems;
      FrameLayout allMusicItems = ViewBindings.findChildViewById(rootView, id);
      if (allMusicItems == null) {
        break missingId;
      }
      // The local takes the field name tvShowsLayout, but the id searched is frameLayout_0159. An
      // exception from this step therefore names frameLayout_0159.
      id = R.id.frameLayout_0159;
      FrameLayout tvShowsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout_015a;
      FrameLayout yourStuffLayout = ViewBindings.findChildViewById(rootView, id);
      if (yourStuffLayout == null) {
        break missingId;
      }
      id = R.id.frameLayout_0163;
      FrameLayout premiumSignupIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumSignupIcon == null) {
        break missingId;
      }
      id = R.id.frameLayout_0164;
      FrameLayout premiumSignupLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumSignupLabel == null) {
        break missingId;
      }
      id = R.id.frameLayout_0167;
      FrameLayout premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }
      id = R.id.frameLayout_0168;
      FrameLayout frameLayout_0168 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0168 == null) {
        break missingId;
      }
      id = R.id.frameLayout_016a;
      FrameLayout frameLayout_016a = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_016a == null) {
        break missingId;
      }
      id = R.id.frameLayout_0173;
      FrameLayout frameLayout_0173 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0173 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0174;
      FrameLayout frameLayout_0174 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0174 == null) {
        break missingId;
      }
      id = R.id.frameLayout_017b;
      FrameLayout frameLayout_017b = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_017b == null) {
        break missingId;
      }
      id = R.id.frameLayout_017c;
      FrameLayout frameLayout_017c = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_017c == null) {
        break missingId;
      }
      id = R.id.frameLayout_017d;
      FrameLayout frameLayout_017d = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_017d == null) {
        break missingId;
      }
      id = R.id.frameLayout_0181;
      FrameLayout frameLayout_0181 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0181 == null) {
        break missingId;
      }
      // From here on, each local uses the same name as its id, up to versionTextView.
      id = R.id.allTracksLayout;
      LinearLayout allTracksLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTracksLayout == null) {
        break missingId;
      }
      id = R.id.artistsLayout;
      LinearLayout artistsLayout = ViewBindings.findChildViewById(rootView, id);
      if (artistsLayout == null) {
        break missingId;
      }
      id = R.id.channelsLayout;
      LinearLayout channelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelsLayout == null) {
        break missingId;
      }
      id = R.id.downloadContainer;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }
      id = R.id.family;
      LinearLayout family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }
      id = R.id.followSeparator;
      LinearLayout followSeparator = ViewBindings.findChildViewById(rootView, id);
      if (followSeparator == null) {
        break missingId;
      }
      id = R.id.genresLayout;
      LinearLayout genresLayout = ViewBindings.findChildViewById(rootView, id);
      if (genresLayout == null) {
        break missingId;
      }
      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }
      id = R.id.myMusicItems;
      LinearLayout myMusicItems = ViewBindings.findChildViewById(rootView, id);
      if (myMusicItems == null) {
        break missingId;
      }
      id = R.id.myMusicLayout;
      LinearLayout myMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (myMusicLayout == null) {
        break missingId;
      }
      id = R.id.playlistsLayout;
      LinearLayout playlistsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistsLayout == null) {
        break missingId;
      }
      id = R.id.podcastsLayout;
      LinearLayout podcastsLayout = ViewBindings.findChildViewById(rootView, id);
      if (podcastsLayout == null) {
        break missingId;
      }
      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      id = R.id.radioLayout;
      LinearLayout radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }
      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.upgradeLayout;
      LinearLayout upgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeLayout == null) {
        break missingId;
      }
      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }
      // The exceptions from these last two lookups name textView_09af and textView_09b0, not
      // premiumLabel or premiumUsername.
      id = R.id.textView_09af;
      TextView premiumLabel = ViewBindings.findChildViewById(rootView, id);
      if (premiumLabel == null) {
        break missingId;
      }
      id = R.id.textView_09b0;
      TextView premiumUsername = ViewBindings.findChildViewById(rootView, id);
      if (premiumUsername == null) {
        break missingId;
      }
      // Reached only when all thirty-four lookups returned a view, so every constructor argument
      // is non-null.
      return new SettingsBinding((NestedScrollView) rootView, albumsLayout, allMusicItems, tvShowsLayout, yourStuffLayout, premiumSignupIcon, premiumSignupLabel, premiumIcon, frameLayout_0168, frameLayout_016a, frameLayout_0173, frameLayout_0174, frameLayout_017b, frameLayout_017c, frameLayout_017d, frameLayout_0181, allTracksLayout, artistsLayout, channelsLayout, downloadContainer, family, followSeparator, genresLayout, menuLayout, myMusicItems, myMusicLayout, playlistsLayout, podcastsLayout, profileLayout, radioLayout, searchLayout, upgradeLayout, versionTextView, premiumLabel, premiumUsername);
    }
    // getResourceName converts the numeric id to its full resource name for the message. It throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The account rows of the settings screen (social links, the signed-in user's details), looked
  // up in the root when read.

  public View getLayoutSocial() {
    return rootView.findViewById(R.id.layoutSocial);
  }

  /**
   * The four social buttons are found independently. Any of them can be null if the layout omits
   * it, so check each one.
   */
  public View getBtnSocialFacebook() {
    return rootView.findViewById(R.id.btnSocialFacebook);
  }

  public View getBtnSocialTwitter() {
    return rootView.findViewById(R.id.btnSocialTwitter);
  }

  public View getBtnSocialInstagram() {
    return rootView.findViewById(R.id.btnSocialInstagram);
  }

  public View getBtnSocialYoutube() {
    return rootView.findViewById(R.id.btnSocialYoutube);
  }

  /**
   * Returned as a plain View, so callers who need a specific widget type must cast it themselves.
   */
  public View getProgress() {
    return rootView.findViewById(R.id.progress);
  }

  /**
   * The generic findViewById result is cast to TextView on return, so a view with this id of
   * another type causes ClassCastException here.
   */
  public TextView getTxtProfile() {
    return rootView.findViewById(R.id.txtProfile);
  }

  public TextView getTxtUserEmail() {
    return rootView.findViewById(R.id.txtUserEmail);
  }

  public TextView getTxtNumber() {
    return rootView.findViewById(R.id.txtNumber);
  }

  /**
   * Each getter call repeats the tree search; the result is not cached in any field.
   */
  public View getLayoutLogged() {
    return rootView.findViewById(R.id.layoutLogged);
  }

  public View getBtnGoToMySubProfiles() {
    return rootView.findViewById(R.id.btnGoToMySubProfiles);
  }
}
