/*
 * Shows subscription packages as selectable plan rows. onBindViewHolder fills each row's title,
 * description and price. For multi-month plans it also passes a PriceDiscountCalculator that
 * derives a per-month price. selectedIndex is written by PlanViewHolder clicks and marks one row
 * as selected. The packages list is read by position from here, from the holder and from the
 * calculator.
 */
package app.auth.dialog

import com.galraro.R
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ViewUtils
import app.galsalin.AppConfig
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import java.util.regex.Pattern
import androidx.core.content.ContextCompat

class PlanAdapter(
    val config: AppConfig,
    val listener: ActivityCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This starts at 0, so the first package is highlighted until a click changes it. It is not
     * checked against the size of packages.
     */
    var selectedIndex = 0
    val packages = ArrayList<Package>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PlanViewHolder(
            this,
            ViewUtils.inflate(parent, 2131558655),
            listener,
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The title pattern below also drops any text after the last parenthesised part, so "Gold
        // (1 month) plan" becomes "Gold " with its trailing space.
        val viewHolder = holder as PlanViewHolder
        // Drops the last parenthesised part of the title
        val p: Pattern = Pattern.compile("\\(([^)]*)\\)[^(]*$")
        (viewHolder.binding.fourthView as TextView).text =
            p.matcher(packages[position].product.title).replaceAll("")
        val description = viewHolder.binding.firstView as TextView
        // An empty or whitespace-only description goes to setTextOrGone with null. Otherwise the
        // view is made visible again, because a recycled row may have hidden it.
        if (packages[position].product.description.isBlank()) {
            ViewUtils.setTextOrGone(description, null)
        } else {
            description.visibility = View.VISIBLE
            description.text = packages[position].product.description
        }
        (viewHolder.binding.thirdView as TextView).text = packages[position].product.price.formatted
        // Unknown package types give -1. Like MONTHLY's 1, that fails the months > 1 condition
        // below, so the per-month line's condition is false for them.
        val months = when(packages[position].packageType) {
            PackageType.ANNUAL -> 12
            PackageType.SIX_MONTH -> 6
            PackageType.THREE_MONTH -> 3
            PackageType.TWO_MONTH -> 2
            PackageType.MONTHLY -> 1
            else -> -1
        }
        ViewUtils.showIf(
            viewHolder.binding.secondView as TextView,
            config.showPricePerMonth && months > 1,
            PriceDiscountCalculator(this, position, months, viewHolder.binding, viewHolder),
            2,
        )
        val title = viewHolder.binding.fourthView as TextView
        val root: View = viewHolder.binding.root as LinearLayout
        // Both branches set the selected state and the colour, because a recycled row may still
        // hold the other state.
        if (position == selectedIndex) {
            root.isSelected = true
            title.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.plan_title_selected))
        } else {
            root.isSelected = false
            title.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.plan_title_unselected))
        }
    }

    override fun getItemCount() = packages.size
}
