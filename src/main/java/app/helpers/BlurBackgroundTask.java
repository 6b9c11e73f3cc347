/*
 * Requests a blurred, slightly saturated copy of an image, sized to the app bar's proportions, and
 * hands the loaded result to a MultiActionLambda that carries the callback and the app bar. It
 * reads the app bar's current width and height, so it gives a meaningful size only after the bar
 * has been laid out.
 */
package app.helpers;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.image.ThumborImageManager;
import app.intent.MultiActionLambda;

import com.google.android.material.appbar.AppBarLayout;

public final class BlurBackgroundTask implements Runnable {
    public final int width;
    public final AppBarLayout appBar;
    public final ThumborImageManager imageManager;
    public final String imageUrl;
    public final Function1 callback;

    public BlurBackgroundTask(int i, AppBarLayout appBarLayout, ThumborImageManager thumborImageManager, String str, Function1 resultCallback) {
        this.width = i;
        this.appBar = appBarLayout;
        this.imageManager = thumborImageManager;
        this.imageUrl = str;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Target image width in pixels. For example, an app bar 1080 wide and 540 high with a
        // width of 600 gives a height of 300.
        int width = this.width;
        View appBar = this.appBar;
        // Keep the app bar's aspect ratio for the requested image size
        int height = (int) ((float) appBar.getHeight() / appBar.getWidth() * width);
        ThumborImageManager imageManager = this.imageManager;
        // The source URL has to be set before the sized request URL is built from it on the next
        // line.
        imageManager.setUrl(imageUrl);
        // Builds the request for the computed size with two filter strings, a blur and a 1.2
        // saturation, and passes an empty string and null for the other two options.
        imageManager.buildThumborUrl(width, height, "", null, new String[]{"blur(50, 10)", "saturation(1.2)"});
        imageManager.downloadAndLoad(null, null, new MultiActionLambda(3, callback, appBar));
    }
}
