/*
 * Holds a row's LinearLayout and its Button, set only through the constructor. getRoot returns the
 * layout, so callers can attach or show the whole row.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout rootLayout;

    /**
     * Takes the root layout first and the button second.
     */
    public ButtonRowBinding(LinearLayout linearLayout, Button button) {
        this.rootLayout = linearLayout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
