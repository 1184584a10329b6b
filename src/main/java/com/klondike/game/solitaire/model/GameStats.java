/*
 * Counts moves and seconds for the status line; each tick adds one second, and toString shows 75
 * seconds as 1:15.
 */
package com.klondike.game.solitaire.model;

import java.util.Locale;

public class GameStats {

    private int moves, seconds;

    public void reset() {
        moves = 0;
        seconds = 0;
    }

    public void addMove() {
        moves++;
    }

    public void tick() {
        seconds++;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Moves: %d  Time: %d:%02d", moves, seconds / 60, seconds % 60);
    }
}
