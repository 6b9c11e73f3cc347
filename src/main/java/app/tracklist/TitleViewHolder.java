/*
 * Binds the row's TextView child and its root view, cast to LinearLayout, into a HeaderRowBinding
 * at construction.
 */
package app.tracklist;

import com.galraro.R;
import app.dispatch2.AlbumHost;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.HeaderRowBinding;

import androidx.viewbinding.ViewBindings;

public final class TitleViewHolder extends AlbumHost {
    public final HeaderRowBinding binding;

    public TitleViewHolder(View itemView) {
        super(itemView);
        TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.msisdnInput);
        // A missing child throws NullPointerException naming the resource, so a wrong layout fails
        // when the holder is built rather than on first use.
        if (title == null) {
            String missingId = itemView.getResources().getResourceName(2131364262);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new HeaderRowBinding((LinearLayout) itemView, title, 0);
    }
}
