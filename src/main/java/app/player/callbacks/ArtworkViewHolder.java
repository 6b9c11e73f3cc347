/*
 * Binds one carousel artwork item: the constructor finds three image views under the item's root
 * FrameLayout and wraps them, with the root, in a VariantViewBinding. It then hands the root to
 * ViewUtils.onClick together with a ClickActionLambda built from onPlayOnTap, the adapter and this
 * holder. The lookups run in order and stop at the first null, which ends construction with a
 * NullPointerException naming that view's resource.
 */
package app.player.callbacks;

import com.galraro.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.binding.VariantViewBinding;
import app.dispatch2.AlbumHost;
import androidx.viewbinding.ViewBindings;
import app.ui.callbacks2.ClickActionLambda;


import kotlin.jvm.functions.Function1;
import app.helpers.ViewUtils;
import androidx.viewbinding.ViewBindings;

public final class ArtworkViewHolder extends AlbumHost {
    public final VariantViewBinding binding;
    public String label;

    public ArtworkViewHolder(final ProductCarouselAdapter adapter,
            View view,
            final Function1 onPlayOnTap) {
        super(view);
        int i;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView_01c2);
        if (imageView != null) {
            // The root is cast only after the first lookup succeeds; a root of another type fails
            // here with a ClassCastException, not the NullPointerException below.
            FrameLayout frameLayout = (FrameLayout) view;
            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView_03d5);
            if (imageView2 != null) {
                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView_03d8);
                if (imageView3 != null) {
                    // The root FrameLayout fills two of the binding's slots, first and third.
                    this.binding = new VariantViewBinding(frameLayout, imageView, frameLayout, imageView2, imageView3);
                    ViewUtils.onClick(frameLayout, new ClickActionLambda(onPlayOnTap, adapter, this, null, 20));
                    return;
                }
                // i is set only after a lookup has failed, so it holds the resource ID reported
                // for that step; the else branches below give the IDs for the earlier two lookups.
                i = 2131362776;
            } else {
                i = 2131362773;
            }
        } else {
            i = 2131362242;
        }

        String id = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + id);
    }
}
