/*
 * Finds one child view of a CollapsedPlayerContentView each time it is invoked. The index given at
 * construction picks the resource ID searched with ViewUtils.findView and the type the result is
 * cast to. Each instance therefore serves one view.
 */
package app.player.callbacks;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.helpers.ViewUtils;

import com.galraro.presentation.player.view.CollapsedPlayerContentView;

import kotlin.jvm.functions.Function0;

public final class CollapsedPlayerViewLookup implements Function0 {
    /**
     * 0 to 5 select specific lookups; any other value, negatives included, falls to the default
     * ImageView lookup.
     */
    public final int index;
    public final CollapsedPlayerContentView view;

    public CollapsedPlayerViewLookup(CollapsedPlayerContentView collapsedPlayerContentView,
            int i) {
        this.index = i;
        this.view = collapsedPlayerContentView;
    }

    @Override
    public final Object invoke() {
        CollapsedPlayerContentView view = this.view;
        switch (this.index) {
            // Only the findView result is returned. A view of another type makes the cast throw
            // ClassCastException; a null result passes through the cast unchanged.
            case 0:
                int i = CollapsedPlayerContentView.DEFAULT_STATE;
                return (ImageView) ViewUtils.findView(view, 2131362116);
            case 1:
                int i2 = CollapsedPlayerContentView.DEFAULT_STATE;
                return (FrameLayout) ViewUtils.findView(view, 2131361944);
            case 2:
                int i3 = CollapsedPlayerContentView.DEFAULT_STATE;
                return (ImageView) ViewUtils.findView(view, 2131362241);
            case 3:
                int i4 = CollapsedPlayerContentView.DEFAULT_STATE;
                return (ProgressBar) ViewUtils.findView(view, 2131363740);
            case 4:
                int i5 = CollapsedPlayerContentView.DEFAULT_STATE;
                return (FrameLayout) ViewUtils.findView(view, 2131363173);
            // No cast here, so the static type is whatever ViewUtils.findView declares.
            case 5:
                int i6 = CollapsedPlayerContentView.DEFAULT_STATE;
                return ViewUtils.findView(view, 2131363409);
            default:
                int i7 = CollapsedPlayerContentView.DEFAULT_STATE;
                return (ImageView) ViewUtils.findView(view, 2131363405);
        }
    }
}
