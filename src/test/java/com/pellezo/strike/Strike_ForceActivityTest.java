package com.pellezo.strike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class Strike_ForceActivityTest
{
    private final Context Strike_app = RuntimeEnvironment.getApplication();

    @Test
    public void loadsTheLinkWithTheClickIdMadeAtStart()
    {
        Strike_ForceActivity Strike_screen = Robolectric.setupActivity(Strike_ForceActivity.class);
        String Strike_url = Strike_Start.loadedStrike_Url(Strike_screen);
        assertEquals(Strike_ForceUtils.myStrike_Link(Strike_app), Strike_url);
        assertFalse(Strike_ForceUtils.getStrike_ClickId(Strike_app).isEmpty());
        assertTrue(Strike_url, Strike_url.contains("&click_id=" + Strike_ForceUtils.getStrike_ClickId(Strike_app) + "&"));
    }

    @Test
    public void offlineShowsTheErrorAndRetryLoadsAgain()
    {
        ConnectivityManager Strike_connectivity = (ConnectivityManager) Strike_app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo Strike_network = Strike_connectivity.getActiveNetworkInfo();
        Shadows.shadowOf(Strike_connectivity).setActiveNetworkInfo(null);
        Strike_ForceActivity Strike_screen = Robolectric.setupActivity(Strike_ForceActivity.class);
        View Strike_error = Strike_screen.findViewById(R.id.layout_error_Strike);
        assertEquals(View.VISIBLE, Strike_error.getVisibility());
        assertNull(Strike_Start.loadedStrike_Url(Strike_screen));

        Shadows.shadowOf(Strike_connectivity).setActiveNetworkInfo(Strike_network);
        Strike_screen.findViewById(R.id.button_retry_Strike).performClick();
        assertEquals(View.GONE, Strike_error.getVisibility());
        assertEquals(Strike_ForceUtils.myStrike_Link(Strike_app), Strike_Start.loadedStrike_Url(Strike_screen));
    }

    @Test
    public void loadErrorOnANonHttpPageOpensTheGameAndHandsTheUrlOn()
    {
        Strike_ForceActivity Strike_screen = Robolectric.setupActivity(Strike_ForceActivity.class);
        WebView Strike_web = Strike_screen.findViewById(R.id.webview_StrikeWeb);
        WebViewClient Strike_client = Shadows.shadowOf(Strike_web).getWebViewClient();
        ShadowActivity Strike_shadow = Shadows.shadowOf(Strike_screen);
        WebResourceError Strike_error = new WebResourceError()
        {
            public int getErrorCode() { return WebViewClient.ERROR_UNSUPPORTED_SCHEME; }
            public CharSequence getDescription() { return "net::ERR_UNKNOWN_URL_SCHEME"; }
        };

        Strike_client.onReceivedError(Strike_web, failedStrike_Request("https://strike-endpoint.example/x", true), Strike_error);
        Strike_client.onReceivedError(Strike_web, failedStrike_Request("market://details?id=com.pellezo.strike", false), Strike_error);
        assertNull(Strike_shadow.getNextStartedActivity());
        assertFalse(Strike_screen.isFinishing());

        Strike_client.onReceivedError(Strike_web, failedStrike_Request("market://details?id=com.pellezo.strike", true), Strike_error);
        Intent Strike_view = Strike_shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, Strike_view.getAction());
        assertTrue(Strike_view.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("market://details?id=com.pellezo.strike", Strike_view.getDataString());
        assertEquals(MainUnityActivity.class.getName(), Strike_shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(Strike_screen.isFinishing());
    }

    private static WebResourceRequest failedStrike_Request(String Strike_url, boolean Strike_mainFrame)
    {
        return new WebResourceRequest()
        {
            public Uri getUrl() { return Uri.parse(Strike_url); }
            public boolean isForMainFrame() { return Strike_mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
