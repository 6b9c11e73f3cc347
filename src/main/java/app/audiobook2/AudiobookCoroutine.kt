/*
 * Runs one of two audiobook screen actions, chosen by kind. Kind 0 asks the presenter to open the
 * author, and any other kind shows the audiobook's image in an ImageDialog.
 */
package app.audiobook2

import android.view.View
import ads.ImageDialog
import com.galraro.presentation.audiobook.view.AudiobookActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Audiobook coroutines.
 */
class AudiobookCoroutine(private val a: AudiobookActivity, private val kind: Int) {
    suspend operator fun invoke(cs: CoroutineScope, p2: View) {
        when (kind) {
            0 -> a.presenter.openAuthor()
            else -> {
                val presenter = a.presenter
                // Returns without a dialog when no audiobook is loaded or its image is null.
                val imageUrl = presenter.audiobook?.image ?: return
                val dialog = ImageDialog(presenter.view, imageUrl)
                dialog.show()
            }
        }
    }
}
