/*
 * Wraps a TrackProduct as a MediaAsset keyed only by the product id, passing null for the other
 * four arguments, and keeps the product in trackProduct.
 */
package app.dranera;

import com.galraro.data.product.model.TrackProduct;
import com.galraro.data.stream.model.MediaAsset;

public final class TrackProductMediaAsset extends MediaAsset {

    public final TrackProduct trackProduct;

    public TrackProductMediaAsset(TrackProduct trackProduct) {
        super(trackProduct.getId(), null, null, null, null);
        this.trackProduct = trackProduct;
    }
}
