/*
 * Binds a list item whose root is a FrameLayout holding a ChordChartView. The constructor finds
 * the chart view and wraps it, with the root, in an AppBarBinding; if the chart is missing, it
 * throws a NullPointerException naming the resource.
 */
package app.player.callbacks;

import com.galraro.R;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.AppBarBinding;
import androidx.viewbinding.ViewBindings;

import com.galraro.presentation.view.ChordChartView;
import androidx.viewbinding.ViewBindings;

public final class ChordChartViewHolder extends BaseViewHolder {
    public final AppBarBinding binding;

    public ChordChartViewHolder(View view) {
        super(view);

        ChordChartView chordChartView =
                (ChordChartView)ViewBindings.findChildViewById(view, R.id.textView_0926);

        if (chordChartView != null) {
            this.binding = new AppBarBinding((FrameLayout) view, chordChartView);
            return;
        }

        // This is the resource ID reported when the chart lookup returns null; TextViewHolder
        // reports the same number for the same R.id constant.
        String id = view.getResources().getResourceName(2131364134);
        throw new NullPointerException("Missing required view with ID: " + id);
    }
}
