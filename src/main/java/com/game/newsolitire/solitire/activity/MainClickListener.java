/*
 * Handles a tap on the main view by clearing the current card selection and then redrawing the
 * board.
 */
package com.game.newsolitire.solitire.activity;

import android.view.View;

class MainClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.resetSelection();
        activity.updateBoard();
    }
}
