package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.layout.LayoutBinding;

import com.galraro.R;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextItemBinding implements LayoutBinding {
    public final LinearLayout root;
    public final TextView text;

    public SimpleTextItemBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
        this.text = textView;
    }

    /**
     * Inflates without attaching to the parent; the parent is used only for layout params.
     */
    public static SimpleTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_simple_text, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text);
        // A missing text view means the layout and binding disagree; fail with its resource name.
        if (textView != null) {
            return new SimpleTextItemBinding((LinearLayout) inflate, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
