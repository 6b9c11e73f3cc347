/*
 * A Retrofit converter factory that answers every response type by returning a
 * NullOnEmptyConverter built from the Retrofit instance, this factory, the type and its
 * annotations.
 */
package app.network

import app.network.NullOnEmptyConverter
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class RetrofitCallAdapterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return NullOnEmptyConverter(retrofit, this, type, annotations)
    }
}
