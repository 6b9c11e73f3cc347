/*
 * Gives typed access to the views of the binding_player_setting layout, so callers read final
 * fields instead of looking views up by id. The inflate methods build the view tree and hand its
 * root to bind(). bind() finds each required child in a fixed order, throws naming the first one
 * absent, and calls the main constructor only when all are present. That constructor stores those
 * views, fetches a further group with findViewById from the root, and sets some fields as aliases,
 * so two names can hold one view object. A second constructor also maps seekBar, seekBar2 and
 * seekBar3 onto the sdb fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import android.widget.ImageView;

/** View binding for the binding_player_setting layout. */
public final class PlayerSettingBinding implements ViewBinding {
  /**
   * The root passed to a constructor; bind() supplies the view it was given, cast to
   * CoordinatorLayout, and getRoot() returns it unchanged.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * bind() looks this view up first; it and every other constructor-argument view must exist under
   * the root, or bind() throws before any binding is made.
   */
  @NonNull
  public final LinearLayout btnEquallizer;

  @NonNull
  public final LinearLayout btnRepeat;

  @NonNull
  public final LinearLayout btnShuffle;

  /**
   * bind() fills this from the view with id aboutRow, not from an id with the field's name, so
   * when it is missing the message names aboutRow.
   */
  @NonNull
  public final LinearLayout btnSleepTimer;

  @NonNull
  public final LinearLayout buyCrossfadeTrack;

  @NonNull
  public final LinearLayout layoutMenuAudioBalance;

  @NonNull
  public final LinearLayout layoutMenuCrossFadeTrack;

  /**
   * bind() fills this from the view with id layoutHelp.
   */
  @NonNull
  public final LinearLayout layoutMenuEqualizer;

  /**
   * bind() fills this from the view with id layoutEqualizerExtras.
   */
  @NonNull
  public final LinearLayout layoutMenuNomalizeTrack;

  /**
   * bind() fills this from the view with id layoutEqualizer, a different id from the one behind
   * layoutMenuEqualizer.
   */
  @NonNull
  public final LinearLayout layoutMenuSettingSound;

  @NonNull
  public final LinearLayout layoutMenuSfx;

  @NonNull
  public final LinearLayout layoutMenuSleepTimer;

  @NonNull
  public final LinearLayout layoutStreamingQuality;

  @NonNull
  public final LinearLayout rlEQuality;

  /**
   * When built by bind() this is the view with id sdbBalance, looked up apart from seekBar.
   * Through the second constructor it is the same object as seekBar, just as sdbDim and
   * sdbDimQuality then match seekBar2 and seekBar3.
   */
  @NonNull
  public final SeekBar sdbBalance;

  @NonNull
  public final SeekBar sdbDim;

  @NonNull
  public final SeekBar sdbDimQuality;

  /**
   * bind() fills this from the view with id scrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SwitchCompat switchEnableStreaming;

  /**
   * bind() fills this from the view with id autoStartSwitch.
   */
  @NonNull
  public final SwitchCompat switchCompat2;

  /**
   * bind() fills this from the view with id autoSyncSwitch.
   */
  @NonNull
  public final SwitchCompat switchCompat3;

  @NonNull
  public final SwitchCompat switchCompat4;

  @NonNull
  public final SwitchCompat switchCompat5;

  @NonNull
  public final SwitchCompat switchCompat6;

  @NonNull
  public final SwitchCompat switchCompat7;

  @NonNull
  public final SwitchCompat switchCompat8;

  @NonNull
  public final SwitchCompat switchCompat9;

  @NonNull
  public final TextView titleSleepTimer;

  /**
   * Nested binding built in bind() by passing the view with id bind to AppBarBinding.bind; it
   * wraps that included view rather than being a view itself.
   */
  @NonNull
  public final AppBarBinding bind;

  /**
   * bind() fills this from the view with id format.
   */
  @NonNull
  public final TextView tvEquallizer;

  /**
   * bind() fills this from the view with id audioQualityText.
   */
  @NonNull
  public final TextView tvShuffle;

  /**
   * bind() fills this from the view with id textView_08b7.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * bind() fills this from the view with id textView_09b7.
   */
  @NonNull
  public final TextView textView8;

  /** The same view as {@link #layoutMenuCrossFadeTrack}, under the name some callers use. */
  @NonNull
  public final LinearLayout crossFadeLayout;

  /**
   * This field and the ones below it through quality are not constructor arguments. The main
   * constructor finds each with findViewById on rootView, so either constructor sets them, and
   * bind()'s missing-view check does not cover their ids.
   */
  @NonNull
  public final SeekBar crossFadeSeekBar;

  /** The same view as {@link #crossFadeSeekBar}, under the name some callers use. */
  @NonNull
  public final SeekBar crossFadeSlider;

  @NonNull
  public final SwitchCompat crossFadeSwitch;

  /**
   * Also exposed as seekBarLabel, which the constructor copies from this field once it has been
   * looked up.
   */
  @NonNull
  public final TextView crossFadeValueText;

  @NonNull
  public final LinearLayout draneraMixLayout;

  @NonNull
  public final SwitchCompat draneraMixSwitch;

  @NonNull
  public final SwitchCompat draneraUnavailableSwitch;

  @NonNull
  public final LinearLayout draneraWaveformLayout;

  /** The row opening the dranera options; dimmed and not clickable while dranera is on. */
  @NonNull
  public final LinearLayout draneraOptionsLayout;

  @NonNull
  public final LinearLayout draneraOptionsButton;

  @NonNull
  public final SwitchCompat draneraWaveformSwitch;

  @NonNull
  public final TextView fadeDurationLabel;

  @NonNull
  public final TextView transitionDurationLabel;

  @NonNull
  public final SeekBar transitionDurationSeekBar;

  @NonNull
  public final TextView volumeLimitLabel;

  @NonNull
  public final TextView levelValueText;

  @NonNull
  public final SeekBar levelSeekBar;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivHigherQuality;

  @NonNull
  public final ImageView ivReducerQuality;

  @NonNull
  public final TextView quality;

  /** The same view as {@link #titleSleepTimer}, under the name some callers use. */
  @NonNull
  public final TextView sleepTimerText;

  /** The same view as {@link #bind}, under the name some callers use. */
  @NonNull
  public final AppBarBinding includeAppBar;

  /**
   * The label placed over {@link #seekBar} (app.player.callbacks.PlayerSettingBinder, any index but 0);
   * the same view as {@link #crossFadeValueText}.
   */
  public final TextView seekBarLabel;

  /**
   * Stores its arguments first, then does the findViewById lookups, then sets the aliases. The
   * alias lines read fields assigned earlier in this body, and Java rejects reading a final field
   * before it is assigned, so that order cannot be swapped.
   */
  public PlayerSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnEquallizer,
      @NonNull LinearLayout btnRepeat,
      @NonNull LinearLayout btnShuffle,
      @NonNull LinearLayout btnSleepTimer,
      @NonNull LinearLayout buyCrossfadeTrack,
      @NonNull LinearLayout layoutMenuAudioBalance,
      @NonNull LinearLayout layoutMenuCrossFadeTrack,
      @NonNull LinearLayout layoutMenuEqualizer,
      @NonNull LinearLayout layoutMenuNomalizeTrack,
      @NonNull LinearLayout layoutMenuSettingSound,
      @NonNull LinearLayout layoutMenuSfx,
      @NonNull LinearLayout layoutMenuSleepTimer,
      @NonNull LinearLayout layoutStreamingQuality,
      @NonNull LinearLayout rlEQuality,
      @NonNull SeekBar sdbBalance,
      @NonNull SeekBar sdbDim,
      @NonNull SeekBar sdbDimQuality,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar2,
      @NonNull SeekBar seekBar3,
      @NonNull SwitchCompat switchEnableStreaming,
      @NonNull SwitchCompat switchCompat2,
      @NonNull SwitchCompat switchCompat3,
      @NonNull SwitchCompat switchCompat4,
      @NonNull SwitchCompat switchCompat5,
      @NonNull SwitchCompat switchCompat6,
      @NonNull SwitchCompat switchCompat7,
      @NonNull SwitchCompat switchCompat8,
      @NonNull SwitchCompat switchCompat9,
      @NonNull TextView titleSleepTimer,
      @NonNull AppBarBinding bind,
      @NonNull TextView tvEquallizer,
      @NonNull TextView tvShuffle,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnEquallizer = btnEquallizer;
    this.btnRepeat = btnRepeat;
    this.btnShuffle = btnShuffle;
    this.btnSleepTimer = btnSleepTimer;
    this.buyCrossfadeTrack = buyCrossfadeTrack;
    this.layoutMenuAudioBalance = layoutMenuAudioBalance;
    this.layoutMenuCrossFadeTrack = layoutMenuCrossFadeTrack;
    this.layoutMenuEqualizer = layoutMenuEqualizer;
    this.layoutMenuNomalizeTrack = layoutMenuNomalizeTrack;
    this.layoutMenuSettingSound = layoutMenuSettingSound;
    this.layoutMenuSfx = layoutMenuSfx;
    this.layoutMenuSleepTimer = layoutMenuSleepTimer;
    this.layoutStreamingQuality = layoutStreamingQuality;
    this.rlEQuality = rlEQuality;
    this.sdbBalance = sdbBalance;
    this.sdbDim = sdbDim;
    this.sdbDimQuality = sdbDimQuality;
    this.nestedScrollView = nestedScrollView;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.switchEnableStreaming = switchEnableStreaming;
    this.switchCompat2 = switchCompat2;
    this.switchCompat3 = switchCompat3;
    this.switchCompat4 = switchCompat4;
    this.switchCompat5 = switchCompat5;
    this.switchCompat6 = switchCompat6;
    this.switchCompat7 = switchCompat7;
    this.switchCompat8 = switchCompat8;
    this.switchCompat9 = switchCompat9;
    this.titleSleepTimer = titleSleepTimer;
    this.bind = bind;
    this.tvEquallizer = tvEquallizer;
    this.tvShuffle = tvShuffle;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.crossFadeLayout = layoutMenuCrossFadeTrack;
    // View.findViewById searches rootView and all of its descendants; these ids sit outside the
    // list that bind() checks.
    this.crossFadeSeekBar = rootView.findViewById(R.id.crossFadeSeekBar);
    // Reads the field assigned on the previous line, so it must stay below it; both names then
    // hold the one SeekBar.
    this.crossFadeSlider = crossFadeSeekBar;
    this.crossFadeSwitch = rootView.findViewById(R.id.crossFadeSwitch);
    this.crossFadeValueText = rootView.findViewById(R.id.crossFadeValueText);
    this.draneraMixLayout = rootView.findViewById(R.id.draneraMixLayout);
    this.draneraMixSwitch = rootView.findViewById(R.id.draneraMixSwitch);
    this.draneraUnavailableSwitch = rootView.findViewById(R.id.draneraUnavailableSwitch);
    this.draneraWaveformLayout = rootView.findViewById(R.id.draneraWaveformLayout);
    this.draneraOptionsLayout = rootView.findViewById(R.id.draneraOptionsLayout);
    this.draneraOptionsButton = rootView.findViewById(R.id.draneraOptionsButton);
    this.draneraWaveformSwitch = rootView.findViewById(R.id.draneraWaveformSwitch);
    this.fadeDurationLabel = rootView.findViewById(R.id.fadeDurationLabel);
    this.transitionDurationLabel = rootView.findViewById(R.id.transitionDurationLabel);
    this.transitionDurationSeekBar = rootView.findViewById(R.id.transitionDurationSeekBar);
    this.volumeLimitLabel = rootView.findViewById(R.id.volumeLimitLabel);
    this.levelValueText = rootView.findViewById(R.id.levelValueText);
    this.levelSeekBar = rootView.findViewById(R.id.levelSeekBar);
    this.imgMore = rootView.findViewById(R.id.imgMore);
    this.ivHigherQuality = rootView.findViewById(R.id.ivHigherQuality);
    this.ivReducerQuality = rootView.findViewById(R.id.ivReducerQuality);
    this.quality = rootView.findViewById(R.id.quality);
    this.sleepTimerText = titleSleepTimer;
    this.includeAppBar = bind;
    // Reads crossFadeValueText, set earlier from its own id, so this line has to follow that
    // lookup.
    this.seekBarLabel = crossFadeValueText;
  }

  /**
   * The shape app.player.callbacks.PlayerSettingBinder builds the binding in (the player_setting layout):
   * seventeen rows, the last three (ids layoutErrorReporting, sdbDim, sdbDimQuality there) plain rows,
   * and the three sliders as seekBar, seekBar2 and seekBar3, which are also {@link #sdbBalance},
   * {@link #sdbDim} and {@link #sdbDimQuality} in that order (their ids sort that way).
   */
  public PlayerSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnEquallizer,
      @NonNull LinearLayout btnRepeat,
      @NonNull LinearLayout btnShuffle,
      @NonNull LinearLayout btnSleepTimer,
      @NonNull LinearLayout buyCrossfadeTrack,
      @NonNull LinearLayout layoutMenuAudioBalance,
      @NonNull LinearLayout layoutMenuCrossFadeTrack,
      @NonNull LinearLayout layoutMenuEqualizer,
      @NonNull LinearLayout layoutMenuNomalizeTrack,
      @NonNull LinearLayout layoutMenuSettingSound,
      @NonNull LinearLayout layoutMenuSfx,
      @NonNull LinearLayout layoutMenuSleepTimer,
      @NonNull LinearLayout layoutStreamingQuality,
      @NonNull LinearLayout rlEQuality,
      @NonNull LinearLayout errorReportingRow,
      @NonNull LinearLayout dimRow,
      @NonNull LinearLayout dimQualityRow,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar2,
      @NonNull SeekBar seekBar3,
      @NonNull SwitchCompat switchEnableStreaming,
      @NonNull SwitchCompat switchCompat2,
      @NonNull SwitchCompat switchCompat3,
      @NonNull SwitchCompat switchCompat4,
      @NonNull SwitchCompat switchCompat5,
      @NonNull SwitchCompat switchCompat6,
      @NonNull SwitchCompat switchCompat7,
      @NonNull SwitchCompat switchCompat8,
      @NonNull SwitchCompat switchCompat9,
      @NonNull TextView titleSleepTimer,
      @NonNull AppBarBinding bind,
      @NonNull TextView tvEquallizer,
      @NonNull TextView tvShuffle,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView8) {
    // Passes seekBar, seekBar2 and seekBar3 twice, in the sdb slots and in their own. SeekBar
    // keeps a single change listener, so setting a listener through sdbBalance replaces one set
    // through seekBar.
    this(rootView, btnEquallizer, btnRepeat, btnShuffle, btnSleepTimer, buyCrossfadeTrack,
        layoutMenuAudioBalance, layoutMenuCrossFadeTrack, layoutMenuEqualizer, layoutMenuNomalizeTrack,
        layoutMenuSettingSound, layoutMenuSfx, layoutMenuSleepTimer, layoutStreamingQuality, rlEQuality,
        seekBar, seekBar2, seekBar3, nestedScrollView, seekBar, seekBar2, seekBar3,
        switchEnableStreaming, switchCompat2, switchCompat3, switchCompat4, switchCompat5, switchCompat6,
        switchCompat7, switchCompat8, switchCompat9, titleSleepTimer, bind, tvEquallizer, tvShuffle,
        textView4, textView5, textView6, textView8);
  }

  /**
   * Returns the root given at construction, which is the same view bind() received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not applied.
   */
  @NonNull
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added with parent.addView.
   */
  @NonNull
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. False
    // makes inflate return the layout's own root rather than parent, and bind() needs that root.
    View root = inflater.inflate(R.layout.binding_player_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind() throw here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside a labeled block; a null result breaks out,
   * leaving id naming the view that was not found. Only when every lookup succeeds does it reach
   * the constructor call and return. Several ids differ from the field they fill, so the reported
   * id can differ from the field name.
   */
  @NonNull
  public static PlayerSettingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    // A break jumps past the return to the throw below; control never falls out of the block
    // normally, because its last statement returns.
    missingId: {
      // ViewBindings.findChildViewById looks only at views below rootView, so an id carried by the
      // root itself is not found.
      id = R.id.btnEquallizer;
      LinearLayout btnEquallizer = ViewBindings.findChildViewById(rootView, id);
      if (btnEquallizer == null) {
        break missingId;
      }
      id = R.id.btnRepeat;
      LinearLayout btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }
      id = R.id.btnShuffle;
      LinearLayout btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }
      id = R.id.aboutRow;
      LinearLayout btnSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnSleepTimer == null) {
        break missingId;
      }
      id = R.id.buyCrossfadeTrack;
      LinearLayout buyCrossfadeTrack = ViewBindings.findChildViewById(rootView, id);
      if (buyCrossfadeTrack == null) {
        break missingId;
      }
      id = R.id.layoutMenuAudioBalance;
      LinearLayout layoutMenuAudioBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuAudioBalance == null) {
        break missingId;
      }
      id = R.id.layoutMenuCrossFadeTrack;
      LinearLayout layoutMenuCrossFadeTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuCrossFadeTrack == null) {
        break missingId;
      }
      id = R.id.layoutHelp;
      LinearLayout layoutMenuEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuEqualizer == null) {
        break missingId;
      }
      id = R.id.layoutEqualizerExtras;
      LinearLayout layoutMenuNomalizeTrack = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuNomalizeTrack == null) {
        break missingId;
      }
      id = R.id.layoutEqualizer;
      LinearLayout layoutMenuSettingSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSettingSound == null) {
        break missingId;
      }
      id = R.id.layoutMenuSfx;
      LinearLayout layoutMenuSfx = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSfx == null) {
        break missingId;
      }
      id = R.id.layoutMenuSleepTimer;
      LinearLayout layoutMenuSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSleepTimer == null) {
        break missingId;
      }
      id = R.id.layoutStreamingQuality;
      LinearLayout layoutStreamingQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutStreamingQuality == null) {
        break missingId;
      }
      id = R.id.rlEQuality;
      LinearLayout rlEQuality = ViewBindings.findChildViewById(rootView, id);
      if (rlEQuality == null) {
        break missingId;
      }
      // Here sdbBalance, sdbDim and sdbDimQuality are looked up under their own ids, separately
      // from seekBar, seekBar2 and seekBar3 further down, so this path fills six slider fields
      // from six ids.
      id = R.id.sdbBalance;
      SeekBar sdbBalance = ViewBindings.findChildViewById(rootView, id);
      if (sdbBalance == null) {
        break missingId;
      }
      id = R.id.sdbDim;
      SeekBar sdbDim = ViewBindings.findChildViewById(rootView, id);
      if (sdbDim == null) {
        break missingId;
      }
      id = R.id.sdbDimQuality;
      SeekBar sdbDimQuality = ViewBindings.findChildViewById(rootView, id);
      if (sdbDimQuality == null) {
        break missingId;
      }
      id = R.id.scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }
      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }
      id = R.id.seekBar3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }
      id = R.id.switchEnableStreaming;
      SwitchCompat switchEnableStreaming = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableStreaming == null) {
        break missingId;
      }
      id = R.id.autoStartSwitch;
      SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat2 == null) {
        break missingId;
      }
      id = R.id.autoSyncSwitch;
      SwitchCompat switchCompat3 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat3 == null) {
        break missingId;
      }
      id = R.id.switchCompat4;
      SwitchCompat switchCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat4 == null) {
        break missingId;
      }
      id = R.id.switchCompat5;
      SwitchCompat switchCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat5 == null) {
        break missingId;
      }
      id = R.id.switchCompat6;
      SwitchCompat switchCompat6 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat6 == null) {
        break missingId;
      }
      id = R.id.switchCompat7;
      SwitchCompat switchCompat7 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat7 == null) {
        break missingId;
      }
      id = R.id.switchCompat8;
      SwitchCompat switchCompat8 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat8 == null) {
        break missingId;
      }
      id = R.id.switchCompat9;
      SwitchCompat switchCompat9 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat9 == null) {
        break missingId;
      }
      id = R.id.titleSleepTimer;
      TextView titleSleepTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleSleepTimer == null) {
        break missingId;
      }
      // The included app bar is fetched as a plain View because only AppBarBinding.bind below
      // reads its inner views.
      id = R.id.bind;
      View bindView = ViewBindings.findChildViewById(rootView, id);
      if (bindView == null) {
        break missingId;
      }
      // Builds the nested binding before the remaining ids are checked; how it treats a missing
      // inner view is decided in AppBarBinding.
      AppBarBinding bind = AppBarBinding.bind(bindView);
      id = R.id.format;
      TextView tvEquallizer = ViewBindings.findChildViewById(rootView, id);
      if (tvEquallizer == null) {
        break missingId;
      }
      id = R.id.audioQualityText;
      TextView tvShuffle = ViewBindings.findChildViewById(rootView, id);
      if (tvShuffle == null) {
        break missingId;
      }
      id = R.id.textView_08b7;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }
      id = R.id.textView_09b7;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }
      // Argument order matches the main constructor parameter by parameter. The cast throws
      // ClassCastException if rootView is not a CoordinatorLayout, even when every child was
      // found.
      return new PlayerSettingBinding((CoordinatorLayout) rootView, btnEquallizer, btnRepeat, btnShuffle, btnSleepTimer, buyCrossfadeTrack, layoutMenuAudioBalance, layoutMenuCrossFadeTrack, layoutMenuEqualizer, layoutMenuNomalizeTrack, layoutMenuSettingSound, layoutMenuSfx, layoutMenuSleepTimer, layoutStreamingQuality, rlEQuality, sdbBalance, sdbDim, sdbDimQuality, nestedScrollView, seekBar, seekBar2, seekBar3, switchEnableStreaming, switchCompat2, switchCompat3, switchCompat4, switchCompat5, switchCompat6, switchCompat7, switchCompat8, switchCompat9, titleSleepTimer, bind, tvEquallizer, tvShuffle, textView4, textView5, textView6, textView8);
    }
    // Reached only through a break. Example: if btnEquallizer and btnRepeat are present but
    // btnShuffle is not, id holds R.id.btnShuffle and no later view is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message shows the id's name
    // rather than its number. Every missing view is reported with this same exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
