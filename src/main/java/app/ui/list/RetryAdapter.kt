/*
 * Shows a single row with a retry button. A click goes to the listener, and the optional callback
 * gets the inflated binding to adjust it.
 */
package app.ui.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.helpers.onClick
import databinding.ButtonRowBinding

class RetryAdapter(
    private val onRetryCallback: ((ButtonRowBinding) -> Unit)?,
    private val onRetryListener: () -> Unit
) : RecyclerView.Adapter<RetryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RetryViewHolder {
        val w = ButtonRowBinding.inflate(parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, parent, false)
        val viewHolder = RetryViewHolder(w.root)
        w.button.onClick { onRetryListener.invoke() }
        // Both the click wiring and the callback run at creation, and onBindViewHolder is empty,
        // so the callback sees each row once, before it is first shown.
        onRetryCallback?.invoke(w)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RetryViewHolder, position: Int) {
    }

    override fun getItemCount() = 1

}
