/*
 * Runs on demand to fill one plan row's per-month price. It reads the package's formatted price by
 * position from the adapter and writes the result, or null, to the row's secondView.
 */
package app.auth.dialog

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantViewBinding
import app.helpers.ViewUtils
import java.math.RoundingMode
import java.util.regex.Pattern

// Shows the plan price split over its number of months
class PriceDiscountCalculator(
    val adapter: PlanAdapter,
    val position: Int,
    val months: Int,
    val binding: VariantViewBinding,
    val viewHolder: RecyclerView.ViewHolder,
) : () -> Unit {
    override fun invoke() {
        val p = Pattern.compile("[0-9.,]+")
        val matcher = p.matcher(adapter.packages[position].product.price.formatted)
        // Takes the first run of digits, dots and commas and turns its commas into dots. So "19,99
        // €" parses as 19.99, while "1,299.00" becomes "1.299.00", which fails to parse and takes
        // the else branch.
        val priceStr = if (matcher.find()) matcher.group().replace(',', '.') else null
        val price = priceStr?.toBigDecimalOrNull()
        if (price != null) {
            // The division truncates to two decimals, so 19.99 / 12 gives 1.66.
            val pricePerMonth = price.divide(months.toBigDecimal(), 2, RoundingMode.DOWN)
            var priceStrRenew = p.matcher(adapter.packages[position].product.price.formatted)
                .replaceAll(pricePerMonth.toString())
            // If the original price used a comma, the comma comes back as the decimal mark, so
            // 1.66 becomes 1,66.
            if (adapter.packages[position].product.price.formatted.contains(',')) {
                priceStrRenew = priceStrRenew.replace('.', ',')
            }
            (binding.secondView as TextView).text = viewHolder.itemView.context
                .getString(2131952255, priceStrRenew)
        } else {
            ViewUtils.setTextOrGone(binding.secondView as TextView, null)
        }
    }
}
