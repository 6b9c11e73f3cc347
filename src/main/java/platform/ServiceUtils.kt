/*
 * Writes fields into an Android Parcel in a tagged layout. Each field starts with an int whose low
 * 16 bits hold the field id. Its upper 16 bits either hold the body size, or they are all ones and
 * a separate length int follows, patched once the body is written. The write methods use the short
 * form for fixed-size values and the patched form for bodies of unknown size. For nulls they
 * either skip the field or write a size-0 header. The companion also holds hashing, URI building,
 * text appending and country choice helpers, plus no-op disconnect hooks and thread checks.
 */
package platform

import com.galraro.R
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

abstract class ServiceUtils
{
    companion object
    {
        @JvmStatic
        fun writeString(parcel: Parcel, i10: Int, str: String?, z10: Boolean)
        {
            // With z10 set, a null string writes a header of size 0, so the field is present but
            // empty. Without it, the field is left out of the parcel.
            if (str == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }

            // beginObjectHeader returns the body start, which finishObjectHeader needs to go back
            // and fill in the length. The two calls must bracket exactly the body writes.
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeString(str)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun checkMainThread()
        {
            val mainLooper = Looper.getMainLooper()
            if (mainLooper != null) {
                val mainLooper2 = Looper.getMainLooper()
                // The comparison result is not used.
                mainLooper2?.thread == Thread.currentThread()
            }
        }

        // Has an empty body, like onDisconnected, to which three methods below forward.
        @JvmStatic
        fun onServiceDisconnected(componentName: ComponentName)
        {
        }

        // The service connections of the screens call these when their service goes away; the
        // connection itself is dropped by the system, so there is nothing left to do.
        @JvmStatic
        fun onDisconnected(componentName: ComponentName?)
        {
        }

        // handleDisconnect, logDisconnect and checkComponentName each forward to the empty
        // onDisconnected, so calling them has no effect.
        @JvmStatic
        fun handleDisconnect(componentName: ComponentName?) = onDisconnected(componentName)

        @JvmStatic
        fun logDisconnect(componentName: ComponentName?) = onDisconnected(componentName)

        /** The thread check made before file and storage work (see checkMainThread). */
        @JvmStatic
        fun checkAvailable() = checkMainThread()

        // Same as checkAvailable: runs checkMainThread and returns nothing.
        @JvmStatic
        fun checkState() = checkMainThread()

        @JvmStatic
        fun checkComponentName(componentName: ComponentName?) = onDisconnected(componentName)

        /** The album lookups of the search and landing screens (see createAlbumFlow). */
        @JvmStatic
        fun loadAlbum(repository: AlbumRepository, albumId: Int) = createAlbumFlow(repository, albumId)

        // Alias of loadAlbum; both return the Single built by createAlbumFlow for the given album.
        @JvmStatic
        fun fetchById(repository: AlbumRepository, albumId: Int) = createAlbumFlow(repository, albumId)

        @JvmStatic
        fun createAlbumFlow(repository: AlbumRepository, albumId: Int): io.reactivex.Single<*>
        {
            // Starts from a Single holding false and passes it through ad.j twice. The inner call
            // uses a loader for albumId built with 1 and the int 0; the outer call uses a loader
            // built with 0 and the int 2.
            return ad.j(ad.j(io.reactivex.Single.just(false), AlbumDataLoader(repository, albumId, 1), 0), AlbumDataLoader(repository, albumId, 0), 2)
        }

        @JvmStatic
        fun writeStringList(parcel: Parcel, i10: Int, list: List<String?>?)
        {
            // A null list is always left out, since this method takes no flag for writing an empty
            // header.
            if (list == null) {
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeStringList(list)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, i10: Int, list: List<Parcelable?>?, z10: Boolean)
        {
            if (list == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            // The body holds the element count, then for each element either 0 for null or a byte
            // length followed by that element's bytes.
            val iSize = list.size
            parcel.writeInt(iSize)
            for (i11 in 0 until iSize) {
                var parcelable = list.get(i11)
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val iDataPosition = parcel.dataPosition()
                    // The 1 is a placeholder at iDataPosition. After writeToParcel the code
                    // returns there, overwrites it with the element's byte size, then moves back
                    // to the end. Example: placeholder at 36, element from 40 to 64, so 24 is
                    // written at 36.
                    parcel.writeInt(1)
                    val iDataPosition2 = parcel.dataPosition()
                    // Elements are written here with flags 0, while writeParcelableArray passes
                    // the caller's flags.
                    parcelable?.writeToParcel(parcel, 0)
                    val iDataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(iDataPosition)
                    parcel.writeInt(iDataPosition3 - iDataPosition2)
                    parcel.setDataPosition(iDataPosition3)
                }
            }
            finishObjectHeader(iBeginObjectHeader, parcel)

        }

        @JvmStatic
        fun mixHash(i: Int): Int
        {
            var i2 = i * -862048943
            // Kotlin uses only the low five bits of a shift count, so ushr -15 shifts by 17.
            // Combined with shl 15, this rotates the bits left by 15 between the two
            // multiplications. Overflow wraps silently.
            var fc = (i2 shl 15) or (i2 ushr -15)

            return fc * 461845907
        }

        @JvmStatic
        fun hashObject(obj: Object?): Int
        {
            // A null object hashes as mixHash(0), which is 0, since multiplying and rotating keep
            // zero at zero.
            return mixHash(obj?.hashCode() ?: 0)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, i10: Int, parcelableArr: Array<Parcelable?>?, i11: Int)
        {
            // A null array is always left out; there is no flag for an empty header here.
            if (parcelableArr == null) {
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            val length = parcelableArr.size
            parcel.writeInt(length)
            for (i12 in 0 until length) {
                var parcelable = parcelableArr[i12]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val iDataPosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val iDataPosition2 = parcel.dataPosition()
                    // Each element gets the caller's flags i11, unlike writeParcelableList; the
                    // per-element size patching is the same.
                    parcelable.writeToParcel(parcel, i11)
                    val iDataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(iDataPosition)
                    parcel.writeInt(iDataPosition3 - iDataPosition2)
                    parcel.setDataPosition(iDataPosition3)
                }
            }
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeStringArray(parcel: Parcel, i10: Int, strArr: Array<String?>?, z10: Boolean)
        {
            if (strArr == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeStringArray(strArr)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeBooleanObject(parcel: Parcel, i10: Int, bool: Boolean?)
        {
            if (bool == null) {
                return
            }
            // Fixed-size fields use the short header with the size in the upper 16 bits. A Boolean
            // takes a 4-byte int, 1 for true and 0 for false.
            writeHeader(parcel, i10, 4)
            parcel.writeInt(if (bool) 1 else 0)
        }

        @JvmStatic
        fun writeBundle(parcel: Parcel, i10: Int, bundle: Bundle?, z10: Boolean)
        {
            // Null handling follows writeString: a size-0 header with z10 set, otherwise nothing.
            if (bundle == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeBundle(bundle)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeByteArray(parcel: Parcel, i10: Int, bArr: ByteArray?, z10: Boolean)
        {
            if (bArr == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeByteArray(bArr)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeDouble(parcel: Parcel, i10: Int, d: Double?)
        {
            if (d == null) {
                return
            }
            // The header declares 8 bytes, the size of the double that follows; writeLong does the
            // same for its long.
            writeHeader(parcel, i10, 8)
            parcel.writeDouble(d)
        }

        @JvmStatic
        fun writeStrongBinder(parcel: Parcel, i10: Int, iBinder: IBinder?)
        {
            if (iBinder == null) {
                return
            }
            // A binder's written size is not fixed, so it goes in a patched object header rather
            // than a short one.
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeStrongBinder(iBinder)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeIntArray(parcel: Parcel, i10: Int, iArr: IntArray?, z10: Boolean)
        {
            if (iArr == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcel.writeIntArray(iArr)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun writeInteger(parcel: Parcel, i10: Int, num: Int?)
        {
            if (num == null) {
                return
            }
            writeHeader(parcel, i10, 4)
            parcel.writeInt(num)
        }

        @JvmStatic
        fun writeLong(parcel: Parcel, i10: Int, l: Long?)
        {
            if (l == null) {
                return
            }
            writeHeader(parcel, i10, 8)
            parcel.writeLong(l)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, i10: Int, parcelable: Parcelable?, i11: Int, z10: Boolean)
        {
            if (parcelable == null) {
                if (z10) {
                    writeHeader(parcel, i10, 0)
                    return
                }
                return
            }
            val iBeginObjectHeader = beginObjectHeader(i10, parcel)
            parcelable.writeToParcel(parcel, i11)
            finishObjectHeader(iBeginObjectHeader, parcel)
        }

        @JvmStatic
        fun beginObjectHeader(i10: Int, parcel: Parcel): Int
        {
            // Setting the upper 16 bits to all ones instead of a size marks the long form. The 0
            // written next reserves the length int that finishObjectHeader fills in.
            parcel.writeInt(i10 or (-65536))
            parcel.writeInt(0)

            // Returns the position just after the reserved int, where the body begins.
            return parcel.dataPosition()
        }

        @JvmStatic
        fun finishObjectHeader(i10: Int, parcel: Parcel)
        {
            val iDataPosition = parcel.dataPosition()
            // i10 - 4 is the reserved int, since a Parcel int takes 4 bytes, and the stored length
            // counts the body only. Example: body from 24 to 60 writes 36 at position 20, then the
            // position returns to 60 so later fields follow the body.
            parcel.setDataPosition(i10 - 4)
            parcel.writeInt(iDataPosition - i10)
            parcel.setDataPosition(iDataPosition)
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, i10: Int, i11: Int)
        {
            // Example: field id 3 with size 4 gives 3 or (4 shl 16) = 262147. The id must fit in
            // the low 16 bits, or it overlaps the size.
            parcel.writeInt(i10 or (i11 shl 16))
        }

        @JvmStatic
        fun buildProductUri(context: Context, selectedTrack: Int?, parentProductId: Int, parentProduct: String): String
        {
            // The URI scheme is the string resource with "autoplayable" appended.
            val format = context.getString(R.string.tuned_media_authority) + "autoplayable"


            // Builds a URI with that scheme and authority, then rebuilds it to add the playable
            // path and the parent_product and parent_product_id query parameters. Uri.Builder
            // encodes those values.
            val build = Uri.parse(Uri.Builder().scheme(format).authority("media.example").build().toString()).buildUpon().appendPath(
                "playable").build().buildUpon().appendQueryParameter("parent_product", parentProduct).appendQueryParameter("parent_product_id", parentProductId.toString())

            // selected_track is added only when a track is given; a null track leaves the
            // parameter out.
            if (selectedTrack != null) {
                build.appendQueryParameter("selected_track", selectedTrack.toString())
            }

            return build.build().toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(
            builder: StringBuilder,
            value: Any?,
            lambda: Function1<Any?, *>?
        ) {
            // With a lambda, its result must be a CharSequence or null, or the cast throws
            // ClassCastException. Without one, null appends the text null, a Char is added as one
            // character and any other value goes through toString.
            if (lambda != null) {
                builder.append(lambda.invoke(value) as CharSequence?)
            } else {
                if (value == null || value is CharSequence) {
                    builder.append(value as CharSequence?)
                } else if (value is Char) {
                    builder.append(value)
                } else {
                    builder.append(value.toString())
                }
            }
        }

        @JvmStatic
        fun replaceUsFramework(
            description: String,
            placeholderReplacement: String?
        ): String {
            // A null replacement falls back to CCPA. Every occurrence of the ##us_framework##
            // token is replaced, with case matched exactly.
            val concreteReplacement = placeholderReplacement ?: "CCPA"
            return description.replace("##us_framework##", concreteReplacement, false)
        }

        @JvmStatic
        fun selectCountry(
            config: AppConfig,
            countries: ArrayList<Country>
        ): Country? {
            // Flags are tested in the order written and the first true one wins. For example, with
            // both germany and usA set, the code is DE. Several flags lead to the same code.
            val countryCode =
                    when {
                        config.germany -> "DE"
                        config.thailand -> "TH"
                        config.regionLocked -> "GB"
                        config.usA || config.usB -> "US"
                        config.ghana -> "GH"
                        config.usOnly -> "US"
                        config.notAustralia -> "GB"
                        config.australia || config.australiaK || config.australiaP -> "AU"
                        config.usFlag -> "US"
                        config.greenland -> "GL"
                        config.nigeria -> "NG"
                        config.ukA -> "AU"
                        config.ukB -> "UK"
                        else -> null
                    }

            // find returns the first country with that code, so later duplicates are never chosen.
            // An empty list makes the method return null.
            val selectedCountry = countries.find { it.code == countryCode }
            // When no flag is set or no country has the code, the first country of the list is
            // taken.
            return selectedCountry ?: countries.firstOrNull()
        }
    }
}
