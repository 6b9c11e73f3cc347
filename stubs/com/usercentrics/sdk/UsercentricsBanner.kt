// Stand-in for the Usercentrics consent banner (com.usercentrics.sdk.UsercentricsBanner, not served): no consent
// layer can be shown here, so the first layer closes at once without a user response.
package com.usercentrics.sdk

import android.content.Context

class UsercentricsBanner(val context: Context) {
    fun showFirstLayer(callback: (Any?) -> Unit) {
        callback(null)
    }
}
