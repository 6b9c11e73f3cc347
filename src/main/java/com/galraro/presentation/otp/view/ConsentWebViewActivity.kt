/*
 * Shows a consent gateway page in a WebView with JavaScript and DOM storage enabled, and hands its
 * navigation to RoutingWebViewClient, which gets this activity. The gateway, success and failure
 * URLs come from intent extras. If any of the three is missing, onCreate returns after setting the
 * content view and no page is loaded.
 */
package com.galraro.presentation.otp.view

import android.os.Bundle
import app.binding.WebLoadingBinding
import com.galraro.application.TunedApplication
import app.ui.host.LifecycleActivity
import app.otp.RoutingWebViewClient

class ConsentWebViewActivity : LifecycleActivity() {
    companion object { internal const val requestCode = 0 }

    val binding by lazy { WebLoadingBinding.inflate(layoutInflater) }

    var gatewayUrl: String? = null
    var successUrl: String? = null
    var failureUrl: String? = null
    var selectedPackageCostId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        (applicationContext as TunedApplication).createFactory()
        gatewayUrl = intent.getStringExtra("consent_gateway_url") ?: return
        successUrl = intent.getStringExtra("consent_gateway_success_url") ?: return
        failureUrl = intent.getStringExtra("consent_gateway_failure_url") ?: return
        // -1 when the extra is absent.
        selectedPackageCostId = intent.getIntExtra("selected_package_costId", -1)
        with(binding.webView) {
            webViewClient = RoutingWebViewClient(this@ConsentWebViewActivity, 0)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
        }

        binding.webView.loadUrl(gatewayUrl!!)
    }
}
