package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.galraro.R;
import androidx.viewbinding.ViewBindings;

public final class PlayerSheetBinding implements ViewBinding {
    public final FrameLayout frameB;
    public final FrameLayout frameC;
    public final ImageView imageD;
    public final ImageView imageE;
    public final ImageView imageF;
    public final LinearLayout layoutG;
    public final RecyclerView list;
    public final LinearLayout root;
    // The views under the names the player sheets use: the decompiled lookups above follow the
    // layout's ids in order (fl, iv, ll, rv), so frameB is flOpenPlayer, imageD..imageF are
    // ivClose, ivRepeat and ivShuffle, layoutG is llContent and list is rvQueue.
    public final FrameLayout flOpenPlayer;
    public final ImageView ivClose;
    public final ImageView ivRepeat;
    public final ImageView ivShuffle;
    public final LinearLayout llContent;
    public final RecyclerView rvQueue;
    // The same views under the names the queue sheets and the track move handler read: frameC is
    // the player sheet's more button and the video queue's clear button, frameB the video queue's
    // upgrade tip, list the track list.
    public final FrameLayout ivMore;
    public final FrameLayout ivClear;
    public final FrameLayout upgradeTip;
    public final RecyclerView trackList;

    public PlayerSheetBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout2, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.frameB = frameLayout;
        this.frameC = frameLayout2;
        this.imageD = imageView;
        this.imageE = imageView2;
        this.imageF = imageView3;
        this.layoutG = linearLayout2;
        this.list = recyclerView;
        this.flOpenPlayer = frameLayout;
        this.ivClose = imageView;
        this.ivRepeat = imageView2;
        this.ivShuffle = imageView3;
        this.llContent = linearLayout2;
        this.rvQueue = recyclerView;
        this.ivMore = frameLayout2;
        this.ivClear = frameLayout2;
        this.upgradeTip = frameLayout;
        this.trackList = recyclerView;
    }

    /**
     * Inflates with no parent, so root layout params are not resolved against any container.
     */
    public static PlayerSheetBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_player_info, (ViewGroup) null, false);
        // i always holds the ID being looked up, so the final throw names the first missing view.
        int i = R.id.frameB;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameB);
        if (frameLayout != null) {
            i = R.id.frameC;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameC);
            if (frameLayout2 != null) {
                i = R.id.imageD;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageD);
                if (imageView != null) {
                    i = R.id.imageE;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageE);
                    if (imageView2 != null) {
                        i = R.id.imageF;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageF);
                        if (imageView3 != null) {
                            // The inflated root itself must be a LinearLayout; any other type
                            // throws ClassCastException here.
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            i = R.id.layoutG;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutG);
                            if (linearLayout2 != null) {
                                // layoutH must exist for inflation to succeed, but it is only
                                // checked, never stored.
                                i = R.id.layoutH;
                                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layoutH)) != null) {
                                    i = R.id.list;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.list);
                                    if (recyclerView != null) {
                                        return new PlayerSheetBinding(linearLayout, frameLayout, frameLayout2, imageView, imageView2, imageView3, linearLayout2, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and reports the ID of the first view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
