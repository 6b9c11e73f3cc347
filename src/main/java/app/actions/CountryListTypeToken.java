/*
 * Gson type token for a List of Country or any Country subtype, used for generic JSON lists.
 */
package app.actions;

import com.galraro.data.otp.model.Country;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CountryListTypeToken extends TypeToken<List<? extends Country>> {
}
