package com.pellezo.strike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adjust.sdk.AdjustAttribution;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class Strike_SplashActivityTest
{
    private static final String Strike_UUID = "123e4567-e89b-12d3-a456-426614174000";

    private final Strike_App Strike_app = (Strike_App) RuntimeEnvironment.getApplication();

    @Test
    public void laterOpenWithStoredLinkOpensTheWebScreen() throws Exception
    {
        Strike_ForceUtils.saveStrike_SecondOpen(Strike_app, true);
        Strike_ForceUtils.saveStrike_link(Strike_app, "strike://promo");
        assertTrue(Strike_Start.openStrike_App() instanceof Strike_ForceActivity);
    }

    @Test
    public void laterOpenFollowsTheAttributionsCampaign() throws Exception
    {
        Strike_ForceUtils.saveStrike_SecondOpen(Strike_app, true);
        AdjustAttribution Strike_attribution = new AdjustAttribution();
        Strike_attribution.campaign = Strike_UUID + "_spring";
        Strike_attribution.network = "Organic";
        Strike_app.onAttributionChanged(Strike_attribution);
        String Strike_url = Strike_Start.loadedStrike_Url(Strike_Start.openStrike_App());
        assertTrue(Strike_url, Strike_url.contains("naming=" + Strike_UUID + "_spring&"));
        assertTrue(Strike_url, Strike_url.contains("adjust_attribution=" + URLEncoder.encode(Strike_attribution.toString(), "utf-8") + "&"));

        Strike_attribution.campaign = "spring_" + Strike_UUID;
        Strike_app.onAttributionChanged(Strike_attribution);
        assertTrue(Strike_Start.openStrike_App() instanceof MainUnityActivity);
    }

    @Test
    public void firstOpenWithNothingArrivingGoesToTheGameOnceTheTimersRunOut() throws Exception
    {
        long Strike_start = System.currentTimeMillis();
        assertTrue(Strike_Start.openStrike_App() instanceof MainUnityActivity);
        assertTrue(System.currentTimeMillis() - Strike_start >= 7000);
    }

    @Test
    public void deepLinkDuringFirstOpenOpensTheWebScreenAtTheNextPoll() throws Exception
    {
        Intent Strike_launch = Strike_app.getPackageManager().getLaunchIntentForPackage(Strike_app.getPackageName());
        Activity Strike_splash = Strike_Start.showStrike_Screen(Strike_launch);
        assertFalse(Strike_app.launchReceivedDeeplink(Uri.parse("strike://promo?id=7")));
        long Strike_start = System.currentTimeMillis();
        Intent Strike_next = Strike_Start.nextStrike_Screen(Strike_splash);
        assertTrue(System.currentTimeMillis() - Strike_start < 4000);
        assertEquals(Strike_ForceActivity.class.getName(), Strike_next.getComponent().getClassName());
        String Strike_url = Strike_Start.loadedStrike_Url(Strike_Start.showStrike_Screen(Strike_next));
        assertTrue(Strike_url, Strike_url.contains("&deeplink=" + URLEncoder.encode("strike://promo?id=7", "utf-8") + "&"));
    }

    @Test
    public void campaignIsValidWhenItsFirstPartIsAUuid()
    {
        String[] Strike_valid = {Strike_UUID, Strike_UUID + "_spring_2", "{" + Strike_UUID.toUpperCase() + "}_x"};
        String[] Strike_invalid = {"", "spring_" + Strike_UUID, Strike_UUID + "0_x"};
        for (String Strike_campaign : Strike_valid)
        {
            Strike_ForceUtils.saveStrike_Campaign(Strike_app, Strike_campaign);
            assertTrue(Strike_campaign, Strike_ForceUtils.isValidStrike_Campaign(Strike_app));
        }
        for (String Strike_campaign : Strike_invalid)
        {
            Strike_ForceUtils.saveStrike_Campaign(Strike_app, Strike_campaign);
            assertFalse(Strike_campaign, Strike_ForceUtils.isValidStrike_Campaign(Strike_app));
        }
    }
}
