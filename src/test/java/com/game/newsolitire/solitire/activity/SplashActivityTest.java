/*
 * Robolectric tests that launch the app through its launcher intent and press the three splash
 * buttons, checking which intent each press starts. Every test instance builds a fresh, fully
 * set-up SplashActivity in field initializers, so the launch field must stay above the splash
 * field. The click helper can limit which intents open, presses a button by its position in the
 * layout, and pops the intent that the press started, so two clicks in one test each read their
 * own intent.
 */
package com.game.newsolitire.solitire.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String APP = "com.game.newsolitire.solitire";
    private static final String WEB_STORE = "http://play.google.com/store/apps/details?id=" + APP;
    private static final String WEB_PUBLISHER = "https://play.google.com/store/apps/developer?id=SampleStudio";
    /**
     * This is the package manager's launcher intent, so the first test can check that
     * SplashActivity is the entry point.
     */
    private final Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(APP);
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

    /** Clicks the button (webOnly: only web pages open) and returns what it opened. */
    private Intent click(int button, boolean webOnly) {
        shadowOf(splash.getApplication()).checkActivities(webOnly);
        for (String page : new String[]{WEB_STORE, WEB_PUBLISHER})
            shadowOf(splash.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
        ((ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startGameOpensTheGameAndKeepsTheSplash() {
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), click(0, false).getComponent().getClassName());
        // The splash must not finish itself when it starts the game.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void rateUsOpensTheMarketElseTheWebStore() {
        assertEquals("market://details?id=" + APP, click(1, false).getDataString());
        // When the market link cannot be opened, the test expects the web store page instead.
        assertEquals(WEB_STORE, click(1, true).getDataString());
    }

    @Test
    public void moreAppsOpensThePublisherSearchElseItsWebPage() {
        assertEquals("market://search?q=pub:SampleStudio", click(2, false).getDataString());
        assertEquals(WEB_PUBLISHER, click(2, true).getDataString());
    }
}
