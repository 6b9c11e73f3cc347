/*
 * Shows a single label row with fixed text, plus its button only when an action is given.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.artist.ArtistScreenCallbacks
import app.binding.LabelRowBinding
import app.helpers.showIf

class TextAdapter(
        private val text: String,
        private val action: (() -> Any?)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val w = LabelRowBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        // The action reaches the holder at creation. Binding only sets the text and the button's
        // visibility, so every bind applies the same values.
        return LabelViewHolder(w, action)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LabelViewHolder).binding.run {
            tvTitle.text = text
            actionButton.showIf(action != null)
        }
    }

    override fun getItemCount() = 1

}
