/*
 * Ordinals 0..3 go into view tags and are read back through values().
 */
package com.klondike.game.solitaire.model;

public enum PileLocation {
    POS_STOCK, POS_WASTE, POS_FOUNDATION, POS_TABLEAU
}
