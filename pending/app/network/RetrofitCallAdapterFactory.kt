package app.network

import Ce.z_2
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class RetrofitCallAdapterFactory : CallAdapter.Factory() {
    override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Every lookup is delegated. A null result lets Retrofit try the next factory.
        return z_2(retrofit, this, type, annotations)
    }
}
