/*
 * Plays the level games end to end under Robolectric. Each run goes from the main screen through
 * the mode overlay into LevelGameChooseListActivity, and from a level tile into the quiz, shadow
 * puzzle or guessing screen. Answers are chosen by reading the game's own fields, such as
 * answerIndex, correctIndex and the shadow each animal belongs to. Time moves only through idle,
 * in 16 ms steps while the choreographer is paused. The helper open pauses the screen left behind,
 * and backTo resumes the picker so its tiles show the saved stars. MainActivity.purchasedIaps is
 * static and shared, so the premium test's setting is reset after every test.
 */
package com.evteno.animalpuzzleandsoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;
import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Comparator;

import app.model.LevelInfo;
import app.model.ProgressPanel;
import app.puzzle.ui.ShadowHintTimerTask;

/**
 * The level games from the main screen: the level picker with its stars and premium lock, and the
 * quiz, shadow puzzle and guessing game played on a level to their end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class LevelGamesTest {

    /** Frames wait for the clock (see idle), so that the sounds and animations keep their pace. */
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        // The flag is static and survives between tests in the same JVM; it is set by
        // premiumOpensEveryLevel.
        MainActivity.purchasedIaps = false;
    }

    @Test
    public void quizPlayedToItsEndShowsItsStarsOnItsLevel() {
        MainActivity main = AppHost.mainScreen();
        main.findViewById(R.id.btn_quiz).performClick();
        // The quiz button alone only shows the mode overlay and starts no screen; the mode tap
        // starts the picker.
        assertEquals(View.VISIBLE, main.selectModeLayout.getVisibility());
        assertNull(shadowOf(main).peekNextStartedActivity());
        main.findViewById(R.id.btn_mode_hard).performClick();
        LevelGameChooseListActivity picker = open(main, LevelGameChooseListActivity.class);
        // Hard mode on the quiz gives game type 10 and current level 1.
        assertEquals(10, picker.gameType);
        assertEquals(1, picker.currentLevelGame);

        QuizGameActivity quiz = openLevel(picker, 1, QuizGameActivity.class);
        assertEquals(1, quiz.challengeLevel);
        ImageView[] thumbs = {quiz.thumb1, quiz.thumb2, quiz.thumb3, quiz.thumb4};
        View[] options = {quiz.optionLayout1, quiz.optionLayout2, quiz.optionLayout3, quiz.optionLayout4};
        for (int round = 0; round < quiz.puzzleItems.size(); round++) {
            // Each round the asked name must be playing on musicPlayer after 1.5 s.
            idle(1500);
            int asked = quiz.answerIndex;
            int name = quiz.puzzleItems.get(asked).nameSoundResId;
            assertEquals(name, shadowOf(quiz.musicPlayer).getSourceResId());
            MediaPlayer question = quiz.musicPlayer;
            for (int i = 0; i < 4; i++) {
                // A thumb's Integer tag indexes choiceIndices, giving which item that option
                // shows; the option showing the asked item gets tapped.
                if (quiz.choiceIndices[(Integer) thumbs[i].getTag()] == asked) {
                    options[i].performClick();
                    break;
                }
            }
            idle(1000);
            // A correct answer replaces musicPlayer with a new player that says the same name
            // again.
            assertNotSame(question, quiz.musicPlayer);
            assertEquals(name, shadowOf(quiz.musicPlayer).getSourceResId());
            idle(2000);
        }
        idle(3500);
        // Celebration views are present 3.5 s after the last round, and 16 s later the quiz has
        // finished.
        assertTrue(balloons(quiz.mainLayout).size() > 0);
        idle(16000);
        assertTrue(quiz.isFinishing());

        backTo(picker);
        // Finishing every round of level 1 shows the three-star drawable on its tile.
        assertStars(picker, 1, R.drawable.ic_level_game_star_3);
    }

    @Test
    @Config(qualifiers = "w731dp-h411dp-land-xhdpi")
    public void shadowPuzzleSolvedByTouchesShowsItsStarsOnItsLevel() {
        MainActivity main = AppHost.mainScreen();
        main.findViewById(R.id.btn_shadow).performClick();
        main.findViewById(R.id.btn_mode_hard).performClick();
        LevelGameChooseListActivity picker = open(main, LevelGameChooseListActivity.class);
        assertEquals(0, picker.gameType);
        ShadowPuzzleGameActivity game = openLevel(picker, 3, ShadowPuzzleGameActivity.class);
        assertEquals(3, game.levelIndex);
        int covered = 0;
        // Each pass waits 2.5 s for the animals to be laid out, then places all still enabled. The
        // loop ends when placedCount reaches pieceCount.
        while (game.placedCount < game.pieceCount) {
            idle(2500);
            // The animal whose shadow lies nearest the column goes first, so that it then lies over the others.
            ArrayList<ProgressPanel> pieces = new ArrayList<>(game.pieceViews);
            // A piece's strokeWidth is the index findPieceByIndex uses to find its shadow among
            // maskedPieceViews.
            pieces.sort(Comparator.comparingDouble(piece -> game.findPieceByIndex(game.maskedPieceViews, piece.strokeWidth).getX()));
            for (ProgressPanel piece : pieces) {
                // Counted before moving, so it records placed animals that lie over this one's
                // middle while it waits.
                covered += placedOver(game, piece);
                drag(piece, game.findPieceByIndex(game.maskedPieceViews, piece.strokeWidth));
                // A snapped animal turns disabled.
                assertFalse(piece.enabled);
                idle(600);
            }
        }
        assertTrue("a placed animal lay over one still to place", covered > 0);
        idle(16000);
        assertTrue(game.isFinishing());
        destroy(game);

        backTo(picker);
        assertStars(picker, 3, R.drawable.ic_level_game_star_3);
    }

    @Test
    public void guessingPlayedToItsEndShowsItsStarsOnItsLevel() {
        LevelGameChooseListActivity picker = openPicker(R.id.btn_guessing);
        // The guessing button gives game type 20.
        assertEquals(20, picker.gameType);
        GuessingGameActivity game = openLevel(picker, 0, GuessingGameActivity.class);
        assertEquals(0, game.challengeLevel);
        for (int round = 0; round < game.items.size(); round++) {
            idle(2000);
            LevelInfo asked = game.items.get(game.correctIndex);
            // The right option is the one whose label reads the asked item's thumbPath.
            label(game, asked.thumbPath, true).performClick();
            assertEquals(View.VISIBLE, game.thumbImage.getVisibility());
            idle(600);
            // 600 ms after a right tap the effect player holds the asked animal's name sound.
            assertEquals(asked.nameSoundResId, shadowOf(game.effectPlayer).getSourceResId());
        }
        // The balloons are popped one by one.
        for (View balloon : balloons(game.mainLayout)) {
            balloon.performClick();
        }
        idle(1000);
        // With all celebration views tapped the game finishes within a second.
        assertTrue(game.isFinishing());

        backTo(picker);
        assertStars(picker, 0, R.drawable.ic_level_game_star_3);
    }

    @Test
    public void wrongPictureOrNameIsNotTakenAndCostsAPoint() {
        QuizGameActivity quiz = openLevel(openPicker(R.id.btn_quiz), 0, QuizGameActivity.class);
        idle(1500);
        int asked = quiz.answerIndex;
        // If thumb 1 is wrong it takes the wrong tap and option 2 the right one. Otherwise option
        // 2 must be wrong, and the roles swap.
        boolean firstIsWrong = quiz.choiceIndices[(Integer) quiz.thumb1.getTag()] != asked;
        (firstIsWrong ? quiz.optionLayout1 : quiz.optionLayout2).performClick();
        ImageView marker = firstIsWrong ? quiz.resultImage1 : quiz.resultImage2;
        assertEquals(View.VISIBLE, marker.getVisibility());
        // A wrong pick costs a point (0 to -1); the right pick later brings it back to 0.
        assertEquals(-1, quiz.score);
        // Kept to check it has been released (END state) once the right answer is given.
        MediaPlayer wrongSound = quiz.tingPlayer;
        idle(4000);
        // After the wrong pick the same question stays asked.
        assertEquals(asked, quiz.answerIndex);
        (firstIsWrong ? quiz.optionLayout2 : quiz.optionLayout1).performClick();
        assertEquals(0, quiz.score);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wrongSound).getState());

        MainActivity main = AppHost.mainScreen();
        main.findViewById(R.id.btn_guessing).performClick();
        main.findViewById(R.id.btn_mode_hard).performClick();
        GuessingGameActivity game = openLevel(open(main, LevelGameChooseListActivity.class), 3, GuessingGameActivity.class);
        idle(2000);
        String name = game.items.get(game.correctIndex).thumbPath;
        // Any option whose label differs from the asked name counts as wrong.
        label(game, name, false).performClick();
        assertEquals(-1, game.score);
        wrongSound = game.feedbackPlayer;
        idle(4000);
        assertEquals(name, game.items.get(game.correctIndex).thumbPath);
        // Still the first question: the wrong pick did not move to another.
        assertEquals(1, game.askedHistory.size());
        label(game, name, true).performClick();
        assertEquals(0, game.score);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(wrongSound).getState());
    }

    @Test
    public void levelGamesStartedWithoutALevelPlayRandomAnimals() {
        // The games open over the main screen, which pauses its music as the system pauses it.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(AppHost.mainScreen());
        // Without extras each game makes its own set: six quiz and guessing items, three shadow
        // pieces, nine in each memory and matching game.
        assertEquals(6, start(QuizGameActivity.class).puzzleItems.size());
        assertEquals(6, start(GuessingGameActivity.class).items.size());
        assertEquals(3, start(ShadowPuzzleGameActivity.class).pieceViews.size());
        assertEquals(9, start(MemoryGameActivity.class).levelItems.size());
        assertEquals(9, start(MemoryGameTextActivity.class).levels.size());
        assertEquals(9, start(MatchingGameActivity.class).allItems.size());
    }

    @Test
    public void shadowTakesAnAnimalOnlyOnItsOwnShadowAndHintsWhenIdle() {
        ShadowPuzzleGameActivity game = openLevel(openPicker(R.id.btn_shadow), 0, ShadowPuzzleGameActivity.class);
        idle(2500);
        ProgressPanel piece = game.pieceViews.get(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        int left = params.leftMargin;
        int top = params.topMargin;
        // The shadow this animal belongs to, and below the one lying farthest from it along x.
        ProgressPanel own = game.findPieceByIndex(game.maskedPieceViews, piece.strokeWidth);
        ProgressPanel farthest = own;
        for (ProgressPanel shadow : game.maskedPieceViews) {
            if (Math.abs(shadow.getX() - own.getX()) > Math.abs(farthest.getX() - own.getX())) {
                farthest = shadow;
            }
        }
        drag(piece, farthest);
        // Dropped on a foreign shadow the animal stays enabled, goes back to its margins and is
        // not counted.
        assertTrue(piece.enabled);
        assertEquals(0, game.placedCount);
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);

        // The hand shows after five idle ticks of the hint timer.
        for (int tick = 0; tick < 5; tick++) {
            // Each run is one hint tick, called directly rather than waiting for the timer.
            new ShadowHintTimerTask(game).run();
        }
        idle(100);
        assertEquals(View.VISIBLE, game.handGuideView.getVisibility());

        drag(piece, own);
        assertFalse(piece.enabled);
        assertEquals(1, game.placedCount);

        // The quit button takes two taps.
        game.quitButton.performClick();
        assertFalse(game.isFinishing());
        game.quitButton.performClick();
        assertTrue(game.isFinishing());
        destroy(game);
    }

    @Test
    public void lockedLevelLeadsThroughTheParentGateToTheStoreAndStaysLocked() {
        LevelGameChooseListActivity picker = openPicker(R.id.btn_quiz);
        // Tile 3 is free and tile 4 carries the premium lock.
        View free = tile(picker, 3);
        View locked = tile(picker, 4);
        assertEquals(View.GONE, free.findViewById(R.id.iv_premium_lock).getVisibility());
        assertEquals(View.VISIBLE, locked.findViewById(R.id.iv_premium_lock).getVisibility());

        locked.performClick();
        idle(1000);
        // A locked tile starts no screen; it shows the purchase dialog instead.
        assertNull(shadowOf(picker).peekNextStartedActivity());
        AlertDialog purchase = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        purchase.findViewById(R.id.btn_purchase).performClick();
        AlertDialog gate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Purchase hides its dialog and shows the parent gate.
        assertFalse(purchase.isShowing());
        assertTrue(gate.isShowing());

        // A wrong sum asks again, up to three questions; the right one goes to the store.
        TextView question = gate.findViewById(R.id.tv_calculator_operation_plus);
        String first = question.getText().toString();
        answer(gate, false);
        // A wrong sum replaces the question with another.
        assertNotEquals(first, question.getText().toString());
        answer(gate, false);
        answer(gate, true);
        idle(500);
        assertFalse(gate.isShowing());
        // After a right sum the gate closes and the store cannot be reached here; a toast says so
        // and premium stays off.
        assertEquals("Unable to connect to the Google Play Store.", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.purchasedIaps);

        locked.performClick();
        // Tapping the locked tile again opens a new purchase dialog, not the old gate.
        assertNotSame(gate, ShadowAlertDialog.getLatestDialog());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).findViewById(R.id.btn_purchase).performClick();
        gate = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        answer(gate, false);
        answer(gate, false);
        answer(gate, false);
        // Three wrong sums close the gate without reaching the store.
        assertFalse(gate.isShowing());
        assertFalse(MainActivity.purchasedIaps);

        picker.closeButton.performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void premiumOpensEveryLevel() {
        LevelGameChooseListActivity picker = openPicker(R.id.btn_guessing);
        MainActivity.purchasedIaps = true;
        // Resuming rebinds the tiles with the flag set, so level 8 shows no lock.
        backTo(picker);
        assertEquals(View.GONE, tile(picker, 8).findViewById(R.id.iv_premium_lock).getVisibility());
        GuessingGameActivity game = openLevel(picker, 8, GuessingGameActivity.class);
        assertEquals(8, game.challengeLevel);
        // Level 8 of the guessing game holds 18 items.
        assertEquals(18, game.items.size());
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }

    /** Lets the given time pass, one frame at a time. */
    private static void idle(long millis) {
        // A call for 1000 ms makes 62 steps of 16 ms and a last one of 8.
        for (long passed = 0; passed < millis; passed += 16) {
            AppHost.idle(Math.min(16, millis - passed));
        }
    }

    /** A game started with no extras: it plays on. */
    private static <T extends Activity> T start(Class<T> type) {
        // An empty intent carries no level; after 2.5 s the game must still be playing.
        T game = Robolectric.buildActivity(type, new Intent()).setup().get();
        idle(2500);
        assertFalse(type.getSimpleName(), game.isFinishing());
        return game;
    }

    /** The main screen, a game button and Easy on the overlay: the game's level picker. */
    private static LevelGameChooseListActivity openPicker(int gameButton) {
        MainActivity main = AppHost.mainScreen();
        main.findViewById(gameButton).performClick();
        main.findViewById(R.id.btn_mode_easy).performClick();
        return open(main, LevelGameChooseListActivity.class);
    }

    /**
     * Opens the screen that the given one started once its animation ended, and pauses the
     * given one as the system does under a new screen (its music stops).
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The picker and main screen start the next screen only after their click animation, so
        // the wait comes before AppHost.next.
        idle(1000);
        T next = AppHost.next(from, type);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
        idle(100);
        return next;
    }

    /** Taps a free level's tile and opens the game it starts, checking the progress key. */
    private static <T extends Activity> T openLevel(LevelGameChooseListActivity picker, int level, Class<T> type) {
        tile(picker, level).performClick();
        T game = open(picker, type);
        // The game must receive the picker's shared preferences name in the name_shared extra.
        assertEquals(picker.sharedName, game.getIntent().getStringExtra("name_shared"));
        return game;
    }

    /** The picker comes back to the front once the game has finished. */
    private static void backTo(LevelGameChooseListActivity picker) {
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(picker);
        idle(100);
    }

    /** The system destroys a screen that has finished: its hint timer and sounds stop. */
    private static void destroy(Activity activity) {
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
    }

    private static View tile(LevelGameChooseListActivity picker, int level) {
        // No scroll is done, so this relies on the tile being laid out already; otherwise the
        // holder is null.
        RecyclerView.ViewHolder holder = picker.recyclerView.findViewHolderForAdapterPosition(level);
        return holder.itemView;
    }

    private static void assertStars(LevelGameChooseListActivity picker, int level, int starsDrawable) {
        View tile = tile(picker, level);
        ImageView stars = tile.findViewById(R.id.iv_star_well_done);
        // The stars are checked by the resource the shown bitmap was created from. The level's
        // mask must be gone.
        assertEquals(starsDrawable, shadowOf(((BitmapDrawable) stars.getDrawable()).getBitmap()).getCreatedFromResId());
        assertEquals(View.GONE, tile.findViewById(R.id.mask).getVisibility());
    }

    /** The option whose name label reads (or, for right false, does not read) the given name. */
    private static View label(GuessingGameActivity game, String name, boolean right) {
        TextView[] labels = {game.textView1, game.textView2, game.textView3, game.textView4};
        View[] options = {game.option1Layout, game.option2Layout, game.option3Layout, game.option4Layout};
        for (int i = 0; i < labels.length; i++) {
            // Empty label slots are skipped. Comparing the equality with right picks a matching
            // label for true and a non-matching one for false.
            if (labels[i] != null && name.equals(labels[i].getText().toString()) == right) {
                return options[i];
            }
        }
        // Fails the test when no option fits.
        throw new AssertionError("no such label");
    }

    /** The celebration balloons or rockets on the screen. */
    private static ArrayList<View> balloons(ViewGroup layout) {
        ArrayList<View> balloons = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            Object tag = layout.getChildAt(i).getTag();
            // Children tagged with an Integer of 999 or more count as celebration views; other
            // tags and untagged children are skipped.
            if (tag instanceof Integer && (Integer) tag >= 999) {
                balloons.add(layout.getChildAt(i));
            }
        }
        return balloons;
    }

    /** A finger on the screen takes the animal by its middle and lets it go on the middle of the shadow. */
    private static void drag(ProgressPanel piece, ProgressPanel shadow) {
        int[] location = new int[2];
        piece.getLocationInWindow(location);
        float fromX = location[0] + piece.getWidth() / 2f;
        float fromY = location[1] + piece.getHeight() / 2f;
        shadow.getLocationInWindow(location);
        // The shadow's middle uses its scale, since it may be drawn scaled; the animal is gripped
        // at its unscaled middle.
        float x = location[0] + shadow.getWidth() * shadow.getScaleX() / 2;
        float y = location[1] + shadow.getHeight() * shadow.getScaleY() / 2;
        View screen = piece.getRootView();
        long now = SystemClock.uptimeMillis();
        // Events go to the root view in window coordinates, letting the screen route them. Down,
        // one move and up all share one time.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** How many placed animals lie over the middle of the given one. */
    private static int placedOver(ShadowPuzzleGameActivity game, ProgressPanel piece) {
        int[] location = new int[2];
        piece.getLocationInWindow(location);
        float x = location[0] + piece.getWidth() / 2f;
        float y = location[1] + piece.getHeight() / 2f;
        int count = 0;
        for (ProgressPanel placed : game.pieceViews) {
            placed.getLocationInWindow(location);
            // Only placed animals (enabled false) count. Their scaled bounds are tested with left
            // and top inclusive, right and bottom exclusive.
            if (!placed.enabled && x >= location[0] && x < location[0] + placed.getWidth() * placed.getScaleX()
                    && y >= location[1] && y < location[1] + placed.getHeight() * placed.getScaleY()) {
                count++;
            }
        }
        return count;
    }

    /** Taps the parent gate's button holding the sum of its question, or one that does not. */
    private static void answer(AlertDialog gate, boolean right) {
        // The question reads like "3 + 4", so splitting on " + " gives the terms and here a sum of
        // 7. The first of the three buttons that reads 7 (right) or does not (wrong) is tapped; if
        // none fits, nothing is tapped.
        String[] terms = ((TextView) gate.findViewById(R.id.tv_calculator_operation_plus)).getText().toString().split(" \\+ ");
        int sum = Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3}) {
            Button button = gate.findViewById(id);
            if ((Integer.parseInt(button.getText().toString()) == sum) == right) {
                button.performClick();
                return;
            }
        }
    }
}
