/*
 * Binds a list item whose root FrameLayout holds one TextView into a MessageBinding2 built with
 * the extra argument 2. If the text view is absent, it throws a NullPointerException naming the
 * resource.
 */
package app.player.callbacks;

import com.galraro.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.binding.MessageBinding2;
import androidx.viewbinding.ViewBindings;

public final class TextViewHolder extends BaseViewHolder {
    public final MessageBinding2 binding;

    public TextViewHolder(View view) {
        super(view);
        TextView textView =
                (TextView)ViewBindings.findChildViewById(view, R.id.textView_0926);
        if (textView != null) {
            this.binding = new MessageBinding2((FrameLayout) view, textView, 2);
            return;
        }
        // Looks up the same R.id constant and reports the same numeric ID as ChordChartViewHolder.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131364134));
    }
}
