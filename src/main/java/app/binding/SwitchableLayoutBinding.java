package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.R;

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

    /** Binds a language row (item_switchable_view): its label and the switch that selects it. */
    public static SwitchableLayoutBinding bind(View rootView) {
        int id = R.id.textView1;
        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 != null) {
            id = R.id.checkSwitch;
            SwitchCompat checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch != null) {
                return new SwitchableLayoutBinding((LinearLayout) rootView, textView1, checkSwitch, 1);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** An option row's title, check mark and container (the option sheet's row). */
    public View getTitle() {
        return firstView;
    }

    public View getCheckIcon() {
        return secondView;
    }

    public ViewGroup getContainer() {
        return root;
    }

    /** A language row's label. */
    public TextView getTextView1() {
        return (TextView) firstView;
    }

    /** A language row's switch. */
    public SwitchCompat getCheckSwitch() {
        return (SwitchCompat) secondView;
    }

    /** A package cost row's loading indicator (variant 6: the row's frame, its progress and its cost text). */
    public View getLoader() {
        return firstView;
    }

    /** A package cost row's price text. */
    public View getPriceText() {
        return secondView;
    }

    /** A carousel page row's image (variant 7: the row's frame and its star_imageview). */
    public ImageView getPageImage() {
        return (ImageView) secondView;
    }
}
