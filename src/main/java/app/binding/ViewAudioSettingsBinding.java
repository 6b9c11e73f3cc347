/*
 * Holds typed references to the required child views of the view_audio_settings layout, whose root
 * is a NestedScrollView. Both inflate overloads inflate the layout detached, add it to the parent
 * only when asked, and then hand the root to bind. bind looks up every child by id in declaration
 * order and stops at the first one absent, throwing with that id's resource name. Only when all
 * are found does it call the constructor, which just stores them. getLoadingView and
 * getProgressView return the same view, and getContentView reads the scroll view's first child at
 * call time rather than a stored field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the view_audio_settings layout. */
public final class ViewAudioSettingsBinding implements ViewBinding {
  /**
   * The layout's root as bind received it; bind casts it to NestedScrollView, so a root of any
   * other class fails with ClassCastException before any binding is built.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final View signOutButton;

  @NonNull
  public final View switchProfileButton;

  @NonNull
  public final View clearCacheButton;

  @NonNull
  public final View headerContainer;

  @NonNull
  public final View footerContainer;

  @NonNull
  public final View aboutRow;

  @NonNull
  public final View layoutInputmode3d;

  @NonNull
  public final View layoutInputmode360;

  @NonNull
  public final View privacyRow;

  @NonNull
  public final View downloadQualityRow;

  @NonNull
  public final View termsRow;

  @NonNull
  public final View streamingQualityRow;

  @NonNull
  public final View storageRow;

  @NonNull
  public final View layoutAutospin;

  @NonNull
  public final View layoutHelp;

  @NonNull
  public final View layoutEqualizerExtras;

  @NonNull
  public final View layoutEqualizer;

  @NonNull
  public final View layoutVideoQuality;

  @NonNull
  public final View layoutBluetooth;

  @NonNull
  public final View layoutVideoStreaming;

  @NonNull
  public final View frameAudioQuality;

  @NonNull
  public final View layoutErrorReporting;

  @NonNull
  public final View audioqualityLabel;

  @NonNull
  public final View layoutAppStartSelection;

  @NonNull
  public final View layoutPlaylist;

  @NonNull
  public final View layoutDolbydigital;

  /**
   * The one view behind both getLoadingView and getProgressView, so showing or hiding it through
   * either name changes the same view; secondaryLoadingIndicator is a separate view.
   */
  @NonNull
  public final View loadingIndicator;

  @NonNull
  public final View secondaryLoadingIndicator;

  /**
   * The switch fields are typed narrower than View: bind's lookup takes SwitchCompat from the
   * assignment, so an id whose view is of another class fails with ClassCastException rather than
   * the missing-view NullPointerException.
   */
  @NonNull
  public final SwitchCompat autoStartSwitch;

  @NonNull
  public final SwitchCompat autoSyncSwitch;

  @NonNull
  public final SwitchCompat mobileStreamingSwitch;

  /**
   * The TextView fields are looked up the same way as the switches, so a view of another class
   * under these ids also fails with ClassCastException.
   */
  @NonNull
  public final TextView format;

  @NonNull
  public final TextView audioQualityText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView storageText;

  @NonNull
  public final TextView versionText;

  /**
   * Stores each view as given, without checks; bind is the path that ensures every argument was
   * found, so a direct caller must pass this layout's views itself.
   */
  public ViewAudioSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull View signOutButton,
      @NonNull View switchProfileButton,
      @NonNull View clearCacheButton,
      @NonNull View headerContainer,
      @NonNull View footerContainer,
      @NonNull View aboutRow,
      @NonNull View layoutInputmode3d,
      @NonNull View layoutInputmode360,
      @NonNull View privacyRow,
      @NonNull View downloadQualityRow,
      @NonNull View termsRow,
      @NonNull View streamingQualityRow,
      @NonNull View storageRow,
      @NonNull View layoutAutospin,
      @NonNull View layoutHelp,
      @NonNull View layoutEqualizerExtras,
      @NonNull View layoutEqualizer,
      @NonNull View layoutVideoQuality,
      @NonNull View layoutBluetooth,
      @NonNull View layoutVideoStreaming,
      @NonNull View frameAudioQuality,
      @NonNull View layoutErrorReporting,
      @NonNull View audioqualityLabel,
      @NonNull View layoutAppStartSelection,
      @NonNull View layoutPlaylist,
      @NonNull View layoutDolbydigital,
      @NonNull View loadingIndicator,
      @NonNull View secondaryLoadingIndicator,
      @NonNull SwitchCompat autoStartSwitch,
      @NonNull SwitchCompat autoSyncSwitch,
      @NonNull SwitchCompat mobileStreamingSwitch,
      @NonNull TextView format,
      @NonNull TextView audioQualityText,
      @NonNull TextView languageText,
      @NonNull TextView storageText,
      @NonNull TextView versionText) {
    // Assignments only; the fields are final, so a binding keeps these references for its whole
    // life and never searches the tree again.
    this.rootView = rootView;
    this.signOutButton = signOutButton;
    this.switchProfileButton = switchProfileButton;
    this.clearCacheButton = clearCacheButton;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
    this.aboutRow = aboutRow;
    this.layoutInputmode3d = layoutInputmode3d;
    this.layoutInputmode360 = layoutInputmode360;
    this.privacyRow = privacyRow;
    this.downloadQualityRow = downloadQualityRow;
    this.termsRow = termsRow;
    this.streamingQualityRow = streamingQualityRow;
    this.storageRow = storageRow;
    this.layoutAutospin = layoutAutospin;
    this.layoutHelp = layoutHelp;
    this.layoutEqualizerExtras = layoutEqualizerExtras;
    this.layoutEqualizer = layoutEqualizer;
    this.layoutVideoQuality = layoutVideoQuality;
    this.layoutBluetooth = layoutBluetooth;
    this.layoutVideoStreaming = layoutVideoStreaming;
    this.frameAudioQuality = frameAudioQuality;
    this.layoutErrorReporting = layoutErrorReporting;
    this.audioqualityLabel = audioqualityLabel;
    this.layoutAppStartSelection = layoutAppStartSelection;
    this.layoutPlaylist = layoutPlaylist;
    this.layoutDolbydigital = layoutDolbydigital;
    this.loadingIndicator = loadingIndicator;
    this.secondaryLoadingIndicator = secondaryLoadingIndicator;
    this.autoStartSwitch = autoStartSwitch;
    this.autoSyncSwitch = autoSyncSwitch;
    this.mobileStreamingSwitch = mobileStreamingSwitch;
    this.format = format;
    this.audioQualityText = audioQualityText;
    this.languageText = languageText;
    this.storageText = storageText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent, and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; the parent, when given, only supplies the root's layout params,
    // and any attaching happens below through addView.
    View root = inflater.inflate(R.layout.view_audio_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception propagates with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Does not inflate; it works on any view tree that holds these ids, such as one inflated
   * elsewhere.
   */
  @NonNull
  public static ViewAudioSettingsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // Labeled block: every lookup that finds nothing breaks out here, and control skips to the
    // failure code below with id still set; the only normal exit is the return at the block's end.
    missingId: {
      // Lookups run in field order. For example, if signOutButton and switchProfileButton are
      // found but clearCacheButton is not, id holds R.id.clearCacheButton at the break and the
      // message names it; later ids are never checked.
      id = R.id.signOutButton;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, and the check below relies on that.
      View signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }
      id = R.id.switchProfileButton;
      View switchProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (switchProfileButton == null) {
        break missingId;
      }
      id = R.id.clearCacheButton;
      View clearCacheButton = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheButton == null) {
        break missingId;
      }
      id = R.id.headerContainer;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      id = R.id.footerContainer;
      View footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      id = R.id.aboutRow;
      View aboutRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRow == null) {
        break missingId;
      }
      id = R.id.layoutInputmode3d;
      View layoutInputmode3d = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputmode3d == null) {
        break missingId;
      }
      id = R.id.layoutInputmode360;
      View layoutInputmode360 = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputmode360 == null) {
        break missingId;
      }
      id = R.id.privacyRow;
      View privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }
      id = R.id.downloadQualityRow;
      View downloadQualityRow = ViewBindings.findChildViewById(rootView, id);
      if (downloadQualityRow == null) {
        break missingId;
      }
      id = R.id.termsRow;
      View termsRow = ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }
      id = R.id.streamingQualityRow;
      View streamingQualityRow = ViewBindings.findChildViewById(rootView, id);
      if (streamingQualityRow == null) {
        break missingId;
      }
      id = R.id.storageRow;
      View storageRow = ViewBindings.findChildViewById(rootView, id);
      if (storageRow == null) {
        break missingId;
      }
      id = R.id.layoutAutospin;
      View layoutAutospin = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutospin == null) {
        break missingId;
      }
      id = R.id.layoutHelp;
      View layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }
      id = R.id.layoutEqualizerExtras;
      View layoutEqualizerExtras = ViewBindings.findChildViewById(rootView, id);
      if (layoutEqualizerExtras == null) {
        break missingId;
      }
      id = R.id.layoutEqualizer;
      View layoutEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEqualizer == null) {
        break missingId;
      }
      id = R.id.layoutVideoQuality;
      View layoutVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoQuality == null) {
        break missingId;
      }
      id = R.id.layoutBluetooth;
      View layoutBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (layoutBluetooth == null) {
        break missingId;
      }
      id = R.id.layoutVideoStreaming;
      View layoutVideoStreaming = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoStreaming == null) {
        break missingId;
      }
      id = R.id.frameAudioQuality;
      View frameAudioQuality = ViewBindings.findChildViewById(rootView, id);
      if (frameAudioQuality == null) {
        break missingId;
      }
      id = R.id.layoutErrorReporting;
      View layoutErrorReporting = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorReporting == null) {
        break missingId;
      }
      id = R.id.audioqualityLabel;
      View audioqualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (audioqualityLabel == null) {
        break missingId;
      }
      id = R.id.layoutAppStartSelection;
      View layoutAppStartSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppStartSelection == null) {
        break missingId;
      }
      id = R.id.layoutPlaylist;
      View layoutPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaylist == null) {
        break missingId;
      }
      id = R.id.layoutDolbydigital;
      View layoutDolbydigital = ViewBindings.findChildViewById(rootView, id);
      if (layoutDolbydigital == null) {
        break missingId;
      }
      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.secondaryLoadingIndicator;
      View secondaryLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLoadingIndicator == null) {
        break missingId;
      }
      id = R.id.autoStartSwitch;
      SwitchCompat autoStartSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoStartSwitch == null) {
        break missingId;
      }
      id = R.id.autoSyncSwitch;
      SwitchCompat autoSyncSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSyncSwitch == null) {
        break missingId;
      }
      id = R.id.mobileStreamingSwitch;
      SwitchCompat mobileStreamingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mobileStreamingSwitch == null) {
        break missingId;
      }
      id = R.id.format;
      TextView format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }
      id = R.id.audioQualityText;
      TextView audioQualityText = ViewBindings.findChildViewById(rootView, id);
      if (audioQualityText == null) {
        break missingId;
      }
      id = R.id.languageText;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }
      id = R.id.storageText;
      TextView storageText = ViewBindings.findChildViewById(rootView, id);
      if (storageText == null) {
        break missingId;
      }
      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }
      // Reached only when all 36 child lookups succeeded; the arguments go in the constructor's
      // parameter order.
      return new ViewAudioSettingsBinding((NestedScrollView) rootView, signOutButton, switchProfileButton, clearCacheButton, headerContainer, footerContainer, aboutRow, layoutInputmode3d, layoutInputmode360, privacyRow, downloadQualityRow, termsRow, streamingQualityRow, storageRow, layoutAutospin, layoutHelp, layoutEqualizerExtras, layoutEqualizer, layoutVideoQuality, layoutBluetooth, layoutVideoStreaming, frameAudioQuality, layoutErrorReporting, audioqualityLabel, layoutAppStartSelection, layoutPlaylist, layoutDolbydigital, loadingIndicator, secondaryLoadingIndicator, autoStartSwitch, autoSyncSwitch, mobileStreamingSwitch, format, audioQualityText, languageText, storageText, versionText);
    }
    // getResourceName turns the id into its full name, of the form package:type/entry; an id with
    // no resource would make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, and the exception type is the same one a null
    // dereference would raise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The loadingIndicator view, under the name its readers use. */
  @NonNull
  public View getLoadingView() {
    return loadingIndicator;
  }

  /** The loadingIndicator view as the settings' progress view (TaskDispatcher's settings branch shows it while the content hides). */
  @NonNull
  public View getProgressView() {
    return loadingIndicator;
  }

  /** The scroll view's content, its one child (read only by DispatchAdapter kind 0, which no screen in this tree builds). */
  @NonNull
  public View getContentView() {
    // Reads the child on each call. NestedScrollView allows one direct child, so index 0 is the
    // whole scroll content; when no child has been added, getChildAt returns null.
    return rootView.getChildAt(0);
  }
}
