package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

/** ViewBinding for R.layout.seek_bar. */
public final class SeekBarBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final ImageView closeButton;
  @NonNull public final SeekBar seekBar;
  @NonNull public final LinearLayout bottomContainer;

  private SeekBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull SeekBar seekBar, @NonNull LinearLayout bottomContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.seekBar = seekBar;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.close_button)));
    }
    SeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seek_bar);
    if (seekBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.seek_bar)));
    }
    LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_container);
    if (bottomContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bottom_container)));
    }
    return new SeekBarBinding((LinearLayout) rootView, closeButton, seekBar, bottomContainer);
  }
}
