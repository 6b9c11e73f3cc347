/*
 * Gson type token for a List of Category or any Category subtype; its type argument is the same as
 * the one in CategoryListTypeToken.
 */
package app.actions;

import com.galraro.data.initialisation.model.Category;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CategoryOptionsListTypeToken extends TypeToken<List<? extends Category>> {
}
