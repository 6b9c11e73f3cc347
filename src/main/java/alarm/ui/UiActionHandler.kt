package alarm.ui

import com.galraro.data.track.model.Track

/** A tap on a track row of the alarm's ringtone list (the edit screen's track or preview click). */
typealias UiActionHandler = (Track) -> Unit
