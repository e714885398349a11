/*
 * Robolectric tests that walk the memory and matching flows of the app: main screen, mode overlay,
 * sub-list, level picker and game. open() imitates the activity stack by pausing the screen left
 * behind, and backTo() resumes it, because the tests move between screens by hand. Memory games
 * are won by tapping each card and then the card with the same timeSeconds value, and matching
 * games by drawing touch paths from each first-row card to the second-row card with the same slot.
 * A win is checked through the balloon count, the activity finishing, the history saved under the
 * picker's sharedName and the rowSpan of the level's tile once the picker is back.
 */
package com.evteno.animalpuzzleandsoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayList;
import java.util.function.Supplier;

import app.model.LevelDetail;
import app.model.LevelProgress;

/**
 * The memory and matching buttons of the main screen: their sub-lists, and the picture memory, the
 * picture-name memory and the matching game played on a level to their end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class MemoryMatchingTest {

    @Test
    public void subListOpensThePickerAndGameOfTheSubGameItShows() {
        SubListGameActivity memory = openSubList(R.id.btn_memory);
        // The sub-list's items carry their thumbnail drawable in y, which tells which sub-game
        // each row is.
        assertEquals(R.drawable.ic_sub_game_memory_thumb, memory.items.get(0).y);
        assertEquals(R.drawable.ic_sub_game_memory_text, memory.items.get(1).y);
        LevelGameChooseListActivity picker = openPicker(memory, 1);
        assertEquals(31, picker.gameType);
        // The picker's sharedName is the preference key for this sub-game's progress, and
        // openLevel checks that the game receives the same key.
        assertEquals(picker.getString(R.string.share_preference_memory_text_history_items_challenge), picker.sharedName);
        openLevel(picker, 0, MemoryGameTextActivity.class);

        // Thumbnail, text and shadow targets: the matching game draws its second row that way.
        SubListGameActivity matching = openSubList(R.id.btn_matching);
        int[] pictures = {R.drawable.ic_sub_game_matching_trans_thumbnail, R.drawable.ic_sub_game_matching_trans_text, R.drawable.ic_sub_game_matching_trans_shadow};
        // For the three matching sub-games in list order, the game adapter's displayMode must be
        // 1, 0 and 2.
        int[] displayModes = {1, 0, 2};
        for (int i = 0; i < 3; i++) {
            // The sub-list is resumed before each pick, because opening a picker left it paused.
            backTo(matching);
            assertEquals(pictures[i], matching.items.get(i).y);
            MatchingGameActivity game = openLevel(openPicker(matching, i), 0, MatchingGameActivity.class);
            assertEquals(displayModes[i], game.adapter.displayMode);
        }
    }

    @Test
    public void pictureMemoryPlayedToItsEndShowsItsStarsOnItsLevel() {
        LevelGameChooseListActivity picker = openPicker(openSubList(R.id.btn_memory), 0);
        MemoryGameActivity game = openLevel(picker, 1, MemoryGameActivity.class);
        // A supplier is passed rather than the list, because a new round can replace the adapter's
        // cards and playAllPairs must read the current list.
        playAllPairs(game.recyclerView, () -> game.adapter.cards);

        // The win sends up 14 bubbles or rockets; the screen closes once they have all flown off.
        assertEquals(14, game.removedBalloonCount);
        assertTrue(game.isFinishing());
        // After the win, the history under the picker's key holds a single saved value.
        assertEquals("[13]", MainActivity.loadIntList(game, picker.sharedName).toString());
        backTo(picker);
        // The level's tile now has rowSpan 3, read when the picker resumes.
        assertEquals(3, picker.levelList.get(1).rowSpan);
    }

    @Test
    public void pictureNameMemoryPlayedToItsEndShowsItsStarsOnItsLevel() {
        LevelGameChooseListActivity picker = openPicker(openSubList(R.id.btn_memory), 1);
        MemoryGameTextActivity game = openLevel(picker, 2, MemoryGameTextActivity.class);
        ArrayList<LevelProgress> cards = game.adapter.cards;
        // The first tap goes to whichever card of card 0's pair has played false: card 0 itself,
        // or its partner if card 0 is flagged played.
        int picture = cards.get(0).played ? partner(cards, 0) : 0;
        int name = partner(cards, picture);
        tap(game.recyclerView, picture);
        tap(game.recyclerView, name);
        // The picture's partner turns up its name instead of the picture.
        TextView label = game.recyclerView.findViewHolderForAdapterPosition(name).itemView.findViewById(R.id.txt_name);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(cards.get(picture).label, label.getText().toString());
        // The pair just tapped is already completed, so playAllPairs skips it and plays only the
        // rest.
        playAllPairs(game.recyclerView, () -> game.adapter.cards);

        assertEquals(14, game.removedBalloonCount);
        assertTrue(game.isFinishing());
        assertEquals("[23]", MainActivity.loadIntList(game, picker.sharedName).toString());
        backTo(picker);
        assertEquals(3, picker.levelList.get(2).rowSpan);
    }

    @Test
    public void aWrongPairTurnsBackAndTheQuitButtonTakesTwoTaps() {
        LevelGameChooseListActivity picker = openPicker(openSubList(R.id.btn_memory), 0);
        MemoryGameActivity pictures = openLevel(picker, 0, MemoryGameActivity.class);
        assertWrongPairTurnsBack(pictures.recyclerView, pictures.adapter.cards);
        // One tap on quit does not close the game, and a second one does.
        pictures.quitButton.performClick();
        assertFalse(pictures.isFinishing());
        pictures.quitButton.performClick();
        assertTrue(pictures.isFinishing());

        picker = openPicker(openSubList(R.id.btn_memory), 1);
        MemoryGameTextActivity names = openLevel(picker, 0, MemoryGameTextActivity.class);
        assertWrongPairTurnsBack(names.recyclerView, names.adapter.cards);
        names.quitButton.performClick();
        assertFalse(names.isFinishing());
        names.quitButton.performClick();
        assertTrue(names.isFinishing());
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land-xhdpi")
    public void matchingPlayedToItsEndShowsItsStarsOnItsLevel() {
        MainActivity main = AppHost.mainScreen();
        main.findViewById(R.id.btn_matching).performClick();
        // Hard is picked on the overlay, which gives the picker used below its levels.
        main.findViewById(R.id.btn_mode_hard).performClick();
        LevelGameChooseListActivity picker = openPicker(open(main, SubListGameActivity.class), 0);
        MatchingGameActivity game = openLevel(picker, 3, MatchingGameActivity.class);
        ArrayList<LevelDetail> items;
        int widest = 0;
        // Each pass plays one round: the first half of gameItems holds the animals and the second
        // half their targets, for example 8 items give 4 animals at 0 to 3 and targets at 4 to 7.
        do {
            items = game.gameItems;
            int half = items.size() / 2;
            // widest records the largest row seen across rounds, which the check after the loop
            // needs to be 4.
            widest = Math.max(widest, half);
            for (int i = 0; i < half; i++) {
                int target = target(items, i);
                // Each animal's dot sits on its card, and its target's dot on the target.
                assertTrue(onScreen(cardOf(game, i)).contains(dot(game, i).centerX(), dot(game, i).centerY()));
                assertTrue(onScreen(cardOf(game, target)).contains(dot(game, target).centerX(), dot(game, target).centerY()));
                draw(game, i, target);
                assertTrue(items.get(i).anchor.closed && items.get(target).anchor.closed);
                // The pause lets the join finish before the next path is drawn.
                AppHost.idle(800);
            }
        } while (game.gameItems != items && game.gameItems.size() > 0);

        assertEquals("cards of four columns are joined card to card", 4, widest);
        assertEquals(14, game.removedBalloonCount);
        assertTrue(game.isFinishing());
        assertEquals("[33]", MainActivity.loadIntList(game, picker.sharedName).toString());
        backTo(picker);
        assertEquals(3, picker.levelList.get(3).rowSpan);
    }

    @Test
    public void aWrongTargetJoinsNothingAndTheQuitButtonTakesTwoTaps() {
        LevelGameChooseListActivity picker = openPicker(openSubList(R.id.btn_matching), 1);
        MatchingGameActivity game = openLevel(picker, 0, MatchingGameActivity.class);
        ArrayList<LevelDetail> items = game.gameItems;
        int half = items.size() / 2;
        // The wrong target is the first second-row card that is not the right one: with 6 items,
        // half is 3, so if the right target is 3 the wrong one is 4, and otherwise 3.
        int wrong = target(items, 0) == half ? half + 1 : half;
        draw(game, 0, wrong);
        assertFalse(items.get(0).anchor.closed || items.get(wrong).anchor.closed);
        // A wrong path leaves both anchors open and puts the score at -1.
        assertEquals(-1, game.score);
        AppHost.idle(800);
        // After the wait the list is the same object, so a wrong path starts no new round, and the
        // right path still joins afterwards.
        assertSame(items, game.gameItems);
        draw(game, 0, target(items, 0));
        assertTrue(items.get(0).anchor.closed);

        game.quitButton.performClick();
        assertFalse(game.isFinishing());
        game.quitButton.performClick();
        assertTrue(game.isFinishing());
    }

    /** The main screen, a game button and Easy on its overlay: the sub-list it opens. */
    private static SubListGameActivity openSubList(int gameButton) {
        MainActivity main = AppHost.mainScreen();
        main.findViewById(gameButton).performClick();
        main.findViewById(R.id.btn_mode_easy).performClick();
        return open(main, SubListGameActivity.class);
    }

    /** Taps a sub-game, scrolled into view, and opens the level picker it starts. */
    private static LevelGameChooseListActivity openPicker(SubListGameActivity subList, int position) {
        // Scrolling and waiting first makes sure the row has a bound view holder to click.
        subList.recyclerView.scrollToPosition(position);
        AppHost.idle(100);
        subList.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        LevelGameChooseListActivity picker = open(subList, LevelGameChooseListActivity.class);
        // The picker's gameType and subGameType come from the tapped item's x and index fields.
        assertEquals(subList.items.get(position).x, picker.gameType);
        assertEquals(subList.items.get(position).index, picker.subGameType);
        return picker;
    }

    /** Taps a free level's tile and opens the game it starts with the picker's progress key. */
    private static <T extends Activity> T openLevel(LevelGameChooseListActivity picker, int level, Class<T> type) {
        picker.recyclerView.findViewHolderForAdapterPosition(level).itemView.performClick();
        T game = open(picker, type);
        // The level's game must be given the picker's progress key under name_shared, so a win is
        // stored where the picker reads it.
        assertEquals(picker.sharedName, game.getIntent().getStringExtra("name_shared"));
        return game;
    }

    /**
     * Opens the screen that the given one started and pauses the given one, as the system does
     * under a new screen (the main screen's music stops).
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The first wait lets the start be recorded; the second lets the paused screen finish its
        // pause work before the new one is used.
        AppHost.idle(1000);
        T next = AppHost.next(from, type);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
        AppHost.idle(1000);
        return next;
    }

    /** A screen comes back to the front once the one it opened has finished. */
    private static void backTo(Activity screen) {
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        AppHost.idle(100);
    }

    /** Turns over each card and then the one with the same face, round after round to the end. */
    private static void playAllPairs(RecyclerView grid, Supplier<ArrayList<LevelProgress>> dealt) {
        ArrayList<LevelProgress> cards;
        do {
            cards = dealt.get();
            // Cards already completed, including the partner of a card handled earlier in this
            // pass, are skipped.
            for (int i = 0; i < cards.size(); i++) {
                if (!cards.get(i).completed) {
                    int pair = partner(cards, i);
                    tap(grid, i);
                    tap(grid, pair);
                    // A found pair stays face up: both cards are completed and locked.
                    assertTrue(cards.get(i).completed && cards.get(pair).completed);
                    assertTrue(cards.get(i).locked && cards.get(pair).locked);
                }
            }
            // After the wait, a new list from the supplier means a new round was dealt and is
            // played the same way; the same list ends the game.
            AppHost.idle(1000);
        } while (dealt.get() != cards);
    }

    private static void assertWrongPairTurnsBack(RecyclerView grid, ArrayList<LevelProgress> cards) {
        // The second card is card 1 unless it is card 0's partner, in which case card 2 is used.
        int other = cards.get(1).timeSeconds == cards.get(0).timeSeconds ? 2 : 1;
        tap(grid, 0);
        // A single tapped card stays locked, and after a wrong second tap both cards are unlocked
        // and neither is completed.
        assertTrue(cards.get(0).locked);
        tap(grid, other);
        assertFalse(cards.get(0).locked || cards.get(other).locked);
        assertFalse(cards.get(0).completed || cards.get(other).completed);
    }

    private static int partner(ArrayList<LevelProgress> cards, int card) {
        for (int i = 0; i < cards.size(); i++) {
            // Cards of a pair share their timeSeconds value; the first other card with that value
            // is returned.
            if (i != card && cards.get(i).timeSeconds == cards.get(card).timeSeconds) {
                return i;
            }
        }
        throw new AssertionError("no partner");
    }

    /** The target of an animal of the first row: the card of the second row with its slot. */
    private static int target(ArrayList<LevelDetail> items, int animal) {
        // Only the second half is searched, and an animal's target is the card there with an equal
        // slot.
        for (int i = items.size() / 2; i < items.size(); i++) {
            if (items.get(i).slot == items.get(animal).slot) {
                return i;
            }
        }
        throw new AssertionError("no target");
    }

    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The wait after each tap is long enough for a wrong pair to turn back before the next
        // tap.
        AppHost.idle(1200);
    }

    private static View cardOf(MatchingGameActivity game, int position) {
        return game.gameList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The white dot drawn for a card: where a path to or from it starts and ends. */
    private static Rect dot(MatchingGameActivity game, int position) {
        return onScreen(game.hintViews.get(position));
    }

    private static Rect onScreen(View view) {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false for a view that is not visible on screen, which fails
        // the test.
        assertTrue("off the screen", view.getGlobalVisibleRect(rect));
        return rect;
    }

    /** A finger goes down on the middle of one card, crosses the screen and lifts on the other. */
    private static void draw(MatchingGameActivity game, int from, int to) {
        Rect start = onScreen(cardOf(game, from));
        Rect end = onScreen(cardOf(game, to));
        View screen = game.getWindow().getDecorView();
        // The gesture goes to the decor view rather than to a card, so the screen's own touch
        // handling sees the whole path; one move to the midpoint lies between the two ends.
        touch(screen, MotionEvent.ACTION_DOWN, start.exactCenterX(), start.exactCenterY());
        touch(screen, MotionEvent.ACTION_MOVE, (start.exactCenterX() + end.exactCenterX()) / 2, (start.exactCenterY() + end.exactCenterY()) / 2);
        touch(screen, MotionEvent.ACTION_UP, end.exactCenterX(), end.exactCenterY());
    }

    private static void touch(View screen, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is recycled after dispatch, as MotionEvent.obtain draws from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
    }
}
