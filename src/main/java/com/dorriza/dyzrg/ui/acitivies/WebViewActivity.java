/*
 * Shows a web page whose address comes from the link extra and whose header title comes from the
 * title extra. The title is set before super.onCreate. setupContent then inflates the layout,
 * configures the WebView and loads the address, and back presses walk the page history first.
 */
package com.dorriza.dyzrg.ui.acitivies;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorriza.base.ui.base.BaseActivity;
import com.dorriza.dyzrg.R;

public class WebViewActivity extends BaseActivity {
    private WebView webView;

    private void initWebView(View root) {
        webView = root.findViewById(R.id.wvWeb);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings setting = webView.getSettings();
        setting.setBuiltInZoomControls(true); // 显示放大缩小
        // 设置字体大小
        setting.setDefaultFontSize(16);

        // 支持Javascript
        setting.setJavaScriptEnabled(true);
        // 隐藏控制条
        setting.setDisplayZoomControls(false);
        // 支持缩放
        setting.setSupportZoom(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 单列
        // 自适应屏幕大小
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 将缓存模式设置为了LOAD_CACHE_ELSE_NETWORK，先加载缓存，再从网络获取数据
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置网页的默认编码方式
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

    }

    private void setTitleFromIntent() {
        String title = getIntent().getStringExtra("title");
        // A missing extra shows an empty title instead of null.
        if (title == null) {
            title = "";
        }

        getNavigationBar().title = title;
    }

    @Override
    protected void setupContent(ViewGroup parent, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_web, parent, true);
        initWebView(contentView);

        String link = getIntent().getStringExtra("link");

        // 用webView打开网页
        webView.loadUrl(link);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages visited in this WebView and leaves the screen only when
        // there is no earlier page.
        if (webView.canGoBack())
            webView.goBack();
        else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleFromIntent();
        super.onCreate(savedInstanceState);
    }
}
