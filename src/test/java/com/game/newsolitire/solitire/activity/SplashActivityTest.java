package com.game.newsolitire.solitire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage("com.game.newsolitire.solitire");
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

    /** Clicks the button, with only web pages handled when webOnly is set, and returns what it opened. */
    private Intent click(int button, boolean webOnly) {
        if (webOnly) {
            shadowOf(splash.getApplication()).checkActivities(true);
            for (String page : new String[]{"http://play.google.com/store/apps/details?id=com.game.newsolitire.solitire",
                    "https://play.google.com/store/apps/developer?id=SampleStudio "})
                shadowOf(splash.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        }
        ((Button) ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button)).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startGameOpensTheGameAndKeepsTheSplash() {
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(0, false).getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void rateUsOpensTheMarketElseTheWebStore() {
        assertEquals("market://details?id=com.game.newsolitire.solitire", click(1, false).getDataString());
        assertEquals("http://play.google.com/store/apps/details?id=com.game.newsolitire.solitire", click(1, true).getDataString());
    }

    @Test
    public void moreAppsOpensThePublisherSearchElseItsWebPage() {
        assertEquals("market://search?q=pub:SampleStudio", click(2, false).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio ", click(2, true).getDataString());
    }
}
