package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galraro.R;
import com.galraro.presentation.common.SongDetailsSliderView;
import com.galraro.presentation.common.WaveformView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/** View binding for the expanded_player_content layout. */
public final class ExpandedPlayerContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout frameLayout_0098;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator_00c0;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView imageView_00f8;

  @NonNull
  public final ImageView imageView_00f9;

  @NonNull
  public final ImageView imageView_00fa;

  @NonNull
  public final TextView textView_00fc;

  @NonNull
  public final ImageView ccButton;

  @NonNull
  public final ImageView imageView_00ff;

  @NonNull
  public final ImageView fitToViewButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView imageView_0102;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView imageView_011a;

  @NonNull
  public final ImageView imageView_011b;

  @NonNull
  public final ImageView imageView_011c;

  @NonNull
  public final ImageView imageView_0149;

  @NonNull
  public final ImageView imageView_014a;

  @NonNull
  public final ImageView artworkView;

  @NonNull
  public final FrameLayout frameLayout_0299;

  @NonNull
  public final FrameLayout frameLayout_029a;

  @NonNull
  public final FrameLayout frameLayout_029f;

  @NonNull
  public final FrameLayout frameLayout_02bb;

  @NonNull
  public final FrameLayout frameLayout_02be;

  @NonNull
  public final FrameLayout frameLayout_02bf;

  @NonNull
  public final FrameLayout frameLayout_02d1;

  @NonNull
  public final FrameLayout frameLayout_02d3;

  @NonNull
  public final FrameLayout frameLayout_02dd;

  @NonNull
  public final FrameLayout frameLayout_02f2;

  @NonNull
  public final FrameLayout frameLayout_02f4;

  @NonNull
  public final FrameLayout frameLayout_02f6;

  @NonNull
  public final FrameLayout frameLayout_02f7;

  @NonNull
  public final FrameLayout frameLayout_02f9;

  @NonNull
  public final FrameLayout frameLayout_02fe;

  @NonNull
  public final FrameLayout frameLayout_0307;

  @NonNull
  public final FrameLayout frameLayout_0309;

  @NonNull
  public final ImageView imageView_03ca;

  @NonNull
  public final ImageView optionalImage;

  @NonNull
  public final ImageView imageView_03d9;

  @NonNull
  public final ImageView imageView_03f4;

  @NonNull
  public final ImageView imageView_0414;

  @NonNull
  public final ImageView imageView_041b;

  @NonNull
  public final ImageView imageView_0428;

  @NonNull
  public final ImageView imageView_0429;

  @NonNull
  public final LinearLayout info_layout;

  @NonNull
  public final LinearLayout linearLayout_04dd;

  @NonNull
  public final LinearLayout linearLayout_04e6;

  @NonNull
  public final LinearLayout linearLayout_054f;

  @NonNull
  public final LinearLayout linearLayout_0550;

  @NonNull
  public final LinearLayout linearLayout_055f;

  @NonNull
  public final FrameLayout frameLayout_0565;

  @NonNull
  public final View includedToolbar;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator_0639;

  @NonNull
  public final FrameLayout frameLayout_0652;

  @NonNull
  public final FrameLayout frameLayout_0655;

  @NonNull
  public final ImageView imageView_0656;

  @NonNull
  public final ImageView imageView_0657;

  @NonNull
  public final TextView textView_065b;

  @NonNull
  public final TextView scrubTimeText;

  @NonNull
  public final RecyclerView recyclerView_0718;

  @NonNull
  public final DiscreteScrollView discreteScrollView_072a;

  @NonNull
  public final SeekBar seekBar_0736;

  @NonNull
  public final SongDetailsSliderView songDetailsSliderView_0795;

  @NonNull
  public final TextView textView_079a;

  @NonNull
  public final ProgressBar progressBar_079c;

  @NonNull
  public final LinearLayout linearLayout_079d;

  @NonNull
  public final TextView textView_079e;

  @NonNull
  public final SeekBar seekBar_079f;

  @NonNull
  public final ImageView imageView_07cb;

  @NonNull
  public final TextView textView_08ab;

  @NonNull
  public final TextView textView_08ac;

  @NonNull
  public final TextView textView_08d3;

  @NonNull
  public final TextView songTitleView;

  @NonNull
  public final TextView textView_0927;

  @NonNull
  public final TextView textView_0928;

  @NonNull
  public final TextView textView_099f;

  @NonNull
  public final TextView textView_09a0;

  @NonNull
  public final VerticalSeekBar verticalSeekBar_0a64;

  @NonNull
  public final SeekBar seekBar_0a68;

  @NonNull
  public final WaveformView waveformView_0a69;

  public ExpandedPlayerContentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout frameLayout_0098,
      @NonNull TextView progressLabel,
      @NonNull LinearProgressIndicator linearProgressIndicator_00c0,
      @NonNull LinearLayout progressLayout,
      @NonNull ImageView imageView_00f8,
      @NonNull ImageView imageView_00f9,
      @NonNull ImageView imageView_00fa,
      @NonNull TextView textView_00fc,
      @NonNull ImageView ccButton,
      @NonNull ImageView imageView_00ff,
      @NonNull ImageView fitToViewButton,
      @NonNull ImageView nextButton,
      @NonNull ImageView imageView_0102,
      @NonNull ImageView previousButton,
      @NonNull ImageView imageView_011a,
      @NonNull ImageView imageView_011b,
      @NonNull ImageView imageView_011c,
      @NonNull ImageView imageView_0149,
      @NonNull ImageView imageView_014a,
      @NonNull ImageView artworkView,
      @NonNull FrameLayout frameLayout_0299,
      @NonNull FrameLayout frameLayout_029a,
      @NonNull FrameLayout frameLayout_029f,
      @NonNull FrameLayout frameLayout_02bb,
      @NonNull FrameLayout frameLayout_02be,
      @NonNull FrameLayout frameLayout_02bf,
      @NonNull FrameLayout frameLayout_02d1,
      @NonNull FrameLayout frameLayout_02d3,
      @NonNull FrameLayout frameLayout_02dd,
      @NonNull FrameLayout frameLayout_02f2,
      @NonNull FrameLayout frameLayout_02f4,
      @NonNull FrameLayout frameLayout_02f6,
      @NonNull FrameLayout frameLayout_02f7,
      @NonNull FrameLayout frameLayout_02f9,
      @NonNull FrameLayout frameLayout_02fe,
      @NonNull FrameLayout frameLayout_0307,
      @NonNull FrameLayout frameLayout_0309,
      @NonNull ImageView imageView_03ca,
      @NonNull ImageView optionalImage,
      @NonNull ImageView imageView_03d9,
      @NonNull ImageView imageView_03f4,
      @NonNull ImageView imageView_0414,
      @NonNull ImageView imageView_041b,
      @NonNull ImageView imageView_0428,
      @NonNull ImageView imageView_0429,
      @NonNull LinearLayout info_layout,
      @NonNull LinearLayout linearLayout_04dd,
      @NonNull LinearLayout linearLayout_04e6,
      @NonNull LinearLayout linearLayout_054f,
      @NonNull LinearLayout linearLayout_0550,
      @NonNull LinearLayout linearLayout_055f,
      @NonNull FrameLayout frameLayout_0565,
      @NonNull View includedToolbar,
      @NonNull AVLoadingIndicatorView loadingIndicator_0639,
      @NonNull FrameLayout frameLayout_0652,
      @NonNull FrameLayout frameLayout_0655,
      @NonNull ImageView imageView_0656,
      @NonNull ImageView imageView_0657,
      @NonNull TextView textView_065b,
      @NonNull TextView scrubTimeText,
      @NonNull RecyclerView recyclerView_0718,
      @NonNull DiscreteScrollView discreteScrollView_072a,
      @NonNull SeekBar seekBar_0736,
      @NonNull SongDetailsSliderView songDetailsSliderView_0795,
      @NonNull TextView textView_079a,
      @NonNull ProgressBar progressBar_079c,
      @NonNull LinearLayout linearLayout_079d,
      @NonNull TextView textView_079e,
      @NonNull SeekBar seekBar_079f,
      @NonNull ImageView imageView_07cb,
      @NonNull TextView textView_08ab,
      @NonNull TextView textView_08ac,
      @NonNull TextView textView_08d3,
      @NonNull TextView songTitleView,
      @NonNull TextView textView_0927,
      @NonNull TextView textView_0928,
      @NonNull TextView textView_099f,
      @NonNull TextView textView_09a0,
      @NonNull VerticalSeekBar verticalSeekBar_0a64,
      @NonNull SeekBar seekBar_0a68,
      @NonNull WaveformView waveformView_0a69) {
    this.rootView = rootView;
    this.frameLayout_0098 = frameLayout_0098;
    this.progressLabel = progressLabel;
    this.linearProgressIndicator_00c0 = linearProgressIndicator_00c0;
    this.progressLayout = progressLayout;
    this.imageView_00f8 = imageView_00f8;
    this.imageView_00f9 = imageView_00f9;
    this.imageView_00fa = imageView_00fa;
    this.textView_00fc = textView_00fc;
    this.ccButton = ccButton;
    this.imageView_00ff = imageView_00ff;
    this.fitToViewButton = fitToViewButton;
    this.nextButton = nextButton;
    this.imageView_0102 = imageView_0102;
    this.previousButton = previousButton;
    this.imageView_011a = imageView_011a;
    this.imageView_011b = imageView_011b;
    this.imageView_011c = imageView_011c;
    this.imageView_0149 = imageView_0149;
    this.imageView_014a = imageView_014a;
    this.artworkView = artworkView;
    this.frameLayout_0299 = frameLayout_0299;
    this.frameLayout_029a = frameLayout_029a;
    this.frameLayout_029f = frameLayout_029f;
    this.frameLayout_02bb = frameLayout_02bb;
    this.frameLayout_02be = frameLayout_02be;
    this.frameLayout_02bf = frameLayout_02bf;
    this.frameLayout_02d1 = frameLayout_02d1;
    this.frameLayout_02d3 = frameLayout_02d3;
    this.frameLayout_02dd = frameLayout_02dd;
    this.frameLayout_02f2 = frameLayout_02f2;
    this.frameLayout_02f4 = frameLayout_02f4;
    this.frameLayout_02f6 = frameLayout_02f6;
    this.frameLayout_02f7 = frameLayout_02f7;
    this.frameLayout_02f9 = frameLayout_02f9;
    this.frameLayout_02fe = frameLayout_02fe;
    this.frameLayout_0307 = frameLayout_0307;
    this.frameLayout_0309 = frameLayout_0309;
    this.imageView_03ca = imageView_03ca;
    this.optionalImage = optionalImage;
    this.imageView_03d9 = imageView_03d9;
    this.imageView_03f4 = imageView_03f4;
    this.imageView_0414 = imageView_0414;
    this.imageView_041b = imageView_041b;
    this.imageView_0428 = imageView_0428;
    this.imageView_0429 = imageView_0429;
    this.info_layout = info_layout;
    this.linearLayout_04dd = linearLayout_04dd;
    this.linearLayout_04e6 = linearLayout_04e6;
    this.linearLayout_054f = linearLayout_054f;
    this.linearLayout_0550 = linearLayout_0550;
    this.linearLayout_055f = linearLayout_055f;
    this.frameLayout_0565 = frameLayout_0565;
    this.includedToolbar = includedToolbar;
    this.loadingIndicator_0639 = loadingIndicator_0639;
    this.frameLayout_0652 = frameLayout_0652;
    this.frameLayout_0655 = frameLayout_0655;
    this.imageView_0656 = imageView_0656;
    this.imageView_0657 = imageView_0657;
    this.textView_065b = textView_065b;
    this.scrubTimeText = scrubTimeText;
    this.recyclerView_0718 = recyclerView_0718;
    this.discreteScrollView_072a = discreteScrollView_072a;
    this.seekBar_0736 = seekBar_0736;
    this.songDetailsSliderView_0795 = songDetailsSliderView_0795;
    this.textView_079a = textView_079a;
    this.progressBar_079c = progressBar_079c;
    this.linearLayout_079d = linearLayout_079d;
    this.textView_079e = textView_079e;
    this.seekBar_079f = seekBar_079f;
    this.imageView_07cb = imageView_07cb;
    this.textView_08ab = textView_08ab;
    this.textView_08ac = textView_08ac;
    this.textView_08d3 = textView_08d3;
    this.songTitleView = songTitleView;
    this.textView_0927 = textView_0927;
    this.textView_0928 = textView_0928;
    this.textView_099f = textView_099f;
    this.textView_09a0 = textView_09a0;
    this.verticalSeekBar_0a64 = verticalSeekBar_0a64;
    this.seekBar_0a68 = seekBar_0a68;
    this.waveformView_0a69 = waveformView_0a69;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandedPlayerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandedPlayerContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expanded_player_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandedPlayerContentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.frameLayout_0098;
      RelativeLayout frameLayout_0098 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0098 == null) {
        break missingId;
      }
      id = R.id.progressLabel;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }
      id = R.id.linearProgressIndicator_00c0;
      LinearProgressIndicator linearProgressIndicator_00c0 = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator_00c0 == null) {
        break missingId;
      }
      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.imageView_00f8;
      ImageView imageView_00f8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_00f8 == null) {
        break missingId;
      }
      id = R.id.imageView_00f9;
      ImageView imageView_00f9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_00f9 == null) {
        break missingId;
      }
      id = R.id.imageView_00fa;
      ImageView imageView_00fa = ViewBindings.findChildViewById(rootView, id);
      if (imageView_00fa == null) {
        break missingId;
      }
      id = R.id.textView_00fc;
      TextView textView_00fc = ViewBindings.findChildViewById(rootView, id);
      if (textView_00fc == null) {
        break missingId;
      }
      id = R.id.ccButton;
      ImageView ccButton = ViewBindings.findChildViewById(rootView, id);
      if (ccButton == null) {
        break missingId;
      }
      id = R.id.imageView_00ff;
      ImageView imageView_00ff = ViewBindings.findChildViewById(rootView, id);
      if (imageView_00ff == null) {
        break missingId;
      }
      id = R.id.fitToViewButton;
      ImageView fitToViewButton = ViewBindings.findChildViewById(rootView, id);
      if (fitToViewButton == null) {
        break missingId;
      }
      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.imageView_0102;
      ImageView imageView_0102 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0102 == null) {
        break missingId;
      }
      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }
      id = R.id.imageView_011a;
      ImageView imageView_011a = ViewBindings.findChildViewById(rootView, id);
      if (imageView_011a == null) {
        break missingId;
      }
      id = R.id.imageView_011b;
      ImageView imageView_011b = ViewBindings.findChildViewById(rootView, id);
      if (imageView_011b == null) {
        break missingId;
      }
      id = R.id.imageView_011c;
      ImageView imageView_011c = ViewBindings.findChildViewById(rootView, id);
      if (imageView_011c == null) {
        break missingId;
      }
      id = R.id.imageView_0149;
      ImageView imageView_0149 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0149 == null) {
        break missingId;
      }
      id = R.id.imageView_014a;
      ImageView imageView_014a = ViewBindings.findChildViewById(rootView, id);
      if (imageView_014a == null) {
        break missingId;
      }
      id = R.id.artworkView;
      ImageView artworkView = ViewBindings.findChildViewById(rootView, id);
      if (artworkView == null) {
        break missingId;
      }
      id = R.id.frameLayout_0299;
      FrameLayout frameLayout_0299 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0299 == null) {
        break missingId;
      }
      id = R.id.frameLayout_029a;
      FrameLayout frameLayout_029a = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_029a == null) {
        break missingId;
      }
      id = R.id.frameLayout_029f;
      FrameLayout frameLayout_029f = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_029f == null) {
        break missingId;
      }
      id = R.id.frameLayout_02bb;
      FrameLayout frameLayout_02bb = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02bb == null) {
        break missingId;
      }
      id = R.id.frameLayout_02be;
      FrameLayout frameLayout_02be = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02be == null) {
        break missingId;
      }
      id = R.id.frameLayout_02bf;
      FrameLayout frameLayout_02bf = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02bf == null) {
        break missingId;
      }
      id = R.id.frameLayout_02d1;
      FrameLayout frameLayout_02d1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02d1 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02d3;
      FrameLayout frameLayout_02d3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02d3 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02dd;
      FrameLayout frameLayout_02dd = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02dd == null) {
        break missingId;
      }
      id = R.id.frameLayout_02f2;
      FrameLayout frameLayout_02f2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02f2 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02f4;
      FrameLayout frameLayout_02f4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02f4 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02f6;
      FrameLayout frameLayout_02f6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02f6 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02f7;
      FrameLayout frameLayout_02f7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02f7 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02f9;
      FrameLayout frameLayout_02f9 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02f9 == null) {
        break missingId;
      }
      id = R.id.frameLayout_02fe;
      FrameLayout frameLayout_02fe = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_02fe == null) {
        break missingId;
      }
      id = R.id.frameLayout_0307;
      FrameLayout frameLayout_0307 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0307 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0309;
      FrameLayout frameLayout_0309 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0309 == null) {
        break missingId;
      }
      id = R.id.imageView_03ca;
      ImageView imageView_03ca = ViewBindings.findChildViewById(rootView, id);
      if (imageView_03ca == null) {
        break missingId;
      }
      id = R.id.optionalImage;
      ImageView optionalImage = ViewBindings.findChildViewById(rootView, id);
      if (optionalImage == null) {
        break missingId;
      }
      id = R.id.imageView_03d9;
      ImageView imageView_03d9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_03d9 == null) {
        break missingId;
      }
      id = R.id.imageView_03f4;
      ImageView imageView_03f4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_03f4 == null) {
        break missingId;
      }
      id = R.id.imageView_0414;
      ImageView imageView_0414 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0414 == null) {
        break missingId;
      }
      id = R.id.imageView_041b;
      ImageView imageView_041b = ViewBindings.findChildViewById(rootView, id);
      if (imageView_041b == null) {
        break missingId;
      }
      id = R.id.imageView_0428;
      ImageView imageView_0428 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0428 == null) {
        break missingId;
      }
      id = R.id.imageView_0429;
      ImageView imageView_0429 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0429 == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout info_layout = ViewBindings.findChildViewById(rootView, id);
      if (info_layout == null) {
        break missingId;
      }
      id = R.id.linearLayout_04dd;
      LinearLayout linearLayout_04dd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_04dd == null) {
        break missingId;
      }
      id = R.id.linearLayout_04e6;
      LinearLayout linearLayout_04e6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_04e6 == null) {
        break missingId;
      }
      id = R.id.linearLayout_054f;
      LinearLayout linearLayout_054f = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_054f == null) {
        break missingId;
      }
      id = R.id.linearLayout_0550;
      LinearLayout linearLayout_0550 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0550 == null) {
        break missingId;
      }
      id = R.id.linearLayout_055f;
      LinearLayout linearLayout_055f = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_055f == null) {
        break missingId;
      }
      id = R.id.frameLayout_0565;
      FrameLayout frameLayout_0565 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0565 == null) {
        break missingId;
      }
      id = R.id.includedToolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      id = R.id.loadingIndicator_0639;
      AVLoadingIndicatorView loadingIndicator_0639 = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator_0639 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0652;
      FrameLayout frameLayout_0652 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0652 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0655;
      FrameLayout frameLayout_0655 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0655 == null) {
        break missingId;
      }
      id = R.id.imageView_0656;
      ImageView imageView_0656 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0656 == null) {
        break missingId;
      }
      id = R.id.imageView_0657;
      ImageView imageView_0657 = ViewBindings.findChildViewById(rootView, id);
      if (imageView_0657 == null) {
        break missingId;
      }
      id = R.id.textView_065b;
      TextView textView_065b = ViewBindings.findChildViewById(rootView, id);
      if (textView_065b == null) {
        break missingId;
      }
      id = R.id.scrubTimeText;
      TextView scrubTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scrubTimeText == null) {
        break missingId;
      }
      id = R.id.recyclerView_0718;
      RecyclerView recyclerView_0718 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView_0718 == null) {
        break missingId;
      }
      id = R.id.discreteScrollView_072a;
      DiscreteScrollView discreteScrollView_072a = ViewBindings.findChildViewById(rootView, id);
      if (discreteScrollView_072a == null) {
        break missingId;
      }
      id = R.id.seekBar_0736;
      SeekBar seekBar_0736 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar_0736 == null) {
        break missingId;
      }
      id = R.id.songDetailsSliderView_0795;
      SongDetailsSliderView songDetailsSliderView_0795 = ViewBindings.findChildViewById(rootView, id);
      if (songDetailsSliderView_0795 == null) {
        break missingId;
      }
      id = R.id.textView_079a;
      TextView textView_079a = ViewBindings.findChildViewById(rootView, id);
      if (textView_079a == null) {
        break missingId;
      }
      id = R.id.progressBar_079c;
      ProgressBar progressBar_079c = ViewBindings.findChildViewById(rootView, id);
      if (progressBar_079c == null) {
        break missingId;
      }
      id = R.id.linearLayout_079d;
      LinearLayout linearLayout_079d = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_079d == null) {
        break missingId;
      }
      id = R.id.textView_079e;
      TextView textView_079e = ViewBindings.findChildViewById(rootView, id);
      if (textView_079e == null) {
        break missingId;
      }
      id = R.id.seekBar_079f;
      SeekBar seekBar_079f = ViewBindings.findChildViewById(rootView, id);
      if (seekBar_079f == null) {
        break missingId;
      }
      id = R.id.imageView_07cb;
      ImageView imageView_07cb = ViewBindings.findChildViewById(rootView, id);
      if (imageView_07cb == null) {
        break missingId;
      }
      id = R.id.textView_08ab;
      TextView textView_08ab = ViewBindings.findChildViewById(rootView, id);
      if (textView_08ab == null) {
        break missingId;
      }
      id = R.id.textView_08ac;
      TextView textView_08ac = ViewBindings.findChildViewById(rootView, id);
      if (textView_08ac == null) {
        break missingId;
      }
      id = R.id.textView_08d3;
      TextView textView_08d3 = ViewBindings.findChildViewById(rootView, id);
      if (textView_08d3 == null) {
        break missingId;
      }
      id = R.id.songTitleView;
      TextView songTitleView = ViewBindings.findChildViewById(rootView, id);
      if (songTitleView == null) {
        break missingId;
      }
      id = R.id.textView_0927;
      TextView textView_0927 = ViewBindings.findChildViewById(rootView, id);
      if (textView_0927 == null) {
        break missingId;
      }
      id = R.id.textView_0928;
      TextView textView_0928 = ViewBindings.findChildViewById(rootView, id);
      if (textView_0928 == null) {
        break missingId;
      }
      id = R.id.textView_099f;
      TextView textView_099f = ViewBindings.findChildViewById(rootView, id);
      if (textView_099f == null) {
        break missingId;
      }
      id = R.id.textView_09a0;
      TextView textView_09a0 = ViewBindings.findChildViewById(rootView, id);
      if (textView_09a0 == null) {
        break missingId;
      }
      id = R.id.verticalSeekBar_0a64;
      VerticalSeekBar verticalSeekBar_0a64 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar_0a64 == null) {
        break missingId;
      }
      id = R.id.seekBar_0a68;
      SeekBar seekBar_0a68 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar_0a68 == null) {
        break missingId;
      }
      id = R.id.waveformView_0a69;
      WaveformView waveformView_0a69 = ViewBindings.findChildViewById(rootView, id);
      if (waveformView_0a69 == null) {
        break missingId;
      }
      return new ExpandedPlayerContentBinding((FrameLayout) rootView, frameLayout_0098, progressLabel, linearProgressIndicator_00c0, progressLayout, imageView_00f8, imageView_00f9, imageView_00fa, textView_00fc, ccButton, imageView_00ff, fitToViewButton, nextButton, imageView_0102, previousButton, imageView_011a, imageView_011b, imageView_011c, imageView_0149, imageView_014a, artworkView, frameLayout_0299, frameLayout_029a, frameLayout_029f, frameLayout_02bb, frameLayout_02be, frameLayout_02bf, frameLayout_02d1, frameLayout_02d3, frameLayout_02dd, frameLayout_02f2, frameLayout_02f4, frameLayout_02f6, frameLayout_02f7, frameLayout_02f9, frameLayout_02fe, frameLayout_0307, frameLayout_0309, imageView_03ca, optionalImage, imageView_03d9, imageView_03f4, imageView_0414, imageView_041b, imageView_0428, imageView_0429, info_layout, linearLayout_04dd, linearLayout_04e6, linearLayout_054f, linearLayout_0550, linearLayout_055f, frameLayout_0565, includedToolbar, loadingIndicator_0639, frameLayout_0652, frameLayout_0655, imageView_0656, imageView_0657, textView_065b, scrubTimeText, recyclerView_0718, discreteScrollView_072a, seekBar_0736, songDetailsSliderView_0795, textView_079a, progressBar_079c, linearLayout_079d, textView_079e, seekBar_079f, imageView_07cb, textView_08ab, textView_08ac, textView_08d3, songTitleView, textView_0927, textView_0928, textView_099f, textView_09a0, verticalSeekBar_0a64, seekBar_0a68, waveformView_0a69);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
