/*
 * As an error handler it yields the path paired with a RawClosedCaptionsString built from an empty
 * string. As an Action it deletes the file at path.
 */
package com.galraro.data.playlist

import com.galraro.data.track.model.response.RawClosedCaptionsString

import java.io.File

class PlaylistFileCleanup(val path: String) :
    io.reactivex.functions.Function<Throwable, Pair<String, RawClosedCaptionsString>>,
    io.reactivex.functions.Action {
    override fun apply(it: Throwable) = Pair(path, RawClosedCaptionsString(""))

    override fun run() {
        File(path).delete()
    }
}
