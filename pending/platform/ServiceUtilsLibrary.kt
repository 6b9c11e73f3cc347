/*
 * Holds two empty callback overrides and a set of static helpers that share no state and can be
 * called in any order. The helpers build a named scope object, start a block while making sure its
 * completion hears about a failure to start, and always end with an error when a value is encoded
 * through a polymorphic base. They also register a callback through a placement object and build a
 * rounded, bordered rectangle drawable from palette colors.
 */
package platform

import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.galraro.data.album.AlbumDataLoader
import com.galraro.data.album.AlbumRepository
import com.galraro.data.otp.model.Country
import app.galsalin.AppConfig
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.serialization.encoding.Encoder
import theme.ColorPalette

// Members of ServiceUtils that are library internals no app file calls (an item-animator base's callbacks,
// kotlinx.coroutines scope and start helpers, kotlinx.serialization's polymorphic error, a back-press
// registration, the consent SDK's tab background). Moved here unchanged; held out of the build
// (see /work/heldout.txt).
private abstract class ServiceUtilsLibrary : c0.d0_2 {
    /**
     * Both overridden callbacks do nothing.
     */
    override fun b()
    {
    }

    override fun a()
    {
    }

    companion object {
        @JvmStatic
        fun createScope(str: String, r: app.sync2.R1?): q0.b_2
        {
            return q0.b_2(str, r, q0.a_2.a, Pd.C_2.b(Sc.a_2.z(Pd.K_2.b, Pd.u0_2(null))))
        }

        @JvmStatic
        fun resumeWithException(block: Function2<*, *, *>, receiver: Any?, completion: Continuation<Any?>)
        {
            try
            {
                Ud.a_2.h(com.bumptech.glide.d_2.n(com.bumptech.glide.d_2.g(block, receiver, completion)), Unit, null)
            }
            catch (th: Throwable) {
                // A throw while starting the block is reported twice: the completion is resumed
                // with the failure, and the same throwable is rethrown to the caller.
                completion.resumeWith(Result.failure(th))
                throw th

            }
        }

        @JvmStatic
        fun Zd.c_2<*>.throwNotSerializable(encoder: Encoder, value: Any): Nothing{
            encoder.a()
            val baseClass = a
            if (baseClass.java.isInstance(value))
                kotlin.jvm.internal.u_2.c(1, null)
            val valueClass = value::class
            // Classes without a simple name, such as anonymous ones, fall back to their toString
            // text.
            val interceptedString = valueClass.simpleName ?: valueClass.toString()
            de.V_2.l(interceptedString, baseClass)
            throw NullPointerException()
        }

        @JvmStatic
        fun registerCallback(placement: d.t_2, callback: Function1<Boolean, Unit>)
        {
            placement.b(d.u_2(true, callback))
        }

        @JvmStatic
        fun createBackground(primaryColor: ColorPalette, context: Context): GradientDrawable {
            val shape = GradientDrawable()
            shape.setShape(GradientDrawable.RECTANGLE)
            // The corner radius and stroke width come from passing 4 and 1 through c4.d_2.j with
            // the context.
            shape.setCornerRadius(c4.d_2.j(4, context).toFloat())
            shape.setStroke(c4.d_2.j(1, context), primaryColor.tabsBorderColor)
            // Uses white when the palette has no layer background color.
            shape.setColor(primaryColor.layerBackgroundColor ?: Color.WHITE)
            return shape
        }
    }

}
