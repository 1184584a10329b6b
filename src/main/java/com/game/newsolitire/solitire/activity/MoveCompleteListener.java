package com.game.newsolitire.solitire.activity;

import com.klondike.game.solitaire.model.PileLocation;

import java.util.ArrayList;

/**
 * Animator callback that applies a hint move only when c fires. The a and b callbacks are ignored.
 */
class MoveCompleteListener implements com.a.a.b
{

    final MainActivity activity;
    final ArrayList cards;
    final PileLocation targetPile;
    final int actionIndex;
    final int step;
    final int total;

    /**
     * i, j and k are kept as the action index, step and total, and handed back unchanged to
     * applyHintMove.
     */
    MoveCompleteListener(MainActivity mainActivity, ArrayList cardList, PileLocation pileLocation, int i, int j, int k)
    {
        activity = mainActivity;
        cards = cardList;
        targetPile = pileLocation;
        actionIndex = i;
        step = j;
        total = k;
    }

    @Override
    public void a(com.a.a.a animator)
    {
    }

    @Override
    public void b(com.a.a.a animator)
    {
    }

    @Override
    public void c(com.a.a.a animator)
    {
        activity.applyHintMove(cards, targetPile, actionIndex, step, total);
    }
}
