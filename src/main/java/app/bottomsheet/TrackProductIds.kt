package app.bottomsheet

import com.galraro.data.product.model.TrackProduct

/** A queued track's id, in the call form the queue sheet's logging uses. */
fun TrackProduct.getId(): Int = id
