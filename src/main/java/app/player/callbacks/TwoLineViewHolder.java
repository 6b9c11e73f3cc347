/*
 * Binds a LinearLayout row holding two TextViews into a LabelRowBinding, then hands the row to
 * ViewUtils.onClick with a SuspendDispatchLambda that wraps actions. The two text views are looked
 * up in order, and the first one missing stops construction with a NullPointerException naming its
 * resource.
 */
package app.player.callbacks;

import com.galraro.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.LabelRowBinding;
import app.dispatch2.AlbumHost;
import androidx.viewbinding.ViewBindings;
import app.feed.receivers.SuspendDispatchLambda;

import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class TwoLineViewHolder extends AlbumHost {
    public final LabelRowBinding binding;

    public TwoLineViewHolder(View view, final kotlin.jvm.functions.Function0 actions) {
        super(view);
        int i;
        TextView textView =
                (TextView)ViewBindings.findChildViewById(view, R.id.textView_094f);
        if (textView != null) {
            TextView textView2 =
                    (TextView)ViewBindings.findChildViewById(view, R.id.textView_0950);
            if (textView2 != null) {
                this.binding = new LabelRowBinding((LinearLayout) view, textView, textView2, 1);
                // Registration happens only after both lookups succeed. The row root is what gets
                // passed, not either text view.
                ViewUtils.onClick((LinearLayout) view, SuspendDispatchLambda.SuspendDispatchLambda(actions, null, 12));
                return;
            }
            // i is set after a lookup has failed: here it holds the second text view's reported
            // ID, and in the else branch the first one's.
            i = 2131364176;
        } else {
            i = 2131364175;
        }

        String id = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + id);
    }
}
