/*
 * Robolectric tests that play the puzzle flows of the app: the puzzle list with its bump, part and
 * slide tabs, the picture chooser with its premium lock and parent gate, and the part, wood and
 * sliding puzzle games. Most tests reach a game through clicks from the main screen, with open()
 * pausing the screen left behind. Part games can also be built directly with the intent extras the
 * chooser sends. Games are played through synthetic MotionEvents and DragEvents, and sliding
 * boards are solved by a breadth-first search over tile positions. purchasedIaps is static, so
 * tests that set it rely on the @After reset to leave it false for the next test.
 */
package com.evteno.animalpuzzleandsoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PuzzleChooseAdapter;
import app.model.Cell;
import app.model.LevelInfo;
import app.puzzle.game.views.PuzzlePieceView;

import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.views.PuzzleLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 10 to 13 and the lock of job 16: the puzzle list, the picture chooser, the part, wood and
 * sliding puzzles, each played from the main screen by taps, touches and drags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PuzzlesTest {

    /**
     * The piece_type extra values that the list sends for the bump and the part tabs.
     */
    private static final int BUMP = 0, PART = 2;

    @After
    public void tearDown() {
        // purchasedIaps is a static field that would otherwise carry a purchase into later tests.
        MainActivity.purchasedIaps = false;
    }

    @Test
    public void puzzleListShowsSizesOfEachTabAndKeepsTheChosenOne() {
        MainActivity main = AppHost.mainScreen();
        PuzzleListGameActivity list = puzzleList(main);
        // The bump tab is selected on first open and offers 10 sizes, while the part tab offers 2.
        assertTrue(list.pieceBumpButton.isSelected());
        assertEquals(10, list.recyclerView.getAdapter().getItemCount());

        list.piecePartButton.performClick();
        AppHost.idle(300);
        assertTrue(list.piecePartButton.isSelected());
        assertFalse(list.pieceBumpButton.isSelected());
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        tap(list.recyclerView, 1);
        Intent chooser = AppHost.started(list, PuzzleChooseContentListGameActivity.class);
        // The second part size is a 2 by 2 grid.
        assertEquals(2, chooser.getIntExtra("rows", 0));
        assertEquals(2, chooser.getIntExtra("columns", 0));
        assertEquals(PART, chooser.getIntExtra("piece_type", -1));

        // Opened again, the list shows the part tab with the size chosen last.
        list.finish();
        main.findViewById(R.id.btn_puzzle).performClick();
        PuzzleListGameActivity again = open(main, PuzzleListGameActivity.class);
        assertTrue(again.piecePartButton.isSelected());
        assertEquals(1, again.selectedPosition);

        // The one-piece jigsaw opens the game itself, without a picture to choose.
        again.pieceBumpButton.performClick();
        AppHost.idle(300);
        tap(again.recyclerView, 0);
        Intent game = AppHost.started(again, JigsawPuzzleGameActivity.class);
        // Only the product of rows and columns is checked, which is 1 for the first bump size.
        assertEquals(1, game.getIntExtra("rows", 0) * game.getIntExtra("columns", 0));
        assertEquals(BUMP, game.getIntExtra("piece_type", -1));
    }

    @Test
    public void partPuzzleSolvedByDraggingItsPartsIsSavedAndMarkedInTheChooser() {
        PuzzleListGameActivity list = puzzleList(AppHost.mainScreen());
        list.piecePartButton.performClick();
        AppHost.idle(300);
        tap(list.recyclerView, 1);
        PuzzleChooseContentListGameActivity chooser = open(list, PuzzleChooseContentListGameActivity.class);
        // No star shows on the first picture before it has been solved.
        assertNotEquals(View.VISIBLE, holder(chooser, 0).wellDoneStar.getVisibility());
        tap(chooser.recyclerView, 0);
        PuzzlePartGameActivity part = open(chooser, PuzzlePartGameActivity.class);
        AppHost.idle(1000);
        assertEquals(4, part.pieces.size());

        // A copy is iterated, so the loop is unaffected if the game changes part.pieces during a
        // drop.
        for (PuzzlePieceView piece : new ArrayList<>(part.pieces)) {
            FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) piece.getLayoutParams();
            assertTrue(piece.draggable);
            // Each part starts away from its place, so each drag really moves it.
            assertNotEquals(piece.correctLeft, at.leftMargin);
            // Dropped 3 pixels off in each direction, the part still snaps to its exact margins
            // and can no longer be dragged.
            drag(piece, at.leftMargin, at.topMargin, piece.correctLeft + 3, piece.correctTop - 3);
            assertEquals(piece.correctLeft, at.leftMargin);
            assertEquals(piece.correctTop, at.topMargin);
            assertFalse(piece.draggable);
            AppHost.idle(400);
        }
        // After the last part, the chooser's history key holds index 0, the first picture.
        assertEquals(List.of(0), MainActivity.loadIntList(part, chooser.historyKey));
        AppHost.idle(600);
        // Victory: the board gives way to the whole picture.
        assertEquals(0, part.layout.getChildCount());
        assertEquals(0f, part.woodenImage.getAlpha(), 0f);
        // The congratulation, the animal and its name, then the 14 balloons, which end the game.
        AppHost.idle(20000);
        assertEquals(14, part.removedBalloonCount);
        assertTrue(part.isFinishing());

        // Resuming the chooser rebinds its rows, and the first picture's star becomes visible.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(chooser);
        AppHost.idle(500);
        assertEquals(View.VISIBLE, holder(chooser, 0).wellDoneStar.getVisibility());
    }

    @Test
    public void onePiecePartPuzzleGoesOnOncePlaced() {
        PuzzlePartGameActivity part = partGame(1);
        PuzzlePieceView piece = part.pieces.get(0);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) piece.getLayoutParams();
        // With one part, a single exact drop completes the puzzle and starts the victory sequence.
        drag(piece, at.leftMargin, at.topMargin, piece.correctLeft, piece.correctTop);
        assertFalse(piece.draggable);
        AppHost.idle(20000);
        assertEquals(14, part.removedBalloonCount);
        assertTrue(part.isFinishing());
    }

    @Test
    public void partPuzzleKeepsADropOffItsPlaceAndTheSoundSetting() {
        PuzzlePartGameActivity part = partGame(2);
        // The part laid out in the right half follows the finger down, and stays off its place.
        PuzzlePieceView piece = part.pieces.get(1);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) piece.getLayoutParams();
        int left = at.leftMargin, top = at.topMargin;
        // The second of two parts starts in the right half of the screen.
        assertTrue(left > part.screenWidth / 2 - piece.pieceWidth / 2);
        // A drop 200 pixels straight down lands far from the place, so the margins simply follow
        // the finger and the part stays draggable.
        drag(piece, left, top, left, top + 200);
        assertTrue(piece.draggable);
        assertEquals(left, at.leftMargin);
        assertEquals(top + 200, at.topMargin);
        // Nothing was saved under the key the game was started with, since the puzzle is not
        // solved.
        assertTrue(MainActivity.loadIntList(part, "part_rules").isEmpty());

        // Sound off is shown selected and read back by the next game.
        part.settingButton.performClick();
        // A selected setting button means sound off, and the next game reads it back from the
        // saved setting.
        assertTrue(part.settingButton.isSelected());
        assertFalse(part.prefSound);
        part.finish();
        PuzzlePartGameActivity next = partGame(2);
        assertTrue(next.settingButton.isSelected());
        next.settingButton.performClick();
        assertTrue(next.prefSound);
        assertFalse(next.settingButton.isSelected());
    }

    @Test
    public void lockedPictureGoesThroughTheParentGateAndStaysLockedUnpaid() {
        PuzzleListGameActivity list = puzzleList(AppHost.mainScreen());
        list.piecePartButton.performClick();
        AppHost.idle(300);
        tap(list.recyclerView, 0);
        PuzzleChooseContentListGameActivity chooser = open(list, PuzzleChooseContentListGameActivity.class);
        // With nothing purchased, picture 9 is free and picture 10 carries the premium lock.
        assertEquals(View.GONE, holder(chooser, 9).premiumLock.getVisibility());
        PuzzleChooseAdapter.PuzzleViewHolder locked = holder(chooser, 10);
        assertEquals(View.VISIBLE, locked.premiumLock.getVisibility());

        locked.itemView.performClick();
        Dialog purchase = ShadowDialog.getLatestDialog();
        purchase.findViewById(R.id.btn_purchase).performClick();
        // The purchase dialog's button replaces it with the parent gate.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertFalse(purchase.isShowing());
        assertTrue(gate.isShowing());
        // A wrong answer draws a new question; the right one asks the billing stand-in.
        answer(gate, false);
        assertTrue(gate.isShowing());
        answer(gate, true);
        // A right answer closes the gate, but without a purchase nothing starts and the lock
        // stays.
        AppHost.idle(500);
        assertFalse(gate.isShowing());
        assertFalse(MainActivity.purchasedIaps);
        assertNull(Shadows.shadowOf(chooser).getNextStartedActivity());
        assertEquals(View.VISIBLE, holder(chooser, 10).premiumLock.getVisibility());

        // Once bought, the same picture opens its game.
        MainActivity.purchasedIaps = true;
        tap(chooser.recyclerView, 10);
        Intent game = AppHost.started(chooser, PuzzlePartGameActivity.class);
        assertEquals(10, game.getIntExtra("current_selected_puzzle", -1));
    }

    @Test
    public void woodPuzzleFitsEachAnimalIntoItsSilhouetteUntilTheBalloonsEndIt() {
        MainActivity main = AppHost.mainScreen();
        // A copy of the shared static animal list, compared at the end to check that the game
        // leaves its order unchanged.
        ArrayList<LevelInfo> order = new ArrayList<>(MainActivity.themeItems);
        main.findViewById(R.id.btn_wood_puzzle).performClick();
        main.findViewById(R.id.btn_mode_easy).performClick();
        AppHost.idle(1000);
        WoodPuzzleGameActivity wood = open(main, WoodPuzzleGameActivity.class);
        AppHost.idle(500);
        // An easy wood game deals 8 animals, one per round.
        assertEquals(8, wood.animals.size());
        View root = wood.getWindow().getDecorView();

        for (int round = 0; round < wood.animals.size(); round++) {
            // retryCount counts the rounds finished so far.
            assertEquals(round, wood.retryCount);
            // The piece's tag is its animal, and the matching square is the one with the same tag.
            int animal = (Integer) wood.unmatchedSlot.getTag();
            ViewGroup right = ((Integer) wood.boardSquare1.getTag()) == animal ? wood.boardSquare1 : wood.boardSquare2;
            ViewGroup wrong = right == wood.boardSquare1 ? wood.boardSquare2 : wood.boardSquare1;
            assertEquals(animal, (int) (Integer) right.getTag());
            // Child 1 of a square is its marker, hidden until the right piece lands.
            assertEquals("no square starts marked", View.INVISIBLE, right.getChildAt(1).getVisibility());
            assertEquals(View.INVISIBLE, wrong.getChildAt(1).getVisibility());
            if (round == 0) {
                // In the first round a drop on the wrong square changes nothing: the count, the
                // piece's alpha and the marker stay as they were.
                dragWood(root, wrong, wood.unmatchedSlot);
                AppHost.idle(1200);
                assertEquals(0, wood.retryCount);
                assertEquals(1f, wood.unmatchedSlot.getAlpha(), 0f);
                assertEquals(View.INVISIBLE, wrong.getChildAt(1).getVisibility());
            }
            dragWood(root, right, wood.unmatchedSlot);
            // A right drop hides the piece and shows the square's marker; the wait lets the next
            // round be dealt.
            assertEquals(0f, wood.unmatchedSlot.getAlpha(), 0f);
            assertEquals(View.VISIBLE, right.getChildAt(1).getVisibility());
            AppHost.idle(1200);
        }
        // After the last animal the ten balloons rise, and the game ends when they are gone.
        AppHost.idle(11000);
        assertEquals(10, wood.removedBalloonCount);
        assertTrue(wood.isFinishing());
        assertEquals("the other games keep their animals", order, MainActivity.themeItems);
    }

    @Test
    public void slidingPuzzleSolvedBySlidingTilesIntoTheGapIsSaved() {
        PuzzleListGameActivity list = puzzleList(AppHost.mainScreen());
        list.slidePuzzleButton.performClick();
        AppHost.idle(300);
        tap(list.recyclerView, 1);
        PuzzleChooseContentListGameActivity chooser = open(list, PuzzleChooseContentListGameActivity.class);
        tap(chooser.recyclerView, 0);
        SlidingPuzzleGameActivity game = open(chooser, SlidingPuzzleGameActivity.class);
        PuzzleLayout board = game.puzzleLayout;
        // The second slide size is a 2 by 2 board of four tiles, dealt unsolved.
        assertEquals(4, board.getChildCount());
        assertFalse(solved(board));

        solve(board);
        assertTrue(solved(board));
        // The whole picture, the congratulation, the name and sound of the animal, the balloons.
        assertEquals(0, board.getChildCount());
        assertEquals(View.VISIBLE, game.tipsImage.getVisibility());
        AppHost.idle(20000);
        assertEquals(game.puzzles.get(0).title, game.nameText.getText().toString());
        // The history holds index 0, the picture chosen in the chooser.
        assertEquals(List.of(0), MainActivity.loadIntList(game, chooser.historyKey));
        assertEquals(14, game.removedBalloonCount);
        assertTrue(game.isFinishing());
    }

    @Test
    public void slidingTileAwayFromTheGapStaysAndTheProgressiveModeGivesOneRoundUnpaid() {
        SlidingPuzzleGameActivity game = progressiveSlide();
        PuzzleLayout board = game.puzzleLayout;
        assertEquals(2, board.columns);
        List<Integer> before = slots(board);
        // Tile 0 is the gap, so only tiles 1 to 3 are tried, and only those the board says cannot
        // move, shown by directionTo returning -1.
        for (int tile = 1; tile < 4; tile++) {
            if (board.board.directionTo(tile) == -1) {
                View stays = board.getChildAt(tile);
                int left = stays.getLeft(), top = stays.getTop();
                slide(board, tile);
                AppHost.idle(400);
                // A tile that cannot move leaves every slot and its own layout position unchanged.
                assertEquals(before, slots(board));
                assertEquals(left, stays.getLeft());
                assertEquals(top, stays.getTop());
            }
        }
        solve(board);
        AppHost.idle(20000);
        // Without a purchase the progressive mode ends after its first 2 by 2 round.
        assertTrue(game.isFinishing());

        // Bought, a bigger grid follows the first one.
        MainActivity.purchasedIaps = true;
        game = progressiveSlide();
        solve(game.puzzleLayout);
        AppHost.idle(20000);
        // With a purchase the game stays open and deals a 3 by 3 board of nine tiles next.
        assertFalse(game.isFinishing());
        assertEquals(3, game.puzzleLayout.columns);
        assertEquals(9, game.puzzleLayout.getChildCount());
    }

    // region Host help

    /** Opens the screen the given one started; the system pauses the one left behind. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The second wait is shorter here than in the memory tests' open(), but it still lets the
        // paused screen settle.
        AppHost.idle(1000);
        T next = AppHost.next(from, type);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(from);
        AppHost.idle(500);
        return next;
    }

    private static PuzzleListGameActivity puzzleList(MainActivity main) {
        main.findViewById(R.id.btn_puzzle).performClick();
        main.findViewById(R.id.btn_mode_easy).performClick();
        return open(main, PuzzleListGameActivity.class);
    }

    /** A game of one row of parts on the first picture, started as the chooser starts it. */
    private static PuzzlePartGameActivity partGame(int columns) {
        // A main screen is built and paused first, as it would be under the chooser path.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(AppHost.mainScreen());
        // These are the extras the chooser sends; part_rules is the history key the tests read
        // back, and every game has one row.
        Intent intent = new Intent().putExtra("name_shared", "part_rules").putExtra("current_selected_puzzle", 0)
                .putExtra("rows", 1).putExtra("columns", columns).putExtra("piece_type", PART);
        // setup() takes the activity through create, start and resume.
        PuzzlePartGameActivity part = Robolectric.buildActivity(PuzzlePartGameActivity.class, intent).setup().get();
        AppHost.idle(1000);
        return part;
    }

    private static void tap(RecyclerView list, int position) {
        // Scrolling and waiting first makes sure the row has a bound view holder to click.
        list.scrollToPosition(position);
        AppHost.idle(300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(1000);
    }

    /**
     * The row is scrolled into view first so the holder exists; the cast matches the chooser's
     * adapter.
     */
    private static PuzzleChooseAdapter.PuzzleViewHolder holder(PuzzleChooseContentListGameActivity chooser, int position) {
        chooser.recyclerView.scrollToPosition(position);
        AppHost.idle(300);
        return (PuzzleChooseAdapter.PuzzleViewHolder) chooser.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Works out the gate's "a + b" and taps a button with the right or a wrong sum. */
    private static void answer(Dialog gate, boolean right) {
        TextView question = gate.findViewById(R.id.tv_calculator_operation_plus);
        // The question is split on " + ", with the plus escaped in the regex, so "3 + 4" gives
        // terms 3 and 4 and a sum of 7.
        String[] terms = question.getText().toString().split(" \\+ ");
        // The sum is boxed as an Integer so that equals compares it with the button's tag, and any
        // tag that is not an equal Integer counts as wrong.
        Integer sum = Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
        for (int id : new int[] {R.id.btn_1, R.id.btn_2, R.id.btn_3}) {
            View button = gate.findViewById(id);
            // The first button whose tag agrees, or disagrees, with the sum as asked is tapped; if
            // none fits, nothing is tapped.
            if (sum.equals(button.getTag()) == right) {
                button.performClick();
                return;
            }
        }
    }

    /** The progressive slide, the list's first slide entry. */
    private static SlidingPuzzleGameActivity progressiveSlide() {
        PuzzleListGameActivity list = puzzleList(AppHost.mainScreen());
        list.slidePuzzleButton.performClick();
        AppHost.idle(300);
        tap(list.recyclerView, 0);
        return open(list, SlidingPuzzleGameActivity.class);
    }

    /** The slot each tile is in; tile 0 is the gap. */
    private static List<Integer> slots(PuzzleLayout board) {
        List<Integer> slots = new ArrayList<>();
        // The index in the returned list is the tile and the value is its slot, taken from each
        // cell's group.
        for (Cell cell : board.board.tiles) {
            slots.add(cell.group);
        }
        return slots;
    }

    private static boolean solved(PuzzleLayout board) {
        List<Integer> slots = slots(board);
        for (int i = 0; i < slots.size(); i++) {
            // Solved means each tile sits in the slot of its own number, which puts the gap in
            // slot 0.
            if (slots.get(i) != i) {
                return false;
            }
        }
        return true;
    }

    private static void solve(PuzzleLayout board) {
        for (int tile : movesToSolve(board)) {
            slide(board, tile);
            AppHost.idle(400);
        }
    }

    /** The player's plan: the fewest tiles to slide into the gap, found breadth first. */
    private static List<Integer> movesToSolve(PuzzleLayout board) {
        // side is the column count, and a slot s lies in column s % side and row s / side.
        int side = board.columns;
        Map<List<Integer>, List<Integer>> plans = new HashMap<>();
        ArrayDeque<List<Integer>> queue = new ArrayDeque<>();
        // plans maps each position reached to the tiles slid to reach it, and doubles as the set
        // of positions already seen.
        plans.put(slots(board), new ArrayList<>());
        queue.add(slots(board));
        while (true) {
            List<Integer> slots = queue.poll();
            boolean done = true;
            for (int i = 0; i < slots.size(); i++) {
                done &= slots.get(i) == i;
            }
            // Breadth first, the first solved position taken from the queue has the shortest plan.
            if (done) {
                return plans.get(slots);
            }
            int gap = slots.get(0);
            for (int tile = 1; tile < slots.size(); tile++) {
                int at = slots.get(tile);
                // A tile can slide when its slot is one step from the gap's: on a side of 2, slot
                // 1 is column 1, row 0 and gap slot 3 is column 1, row 1, so the distance is 0 + 1
                // = 1.
                if (Math.abs(at % side - gap % side) + Math.abs(at / side - gap / side) == 1) {
                    List<Integer> next = new ArrayList<>(slots);
                    // The slide swaps the slots of the tile and the gap.
                    next.set(0, at);
                    next.set(tile, gap);
                    if (!plans.containsKey(next)) {
                        List<Integer> plan = new ArrayList<>(plans.get(slots));
                        plan.add(tile);
                        plans.put(next, plan);
                        queue.add(next);
                    }
                }
            }
        }
    }

    /** A finger drag of a tile from its cell to the gap's cell. */
    private static void slide(PuzzleLayout board, int tile) {
        Cell from = board.board.tiles.get(tile), gap = board.board.tiles.get(0);
        // The finger goes from the centre of the tile's cell to the centre of the gap's cell, in
        // the board's own coordinates.
        float x0 = (from.x + 0.5f) * board.pieceWidth, y0 = (from.y + 0.5f) * board.pieceHeight;
        float x1 = (gap.x + 0.5f) * board.pieceWidth, y1 = (gap.y + 0.5f) * board.pieceHeight;
        long t = SystemClock.uptimeMillis();
        // Event times rise by 30ms per step, and two moves pass the midpoint and the end before
        // the finger lifts.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, x1, y1, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A finger drag of a piece, by screen coordinates. */
    private static void drag(View piece, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // The 5-pixel offset puts the finger just inside the piece rather than on its corner;
        // every event goes to the piece itself.
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX + 5, fromY + 5, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX + 5, toY + 5, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX + 5, toY + 5, 0));
    }

    /**
     * Touches the wooden piece, which starts its drag, then lets the window carry it to the
     * middle of the square and drop it there.
     */
    private static void dragWood(View root, View square, View piece) {
        long t = SystemClock.uptimeMillis();
        // The down must be consumed by the piece, which is where its drag begins.
        assertTrue(piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        int[] at = new int[2];
        square.getLocationInWindow(at);
        // The drop point is the centre of the square in window coordinates, the space the root's
        // drag dispatch uses.
        float x = at[0] + square.getWidth() / 2f, y = at[1] + square.getHeight() / 2f;
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, x, y, piece, false));
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_LOCATION, x, y, piece, false));
        // The drop's return value is passed on as the result of the drag-ended event, as the
        // system would report it.
        boolean dropped = root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, x, y, piece, false));
        root.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_ENDED, x, y, piece, dropped));
    }

    private static DragEvent dragEvent(int action, float x, float y, View piece, boolean result) {
        // The piece is the local state, so the drop target can tell which piece arrived.
        return DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).setLocalState(piece)
                .setResult(result).build();
    }
    // endregion
}
