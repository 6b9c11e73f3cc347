package screen

import android.content.Intent

/** Extras of the subscription OTP screen: the cost being bought and whether it is paid once. */
class OtpExtras(private val costId: Int, private val singlePayment: Boolean) : (Intent) -> Any? {
    override fun invoke(intent: Intent): Any? = intent
        .putExtra("sub_product_cost_id", costId)
        .putExtra("sub_product_is_single_payment", singlePayment)
}
