package com.klondike.game.solitaire.animation;

import android.view.View;

import java.util.ArrayList;

/**
 * Ends a flight: the cards' translation goes back to 0, ready for their new place.
 */
public class MoveAnimationAdapter implements com.a.a.b {

    private final ArrayList cards;

    public MoveAnimationAdapter(ArrayList cardList) {
        cards = cardList;
    }

    @Override
    public void a(com.a.a.a animator) {
    }

    @Override
    public void b(com.a.a.a animator) {
    }

    @Override
    public void c(com.a.a.a animator) {
        for (Object card : cards) {
            ((View) card).setTranslationX(0);
            ((View) card).setTranslationY(0);
        }
    }
}
