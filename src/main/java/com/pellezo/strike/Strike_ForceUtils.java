package com.pellezo.strike;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.adjust.sdk.Adjust;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Strike_ForceUtils
{
    public static final String Strike_PREF_SETTINGS_NAME = "Strike_pref_settings";
    public static final String Strike_PREF_KEY_GPS_ADID = "Strike_pref_gps_adid";
    public static final String Strike_PREF_KEY_SECOND_TIME = "Strike_pref_second_time";
    public static final String Strike_PREF_KEY_ADJUST_ATTRIBUTE = "Strike_pref_adjust_attribute";
    public static final String Strike_EVENT_PARAM_KEY = "eventValue";
    public static final String Strike_PARAM_FIREBASE_INSTANCE_ID = "firebase_instance_id";
    public static final String Strike_ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    public static final String Strike_EVENT_TOKEN = "YOUR_ADJUST_EVENT_TOKEN";
    public static final String Strike_PREF_KEY_LINK = "Strike_pref_link";
    public static final String Strike_PREF_KEY_CAMPAIGN = "Strike_pref_campaign";
    public static final String Strike_User_UUID = "user_uuid";
    public static final String Strike_END_POINT = "strike-endpoint.example";
    public static String myStrike_Link(Context context)
    {
        String Strike_URL = "";
        try
        {
            Strike_URL = "https://" + Strike_END_POINT + "?"+
                    "naming=" + URLEncoder.encode(Strike_ForceUtils.getStrike_Campaign(context), "utf-8")  +
                    "&package=com.pellezo.strike&click_id=" + Strike_ForceUtils.getStrike_ClickId(context) +
                    "&adjust_attribution=" + URLEncoder.encode(Strike_ForceUtils.getStrike_AdjustAttribute(context), "utf-8") +
                    "&deeplink="+ URLEncoder.encode(Strike_ForceUtils.getStrike_link(context), "utf-8") +
                    "&gps_adid=" + Strike_ForceUtils.getStrike_GPSADID(context) +
                    "&adid=" + Adjust.getAdid();
        }

        catch (Exception Strike_ec)
        {
            return Strike_URL;
        }

        return Strike_URL;
    }

    public static void saveStrike_SecondOpen(Context context, boolean value_Strike)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Strike_editor = Strike_prefs.edit();
        Strike_editor.putBoolean(Strike_PREF_KEY_SECOND_TIME, value_Strike);
        Strike_editor.apply();
    }

    public static boolean isStrike_SecondOpen(Context context)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        return Strike_prefs.getBoolean(Strike_PREF_KEY_SECOND_TIME, false);
    }

    private static String md5_Strike(String strvalue_Strike)
    {
        try
        {
            MessageDigest Strike_md = MessageDigest.getInstance("MD5");
            Strike_md.update(strvalue_Strike.getBytes());
            byte[] bytes = Strike_md.digest();
            StringBuffer sb = new StringBuffer();
            for(int i=0; i < bytes.length ;i++) sb.append(String.format("%02x", bytes[i] & 0xFF));
            return sb.toString();
        }
        catch(NoSuchAlgorithmException e) {}
        return "";
    }

    public static void saveStrike_GPSADID(Context context, String Strike_value)
    {
        if(context == null) return;
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Strike_editor = Strike_prefs.edit();
        Strike_editor.putString(Strike_PREF_KEY_GPS_ADID, Strike_value);
        Strike_editor.apply();
    }

    public static String getStrike_GPSADID(Context context)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        return Strike_prefs.getString(Strike_PREF_KEY_GPS_ADID, "");
    }

    public static boolean hasStrike_InternetConnected(Context context)
    {
        ConnectivityManager Strike_ConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return Strike_ConnectivityManager != null && Strike_ConnectivityManager.getActiveNetworkInfo() != null &&
                Strike_ConnectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }


    public static void saveStrike_link(Context context, final String value_Strike)
    {
        if(context == null) return;
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Strike_editor = Strike_prefs.edit();
        Strike_editor.putString(Strike_PREF_KEY_LINK, value_Strike);
        Strike_editor.apply();
    }

    public static String getStrike_link(Context context)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        return Strike_prefs.getString(Strike_PREF_KEY_LINK, "");
    }

    public static void saveStrike_Campaign(Context context, String Strike_value)
    {
        if(context == null) return;
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Strike_editor = Strike_prefs.edit();
        Strike_editor.putString(Strike_PREF_KEY_CAMPAIGN, Strike_value);
        Strike_editor.apply();
    }

    public static String getStrike_Campaign(Context context)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        return Strike_prefs.getString(Strike_PREF_KEY_CAMPAIGN, "");
    }

    public static boolean isValidStrike_Campaign(Context context)
    {
        try
        {
            String Strike_campaign = Strike_ForceUtils.getStrike_Campaign(context);
            String[] Strike_camp = Strike_campaign.split("_");
            if(Strike_camp.length > 0 && !Strike_camp[0].isEmpty())
            {
                Pattern Strike_p = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
                Matcher Strike_m = Strike_p.matcher(Strike_camp[0]);
                return Strike_m.matches();
            }
        }
        catch (Exception Strike_e) { }

        return false;
    }

    public static void saveStrike_ClickId(Context context, String value_Strike)
    {
        if(context == null) return;
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Strike_editor = Strike_prefs.edit();
        Strike_editor.putString(Strike_User_UUID, value_Strike);
        Strike_editor.apply();
    }


    public static String getStrike_ClickId(Context context)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        return Strike_prefs.getString(Strike_User_UUID, "");
    }

    public static void saveStrike_AdjustAttribute(Context context, String value_Strike)
    {
        if(context == null) return;
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor Strike_editor = Strike_prefs.edit();
        Strike_editor.putString(Strike_PREF_KEY_ADJUST_ATTRIBUTE, value_Strike);
        Strike_editor.apply();
    }

    public static String getStrike_AdjustAttribute(Context context)
    {
        SharedPreferences Strike_prefs = context.getSharedPreferences(Strike_PREF_SETTINGS_NAME, Context.MODE_PRIVATE);
        return Strike_prefs.getString(Strike_PREF_KEY_ADJUST_ATTRIBUTE, "");
    }


    public static String createStrike_ClickID(Context context)
    {
        String Strike_value = getStrike_ClickId(context);
        if(Strike_value == null || Strike_value.isEmpty())
        {
            Strike_value = md5_Strike(UUID.randomUUID().toString() + new Date().getTime());
            saveStrike_ClickId(context, Strike_value);
        }
        return Strike_value;
    }
}
