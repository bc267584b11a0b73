// Stand-in for the Unity engine's UnityPlayerActivity, which is not rebuilt here:
// a plain Activity that shows one solid placeholder where the game would run.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View placeholder = new View(this);
        placeholder.setBackgroundColor(Color.rgb(30, 110, 60));
        setContentView(placeholder);
    }
}
