package app.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.helpers.ViewUtils
import com.galraro.presentation.webview.view.PDFWebViewActivity

/** Keeps the document screen's loading indicator up while its page loads, as the routing web view does. */
class PdfWebViewClient(val host: PDFWebViewActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        ViewUtils.show(host.binding.loadingIndicator, null)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        ViewUtils.hide(host.binding.loadingIndicator, null)
        super.onPageFinished(view, url)
    }
}
