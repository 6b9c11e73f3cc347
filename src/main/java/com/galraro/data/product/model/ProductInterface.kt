package com.galraro.data.product.model

import app.galsalin.AppConfig

import android.content.Context

/**
 * Description takes an AppConfig as well as a Context, unlike image and title. Written in Kotlin
 * (it was Product.java): its implementers override id as a property, which a Java getId() cannot take.
 */
interface Product {
    val id: Int

    fun isProductExplicit(): Boolean

    fun getProductDescription(context: Context, appConfig: AppConfig): String?

    fun getProductImage(context: Context): String?

    fun getProductTitle(context: Context): String?

    fun isBrowsableOnAndroidAuto(): Boolean
}
