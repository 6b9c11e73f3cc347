/*
 * Builds a list item from a switchable layout binding whose root is a LinearLayout. The given
 * callback runs when the item's first view, a FrameLayout, is clicked.
 */
package app.library.adapter;


import app.binding.SwitchableLayoutBinding;
import app.dispatch2.AlbumHost;
import app.feed.receivers.ClickSuspendLambda;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import app.helpers.ViewUtils;

public final class LoadMoreViewHolder extends AlbumHost {
    public final SwitchableLayoutBinding binding;

    public LoadMoreViewHolder(SwitchableLayoutBinding switchableLayoutBinding, Function0 onButtonClick) {
        super((LinearLayout) switchableLayoutBinding.root);
        this.binding = switchableLayoutBinding;
        // The callback is wrapped in a ClickSuspendLambda and registered through ViewUtils.onClick
        // on firstView only.
        ViewUtils.onClick((FrameLayout) switchableLayoutBinding.firstView, new ClickSuspendLambda(onButtonClick, null, 4));
    }
}
