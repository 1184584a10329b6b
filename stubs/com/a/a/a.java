// Stand-in for the animation library's animator: moves each view's translation from where it is
// to (x, y) in 300 ms on android.animation.ValueAnimator.
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

public class a {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);

    public a(ArrayList views, float x, float y) {
        float[] from = new float[views.size() * 2];
        for (int i = 0; i < views.size(); i++) {
            from[2 * i] = ((View) views.get(i)).getTranslationX();
            from[2 * i + 1] = ((View) views.get(i)).getTranslationY();
        }
        animator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction();
            for (int i = 0; i < views.size(); i++) {
                ((View) views.get(i)).setTranslationX(from[2 * i] + (x - from[2 * i]) * t);
                ((View) views.get(i)).setTranslationY(from[2 * i + 1] + (y - from[2 * i + 1]) * t);
            }
        });
    }

    public void a(b listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(a.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.b(a.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.c(a.this);
            }
        });
        animator.start();
    }
}
