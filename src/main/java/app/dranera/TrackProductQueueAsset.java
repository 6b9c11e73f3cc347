/*
 * Wraps a TrackProduct as a MediaAsset keyed only by its id, with null for the rest, as a type
 * separate from TrackProductMediaAsset so instanceof checks can tell them apart.
 */
package app.dranera;

import com.galraro.data.product.model.TrackProduct;
import com.galraro.data.stream.model.MediaAsset;

public final class TrackProductQueueAsset extends MediaAsset {

    public final TrackProduct trackProduct;

    public TrackProductQueueAsset(TrackProduct trackProduct) {
        super(trackProduct.getId(), null, null, null, null);
        this.trackProduct = trackProduct;
    }
}
