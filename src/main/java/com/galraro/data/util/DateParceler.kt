/*
 * Converts a Date to and from a Parcel as one long value.
 */
package com.galraro.data.util

import android.os.Parcel
import kotlinx.parcelize.Parceler
import java.util.Date

object DateParceler : Parceler<Date> {
    override fun create(parcel: Parcel): Date {
        // Reads back the millisecond time that write stored.
        return Date(parcel.readLong())
    }

    override fun Date.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
    }
}
