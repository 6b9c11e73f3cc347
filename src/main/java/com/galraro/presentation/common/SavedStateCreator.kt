/*
 * Rebuilds TunedBottomSheetBehaviour.SavedState from a parcel by reading the single state int its
 * writeToParcel writes, and allocates arrays of it.
 */
package com.galraro.presentation.common

import android.os.Parcel
import android.os.Parcelable

class SavedStateCreator : Parcelable.Creator<TunedBottomSheetBehaviour.SavedState> {

    override fun createFromParcel(parcel: Parcel): TunedBottomSheetBehaviour.SavedState {
        return TunedBottomSheetBehaviour.SavedState(parcel.readInt())
    }

    override fun newArray(size: Int): Array<TunedBottomSheetBehaviour.SavedState?> {
        return arrayOfNulls(size)
    }
}
