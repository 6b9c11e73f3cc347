/*
 * Starts the document screen with a URL and a title as extras, then checks the action bar title,
 * the URL last loaded into its WebView and that JavaScript is on. It then calls the WebView
 * client's page callbacks directly to check that the loading indicator shows when a page starts
 * and hides when it finishes.
 */
package com.galraro.presentation.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The document screen opens the page it is given under the title it is given, with a spinner until the page is in. */
@RunWith(RobolectricTestRunner.class)
public class PDFWebViewActivityTest {
  @Test
  public void opensTheDocumentUnderItsTitle() {
    String url = "http://localhost/documents/terms.pdf";
    // The screen reads the extras under the keys url_key and title_key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PDFWebViewActivity.class)
        .putExtra("url_key", url)
        .putExtra("title_key", "Terms of use");
    PDFWebViewActivity activity = Robolectric.buildActivity(PDFWebViewActivity.class, intent).setup().get();

    assertEquals("Terms of use", activity.getSupportActionBar().getTitle());
    WebView webView = activity.getBinding().webView;
    assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());

    // onPageStarted and then onPageFinished are called in the order of a real load, and the
    // indicator is checked after each.
    shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    assertEquals(View.VISIBLE, activity.getBinding().loadingIndicator.getVisibility());
    shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
    assertEquals(View.GONE, activity.getBinding().loadingIndicator.getVisibility());
  }
}
