package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * One class serves several layouts; variant decides the cast getRoot applies to root.
 */
public final class SwitchableLayoutBinding implements ViewBinding {
    public final View firstView;
    public final ViewGroup root;
    public final View secondView;
    public final int variant;

    /**
     * The caller must pass a variant whose cast matches viewGroup's class, or getRoot throws
     * ClassCastException.
     */
    public SwitchableLayoutBinding(ViewGroup viewGroup, View view, View view2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final View getRoot() {
        // The root's concrete type depends on which layout this binding was created for.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            case 1:
                return (LinearLayout) this.root;
            case 2:
                return (ConstraintLayout) this.root;
            case 3:
                return (LinearLayout) this.root;
            case 4:
                return (LinearLayout) this.root;
            case 5:
                return (LinearLayout) this.root;
            case 6:
                return (FrameLayout) this.root;
            case 7:
                return (FrameLayout) this.root;
            default:
                // Any variant above 7 or below 0 treats root as a LinearLayout.
                return (LinearLayout) this.root;
        }
    }
}
