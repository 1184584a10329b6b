/*
 * Runs after a card move animation ends. It updates the activity for the target pile and then,
 * depending on the move type, chains to the next auto-complete move, to the next hint move, or
 * just clears the animating flag.
 */
package com.game.newsolitire.solitire.activity;

import android.animation.Animator;

import com.klondike.game.solitaire.animation.MoveAnimationAdapter;
import com.klondike.game.solitaire.model.PileLocation;

import java.util.ArrayList;

class MoveEndListener extends MoveAnimationAdapter
{

    final MainActivity activity;
    final PileLocation pileLocation;
    final int moveType;

    public MoveEndListener(MainActivity mainActivity, ArrayList cardList, PileLocation location, int type)
    {
        super(cardList);
        activity = mainActivity;
        pileLocation = location;
        moveType = type;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // A null animator skips the adapter's own end handling, so this method can finish a move
        // that has no animator.
        if(animator != null)
        {
            super.onAnimationEnd(animator);
        }
        activity.onMoveFinished(pileLocation);

        // continue with the next automatic or hint move, depending on the kind of move
        if(moveType == MainActivity.MOVE_TYPE_AUTO)
        {
            // animating is not cleared here; that is left to autoCompleteNext.
            activity.autoCompleteNext();
        } else
        if(moveType == MainActivity.MOVE_TYPE_HINT)
        {
            activity.hintController.playNextMove();
            // Cleared after playNextMove has been called.
            activity.animating = false;
        } else
        {
            activity.animating = false;
        }
    }
}
