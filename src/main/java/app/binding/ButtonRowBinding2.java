/*
 * Wraps a row's LinearLayout root so it can be passed around as a ViewBinding; getRoot returns the
 * root given to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ButtonRowBinding2(@NonNull LinearLayout rootView, @NonNull Button btnContinue) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
