package com.game.newsolitire.solitire.activity;

import android.animation.Animator;

import com.klondike.game.solitaire.model.PileLocation;

import java.util.ArrayList;

/**
 * Animator callback that applies a hint move only when the animation ends. The other callbacks are ignored.
 */
class MoveCompleteListener implements Animator.AnimatorListener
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
    public void onAnimationStart(Animator animator)
    {
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        activity.applyHintMove(cards, targetPile, actionIndex, step, total);
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }
}
