/*
 * Media asset that wraps a Stakkar and uses its id as the asset id.
 */
package app.dranera

import com.galraro.data.station.model.Stakkar
import com.galraro.data.stream.model.MediaAsset

class StakkarAsset(
    val stakkar: Stakkar
) : MediaAsset(stakkar.id)
