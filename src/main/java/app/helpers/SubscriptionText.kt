package app.helpers

import android.content.Context
import com.galraro.data.user.model.Subscription

/** The subscription as the account screen shows it: what it renews as when known, else its name, in the user's language. */
fun Subscription.toReadableText(context: Context): String? = context.localise(renewalCostTitle ?: name)
