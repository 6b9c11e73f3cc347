/*
 * Fills package-cost rows with a text label built from each PackageCost and hides the row's
 * loading indicator. The click listener is handed to each view holder, which reports the tapped
 * position. The label's form depends on showName and, when there is exactly one item, on label.
 */
package app.otp

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.localise as getLocalizedName
import app.helpers.hide
import app.helpers.inflate
import com.galraro.R
import com.galraro.data.packages.model.response.PackageCost
import com.galraro.presentation.subscription.view.SubscribeActivity
import com.wang.avi.AVLoadingIndicatorView

class PackageCostAdapter(private val activity: SubscribeActivity, private val listener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val costs = arrayListOf<PackageCost>()
    var showName = true
    var showCost = true
    var label: String? = null

    override fun getItemCount() = costs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PackageCostViewHolder)?.apply {
            val item = costs[position]
            val string = buildString {
                when {
                    showName -> {
                        append(activity.getLocalizedName(item.name))
                        append(" ")
                        append(item.cost)
                        // "MMK" becomes "Ks" directly after the cost, for example "Name 500Ks".
                        // "CFA" carries its own leading space, giving "Name 500 F CFA". Any other
                        // code is appended unchanged with no space.
                        append(when (item.currency) {
                            "MMK" -> "Ks"
                            "CFA" -> " F CFA"
                            else -> item.currency
                        })
                    }
                    // When names are hidden and the list has exactly one item, label replaces the
                    // localized name if it is set. With several items, only the name is shown.
                    !showName && costs.size == 1 -> {
                        label?.let { append(it) } ?: append(activity.getLocalizedName(item.name))
                    }
                    else -> append(activity.getLocalizedName(item.name))
                }
            }
            binding.run {
                (secondView as TextView).text = string
                (firstView as AVLoadingIndicatorView).hide()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PackageCostViewHolder(this, parent.inflate(R.layout.item_package_cost), listener)
}
