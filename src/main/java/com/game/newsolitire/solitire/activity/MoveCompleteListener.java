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
    final int targetIndex;
    final int step;
    final int total;

    /**
     * The target index, step and total are handed back unchanged to applyHintMove.
     */
    MoveCompleteListener(MainActivity mainActivity, ArrayList cardList, PileLocation pileLocation, int index, int hintStep, int hintTotal)
    {
        activity = mainActivity;
        cards = cardList;
        targetPile = pileLocation;
        targetIndex = index;
        step = hintStep;
        total = hintTotal;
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
        activity.applyHintMove(cards, targetPile, targetIndex, step, total);
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }
}
