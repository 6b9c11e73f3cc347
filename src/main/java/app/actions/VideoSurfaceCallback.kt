/*
 * Hands the MediaPlayer the SurfaceHolder once its surface is created, so video draws there; size
 * changes and destruction do nothing.
 */
package app.actions

import android.media.MediaPlayer
import android.view.SurfaceHolder

class VideoSurfaceCallback(@JvmField val player: MediaPlayer) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {

    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player.setDisplay(holder)
    }
}
