package com.pellezo.strike;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.adjust.sdk.Adjust;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Strike_SplashActivity extends AppCompatActivity
{

    private long Strike_REFF_TIMER = 10;
    int Strike_timer = 0;
    private long Strike_APP_TIMER = 16;
    ScheduledExecutorService Strike_executorService;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_strike_splash);

        try
        {
            this.getSupportActionBar().hide();
        }
        catch (Exception ignored) { }

        try
        {
            Adjust.getGoogleAdId(this, Strike_value ->
            {
                try
                {
                    Strike_ForceUtils.saveStrike_GPSADID(Strike_SplashActivity.this, Strike_value);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            });
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        runStrike_ScheduledExecutorService();
    }

    public void sendtoStrike_Next()
    {
        Intent Strike_i = new Intent(this, Strike_ForceActivity.class);
        startActivity(Strike_i);
        finish();
    }

    public void runStrike_ScheduledExecutorService()
    {
        try
        {
            // on first open, poll every 500 ms until attribution data arrives or the timers run out
            if(!Strike_ForceUtils.isStrike_SecondOpen(this))
            {
                Strike_ForceUtils.saveStrike_SecondOpen(Strike_SplashActivity.this, true);
                Strike_executorService = Executors.newScheduledThreadPool(5);
                Strike_executorService.scheduleAtFixedRate(() ->
                {
                    Strike_timer = Strike_timer + 1;
                    String Strike_link = Strike_ForceUtils.getStrike_link(Strike_SplashActivity.this);
                    if(!Strike_link.isEmpty())
                    {
                        try
                        {
                            Strike_executorService.shutdown();
                        }
                        catch (Exception ex) {}
                        sendtoStrike_Next();
                    }
                    else
                    {
                        if (Strike_timer >= Strike_REFF_TIMER)
                        {
                            String Strike_attribution = Strike_ForceUtils.getStrike_AdjustAttribute(Strike_SplashActivity.this);
                            if(!Strike_attribution.isEmpty())
                            {

                                try
                                {
                                    Strike_executorService.shutdown();
                                }
                                catch (Exception ignored) { }

                                if(!Strike_ForceUtils.getStrike_Campaign(Strike_SplashActivity.this).isEmpty() && Strike_ForceUtils.isValidStrike_Campaign(Strike_SplashActivity.this))
                                {
                                    sendtoStrike_Next();
                                }
                                else
                                {
                                    sendToStrike_Main();
                                }
                            }
                            else
                            {
                                if (Strike_timer >= Strike_APP_TIMER)
                                {
                                    try
                                    {
                                        Strike_executorService.shutdown();
                                    }
                                    catch (Exception ignored) { }

                                    sendToStrike_Main();
                                }
                            }
                        }
                    }
                }, 0, 500, TimeUnit.MILLISECONDS);
            }
            else
            {
                String Strike_link = Strike_ForceUtils.getStrike_link(Strike_SplashActivity.this);
                if(!Strike_link.isEmpty())
                {
                    sendtoStrike_Next();
                }
                else
                {
                    String Strike_attribution = Strike_ForceUtils.getStrike_AdjustAttribute(Strike_SplashActivity.this);
                    if(!Strike_attribution.isEmpty() && !Strike_ForceUtils.getStrike_Campaign(Strike_SplashActivity.this).isEmpty() && Strike_ForceUtils.isValidStrike_Campaign(Strike_SplashActivity.this))
                    {
                        sendtoStrike_Next();
                    }
                    else
                    {
                        sendToStrike_Main();
                    }
                }
            }
        }
        catch (Exception err)
        {
            sendToStrike_Main();
        }
    }

    public void sendToStrike_Main()
    {
        Intent Strike_i = new Intent(Strike_SplashActivity.this, MainUnityActivity.class);
        startActivity(Strike_i);
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (Strike_executorService != null)
        {
            Strike_executorService.shutdown();
        }
    }

}
