/*
 * Drives the game screen under Robolectric the way a player would: card views, the Menu button,
 * menu items and dialog buttons are clicked, and the main looper is advanced by hand so flights
 * and posted work run. Tests arrange piles directly through the board's live lists, call
 * updateBoard, then check piles, face-up flags, colours and the status line. The clock runs on a
 * real Timer thread, so clock tests sleep in real time before idling. recordAds swaps in an
 * interstitial that logs its calls into adCalls.
 */
package com.game.newsolitire.solitire.activity;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.klondike.game.solitaire.model.Board;
import com.klondike.game.solitaire.model.Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a fresh instance for each test, so each test starts with a new activity and
     * deal.
     */
    private MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final Board board = activity.board;
    private String adCalls = "";
    private boolean adLoaded = true;

    /** Puts an interstitial in place that records what is asked of it. */
    private void recordAds() {
        // An anonymous subclass logs load and show calls in order and reports adLoaded.
        activity.interstitialAd = new InterstitialAd(activity) {
            @Override
            public void loadAd(AdRequest request) {
                adCalls += "load ";
            }

            @Override
            public boolean isLoaded() {
                return adLoaded;
            }

            @Override
            public void show() {
                adCalls += "show ";
            }
        };
    }

    /**
     * Advances the main looper's clock and runs everything due within that time.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks, then runs the main looper until no card flies. */
    private void tap(View view) {
        view.performClick();
        // Steps of 500 ms cover a 300 ms flight. The loop repeats while a follow-up flight, such
        // as an auto-completion step, keeps animating set.
        do idle(500); while (activity.animating);
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * After the Menu click, the items are the latest dialog's list, which is then clicked by
     * position.
     */
    private void menu(int item) {
        activity.menuButton.performClick();
        idle(0);
        dialog().getListView().performItemClick(null, item, item);
        idle(0);
    }

    /** Picks the menu item, then presses the button of the dialog it opens. */
    private void choose(int item, int button) {
        menu(item);
        tap(dialog().getButton(button));
    }

    private String status() {
        return activity.status.getText().toString();
    }

    /**
     * The Timer ticks on its own thread in real time, so the test really sleeps a little over a
     * second, then runs whatever was posted.
     */
    private void waitASecond() throws InterruptedException {
        Thread.sleep(1200);
        idle(0);
    }

    /** The deal's seed, the top card of the last pile, and the waste's size: 0 for a fresh deal. */
    private String deal() {
        return board.getSeed() + " " + activity.cards.indexOf(board.getTableau(6).get(6)) + " " + board.getWaste().size();
    }

    /** suit 0..3 = spades, hearts, diamonds, clubs */
    private Card card(int suit, int rank) {
        // Matches the order in which onCreate creates cards: the ace of clubs, suit 3 rank 1, is
        // index 39.
        return activity.cards.get(suit * 13 + rank - 1);
    }

    private void lay(ArrayList<Card> pile, boolean faceUp, int suit, int rank) {
        card(suit, rank).setFaceUp(faceUp);
        pile.add(card(suit, rank));
    }

    private void clearPiles() {
        board.getStock().clear();
        board.getWaste().clear();
        for (int i = 0; i < 7; i++) {
            board.getTableau(i).clear();
            // i % 4 reaches all four foundations within the seven passes.
            board.getFoundation(i % 4).clear();
        }
    }

    /** Tableau: 5 spades face down under 7 hearts, 8 spades, 9 diamonds; stock: ace of clubs. */
    private Card arrangeSevenAndEight() {
        clearPiles();
        lay(board.getTableau(0), false, 0, 5);
        lay(board.getTableau(0), true, 1, 7);
        lay(board.getTableau(1), true, 0, 8);
        lay(board.getTableau(2), true, 2, 9);
        lay(board.getStock(), false, 3, 1);
        activity.updateBoard();
        // Only the eight of spades takes the seven of hearts; the nine of diamonds is the wrong
        // rank for it.
        return card(1, 7);
    }

    /** All up but the kings, in the tableau, and the queen of clubs, on the waste; then the queen goes up. */
    private void playToTheEnd() {
        clearPiles();
        for (int suit = 0; suit < 4; suit++) {
            for (int rank = 1; rank < (suit == 3 ? 12 : 13); rank++)
                lay(board.getFoundation(suit), true, suit, rank);
            lay(board.getTableau(suit), true, suit, 13);
        }
        lay(board.getWaste(), true, 3, 12);
        activity.updateBoard();
        // Tapping the queen selects it, and tapping the jack of clubs moves it onto foundation 3.
        // Stock and waste are then empty with every card up, so the four kings go up on their own,
        // 5 moves in all.
        tap(card(3, 12));
        tap(card(3, 11));
    }

    @Test
    public void aGameIsDealt() {
        for (int i = 0; i < 7; i++) {
            assertEquals(i + 1, board.getTableau(i).size());
            for (int k = 0; k <= i; k++)
                assertEquals(k == i, board.getTableau(i).get(k).isFaceUp());
        }
        assertEquals(24, board.getStock().size());
        // The clock may already have ticked, so any single seconds digit is accepted.
        assertTrue(status().matches("Moves: 0  Time: 0:0\\d"));
    }

    @Test
    public void tappingTheStockDrawsAndAnEmptyStockTakesTheWasteBack() {
        // Index 23 is the top of the 24-card stock.
        Card top = board.getStock().get(23);
        tap(top);
        assertEquals(Arrays.asList(top), board.getWaste());
        assertTrue(top.isFaceUp());
        while (!board.getStock().isEmpty())
            tap(board.getStock().get(board.getStock().size() - 1));
        // Child 0 is the stock's dark place, the only thing left to tap once the stock is empty.
        tap(activity.table.getChildAt(0));
        // Recycling reverses the waste, so the first card drawn is back on top of the stock.
        assertEquals(top, board.getStock().get(23));
        assertFalse(top.isFaceUp() || board.getWaste().size() > 0);
    }

    @Test
    public void aSelectedCardMovesWhereItFitsAndAnyOtherTapClearsTheSelection() {
        Card seven = arrangeSevenAndEight();
        tap(seven);
        assertEquals(Color.YELLOW, ((ColorDrawable) seven.getBackground()).getColor());
        // The nine of diamonds can't take the seven, so this tap only clears the selection.
        tap(card(2, 9));
        tap(activity.table);
        tap(seven);
        tap(activity.table);
        assertEquals(Color.WHITE, ((ColorDrawable) seven.getBackground()).getColor());
        assertEquals(2, board.getTableau(0).size());
        tap(seven);
        tap(card(0, 8));
        assertEquals(Arrays.asList(card(0, 8), seven), board.getTableau(1));
        // The move turns up the five underneath and counts as one move.
        assertTrue(card(0, 5).isFaceUp() && status().startsWith("Moves: 1 "));
    }

    @Test
    public void theClockTicksAndPauseStopsItUntilContinueOrRestart() throws Exception {
        String before = status();
        waitASecond();
        assertNotEquals(before, status());
        // Pause cancels the clock, so the status stays the same across a second.
        menu(3);
        assertEquals("Paused", shadowOf(dialog()).getMessage());
        String paused = status();
        waitASecond();
        assertEquals(paused, status());
        tap(dialog().getButton(BUTTON_POSITIVE));
        waitASecond();
        assertNotEquals(paused, status());
        String dealt = deal();
        tap(board.getStock().get(23));
        // Restart in the Paused dialog must undo the draw and bring back the same deal with zero
        // moves and time.
        choose(3, BUTTON_NEGATIVE);
        assertEquals(dealt, deal());
        assertEquals("Moves: 0  Time: 0:00", status());
    }

    @Test
    public void newGameDealsNewCardsOnYesOnly() {
        // Drawing makes the waste non-empty, so the fingerprint differs from that of any fresh
        // deal.
        tap(board.getStock().get(23));
        String dealt = deal();
        choose(0, BUTTON_NEGATIVE);
        assertEquals(dealt, deal());
        choose(0, BUTTON_POSITIVE);
        // The new deal uses a new random seed; an equal one is vanishingly unlikely.
        assertNotEquals(dealt, deal());
        assertEquals("Moves: 0  Time: 0:00", status());
    }

    @Test
    public void restartDealsTheSameCardsAgainOnYesOnly() {
        String dealt = deal();
        tap(board.getStock().get(23));
        choose(1, BUTTON_NEGATIVE);
        assertNotEquals(dealt, deal());
        choose(1, BUTTON_POSITIVE);
        assertEquals(dealt, deal());
        assertEquals("Moves: 0  Time: 0:00", status());
    }

    @Test
    public void movedCardsFlyToTheirNewPlaceAndTapsWaitForThem() {
        ShadowChoreographer.setPaused(true);
        Card seven = arrangeSevenAndEight();
        tap(seven);
        card(0, 8).performClick();
        // Five 30 ms steps reach about halfway into the 300 ms flight, so the seven is still
        // offset.
        for (int i = 0; i < 5; i++)
            idle(30);
        assertNotEquals(0f, seven.getTranslationX());
        // A stock tap during the flight is ignored, so the ace of clubs stays in the stock.
        card(3, 1).performClick();
        assertEquals(1, board.getStock().size());
        idle(1000);
        assertEquals(0f, seven.getTranslationX(), 0);
        assertEquals(card(0, 8).getX(), seven.getX(), 0);
        assertTrue(seven.getY() > card(0, 8).getY());
    }

    @Test
    public void hintShowsEachMoveInTurnAndChangesNothing() {
        ShadowChoreographer.setPaused(true);
        Card seven = arrangeSevenAndEight();
        // With the eight of clubs added there are four moves: the seven onto either eight, and
        // each eight onto the nine of diamonds.
        lay(board.getTableau(3), true, 3, 8);
        activity.updateBoard();
        String seen = "";
        boolean flew = false;
        menu(2);
        while (activity.hintRunning) {
            seen += status();
            flew |= seven.getTranslationX() != 0;
            idle(50);
        }
        assertTrue(flew && seen.contains("Hint 1/4") && seen.contains("Hint 4/4"));
        // The hint replays its moves without changing the board.
        assertEquals(Arrays.asList(card(0, 5), seven), board.getTableau(0));
        // With only the seven on the five and the nine alone left, there is no move, so a hint
        // starts nothing.
        board.getTableau(1).clear();
        board.getTableau(3).clear();
        activity.updateBoard();
        menu(2);
        assertFalse(activity.hintRunning || activity.animating);
    }

    @Test
    public void theGameFinishesItselfAndStopsTheClock() throws Exception {
        playToTheEnd();
        // The queen's move plus the four kings' moves make 5.
        assertTrue(board.isWon() && shadowOf(dialog()).getMessage().toString().startsWith("You won\nMoves: 5 "));
        String end = status();
        waitASecond();
        // The win has cancelled the clock.
        assertEquals(end, status());
        tap(dialog().getButton(BUTTON_POSITIVE));
        // New game deals afresh, leaving 24 cards in the stock.
        assertEquals(24, board.getStock().size());
    }

    @Test
    public void theInterstitialShowsOnANewGameReloadsWhenClosedAndRetriesFailedLoads() throws Exception {
        assertTrue(activity.interstitialAd.isLoaded());
        recordAds();
        choose(0, BUTTON_POSITIVE);
        AdLoadListener listener = new AdLoadListener(activity);
        // Closing an ad is expected to send the next load, after the show from the new game.
        listener.onAdClosed();
        assertEquals("show load ", adCalls);
        adLoaded = false;
        listener.onAdFailedToLoad(0);
        // After a failed load, the test expects one retry within about ten seconds of real time.
        Thread.sleep(10200);
        idle(0);
        assertEquals("show load load ", adCalls);
        // After repeated failures adLoadFailed stays set, and the next new game sends one load and
        // clears it.
        for (int i = 0; i < 3; i++)
            listener.onAdFailedToLoad(0);
        assertTrue(activity.adLoadFailed);
        choose(0, BUTTON_POSITIVE);
        assertEquals("show load load load ", adCalls);
        assertFalse(activity.adLoadFailed);
    }

    @Test
    public void removeAdsForThisGameOrForGood() {
        // Neutral is Cancel, negative is This game, which blocks ads without saving, and positive
        // is For good.
        choose(4, BUTTON_NEUTRAL);
        assertFalse(activity.adsBlocked);
        choose(4, BUTTON_NEGATIVE);
        assertTrue(activity.adsBlocked);
        assertFalse(activity.preferences.getBoolean("adblk", false));
        choose(4, BUTTON_POSITIVE);
        // A new activity reads the saved flag, so its new game makes no ad calls at all.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        recordAds();
        choose(0, BUTTON_POSITIVE);
        assertTrue(activity.adsBlocked && adCalls.isEmpty());
    }

    @Test
    public void theWinDialogRemovesAdsForGood() {
        playToTheEnd();
        // The win dialog's negative button is Remove ads, which both blocks ads and saves the
        // flag.
        tap(dialog().getButton(BUTTON_NEGATIVE));
        assertTrue(activity.adsBlocked && activity.preferences.getBoolean("adblk", false));
    }
}
