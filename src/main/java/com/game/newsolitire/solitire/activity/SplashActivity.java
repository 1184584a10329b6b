/*
 * Builds the splash screen in code rather than from a layout: a vertical list of three buttons
 * (start, rate, more apps) over a dark gradient, plus a StartApp banner. It starts the StartApp
 * SDK with automatic interstitials before any views are created. Each button leaves the screen
 * through an Intent, to the main game or to the store app with a web fallback.
 */
package com.game.newsolitire.solitire.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class SplashActivity extends Activity {

    private Button btnStart, btnMoreApps, btnRateUS;
    private LinearLayout layout;
    private Banner bannerStartApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is set up before the Banner view below is built.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.enableAutoInterstitial();

        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        btnStart = new Button(this);
        btnRateUS = new Button(this);
        btnMoreApps = new Button(this);

        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        btnStart.setText("Start Game");
        btnRateUS.setText("Rate Us");
        btnMoreApps.setText("More Apps");

        // One params object is shared by all three buttons. Its margins are raw pixels, not dp.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(20, 20, 20, 20);
        btnStart.setLayoutParams(buttonParams);
        btnRateUS.setLayoutParams(buttonParams);
        btnMoreApps.setLayoutParams(buttonParams);


        bannerStartApp = new Banner(this);


        // Measuring with unspecified specs gives the button's height before layout, so the
        // gradient can end at that height.
        btnStart.measure(0, 0);
        ShapeDrawable buttonBackground = new ShapeDrawable(new RectShape());
        // The gradient runs from y 0 to the measured button height; REPEAT tiles it if a button is
        // drawn taller.
        buttonBackground.getPaint().setShader(new LinearGradient(0, 0, 0, btnStart.getMeasuredHeight(), Color
                .parseColor("#330000FF"), Color.parseColor("#110000FF"),
                Shader.TileMode.REPEAT));

        // A single drawable instance is shared by all three buttons.
        btnStart.setBackgroundDrawable(buttonBackground);
        btnMoreApps.setBackgroundDrawable(buttonBackground);
        btnRateUS.setBackgroundDrawable(buttonBackground);

        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF616261, 0xFF131313});
        layout.setBackgroundDrawable(background);


        layout.addView(btnStart);
        layout.addView(btnRateUS);
        layout.addView(btnMoreApps);
        // The banner is added last, so it sits under the buttons.
        layout.addView(bannerStartApp);

        btnStart.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The splash is not finished here, so it stays on the back stack under the game.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                StartAppAd.showAd(SplashActivity.this);

            }
        });

        btnRateUS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateApp();
            }
        });

        btnMoreApps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // fall back to the publisher's store page when no ad was shown
                if (!StartAppAd.showAd(SplashActivity.this)) {
                    callOurApps();

                }
            }
        });

        setContentView(layout);
       
    }



    void rateApp() {

        // Tries the store app's market scheme first.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }
    /**
     * Opens the publisher's store listing, falling back to the web listing on any exception from
     * the first attempt.
     */
    private void callOurApps() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:SampleStudio")));
        } catch (Exception ex) {
            ex.printStackTrace();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio")));
        }
    }


    /**
     * Top-to-bottom rectangular linear gradient with rounded corners; it is not used anywhere in
     * this file.
     */
    class DrawableGradient extends GradientDrawable {
        DrawableGradient(int[] colors, int cornerRadius) {
            super(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            try {
                setShape(GradientDrawable.RECTANGLE);
                setGradientType(GradientDrawable.LINEAR_GRADIENT);
                setCornerRadius(cornerRadius);
            }catch (Exception e){e.printStackTrace();}
        }

        /**
         * Maps a transparency percentage to alpha with integer math: 0 gives 255, 100 gives 0, and
         * 40 gives 255 - 10200/100 = 153.
         */
        public DrawableGradient setTransparency(int percent)
        {
           setAlpha(255 - (255 * percent / 100));
            return this;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
