/*
 * Forwards the texture view's surface to the NowPlayingDialog once it exists; both variants behave
 * the same.
 */
package ads

import android.graphics.SurfaceTexture
import android.view.TextureView

/** Hands the texture to the dialog as soon as it becomes available. */
class PlayerSurfaceListener(
    val dialog: NowPlayingDialog,
    val variant: Int,
) : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        when (variant) {
            0 -> dialog.attachSurface(surface)
            else -> dialog.attachSurface(surface)
        }
    }

    /**
     * Returning true lets the TextureView release the surface after this callback. Size changes
     * and frame updates are ignored.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
