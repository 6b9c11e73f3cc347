/*
 * Shows a dialog with one Content item in a ContentView above a button that closes it. The binding
 * is built when the dialog is constructed, so the layout is inflated before onCreate runs.
 * onCreate then sets the root as the content view, clears the window background, flags the content
 * to use the secondary text colour and adds a ContentRowItem for it to components.
 */
package ads

import com.galraro.R
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import app.binding.SwitchableLayoutBinding
import app.ui.host.ContentRowItem
import androidx.viewbinding.ViewBindings
import com.galraro.data.page.model.Content
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.contents.view.ContentView
import app.helpers.onClick

class ContentDialog(context: HPArtistActivity, val c: Content) : BaseAdDialog(context) {
    // Binds the inflated layout and fails the same way generated view bindings do when a view is missing
    val d: SwitchableLayoutBinding = run {
        val view = layoutInflater.inflate(2131558545, null, false)
        // missingId names the first view not yet found, so the exception reports the button if
        // that is absent, and otherwise the content view.
        var missingId = 2131362066
        val button = ViewBindings.findChildViewById<Button>(view, R.id.button)
        if (button != null) {
            missingId = 2131362232
            val contentView = ViewBindings.findChildViewById<ContentView>(view, R.id.contentView_01b8)
            if (contentView != null) {
                return@run SwitchableLayoutBinding(view as LinearLayout, button, contentView, 1)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(d.root as LinearLayout)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set before the ContentRowItem below is built from the same Content.
        c.usesSecondaryTextColour = true

        (d.firstView as Button).onClick { dismiss() }

        components.add(ContentRowItem(d.secondView as ContentView, c, 2))
    }
}
