package app.imagecache

import com.galraro.data.appimage.model.AppImage
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The app image service: the images the build's screens show, for the given keys, one value per language. */
interface AppImagePresenter {
    @GET("app-images")
    fun fetchAppImages(@Query("keys") keys: List<String>): Single<List<AppImage>>
}
