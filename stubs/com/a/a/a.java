// Stand-in for the animation library's animator: moves each view's translation from where it is
// to (x, y) in 300 ms, on android.animation.ValueAnimator (ObjectAnimator).
package com.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;

public class a {

    private final AnimatorSet animators = new AnimatorSet();

    public a(ArrayList views, float x, float y) {
        ArrayList<Animator> moves = new ArrayList<>();
        for (Object view : views) {
            moves.add(ObjectAnimator.ofFloat((View) view, View.TRANSLATION_X, x));
            moves.add(ObjectAnimator.ofFloat((View) view, View.TRANSLATION_Y, y));
        }
        animators.playTogether(moves);
        animators.setDuration(300);
    }

    public void a(b listener) {
        animators.addListener(new AnimatorListenerAdapter() {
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
        animators.start();
    }
}
