package com.galraro.data.page;

import com.galraro.data.page.model.Page;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Type for List<Page> for Gson deserialization.
 */
public final class PageListType extends TypeToken<List<? extends Page>> {
}
