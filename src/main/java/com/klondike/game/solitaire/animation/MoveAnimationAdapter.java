/*
 * Listens for the end of a card flight and sets each card's translation back to 0, so only the
 * layout margins decide where each card sits. The list is kept by reference.
 */
package com.klondike.game.solitaire.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.ArrayList;

/**
 * Ends a flight: the cards' translation goes back to 0, ready for their new place.
 */
public class MoveAnimationAdapter extends AnimatorListenerAdapter {

    private final ArrayList cards;

    public MoveAnimationAdapter(ArrayList cardList) {
        cards = cardList;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        for (Object card : cards) {
            ((View) card).setTranslationX(0);
            ((View) card).setTranslationY(0);
        }
    }
}
