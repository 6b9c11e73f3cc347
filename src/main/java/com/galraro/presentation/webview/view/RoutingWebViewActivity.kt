/*
 * Shows a WebView that loads the url_key extra under a toolbar titled from title_key, with page
 * events handled by RoutingWebViewClient. deeplinkDestination is a public slot for a pending
 * destination. When the activity is destroyed, the destination is broadcast if it is non-empty.
 * dialNumber instead opens the dialer with the destination and clears it, so a number that went to
 * the dialer is not broadcast afterwards.
 */
package com.galraro.presentation.webview.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.binding.RoutingWebViewBinding
import app.helpers.ViewUtils
import navigation.Navigator
import app.otp.RoutingWebViewClient
import app.ui.host.LifecycleActivity
import com.galraro.R

class RoutingWebViewActivity : LifecycleActivity() {

    val binding: RoutingWebViewBinding by lazy { RoutingWebViewBinding.inflate(layoutInflater) }

    /**
     * An empty value means nothing is pending. sendDeeplink and dialNumber both reset it to empty
     * after use.
     */
    var deeplinkDestination = ""

    /**
     * Broadcasts an intent with the DEEPLINK action and the destination as an extra. It is skipped
     * when no destination is set.
     */
    private fun sendDeeplink() {
        if (deeplinkDestination.isNotEmpty()) {
            val intent = Intent("com.galraro.android.DEEPLINK")
            ViewUtils.putExtras(intent, "deeplink_destination" to deeplinkDestination)
            ViewUtils.sendBroadcast(this, intent)
        }
        // Cleared whether or not a broadcast went out, so a destination is sent at most once.
        deeplinkDestination = ""
    }

    /** Opens the dialer on the tel: link the page asked for; it is not sent on as a deeplink. */
    fun dialNumber() {
        // ACTION_DIAL only fills the dialer with the number and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(deeplinkDestination)))
        deeplinkDestination = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.appBar.toolbar as Toolbar)
        supportActionBar?.title = intent.getStringExtra("title_key")

        val url = intent.getStringExtra("url_key")

        // RoutingWebViewClient gets this activity, which it can use to reach the public
        // deeplinkDestination and dialNumber.
        binding.webView.webViewClient = RoutingWebViewClient(this, 1)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.useWideViewPort = true

        // With no url extra the WebView stays blank.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_veloxity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing here leads to onDestroy, which sends any pending deeplink.
            R.id.home -> {
                Navigator.finish(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so a destination set during the session is broadcast once when
        // the activity ends.
        sendDeeplink()
    }
}
