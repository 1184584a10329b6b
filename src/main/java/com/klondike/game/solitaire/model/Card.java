/*
 * Each Card is a TextView whose suit and rank are fixed at creation and whose face-up flag Board
 * changes. paint turns that state into text and colours, and updateBoard calls it on every
 * repaint.
 */
package com.klondike.game.solitaire.model;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/**
 * A card is its own view: rank and suit in red or black on white, yellow while selected, or a
 * plain blue back while face down.
 */
public class Card extends TextView {

    /**
     * Index 0 is empty, so a rank indexes the array directly; rank 12 gives Q.
     */
    private static final String[] RANKS = {"", "A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
    private static final String SUITS = "\u2660\u2665\u2666\u2663";

    private final int suit, rank;
    private boolean faceUp;

    /** suit 0..3 (spades, hearts, diamonds, clubs), rank 1..13 */
    public Card(Context context, int suit, int rank) {
        super(context);
        this.suit = suit;
        this.rank = rank;
    }

    public int getSuit() {
        return suit;
    }

    public int getRank() {
        return rank;
    }

    public boolean isRed() {
        return suit == 1 || suit == 2;
    }

    public boolean isFaceUp() {
        return faceUp;
    }

    public void setFaceUp(boolean up) {
        faceUp = up;
    }

    public void paint(boolean selected) {
        setText(faceUp ? RANKS[rank] + SUITS.charAt(suit) : "");
        setTextColor(isRed() ? Color.RED : Color.BLACK);
        // Face down wins over selected, so a face-down card always shows blue.
        setBackgroundColor(!faceUp ? Color.BLUE : selected ? Color.YELLOW : Color.WHITE);
    }
}
