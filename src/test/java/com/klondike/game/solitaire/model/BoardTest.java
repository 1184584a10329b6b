/*
 * Robolectric tests of Board's move rules: each test fills the piles of a fresh board by hand and
 * then asks canMove or findMoves. The put helper needs the application context because Card's
 * constructor takes one, which is why the tests run under Robolectric.
 */
package com.klondike.game.solitaire.model;

import static com.klondike.game.solitaire.model.PileLocation.POS_FOUNDATION;
import static com.klondike.game.solitaire.model.PileLocation.POS_TABLEAU;
import static com.klondike.game.solitaire.model.PileLocation.POS_WASTE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

    private final Board board = new Board();

    /** suit 0..3 = spades, hearts, diamonds, clubs */
    private void put(ArrayList<Card> pile, int suit, int rank, boolean faceUp) {
        Card card = new Card(RuntimeEnvironment.getApplication(), suit, rank);
        card.setFaceUp(faceUp);
        pile.add(card);
    }

    /**
     * The arguments are the source kind and index, the target kind and index, then how many cards
     * are taken from the source.
     */
    private boolean can(PileLocation from, int i, PileLocation to, int j, int count) {
        return board.canMove(new MoveAction(from, i, to, j, count));
    }

    @Test
    public void foundationTakesAnAceFirstThenOneCardOfTheSameSuitOneRankUp() {
        put(board.getTableau(0), 3, 3, true);
        put(board.getTableau(0), 1, 2, true);
        put(board.getWaste(), 1, 1, true);
        put(board.getFoundation(1), 2, 1, true);
        // Tableau 0 shows the two of hearts, which cannot start the empty foundation 0, because
        // only an ace can.
        assertFalse(can(POS_TABLEAU, 0, POS_FOUNDATION, 0, 1));
        board.move(new MoveAction(POS_WASTE, 0, POS_FOUNDATION, 0, 1));
        assertTrue(can(POS_TABLEAU, 0, POS_FOUNDATION, 0, 1));
        // A count of 2 would also take the three of clubs, and it is refused.
        assertFalse(can(POS_TABLEAU, 0, POS_FOUNDATION, 0, 2));
        // Foundation 1 holds the ace of diamonds, so a heart does not fit there.
        assertFalse(can(POS_TABLEAU, 0, POS_FOUNDATION, 1, 1));
        put(board.getWaste(), 1, 3, true);
        // The three of hearts cannot skip the two to land on the ace.
        assertFalse(can(POS_WASTE, 0, POS_FOUNDATION, 0, 1));
    }

    @Test
    public void tableauTakesAKingOnAnEmptyPileElseTheOtherColourOneRankDownAndNoFaceDownCard() {
        // Target pile 1 shows the black eight of spades.
        put(board.getTableau(1), 0, 8, true);
        put(board.getTableau(2), 1, 7, true);
        put(board.getTableau(3), 3, 7, true);
        put(board.getTableau(4), 1, 6, true);
        put(board.getTableau(5), 2, 7, false);
        put(board.getTableau(6), 0, 13, true);
        assertTrue(can(POS_TABLEAU, 2, POS_TABLEAU, 1, 1));
        // These are refused because the seven of clubs is also black, the six of hearts is two
        // ranks down, and the seven of diamonds is face down.
        assertFalse(can(POS_TABLEAU, 3, POS_TABLEAU, 1, 1) || can(POS_TABLEAU, 4, POS_TABLEAU, 1, 1) || can(POS_TABLEAU, 5, POS_TABLEAU, 1, 1));
        assertTrue(can(POS_TABLEAU, 6, POS_TABLEAU, 0, 1));
        // A card that is not a king cannot go onto the empty tableau 0.
        assertFalse(can(POS_TABLEAU, 2, POS_TABLEAU, 0, 1));
    }

    @Test
    public void findMovesLeavesOutFaceDownCardsAndAKingAlreadyAtTheBottomOfAPile() {
        // This lone king already starts its pile, so it gets no move to an empty pile, and the
        // queen of spades cannot join it because both are black.
        put(board.getTableau(0), 0, 13, true);
        // The face-down five sits under the king of hearts and queen of spades, so only the
        // two-card king-queen run can move.
        put(board.getTableau(1), 2, 5, false);
        put(board.getTableau(1), 1, 13, true);
        put(board.getTableau(1), 0, 12, true);
        ArrayList<MoveAction> moves = board.findMoves();
        // The five moves are that run to each empty tableau, 2 to 6; no ace is on the board, so
        // nothing goes to a foundation.
        assertEquals(5, moves.size());
        for (MoveAction move : moves)
            assertEquals("1 2", move.getSourceIndex() + " " + move.getCardCount());
    }
}
