package com.galraro.data.catalogue

import com.galraro.data.catalogue.model.CatalogueType
import com.galraro.data.product.model.Product
import io.reactivex.Single
import retrofit2.Retrofit

/** Checks products against the catalogue the server still holds (ClientBuilder 17 builds it on the catalogue Retrofit). */
class CatalogueRepository(retrofit: Retrofit) {

    private val api = retrofit.create(CatalogueApi::class.java)

    /** The given products whose ids the catalogue of this type still validates, in their order. */
    fun <T : Product> filterByType(type: CatalogueType, products: List<T>): Single<List<T>> =
        api.validateCatalogue(type.value, products.map { it.id })
            .map { valid -> products.filter { it.id in valid } }
}
