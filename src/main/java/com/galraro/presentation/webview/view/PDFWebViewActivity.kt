/*
 * Shows a WebView that loads the URL from the url_key extra, under a toolbar titled from
 * title_key, with PdfWebViewClient handling its page events. JavaScript and DOM storage are on.
 * Pinch zoom works while the on-screen zoom buttons stay hidden, and pages are laid out on a wide
 * viewport, zoomed out to fit. The home menu item closes the activity through Navigator.
 */
package com.galraro.presentation.webview.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.binding.PdfWebViewBinding
import navigation.Navigator
import app.ui.host.LifecycleActivity
import app.webview.PdfWebViewClient
import com.galraro.R

class PDFWebViewActivity : LifecycleActivity() {

    /**
     * Inflated lazily on first access, which onCreate makes before any other use through
     * setContentView.
     */
    val binding: PdfWebViewBinding by lazy { PdfWebViewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The bound toolbar is cast to the AppCompat Toolbar so it can act as the support action
        // bar.
        setSupportActionBar(binding.appBar.toolbar as Toolbar)
        supportActionBar?.title = intent.getStringExtra("title_key")

        val url = intent.getStringExtra("url_key")

        binding.webView.webViewClient = PdfWebViewClient(this)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true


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
            // Handled here and reported as consumed; every other item goes to the superclass.
            R.id.home -> {
                Navigator.finish(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
