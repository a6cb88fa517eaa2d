/*
 * Builds and shows a dialog with a title line above a WebView that loads url. The two public
 * methods only choose the window height passed to open.
 */
package com.garnevex.topup.extras;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a page in a titled WebView dialog: full screen for openWebView(), a smaller board for
 * openNoticeBoard().
 */
public class preview {
    public final Context context;
    public final String url;
    public final String title;

    public preview(Context context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
    }

    public void openWebView() {
        open(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void openNoticeBoard() {
        open(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void open(int height) {
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        content.addView(titleView);
        WebView webView = new WebView(context);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // The WebView fills the layout under the title, so the dialog's height decides how much of
        // the page shows.
        content.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(content);
        dialog.show();
        // Applied to the shown dialog's window: always full width, with a height that is either
        // full or fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
