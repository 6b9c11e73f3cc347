package com.galraro.data.product.model;

import app.galsalin.AppConfig;

import android.content.Context;

/**
 * Description takes an AppConfig as well as a Context, unlike image and title.
 */
public interface Product {
    int getId();

    boolean isProductExplicit();

    String getProductDescription(Context context, AppConfig appConfig);

    String getProductImage(Context context);

    String getProductTitle(Context context);

    boolean isBrowsableOnAndroidAuto();
}
