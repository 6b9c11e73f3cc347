package app.network

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The null-or-empty body converter of app.network.RetrofitCallAdapterFactory: an empty body converts to null,
 * any other body goes to the next converter Retrofit has for the type (Gson's).
 */
class NullOnEmptyConverter(retrofit: Retrofit, factory: Converter.Factory, type: Type, annotations: Array<Annotation>) : Converter<ResponseBody, Any?> {
    private val delegate: Converter<ResponseBody, Any> = retrofit.nextResponseBodyConverter(factory, type, annotations)

    override fun convert(body: ResponseBody): Any? = if (body.contentLength() == 0L) null else delegate.convert(body)
}
