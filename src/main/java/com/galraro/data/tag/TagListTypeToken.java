/*
 * Captures the generic type List<? extends Tag> so that Gson can read a JSON array into tags.
 */
package com.galraro.data.tag;

import com.google.gson.reflect.TypeToken;

import com.galraro.data.tag.model.Tag;

import java.util.List;

public final class TagListTypeToken extends TypeToken<List<? extends Tag>> {
}
