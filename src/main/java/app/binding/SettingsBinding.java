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
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout_0155;

  @NonNull
  public final FrameLayout frameLayout_0156;

  @NonNull
  public final FrameLayout frameLayout_0159;

  @NonNull
  public final FrameLayout frameLayout_015a;

  @NonNull
  public final FrameLayout frameLayout_0163;

  @NonNull
  public final FrameLayout frameLayout_0164;

  @NonNull
  public final FrameLayout frameLayout_0167;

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

  @NonNull
  public final LinearLayout linearLayout_0438;

  @NonNull
  public final LinearLayout linearLayout_0439;

  @NonNull
  public final LinearLayout linearLayout_043a;

  @NonNull
  public final LinearLayout linearLayout_0443;

  @NonNull
  public final LinearLayout linearLayout_0448;

  @NonNull
  public final LinearLayout linearLayout_045d;

  @NonNull
  public final LinearLayout linearLayout_045e;

  @NonNull
  public final LinearLayout linearLayout_046a;

  @NonNull
  public final LinearLayout linearLayout_051f;

  @NonNull
  public final LinearLayout linearLayout_0520;

  @NonNull
  public final LinearLayout linearLayout_0522;

  @NonNull
  public final LinearLayout linearLayout_052c;

  @NonNull
  public final LinearLayout linearLayout_052d;

  @NonNull
  public final LinearLayout linearLayout_052f;

  @NonNull
  public final LinearLayout linearLayout_0530;

  @NonNull
  public final LinearLayout linearLayout_0543;

  @NonNull
  public final TextView textView_085e;

  @NonNull
  public final TextView textView_09af;

  @NonNull
  public final TextView textView_09b0;

  public SettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout_0155,
      @NonNull FrameLayout frameLayout_0156,
      @NonNull FrameLayout frameLayout_0159,
      @NonNull FrameLayout frameLayout_015a,
      @NonNull FrameLayout frameLayout_0163,
      @NonNull FrameLayout frameLayout_0164,
      @NonNull FrameLayout frameLayout_0167,
      @NonNull FrameLayout frameLayout_0168,
      @NonNull FrameLayout frameLayout_016a,
      @NonNull FrameLayout frameLayout_0173,
      @NonNull FrameLayout frameLayout_0174,
      @NonNull FrameLayout frameLayout_017b,
      @NonNull FrameLayout frameLayout_017c,
      @NonNull FrameLayout frameLayout_017d,
      @NonNull FrameLayout frameLayout_0181,
      @NonNull LinearLayout linearLayout_0438,
      @NonNull LinearLayout linearLayout_0439,
      @NonNull LinearLayout linearLayout_043a,
      @NonNull LinearLayout linearLayout_0443,
      @NonNull LinearLayout linearLayout_0448,
      @NonNull LinearLayout linearLayout_045d,
      @NonNull LinearLayout linearLayout_045e,
      @NonNull LinearLayout linearLayout_046a,
      @NonNull LinearLayout linearLayout_051f,
      @NonNull LinearLayout linearLayout_0520,
      @NonNull LinearLayout linearLayout_0522,
      @NonNull LinearLayout linearLayout_052c,
      @NonNull LinearLayout linearLayout_052d,
      @NonNull LinearLayout linearLayout_052f,
      @NonNull LinearLayout linearLayout_0530,
      @NonNull LinearLayout linearLayout_0543,
      @NonNull TextView textView_085e,
      @NonNull TextView textView_09af,
      @NonNull TextView textView_09b0) {
    this.rootView = rootView;
    this.frameLayout_0155 = frameLayout_0155;
    this.frameLayout_0156 = frameLayout_0156;
    this.frameLayout_0159 = frameLayout_0159;
    this.frameLayout_015a = frameLayout_015a;
    this.frameLayout_0163 = frameLayout_0163;
    this.frameLayout_0164 = frameLayout_0164;
    this.frameLayout_0167 = frameLayout_0167;
    this.frameLayout_0168 = frameLayout_0168;
    this.frameLayout_016a = frameLayout_016a;
    this.frameLayout_0173 = frameLayout_0173;
    this.frameLayout_0174 = frameLayout_0174;
    this.frameLayout_017b = frameLayout_017b;
    this.frameLayout_017c = frameLayout_017c;
    this.frameLayout_017d = frameLayout_017d;
    this.frameLayout_0181 = frameLayout_0181;
    this.linearLayout_0438 = linearLayout_0438;
    this.linearLayout_0439 = linearLayout_0439;
    this.linearLayout_043a = linearLayout_043a;
    this.linearLayout_0443 = linearLayout_0443;
    this.linearLayout_0448 = linearLayout_0448;
    this.linearLayout_045d = linearLayout_045d;
    this.linearLayout_045e = linearLayout_045e;
    this.linearLayout_046a = linearLayout_046a;
    this.linearLayout_051f = linearLayout_051f;
    this.linearLayout_0520 = linearLayout_0520;
    this.linearLayout_0522 = linearLayout_0522;
    this.linearLayout_052c = linearLayout_052c;
    this.linearLayout_052d = linearLayout_052d;
    this.linearLayout_052f = linearLayout_052f;
    this.linearLayout_0530 = linearLayout_0530;
    this.linearLayout_0543 = linearLayout_0543;
    this.textView_085e = textView_085e;
    this.textView_09af = textView_09af;
    this.textView_09b0 = textView_09b0;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the message names the first one missing.
    int id;
    missingId: {
      id = R.id.frameLayout_0155;
      FrameLayout frameLayout_0155 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0155 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0156;
      FrameLayout frameLayout_0156 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0156 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0159;
      FrameLayout frameLayout_0159 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0159 == null) {
        break missingId;
      }
      id = R.id.frameLayout_015a;
      FrameLayout frameLayout_015a = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_015a == null) {
        break missingId;
      }
      id = R.id.frameLayout_0163;
      FrameLayout frameLayout_0163 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0163 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0164;
      FrameLayout frameLayout_0164 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0164 == null) {
        break missingId;
      }
      id = R.id.frameLayout_0167;
      FrameLayout frameLayout_0167 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout_0167 == null) {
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
      id = R.id.linearLayout_0438;
      LinearLayout linearLayout_0438 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0438 == null) {
        break missingId;
      }
      id = R.id.linearLayout_0439;
      LinearLayout linearLayout_0439 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0439 == null) {
        break missingId;
      }
      id = R.id.linearLayout_043a;
      LinearLayout linearLayout_043a = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_043a == null) {
        break missingId;
      }
      id = R.id.linearLayout_0443;
      LinearLayout linearLayout_0443 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0443 == null) {
        break missingId;
      }
      id = R.id.linearLayout_0448;
      LinearLayout linearLayout_0448 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0448 == null) {
        break missingId;
      }
      id = R.id.linearLayout_045d;
      LinearLayout linearLayout_045d = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_045d == null) {
        break missingId;
      }
      id = R.id.linearLayout_045e;
      LinearLayout linearLayout_045e = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_045e == null) {
        break missingId;
      }
      id = R.id.linearLayout_046a;
      LinearLayout linearLayout_046a = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_046a == null) {
        break missingId;
      }
      id = R.id.linearLayout_051f;
      LinearLayout linearLayout_051f = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_051f == null) {
        break missingId;
      }
      id = R.id.linearLayout_0520;
      LinearLayout linearLayout_0520 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0520 == null) {
        break missingId;
      }
      id = R.id.linearLayout_0522;
      LinearLayout linearLayout_0522 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0522 == null) {
        break missingId;
      }
      id = R.id.linearLayout_052c;
      LinearLayout linearLayout_052c = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_052c == null) {
        break missingId;
      }
      id = R.id.linearLayout_052d;
      LinearLayout linearLayout_052d = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_052d == null) {
        break missingId;
      }
      id = R.id.linearLayout_052f;
      LinearLayout linearLayout_052f = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_052f == null) {
        break missingId;
      }
      id = R.id.linearLayout_0530;
      LinearLayout linearLayout_0530 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0530 == null) {
        break missingId;
      }
      id = R.id.linearLayout_0543;
      LinearLayout linearLayout_0543 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout_0543 == null) {
        break missingId;
      }
      id = R.id.textView_085e;
      TextView textView_085e = ViewBindings.findChildViewById(rootView, id);
      if (textView_085e == null) {
        break missingId;
      }
      id = R.id.textView_09af;
      TextView textView_09af = ViewBindings.findChildViewById(rootView, id);
      if (textView_09af == null) {
        break missingId;
      }
      id = R.id.textView_09b0;
      TextView textView_09b0 = ViewBindings.findChildViewById(rootView, id);
      if (textView_09b0 == null) {
        break missingId;
      }
      return new SettingsBinding((NestedScrollView) rootView, frameLayout_0155, frameLayout_0156, frameLayout_0159, frameLayout_015a, frameLayout_0163, frameLayout_0164, frameLayout_0167, frameLayout_0168, frameLayout_016a, frameLayout_0173, frameLayout_0174, frameLayout_017b, frameLayout_017c, frameLayout_017d, frameLayout_0181, linearLayout_0438, linearLayout_0439, linearLayout_043a, linearLayout_0443, linearLayout_0448, linearLayout_045d, linearLayout_045e, linearLayout_046a, linearLayout_051f, linearLayout_0520, linearLayout_0522, linearLayout_052c, linearLayout_052d, linearLayout_052f, linearLayout_0530, linearLayout_0543, textView_085e, textView_09af, textView_09b0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
