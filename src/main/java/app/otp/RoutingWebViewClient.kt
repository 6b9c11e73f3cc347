/*
 * Drives a WebView for one of two hosts chosen by index: 0 is ConsentWebViewActivity and any other
 * value is RoutingWebViewActivity. For both hosts, the progress view is shown when a page starts
 * and hidden when it becomes visible or finishes. On the consent screen, the string-based URL
 * check compares each URL with the success and failure URLs. On a match it returns the package
 * cost id and a consent flag with RESULT_OK, then finishes. On the routing screen, the
 * request-based check handles index 1 only: it captures deep-link, intent, tel and market URLs and
 * consumes every non-network URL.
 */
package app.otp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.helpers.ViewUtils
import app.ui.host.LifecycleActivity
import com.galraro.presentation.otp.view.ConsentWebViewActivity
import com.galraro.presentation.webview.view.RoutingWebViewActivity
import navigation.Navigator as ActivityHelper

class RoutingWebViewClient(
    val host: LifecycleActivity,
    val index: Int
) : WebViewClient() {

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        when (index) {
            0 -> {
                ViewUtils.hide((host as ConsentWebViewActivity).binding.progress, null)
                // Progress is hidden here and again in onPageFinished, so it goes away as soon as
                // content is visible.
                super.onPageCommitVisible(view, url)
            }
            else -> {
                ViewUtils.hide((host as RoutingWebViewActivity).binding.progress, null)
                super.onPageCommitVisible(view, url)
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (index) {
            0 -> {
                ViewUtils.hide((host as ConsentWebViewActivity).binding.progress, null)
                super.onPageFinished(view, url)
            }
            else -> {
                ViewUtils.hide((host as RoutingWebViewActivity).binding.progress, null)
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (index) {
            0 -> {
                ViewUtils.show((host as ConsentWebViewActivity).binding.progress, null)
                super.onPageStarted(view, url, favicon)
            }
            else -> {
                ViewUtils.show((host as RoutingWebViewActivity).binding.progress, null)
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (index) {
            0 -> {
                if (url != null) {
                    val activity = host as ConsentWebViewActivity
                    // This is a case-sensitive substring match, so any URL containing successUrl
                    // counts, for example a redirect carrying it in its query string.
                    if (url.contains(activity.successUrl!!, false)) {
                        val result = Intent().apply {
                            putExtra("package_costId", activity.selectedPackageCostId)
                            // Both outcomes are reported as RESULT_OK, so callers must read
                            // consent_success to tell them apart.
                            putExtra("consent_success", true)
                        }
                        activity.setResult(Activity.RESULT_OK, result)
                        ActivityHelper.finish(activity)
                    }
                    if (url.contains(activity.failureUrl!!, false)) {
                        val result = Intent().apply {
                            putExtra("package_costId", activity.selectedPackageCostId)
                            putExtra("consent_success", false)
                        }
                        activity.setResult(Activity.RESULT_OK, result)
                        ActivityHelper.finish(activity)
                    }
                }
                // Even after a match, the default WebViewClient decision is returned.
                return super.shouldOverrideUrlLoading(view, url)
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (index) {
            1 -> {
                var default = false
                val url = request?.url
                if (url != null) {
                    // Only non-network URLs are examined; http and https links load in the WebView
                    // as usual.
                    if (!URLUtil.isNetworkUrl(url.toString())) {
                        val activity = host as RoutingWebViewActivity
                        if (url.scheme == activity.getString(com.galraro.R.string.deeplink_scheme) || url.scheme == "intent" || url.scheme == "tel" || url.scheme == "market") {
                            // The URL is stored in deeplinkDestination; tel links then dial
                            // through dialNumber, while the other three schemes finish the
                            // activity.
                            activity.deeplinkDestination = url.toString()
                            if (url.scheme == "tel") activity.dialNumber() else ActivityHelper.finish(activity)
                        }
                    }
                    // Non-network URLs are always consumed here
                    default = !URLUtil.isNetworkUrl(url.toString())
                }
                // A mailto: link, for example, returns true but matches no scheme above, so
                // nothing happens; a null request or URL returns false.
                return default
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
