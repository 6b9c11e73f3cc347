package com.galraro.presentation.reward.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.galraro.R
import app.ui.host.LifecycleActivity

/**
 * The voucher of a redeemed reward message, shown for the user to use; MessageActivity's voucher
 * button opens it.
 */
class RedeemActivity : LifecycleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem)
        // Spaced out as the message screen shows it: "AB12" reads "A B 1 2".
        val voucher = intent.getStringExtra(EXTRA_VOUCHER).orEmpty()
        findViewById<TextView>(R.id.redeemVoucherText).text = voucher.replace("", " ").trim()
    }

    companion object {
        const val EXTRA_VOUCHER = "voucher"
        const val EXTRA_MESSAGE_ID = "message_id"

        fun newIntent(context: Context, voucher: String, messageId: Int): Intent =
            Intent(context, RedeemActivity::class.java)
                .putExtra(EXTRA_VOUCHER, voucher)
                .putExtra(EXTRA_MESSAGE_ID, messageId)
    }
}
