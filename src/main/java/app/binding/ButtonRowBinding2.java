package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import h1.a_2;

/**
 * Holds only the LinearLayout root of a button row.
 */
public final class ButtonRowBinding2 implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  public ButtonRowBinding2(@NonNull LinearLayout rootView, @NonNull Button btnContinue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View b() {
    // Returns the row's root.
    return rootView;
  }

}
