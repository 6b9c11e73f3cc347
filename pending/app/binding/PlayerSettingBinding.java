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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;

/** View binding for the binding_player_setting layout. */
public final class PlayerSettingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout26;

  @NonNull
  public final LinearLayout linearLayout27;

  @NonNull
  public final LinearLayout linearLayout28;

  @NonNull
  public final LinearLayout linearLayout29;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LinearLayout linearLayout32;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final LinearLayout linearLayout34;

  @NonNull
  public final LinearLayout linearLayout35;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SwitchCompat switchCompat2;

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
  public final TextView textView;

  @NonNull
  public final AppBarBinding bind;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  public PlayerSettingBinding(@NonNull View rootView,
      @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout linearLayout20,
      @NonNull LinearLayout linearLayout23,
      @NonNull LinearLayout linearLayout24,
      @NonNull LinearLayout linearLayout26,
      @NonNull LinearLayout linearLayout27,
      @NonNull LinearLayout linearLayout28,
      @NonNull LinearLayout linearLayout29,
      @NonNull LinearLayout linearLayout30,
      @NonNull LinearLayout linearLayout31,
      @NonNull LinearLayout linearLayout32,
      @NonNull LinearLayout linearLayout33,
      @NonNull LinearLayout linearLayout34,
      @NonNull LinearLayout linearLayout35,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar2,
      @NonNull SeekBar seekBar3,
      @NonNull SwitchCompat switchCompat,
      @NonNull SwitchCompat switchCompat2,
      @NonNull SwitchCompat switchCompat3,
      @NonNull SwitchCompat switchCompat4,
      @NonNull SwitchCompat switchCompat5,
      @NonNull SwitchCompat switchCompat6,
      @NonNull SwitchCompat switchCompat7,
      @NonNull SwitchCompat switchCompat8,
      @NonNull SwitchCompat switchCompat9,
      @NonNull TextView textView,
      @NonNull AppBarBinding bind,
      @NonNull TextView textView2,
      @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull TextView textView6,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout20 = linearLayout20;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout26 = linearLayout26;
    this.linearLayout27 = linearLayout27;
    this.linearLayout28 = linearLayout28;
    this.linearLayout29 = linearLayout29;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.linearLayout33 = linearLayout33;
    this.linearLayout34 = linearLayout34;
    this.linearLayout35 = linearLayout35;
    this.nestedScrollView = nestedScrollView;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.seekBar3 = seekBar3;
    this.switchCompat = switchCompat;
    this.switchCompat2 = switchCompat2;
    this.switchCompat3 = switchCompat3;
    this.switchCompat4 = switchCompat4;
    this.switchCompat5 = switchCompat5;
    this.switchCompat6 = switchCompat6;
    this.switchCompat7 = switchCompat7;
    this.switchCompat8 = switchCompat8;
    this.switchCompat9 = switchCompat9;
    this.textView = textView;
    this.bind = bind;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.binding_player_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerSettingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.linearLayout_04b1;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.linearLayout_04b8;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }
      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }
      id = R.id.aboutRow;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }
      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }
      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }
      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }
      id = R.id.layoutHelp;
      LinearLayout linearLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout26 == null) {
        break missingId;
      }
      id = R.id.layoutEqualizerExtras;
      LinearLayout linearLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout27 == null) {
        break missingId;
      }
      id = R.id.layoutEqualizer;
      LinearLayout linearLayout28 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout28 == null) {
        break missingId;
      }
      id = R.id.linearLayout29;
      LinearLayout linearLayout29 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout29 == null) {
        break missingId;
      }
      id = R.id.linearLayout30;
      LinearLayout linearLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout30 == null) {
        break missingId;
      }
      id = R.id.linearLayout31;
      LinearLayout linearLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout31 == null) {
        break missingId;
      }
      id = R.id.linearLayout32;
      LinearLayout linearLayout32 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout32 == null) {
        break missingId;
      }
      id = R.id.layoutErrorReporting;
      LinearLayout linearLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }
      id = R.id.linearLayout34;
      LinearLayout linearLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout34 == null) {
        break missingId;
      }
      id = R.id.linearLayout35;
      LinearLayout linearLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout35 == null) {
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
      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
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
      id = R.id.textView_0852;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.bind;
      AppBarBinding bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }
      id = R.id.format;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }
      id = R.id.audioQualityText;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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
      return new PlayerSettingBinding((View) rootView, linearLayout, linearLayout2, linearLayout13, linearLayout14, linearLayout20, linearLayout23, linearLayout24, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, linearLayout33, linearLayout34, linearLayout35, nestedScrollView, seekBar, seekBar2, seekBar3, switchCompat, switchCompat2, switchCompat3, switchCompat4, switchCompat5, switchCompat6, switchCompat7, switchCompat8, switchCompat9, textView, bind, textView2, textView3, textView4, textView5, textView6, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
