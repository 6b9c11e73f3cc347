/*
 * Gson type token for a List of Category or any Category subtype, used to deserialize generic JSON
 * lists.
 */
package app.actions;

import com.galraro.data.initialisation.model.Category;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CategoryListTypeToken extends TypeToken<List<? extends Category>> {
}
