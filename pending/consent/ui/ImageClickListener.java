/*
 * Turns a click into a call to a static image-click handler, passing along the settings, loader
 * and image view captured at construction.
 */
package consent.ui;

import android.view.View;

import com.usercentrics.sdk.ui.components.UCImageView;

import consent.model.ImageSettings;

public final class ImageClickListener implements View.OnClickListener {
    public final ConsentImageLoader loader;
    public final ImageSettings settings;
    public final UCImageView imageView;

    public ImageClickListener(ImageSettings settings, ConsentImageLoader consentImageLoader, UCImageView uCImageView) {
        this.settings = settings;
        this.loader = consentImageLoader;
        this.imageView = uCImageView;
    }

    @Override
    public final void onClick(View view) {
        // The view argument of onClick is ignored, so the handler gets the captured image view
        // whatever view reported the click.
        UCImageView uCImageView = this.imageView;
        ConsentImageLoader.handleImageClick(this.settings, this.loader, uCImageView);
    }
}
