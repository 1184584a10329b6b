/*
 * Forwards a click on any view to the activity, which opens that view's context menu.
 */
package com.game.newsolitire.solitire.activity;

import android.view.View;

class ContextMenuClickListener implements View.OnClickListener {

    final MainActivity activity;

    ContextMenuClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.openContextMenu(view);
    }
}
