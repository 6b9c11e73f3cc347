/*
 * Gson type token for List<? extends DraneraSDKTrackModel>, keeping the generic element type
 * available at runtime.
 */
package app.dranera;

import com.galraro.dranera.model.DraneraSDKTrackModel;

import java.util.List;

public final class DraneraTrackListType extends com.google.gson.reflect.TypeToken<List<? extends DraneraSDKTrackModel>> {
}
