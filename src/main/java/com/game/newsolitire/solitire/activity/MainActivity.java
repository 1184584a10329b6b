/*
 * Runs a Klondike game screen. onCreate builds the table, the dark empty-pile places and the 52
 * card views, and Board deals the cards. After every change, updateBoard lays each card view at
 * its pile's spot and repaints it. Taps go to onTap, which draws from the stock, or selects a
 * face-up run and then tries to move it. A legal move flies the cards for 300 ms, and while
 * animating or hintRunning is true, taps and menu items are ignored. A daemon Timer started by
 * continueGame runs a task every second, and runScheduledTask either shows the win dialog or sends
 * foundation moves once canAutoComplete holds.
 */
package com.game.newsolitire.solitire.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.klondike.game.solitaire.model.Board;
import com.klondike.game.solitaire.model.Card;
import com.klondike.game.solitaire.model.GameStats;
import com.klondike.game.solitaire.model.MoveAction;
import com.klondike.game.solitaire.model.PileLocation;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

/**
 * The game screen: a status line and a Menu button above the green table of cards.
 */
public class MainActivity extends Activity {

    /**
     * Move kinds passed with each flight: a tap's move, an auto-completion step (nextStep) or a
     * hint replay (applyHintMove).
     */
    static final int MOVE_TYPE_USER = 0, MOVE_TYPE_AUTO = 1, MOVE_TYPE_HINT = 2;
    /**
     * An item's id is its index here, and onContextItemSelected switches on it: 0 is New game and
     * 4 is Remove ads.
     */
    private static final String[] MENU = {"New game", "Restart", "Hint", "Pause", "Remove ads"};
    /**
     * Cached enum values; the first number of a view's tag indexes this array to get its pile
     * back.
     */
    private static final PileLocation[] PILES = PileLocation.values();

    final Board board = new Board();
    final GameStats gameStats = new GameStats();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable tickRunnable = new UiPostRunnable(this);
    final HintController hintController = new HintController(this);
    /**
     * All 52 card views in suit-major order, so suit s and rank r sit at s * 13 + r - 1; the
     * board's piles hold these same objects.
     */
    final ArrayList<Card> cards = new ArrayList<>();
    SharedPreferences preferences;
    InterstitialAd interstitialAd;
    AlertDialog activeDialog;
    /**
     * animating is set by every flyTo and cleared by autoCompleteNext when no foundation move
     * remains.
     */
    boolean hintRunning, animating, adLoadFailed, adsBlocked;
    TextView status;
    FrameLayout table;
    Button menuButton;
    private Timer timer;
    /** The selected card's pile, pile index and position in the pile, or null. */
    private int[] selection;
    /**
     * Each card takes a seventh of the screen width and is 4/3 as tall; on a 1080-pixel-wide
     * screen that is 154 by 205.
     */
    private int cardWidth, cardHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("solitaire", MODE_PRIVATE);
        // A saved adblk flag blocks ads from the first deal on.
        if (preferences.getBoolean("adblk", false))
            blockAds();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new AdLoadListener(this));
        // The first interstitial is requested at once; startNewGame shows it only once isLoaded is
        // true.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topRow = new LinearLayout(this);
        status = new TextView(this);
        menuButton = new Button(this);
        menuButton.setText("Menu");
        // The Menu button carries a context menu whose items come from onCreateContextMenu.
        registerForContextMenu(menuButton);
        menuButton.setOnClickListener(new ContextMenuClickListener(this));
        topRow.addView(status);
        topRow.addView(menuButton);
        table = new FrameLayout(this);
        table.setBackgroundColor(0xFF0B6623);
        table.setOnClickListener(new MainClickListener(this));
        layout.addView(topRow);
        // Weight 1 with zero height lets the table take all the height left under the top row.
        layout.addView(table, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        cardWidth = getResources().getDisplayMetrics().widthPixels / 7;
        cardHeight = cardWidth * 4 / 3;
        // a dark place for each empty stock, foundation and tableau pile
        for (int i = 0; i < 12; i++) {
            View place = new View(this);
            place.setBackgroundColor(0xFF063B14);
            addToTable(place, i == 0 ? PileLocation.POS_STOCK : i < 5 ? PileLocation.POS_FOUNDATION : PileLocation.POS_TABLEAU, i < 5 ? i - 1 : i - 5);
        }
        for (int suit = 0; suit < 4; suit++)
            for (int rank = 1; rank <= 13; rank++) {
                Card card = new Card(this, suit, rank);
                cards.add(card);
                // Every card starts at the stock spot; updateBoard moves it to its dealt pile when
                // onResume runs continueGame.
                addToTable(card, PileLocation.POS_STOCK, 0);
            }
        // The board keeps this random seed, so Restart can deal the same cards again.
        board.deal(cards, new Random().nextLong());
        setContentView(layout);
    }

    /**
     * Every table view, place or card, reports taps to onTap. Each view is 4 pixels narrower than
     * cardWidth, so neighbouring piles keep a gap.
     */
    private void addToTable(View view, PileLocation pile, int index) {
        view.setOnClickListener(this::onTap);
        table.addView(view, new FrameLayout.LayoutParams(cardWidth - 4, cardHeight));
        place(view, pile, index, 0);
    }

    /** Stock, waste and the 4 foundations in the top row, the tableau piles below. */
    private int[] spot(PileLocation pile, int index, int position) {
        switch (pile) {
            case POS_STOCK: return new int[]{0, 0};
            case POS_WASTE: return new int[]{cardWidth, 0};
            case POS_FOUNDATION: return new int[]{(3 + index) * cardWidth, 0};
            // Tableau piles start a quarter card below the top row, and each card sits a quarter
            // card lower. With cardHeight 205, position 2 is at 256 + 410 / 4 = 358.
            default: return new int[]{index * cardWidth, cardHeight * 5 / 4 + position * cardHeight / 4};
        }
    }

    /**
     * Sets the margins, not the translation, so a running flight's offset adds on top. The tag of
     * pile ordinal, index and position is what onTap and the selection read back.
     */
    private void place(View view, PileLocation pile, int index, int position) {
        int[] xy = spot(pile, index, position);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = xy[0];
        params.topMargin = xy[1];
        view.setLayoutParams(params);
        view.setTag(new int[]{pile.ordinal(), index, position});
    }

    @Override
    protected void onResume() {
        super.onResume();
        continueGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the clock while the activity is away; onResume starts a new one through
        // continueGame.
        timer.cancel();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        for (int i = 0; i < MENU.length; i++)
            menu.add(0, i, i, MENU[i]);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Items are swallowed while cards fly or a hint plays, so no deal or dialog cuts into an
        // animation.
        if (animating || hintRunning)
            return true;
        switch (item.getItemId()) {
            case 0:
                showDialog("Start a new game?", "Yes", new NewGameDialogListener(this), "No", new DismissDialogListener(this), null, null);
                break;
            case 1:
                showDialog("Play this deal again?", "Yes", new ResetDismissListener(this), "No", new HideDialogListener(this), null, null);
                break;
            case 2:
                hintController.showHint();
                break;
            case 3:
                // The clock stops as soon as Pause is picked, before the dialog shows.
                timer.cancel();
                showDialog("Paused", "Continue", new ActionDialogListener(this), "Restart", new ResetDialogListener(this), null, null);
                break;
            default:
                showDialog("Remove ads", "For good", new AdBlockSaveListener(this), "This game", new AdBlockDismissListener(this), "Cancel", new CloseDialogListener(this));
        }
        return true;
    }

    /**
     * Dialogs can't be cancelled by back or outside taps, so only a button closes them; the last
     * one shown is kept in activeDialog. A null neutral label leaves that button out.
     */
    private void showDialog(String message, String positive, DialogInterface.OnClickListener onPositive, String negative,
                            DialogInterface.OnClickListener onNegative, String neutral, DialogInterface.OnClickListener onNeutral) {
        activeDialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative)
                .setNeutralButton(neutral, onNeutral).show();
    }

    void blockAds() {
        adsBlocked = true;
    }

    /**
     * A fresh random seed gives a new deal. The interstitial shows if it is loaded; otherwise, if
     * the last load failed, the flag is cleared and exactly one new load is sent. continueGame
     * then restarts the clock and repaints.
     */
    void startNewGame() {
        board.deal(cards, new Random().nextLong());
        resetSelection();
        if (!adsBlocked) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (adLoadFailed) {
                adLoadFailed = false;
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        }
        continueGame();
    }

    /**
     * The stored seed reshuffles the same fixed card list, so the same deal comes back, and moves
     * and time return to zero. The clock is not restarted here.
     */
    void resetGame() {
        board.deal(cards, board.getSeed());
        gameStats.reset();
        resetSelection();
        updateBoard();
    }

    /**
     * Cancelling the old timer first keeps only one ticking; the new daemon timer first fires
     * after one second and then every second.
     */
    void continueGame() {
        if (timer != null)
            timer.cancel();
        timer = new Timer(true);
        timer.schedule(new DelayedPostTask(this), 1000, 1000);
        updateBoard();
    }

    void refreshUi() {
        gameStats.tick();
        status.setText(gameStats.toString());
    }

    void resetSelection() {
        selection = null;
    }

    /**
     * Walks stock, waste, foundations 0..3 and tableau 0..6 in enum order, bottom card first.
     * Bringing each card to the front makes top cards, and later piles, cover earlier ones.
     */
    void updateBoard() {
        for (PileLocation pile : PILES)
            for (int index = 0; index < (pile == PileLocation.POS_FOUNDATION ? 4 : pile == PileLocation.POS_TABLEAU ? 7 : 1); index++) {
                ArrayList<Card> cardList = board.getPile(pile, index);
                for (int position = 0; position < cardList.size(); position++) {
                    Card card = cardList.get(position);
                    place(card, pile, index, position);
                    // A card counts as selected when it is in the selected pile at or above the
                    // selected position, so the whole run lights up.
                    card.paint(selection != null && selection[0] == pile.ordinal() && selection[1] == index && selection[2] <= position);
                    card.bringToFront();
                }
            }
        // The current legal moves go to hintController, except while a hint plays.
        if (!hintRunning)
            hintController.setMoves(board.findMoves());
        status.setText(gameStats.toString());
    }

    /**
     * There are three cases. A stock tap draws or recycles, a first tap selects, and a second tap
     * tries to move the selection to the tapped pile.
     */
    private void onTap(View view) {
        if (animating || hintRunning)
            return;
        int[] tag = (int[]) view.getTag();
        PileLocation pile = PILES[tag[0]];
        // Places carry tags too, so tapping the empty stock's place counts as a stock tap.
        if (pile == PileLocation.POS_STOCK) {
            resetSelection();
            ArrayList<Card> stock = board.getStock();
            PileLocation target = stock.isEmpty() ? PileLocation.POS_STOCK : PileLocation.POS_WASTE;
            // The flying cards are copied before draw changes the piles. With cards in the stock,
            // its top card goes to the waste; with an empty stock, the whole waste goes back. If
            // both are empty, nothing happens and no move is counted.
            ArrayList<Card> moved = new ArrayList<>(stock.isEmpty() ? board.getWaste() : stock.subList(stock.size() - 1, stock.size()));
            if (moved.isEmpty())
                return;
            board.draw();
            gameStats.addMove();
            flyTo(moved, target, 0, 0, new MoveEndListener(this, moved, target, MOVE_TYPE_USER));
        } else if (selection == null) {
            // Only a face-up card starts a selection; a place or a face-down card leaves it empty,
            // and the board repaints either way.
            if (view instanceof Card && ((Card) view).isFaceUp())
                selection = tag;
            updateBoard();
        } else {
            PileLocation source = PILES[selection[0]];
            // The count runs from the selected card to the top, so a pile of 5 selected at
            // position 2 moves 3 cards. Tapping the same pile makes an illegal move, which only
            // clears the selection.
            MoveAction action = new MoveAction(source, selection[1], pile, tag[1], board.getPile(source, selection[1]).size() - selection[2]);
            resetSelection();
            if (board.canMove(action))
                moveCards(action, MOVE_TYPE_USER);
            else
                updateBoard();
        }
    }

    /**
     * The moved cards are copied before board.move removes them from the source. Afterwards, the
     * target's size minus the moved count is the first moved card's position: 3 cards landing on a
     * pile now holding 7 start at position 4.
     */
    private void moveCards(MoveAction action, int moveType) {
        ArrayList<Card> from = board.getPile(action.getSourcePile(), action.getSourceIndex());
        ArrayList<Card> moved = new ArrayList<>(from.subList(from.size() - action.getCardCount(), from.size()));
        board.move(action);
        gameStats.addMove();
        PileLocation target = action.getTargetPile();
        int position = board.getPile(target, action.getTargetIndex()).size() - moved.size();
        flyTo(moved, target, action.getTargetIndex(), position, new MoveEndListener(this, moved, target, moveType));
    }

    /**
     * The offset from the first card's margins to its new spot is applied to every card, which
     * fits because stacked cards all shift by the same amount.
     */
    private void flyTo(ArrayList cardList, PileLocation pile, int index, int position, Animator.AnimatorListener listener) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((View) cardList.get(0)).getLayoutParams();
        int[] xy = spot(pile, index, position);
        animating = true;
        fly(cardList, xy[0] - params.leftMargin, xy[1] - params.topMargin, listener);
    }

    /** Moves each card's translation from where it is to (x, y) in 300 ms. */
    private void fly(ArrayList cardList, float x, float y, Animator.AnimatorListener listener) {
        ArrayList<Animator> moves = new ArrayList<>();
        for (Object card : cardList) {
            moves.add(ObjectAnimator.ofFloat((View) card, View.TRANSLATION_X, x));
            moves.add(ObjectAnimator.ofFloat((View) card, View.TRANSLATION_Y, y));
        }
        AnimatorSet flight = new AnimatorSet();
        flight.playTogether(moves);
        flight.setDuration(300);
        flight.addListener(listener);
        flight.start();
    }

    /**
     * A hint leaves the board unchanged, so the target's current size is the slot just above its
     * top card; the status shows the step, such as Hint 2/4.
     */
    void showHintMove(ArrayList cardList, PileLocation targetPile, int targetIndex, int step, int total) {
        status.setText("Hint " + step + "/" + total);
        flyTo(cardList, targetPile, targetIndex, board.getPile(targetPile, targetIndex).size(),
                new MoveCompleteListener(this, cardList, targetPile, targetIndex, step, total));
    }

    /**
     * Flies the cards back to translation 0, where their unchanged board places put them.
     */
    void applyHintMove(ArrayList cardList, PileLocation targetPile, int targetIndex, int step, int total) {
        fly(cardList, 0, 0, new MoveEndListener(this, cardList, targetPile, MOVE_TYPE_HINT));
    }

    /**
     * Repaints from the board, then posts follow-up work on the main looper.
     */
    void onMoveFinished(PileLocation pileLocation) {
        updateBoard();
        handler.post(new MainTaskRunnable(this));
    }

    /**
     * A win stops the clock and offers a new game, or removing ads with the saved adblk flag
     * passed along. Otherwise, when stock and waste are empty and every tableau card is up, one
     * foundation move starts, but only while nothing flies and no hint plays.
     */
    void runScheduledTask() {
        if (board.isWon()) {
            timer.cancel();
            showDialog("You won\n" + gameStats, "New game", new NewGameDialogListener(this), "Remove ads",
                    new AdBlockDialogListener(this, preferences.getBoolean("adblk", false)), null, null);
        } else if (board.canAutoComplete() && !animating && !hintRunning) {
            nextStep();
        }
    }

    /**
     * Keeps auto-completion going by posting another step while a foundation move remains; when
     * none is left, it clears animating.
     */
    void autoCompleteNext() {
        if (foundationMove() != null)
            handler.post(new StepRunnable(this));
        else
            animating = false;
    }

    void nextStep() {
        MoveAction action = foundationMove();
        if (action != null)
            moveCards(action, MOVE_TYPE_AUTO);
    }

    /**
     * Returns the first foundation move in findMoves order, which lists the waste before the
     * tableau piles and foundation targets before tableau ones; returns null when there is none.
     */
    private MoveAction foundationMove() {
        for (MoveAction action : board.findMoves())
            if (action.getTargetPile() == PileLocation.POS_FOUNDATION)
                return action;
        return null;
    }
}
