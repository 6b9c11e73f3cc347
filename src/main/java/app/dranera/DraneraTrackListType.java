package app.dranera;

import com.galraro.dranera.model.DraneraSDKTrackModel;

import java.util.List;

/**
 * Empty subclass that fixes the generic argument, so the full list element type is carried by the
 * class itself.
 */
public final class DraneraTrackListType extends J6.a_2<List<? extends DraneraSDKTrackModel>> {
}
