package com.pellezo.strike;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Strike_ForceActivity extends AppCompatActivity
{
    Button Strike_button_retry;
    LinearLayout errorLayout_Strike;
    private WebView webview_Strike;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strike_webview);
        initStrike_webconfig();
    }

    public void initStrike_webconfig()
    {
        webview_Strike = findViewById(R.id.webview_StrikeWeb);
        errorLayout_Strike = findViewById(R.id.layout_error_Strike);
        webview_Strike.getSettings().setJavaScriptEnabled(true);
        webview_Strike.getSettings().setUseWideViewPort(true);
        webview_Strike.getSettings().setLoadWithOverviewMode(true);
        webview_Strike.getSettings().setDomStorageEnabled(true);
        webview_Strike.getSettings().setPluginState(WebSettings.PluginState.ON);
        CookieManager.getInstance().setAcceptCookie(true);
        webview_Strike.setWebChromeClient(new WebChromeClient());
        webview_Strike.setVisibility(View.VISIBLE);
        webview_Strike.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                String Strike_failedUrl = request.getUrl().toString();
                if (Strike_failedUrl.startsWith("http") || !request.isForMainFrame());
                else
                    {
                    Intent Strike_INTENT_Main = new Intent(Strike_ForceActivity.this, MainUnityActivity.class);
                    startActivity(Strike_INTENT_Main);
                    try
                    {
                        final Intent Strike_i = new Intent(Intent.ACTION_VIEW);
                        Strike_i.setData(Uri.parse(Strike_failedUrl));
                        Strike_i.addCategory(Intent.CATEGORY_BROWSABLE);
                        startActivity(Strike_i);
                        finish();
                    }
                    catch (Exception e)
                    {
                        finish();
                    }

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url)
            {
                return super.shouldOverrideUrlLoading(webview, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request)
            {
                return super.shouldOverrideUrlLoading(webview, request);
            }
        });

        lets_load_Strike();
    }


    protected void lets_load_Strike()
    {
        if (Strike_ForceUtils.hasStrike_InternetConnected(this))
        {
            webview_Strike.loadUrl(Strike_ForceUtils.myStrike_Link(this));
        }
        else
        {
            showStrike_ErrorView();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        webview_Strike.loadUrl("about:blank");
        webview_Strike.destroy();
    }

    @Override
    public void onBackPressed()
    {
        //using this to supress exiting when on the webview page
    }

    public void showStrike_ErrorView()
    {
        errorLayout_Strike.setVisibility(View.VISIBLE);
        Strike_button_retry = findViewById(R.id.button_retry_Strike);
        Strike_button_retry.setOnClickListener(v ->
        {
            errorLayout_Strike.setVisibility(View.GONE);
            lets_load_Strike();
        });
    }

    @Override
    public void onPause()
    {
        super.onPause();
        webview_Strike.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        webview_Strike.onResume();
    }
}
