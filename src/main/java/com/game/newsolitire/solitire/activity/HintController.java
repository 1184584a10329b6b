/*
 * Steps through a list of hint moves one at a time. setMoves stores the list, showHint starts
 * playback from the first move, and each playNextMove gathers the cards the current move would
 * carry and hands them to the activity to animate. The activity's hintRunning flag is shared
 * state: playback stops when it is false or when the list runs out.
 */
package com.game.newsolitire.solitire.activity;

import com.klondike.game.solitaire.model.MoveAction;
import com.klondike.game.solitaire.model.PileLocation;

import java.util.ArrayList;

class HintController
{

    final MainActivity activity;
    /**
     * The MoveAction list set by setMoves; while it is null, showHint does nothing.
     */
    private ArrayList moves;
    /**
     * Index of the next move to show, counted from zero.
     */
    private int step;

    public HintController(MainActivity mainActivity)
    {
        activity = mainActivity;
        moves = null;
    }

    public void playNextMove()
    {
        // Lets the activity cancel playback by clearing hintRunning between steps.
        if(!activity.hintRunning)
            return;
        if(step >= moves.size())
        {
            // Past the last move, so playback ends and the flag is cleared for later checks.
            activity.hintRunning = false;
            return;
        }
        MoveAction action = (MoveAction)moves.get(step);
        PileLocation targetPile = action.getTargetPile();
        int targetIndex = action.getTargetIndex();
        ArrayList cards = new ArrayList();
        // collect the cards that are moved from the source pile
        switch(action.getSourcePile())
        {
            case POS_TABLEAU:
            {
                int pileSize = activity.board.getTableau(action.getSourceIndex()).size();
                // Takes the top getCardCount cards. Example: a pile of 7 with a count of 3 copies
                // positions 4, 5 and 6, in order from the bottom.
                for(int position = pileSize - action.getCardCount(); position < pileSize; position++)
                    cards.add(activity.board.getTableau(action.getSourceIndex()).get(position));

                break;
            }
            case POS_FOUNDATION:
            {
                ArrayList foundation = activity.board.getFoundation(action.getSourceIndex());
                // Only the top foundation card is carried.
                cards.add(foundation.get(foundation.size() - 1));
                break;
            }
            case POS_WASTE:
                cards.add(activity.board.getWaste().get(activity.board.getWaste().size() - 1));

                break;

        }

        // The step is passed 1-based. Example: with 5 moves, the first call shows step 1 of 5.
        activity.showHintMove(cards, targetPile, targetIndex, step + 1, moves.size());
        step = step + 1;
    }


    void setMoves(ArrayList moveList)
    {
        moves = moveList;
        // A new list always restarts from its first move.
        step = 0;
    }

    public void showHint()
    {
        if(moves != null)
        {
            activity.hintRunning = true;
            // Restarts from the beginning even when earlier playback stopped partway.
            step = 0;
            playNextMove();
        }
    }
}
