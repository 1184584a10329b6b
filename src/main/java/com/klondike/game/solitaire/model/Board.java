/*
 * Holds the Klondike piles as lists of shared Card objects and keeps the rules. deal shuffles by a
 * seed, and draw cycles stock and waste. canMove checks one move, move applies it without
 * checking, and findMoves lists every legal move through canMove. The getters return the live
 * lists, so callers that change them change the board.
 */
package com.klondike.game.solitaire.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The Klondike table: stock, waste, 7 tableau and 4 foundation piles, the top card of each last.
 */
public class Board {

    /**
     * In every list, the last element is the top card.
     */
    private final ArrayList<Card> stock = new ArrayList<>(), waste = new ArrayList<>();
    private final List<ArrayList<Card>> tableau = new ArrayList<>(), foundations = new ArrayList<>();
    /**
     * Set by deal so a restart can reshuffle the same way.
     */
    private long seed;

    public Board() {
        for (int i = 0; i < 7; i++)
            tableau.add(new ArrayList<>());
        for (int i = 0; i < 4; i++)
            foundations.add(new ArrayList<>());
    }

    public ArrayList<Card> getStock() {
        return stock;
    }

    public ArrayList<Card> getWaste() {
        return waste;
    }

    public ArrayList<Card> getTableau(int i) {
        return tableau.get(i);
    }

    public ArrayList<Card> getFoundation(int i) {
        return foundations.get(i);
    }

    /**
     * Stock and waste ignore the index; any other location beyond the first three is read as a
     * tableau pile.
     */
    public ArrayList<Card> getPile(PileLocation location, int i) {
        switch (location) {
            case POS_STOCK: return stock;
            case POS_WASTE: return waste;
            case POS_FOUNDATION: return getFoundation(i);
            default: return getTableau(i);
        }
    }

    public long getSeed() {
        return seed;
    }

    /** Shuffles the cards with the seed, kept for a restart, and deals them. */
    public void deal(List<Card> cards, long dealSeed) {
        seed = dealSeed;
        // The shuffle works on a copy, so the caller's list keeps its order and the same seed
        // always gives the same deal.
        ArrayList<Card> deck = new ArrayList<>(cards);
        Collections.shuffle(deck, new Random(seed));
        stock.clear();
        waste.clear();
        // Cards come off the end of the shuffled copy. Pile i gets i + 1 cards with only the last
        // one face up, 28 in all, which leaves 24 for the stock.
        for (int i = 0; i < 7; i++) {
            tableau.get(i).clear();
            for (int j = 0; j <= i; j++) {
                Card card = deck.remove(deck.size() - 1);
                card.setFaceUp(j == i);
                tableau.get(i).add(card);
            }
        }
        for (int i = 0; i < 4; i++)
            foundations.get(i).clear();
        for (Card card : deck)
            card.setFaceUp(false);
        stock.addAll(deck);
    }

    /** Turns the stock's top card onto the waste, or takes the whole waste back when the stock is empty. */
    public void draw() {
        if (stock.isEmpty()) {
            // Taking the waste back from its top reverses it, so the first card drawn is on top
            // again: a waste of A, B, C becomes a stock of C, B, A.
            for (int i = waste.size() - 1; i >= 0; i--) {
                waste.get(i).setFaceUp(false);
                stock.add(waste.get(i));
            }
            waste.clear();
        } else {
            Card card = stock.remove(stock.size() - 1);
            card.setFaceUp(true);
            waste.add(card);
        }
    }

    public boolean canMove(MoveAction action) {
        ArrayList<Card> from = getPile(action.getSourcePile(), action.getSourceIndex());
        ArrayList<Card> to = getPile(action.getTargetPile(), action.getTargetIndex());
        int count = action.getCardCount();
        // Rejects a move onto its own pile, a count outside 1..size, and more than one card from
        // anywhere but a tableau pile.
        if (from == to || count < 1 || count > from.size() || (count > 1 && action.getSourcePile() != PileLocation.POS_TABLEAU))
            return false;
        // The deepest moved card decides, and it must be face up.
        Card card = from.get(from.size() - count);
        Card top = to.isEmpty() ? null : to.get(to.size() - 1);
        if (!card.isFaceUp())
            return false;
        switch (action.getTargetPile()) {
            case POS_FOUNDATION:
                // A foundation takes a single card: an ace when empty, otherwise the same suit one
                // rank higher.
                return count == 1 && (top == null ? card.getRank() == 1 : top.getSuit() == card.getSuit() && card.getRank() == top.getRank() + 1);
            case POS_TABLEAU:
                // A tableau pile takes a king when empty, otherwise a card one rank lower and of
                // the other colour on a face-up top. Stock and waste never receive a move.
                return top == null ? card.getRank() == 13 : top.isFaceUp() && top.isRed() != card.isRed() && card.getRank() == top.getRank() - 1;
            default:
                return false;
        }
    }

    /** Moves the cards and turns up the card left on top of a tableau pile. */
    public void move(MoveAction action) {
        ArrayList<Card> from = getPile(action.getSourcePile(), action.getSourceIndex());
        // The subList is a view of the source: addAll copies its cards to the target, and clearing
        // the view then removes them from the source.
        List<Card> moved = from.subList(from.size() - action.getCardCount(), from.size());
        getPile(action.getTargetPile(), action.getTargetIndex()).addAll(moved);
        moved.clear();
        // Turns up the card left on top of a tableau pile; nothing here checks that the move is
        // legal.
        if (action.getSourcePile() == PileLocation.POS_TABLEAU && !from.isEmpty())
            from.get(from.size() - 1).setFaceUp(true);
    }

    /**
     * Every legal move of the waste's top card and of the tableau's face-up runs, less a king
     * already at the bottom of a pile moving to an empty one.
     */
    public ArrayList<MoveAction> findMoves() {
        ArrayList<MoveAction> moves = new ArrayList<>();
        if (!waste.isEmpty())
            addMoves(moves, PileLocation.POS_WASTE, 0, 1);
        for (int i = 0; i < 7; i++) {
            ArrayList<Card> pile = tableau.get(i);
            // Runs grow from the top while cards are face up; a pile of two face-down and two
            // face-up cards yields counts 1 and 2.
            for (int count = 1; count <= pile.size() && pile.get(pile.size() - count).isFaceUp(); count++)
                addMoves(moves, PileLocation.POS_TABLEAU, i, count);
        }
        return moves;
    }

    private void addMoves(ArrayList<MoveAction> moves, PileLocation source, int index, int count) {
        // Targets 0..3 are the foundations, and 4..10 are tableau piles 0..6.
        boolean wholePile = source == PileLocation.POS_TABLEAU && count == tableau.get(index).size();
        for (int i = 0; i < 11; i++) {
            MoveAction action = new MoveAction(source, index, i < 4 ? PileLocation.POS_FOUNDATION : PileLocation.POS_TABLEAU, i < 4 ? i : i - 4, count);
            if (canMove(action) && !(i >= 4 && wholePile && tableau.get(i - 4).isEmpty()))
                moves.add(action);
        }
    }

    public boolean isWon() {
        // Won when all 52 cards are on the foundations.
        return foundations.stream().mapToInt(List::size).sum() == 52;
    }

    public boolean canAutoComplete() {
        // Auto-completion needs stock and waste empty and no face-down card left.
        if (!stock.isEmpty() || !waste.isEmpty())
            return false;
        for (ArrayList<Card> pile : tableau)
            for (Card card : pile)
                if (!card.isFaceUp())
                    return false;
        return true;
    }
}
