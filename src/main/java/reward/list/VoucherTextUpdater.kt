/*
 * Fills the message screen's voucher text with the message's voucher spaced out character by
 * character. Kind 0 requires a non-null voucher, and any other kind shows empty text when the
 * voucher is null.
 */
package reward.list

import com.galraro.presentation.reward.view.MessageActivity
import com.galraro.data.reward.model.RewardMessage

class VoucherTextUpdater(
    val activity: MessageActivity,
    val message: RewardMessage,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val voucherText = activity.binding.voucherText
                val voucher = message.voucher!!
                // Puts a space between the voucher's characters
                voucherText.text = voucher.replace("", " ", false).trim()
            }
            else -> {
                val voucherText = activity.binding.voucherText
                val voucher = message.voucher
                voucherText.text =
                    if (voucher != null) voucher.replace("", " ", false).trim() else ""
            }
        }
    }
}
