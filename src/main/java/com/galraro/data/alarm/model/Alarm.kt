/*
 * Holds one alarm's ring time, tone and on/off state, and converts it to and from an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator reads them back in that
 * same order, so the two must change together. The hour, minute and display-string properties are
 * all derived from ringTime's millisecond value.
 */
package com.galraro.data.alarm.model

import android.os.Parcel
import android.os.Parcelable
import java.sql.Time
import java.util.concurrent.TimeUnit

data class Alarm(var id: Int, var ringTime: Time, var ringToneName: String,
    var ringToneUrl: String, var sampleFile: String,
    var isSwitchedOn: Boolean) : Parcelable {

  // Alarms are identified by id only
  override fun equals(other: Any?): Boolean {
    return id == (other as Alarm).id
  }

  class Creator : Parcelable.Creator<Alarm> {
    override fun createFromParcel(parcel: Parcel): Alarm {
      val id = parcel.readInt()
      val ringTime = parcel.readSerializable() as Time
      val ringToneName = parcel.readString()!!
      val ringToneUrl = parcel.readString()!!
      val sampleFile = parcel.readString()!!
      // The switch flag travels as an int, 1 for on and 0 for off.
      val isSwitchedOn = parcel.readInt() != 0
      return Alarm(id, ringTime, ringToneName, ringToneUrl, sampleFile, isSwitchedOn)
    }

    override fun newArray(size: Int) = arrayOfNulls<Alarm>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Alarm> = Creator()
  }

  val timeHours: Int get() = ringTime.time.run(TimeUnit.MILLISECONDS::toHours).toInt()

  val timeMinutes: Int get() = ringTime.time.run { (TimeUnit.MILLISECONDS.toMinutes(
      this) % 60).toInt() }

  /**
   * For example, 13 hours and 5 minutes gives "1:05pm", and 0 hours maps to 12, giving "12:05am".
   */
  val timeString: String get() = timeHours.run { String.format("%d:%02d%s",
      (this % 12).let { (if (it != 0) it else { 12 }) },
      timeMinutes, ((if (this < 12) "am" else "pm"))) }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeSerializable(ringTime)
    dest.writeString(ringToneName)
    dest.writeString(ringToneUrl)
    dest.writeString(sampleFile)
    dest.writeInt((if (isSwitchedOn) 1 else 0))
  }

  override fun describeContents(): Int {
    return 0
  }
}
