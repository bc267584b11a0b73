package com.pellezo.strike;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;

public class Strike_App extends Application implements OnAttributionChangedListener, OnDeeplinkResponseListener, Application.ActivityLifecycleCallbacks
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        Strike_ForceUtils.createStrike_ClickID(this);
        AdjustConfig Strike_config = new AdjustConfig(this, Strike_ForceUtils.Strike_ADJUST_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Strike_config.setOnAttributionChangedListener(this);
        Strike_config.setOnDeeplinkResponseListener(this);
        Adjust.onCreate(Strike_config);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onAttributionChanged(AdjustAttribution Strike_attribution)
    {
        Strike_ForceUtils.saveStrike_AdjustAttribute(this, Strike_attribution.toString());
        Strike_ForceUtils.saveStrike_Campaign(this, Strike_attribution.campaign);
    }

    @Override
    public boolean launchReceivedDeeplink(Uri Strike_deeplink)
    {
        Strike_ForceUtils.saveStrike_link(this, Strike_deeplink.toString());
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        Adjust.onPause();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
