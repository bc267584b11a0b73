package com.pellezo.strike;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

// The start: opens the app in Robolectric as a user would, twice, and prints each screen reached.
// Run by: mvn test -Dtest=Strike_Start
@RunWith(RobolectricTestRunner.class)
public class Strike_Start
{
    @Test
    public void open() throws Exception
    {
        System.out.println("First open:");
        openStrike_App();
        System.out.println("Later open:");
        openStrike_App();
    }

    // launches the manifest's launcher activity and follows each activity it starts; returns the last screen
    static Activity openStrike_App() throws Exception
    {
        Application Strike_app = RuntimeEnvironment.getApplication();
        Intent Strike_intent = Strike_app.getPackageManager().getLaunchIntentForPackage(Strike_app.getPackageName());
        Activity Strike_screen = null;
        while (Strike_intent != null && Strike_intent.getComponent() != null)
        {
            Strike_screen = showStrike_Screen(Strike_intent);
            Strike_intent = nextStrike_Screen(Strike_screen);
        }
        return Strike_screen;
    }

    static Activity showStrike_Screen(Intent Strike_intent) throws Exception
    {
        Class<? extends Activity> Strike_class = Class.forName(Strike_intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity Strike_screen = Robolectric.buildActivity(Strike_class, Strike_intent).setup().get();
        System.out.println("  screen: " + Strike_class.getSimpleName());
        if (Strike_screen instanceof Strike_ForceActivity)
        {
            System.out.println("  loads: " + loadedStrike_Url(Strike_screen));
        }
        return Strike_screen;
    }

    // the URL that the web screen's WebView loaded last
    static String loadedStrike_Url(Activity Strike_screen)
    {
        WebView Strike_web = Strike_screen.findViewById(R.id.webview_StrikeWeb);
        return Shadows.shadowOf(Strike_web).getLastLoadedUrl();
    }

    // the next activity that the screen starts; the splash polls for up to 8 s on a first open
    static Intent nextStrike_Screen(Activity Strike_screen) throws InterruptedException
    {
        long Strike_deadline = System.currentTimeMillis() + 9000;
        Intent Strike_next = Shadows.shadowOf(Strike_screen).getNextStartedActivity();
        while (Strike_next == null && Strike_screen instanceof Strike_SplashActivity && System.currentTimeMillis() < Strike_deadline)
        {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Strike_next = Shadows.shadowOf(Strike_screen).getNextStartedActivity();
        }
        return Strike_next;
    }
}
