/*
 * Wraps an Advertisement as a MediaAsset, using its hashCode as the asset id and its media file as
 * the second argument, and keeps the ad.
 */
package app.dranera;

import com.galraro.data.ad.model.Advertisement;
import com.galraro.data.stream.model.MediaAsset;

public final class AdMediaAsset extends MediaAsset {
    public final Advertisement ad;

    public AdMediaAsset(Advertisement advertisement) {
        super(advertisement.hashCode(), advertisement.getMediaFile(), null, null, null);
        this.ad = advertisement;
    }
}
