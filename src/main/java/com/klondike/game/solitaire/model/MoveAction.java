/*
 * An immutable description of one move: source and target, each as a pile kind and an index, and
 * how many cards come off the top of the source. findMoves and onTap build these, and Board checks
 * and applies them.
 */
package com.klondike.game.solitaire.model;

public class MoveAction {

    private final PileLocation sourcePile, targetPile;
    private final int sourceIndex, targetIndex, cardCount;

    public MoveAction(PileLocation sourcePile, int sourceIndex, PileLocation targetPile, int targetIndex, int cardCount) {
        this.sourcePile = sourcePile;
        this.sourceIndex = sourceIndex;
        this.targetPile = targetPile;
        this.targetIndex = targetIndex;
        this.cardCount = cardCount;
    }

    public PileLocation getSourcePile() {
        return sourcePile;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public PileLocation getTargetPile() {
        return targetPile;
    }

    public int getTargetIndex() {
        return targetIndex;
    }

    public int getCardCount() {
        return cardCount;
    }
}
