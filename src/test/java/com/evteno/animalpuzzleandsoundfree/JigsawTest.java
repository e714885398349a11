/*
 * Plays the jigsaw screens through Robolectric as a player would, with AppHost opening the main
 * screen and handing over each screen that the previous one starts. The list and chooser are
 * driven by clicking RecyclerView items. The knobbed jigsaw is then played by touch drags measured
 * in the pieces' RelativeLayout margins, each piece's home being its correctLeft and correctTop.
 * The tray jigsaw is started directly with extras and played with system drag events, built by
 * reflection and delivered to place views found by tag. Each test pauses and stops the main screen
 * through cover once another screen lies over it.
 */
package com.evteno.animalpuzzleandsoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity1;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

import app.model.PieceBitmap;
import app.puzzle.game.views.PuzzlePieceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * The jigsaw games: the jigsaw reached through the puzzle list (and the picture chooser), and the
 * tray jigsaw, played by dragging pieces as a child would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class JigsawTest {

    @Test
    public void jigsawFromThePictureChooserIsSolvedSavedAndCelebrated() {
        PuzzleListGameActivity list = puzzleList();
        PuzzleChooseContentListGameActivity chooser = AppHost.next(tapEntry(list, 3), PuzzleChooseContentListGameActivity.class);
        item(chooser.recyclerView, 1).performClick();
        // The chooser starts the jigsaw only after its own click animation, so the wait must come
        // before AppHost.next.
        AppHost.idle(1000);
        JigsawPuzzleGameActivity jigsaw = AppHost.next(chooser, JigsawPuzzleGameActivity.class);
        AppHost.idle(500);

        // The bump tab's 2x3 entry: six knobbed pieces; those past the first column reach half a
        // cell back for their knobs.
        assertEquals(6, jigsaw.pieces.size());
        // With three columns a preview 600 px wide gives cells of 200 px; a piece whose knob
        // reaches half a cell back is about 300 px wide. The +1 absorbs rounding, and in two rows
        // the second and third columns give 2 x 2 = 4 wide pieces.
        int cellWidth = jigsaw.previewImage.getWidth() / 3, wide = 0;
        for (PuzzlePieceView piece : jigsaw.pieces) {
            if (piece.pieceWidth > cellWidth + 1) wide++;
        }
        assertEquals(4, wide);

        // Orders run from 5 down to 0, the order in which pieces are offered: the last test shows
        // that placing order 2 moves order 1 next.
        for (int order = 5; order >= 0; order--) {
            PuzzlePieceView piece = pieceWithOrder(jigsaw, order);
            // Dropped 4 px right of and 3 px above home, the piece must still snap, which the
            // margin check then proves.
            dragTo(piece, piece.correctLeft + 4, piece.correctTop - 3);
            assertFalse(piece.draggable);
            assertEquals(piece.correctLeft, margins(piece).leftMargin);
            AppHost.idle(700);
        }
        // The single saved entry is 1, the chooser position tapped above, stored under the
        // chooser's key.
        ArrayList<Integer> history = MainActivity.loadIntList(jigsaw, chooser.historyKey);
        assertEquals(1, history.size());
        assertEquals(1, history.get(0).intValue());

        // Connect sound, congratulations, the animal's name, then the balloons or rockets rise
        // away and the game ends.
        AppHost.idle(15000);
        // Once the celebration is over the counter reads -1 and every piece view has left the
        // container.
        assertEquals(-1, jigsaw.placedCount);
        assertEquals(0, jigsaw.pieceContainer.getChildCount());
        assertEquals(14, jigsaw.removedBalloonCount);
        assertTrue(jigsaw.isFinishing());
    }

    @Test
    public void onePieceEntryOfTheNoBumpTabEndsWithoutHistory() {
        PuzzleListGameActivity list = puzzleList();
        list.pieceNoBumpButton.performClick();
        JigsawPuzzleGameActivity jigsaw = AppHost.next(tapEntry(list, 0), JigsawPuzzleGameActivity.class);
        AppHost.idle(500);

        // The no-bump tab's first entry has a single piece.
        assertEquals(1, jigsaw.pieceStyle);
        PuzzlePieceView piece = jigsaw.pieces.get(0);
        dragTo(piece, piece.correctLeft, piece.correctTop);
        assertFalse(piece.draggable);

        AppHost.idle(15000);
        assertTrue(jigsaw.isFinishing());
        // The preference name is a private static of MainActivity, read reflectively. This path
        // skips the chooser, so its preferences file stays empty.
        assertTrue(jigsaw.getSharedPreferences(ReflectionHelpers.<String>getStaticField(MainActivity.class, "INT_LIST_PREFERENCES"), Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void pieceDroppedFarFromHomeStaysLooseAndUncounted() {
        PuzzleListGameActivity list = puzzleList();
        PuzzleChooseContentListGameActivity chooser = AppHost.next(tapEntry(list, 1), PuzzleChooseContentListGameActivity.class);
        item(chooser.recyclerView, 0).performClick();
        AppHost.idle(1000);
        JigsawPuzzleGameActivity jigsaw = AppHost.next(chooser, JigsawPuzzleGameActivity.class);
        AppHost.idle(500);

        PuzzlePieceView piece = pieceWithOrder(jigsaw, 2);
        PuzzlePieceView next = pieceWithOrder(jigsaw, 1);
        // Where the next piece waits before anything is placed, to see whether it gets offered.
        int parkedLeft = margins(next).leftMargin;
        // A whole piece width and height away from home is too far to snap.
        dragTo(piece, piece.correctLeft + piece.getWidth(), piece.correctTop + piece.getHeight());
        AppHost.idle(700);
        assertTrue(piece.draggable);
        assertEquals(0, jigsaw.placedCount);
        // The background rectangle's alpha stays at 1 while no piece is placed.
        assertEquals(1f, jigsaw.bgRectangle.getAlpha(), 0f);
        assertEquals(parkedLeft, margins(next).leftMargin);

        // Picked up again and dropped at home, it snaps and the next piece is offered.
        dragTo(piece, piece.correctLeft, piece.correctTop);
        assertFalse(piece.draggable);
        assertEquals(1, jigsaw.placedCount);
        assertTrue(margins(next).leftMargin != parkedLeft);
    }

    @Test
    public void trayJigsawOnANonSquareBoardFillsEveryPlace() throws ClassNotFoundException {
        // Nothing in the app starts the tray jigsaw; it is started with the jigsaw's extras.
        MainActivity main = AppHost.mainScreen();
        // The tray screen is built over the main screen, so the main screen is paused and stopped
        // first.
        cover(main);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JigsawPuzzleGameActivity1.class);
        // Two rows by three columns give the six pieces checked below.
        intent.putExtra("current_selected_puzzle", 4);
        intent.putExtra("rows", 2);
        intent.putExtra("columns", 3);
        JigsawPuzzleGameActivity1 tray = Robolectric.buildActivity(JigsawPuzzleGameActivity1.class, intent).setup().get();
        AppHost.idle(1000);
        assertEquals(6, tray.pieceCount);
        assertEquals(6, tray.pieceAdapter.getItemCount());

        // A piece dropped on another place changes nothing.
        View first = item(tray.pieceTray, 0);
        // Place tags match piece tags. Picking "0,0" whenever the piece is "1,1", and "1,1"
        // otherwise, keeps the target from ever being its own place.
        ImageView wrongPlace = place(tray, "1,1".equals(first.getTag()) ? "0,0" : "1,1");
        drop(first, wrongPlace);
        // The wrong place must not show this piece's bitmap, and the tray must still hold all six
        // pieces.
        assertNotSame(tray.trayPiecesByTag.get((String) first.getTag()).image, shown(wrongPlace));
        assertEquals(6, tray.trayPieces.size());
        assertEquals(6, tray.pieceAdapter.getItemCount());

        // Always item 0, since a placed piece leaves the adapter; each pass must shrink the count
        // or the loop never ends.
        while (tray.pieceAdapter.getItemCount() > 0) {
            View item = item(tray.pieceTray, 0);
            PieceBitmap piece = tray.trayPiecesByTag.get((String) item.getTag());
            ImageView place = place(tray, (String) item.getTag());
            drop(item, place);
            AppHost.idle(100);
            // The place shows the very bitmap object held for the piece, not a copy.
            assertSame(piece.image, shown(place));
        }
        assertTrue(tray.trayPieces.isEmpty());
        AppHost.idle(1000);
        assertTrue(tray.isFinishing());
    }

    /** The main screen's puzzle button, the Easy choice, and the puzzle list it opens. */
    private static PuzzleListGameActivity puzzleList() {
        MainActivity main = AppHost.mainScreen();
        main.findViewById(R.id.btn_puzzle).performClick();
        main.findViewById(R.id.btn_mode_easy).performClick();
        AppHost.idle(1000);
        // The list opens only after the Easy click and the wait above.
        PuzzleListGameActivity list = AppHost.next(main, PuzzleListGameActivity.class);
        cover(main);
        AppHost.idle(500);
        return list;
    }

    /** Pauses and stops a screen that another one now covers, as the system does. */
    private static void cover(MainActivity main) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
    }

    /** Taps a size in the puzzle list and lets its click animation end. */
    private static PuzzleListGameActivity tapEntry(PuzzleListGameActivity list, int position) {
        item(list.recyclerView, position).performClick();
        AppHost.idle(1000);
        return list;
    }

    /** Scrolls the list, as a finger would, until the item shows, and returns it. */
    private static View item(RecyclerView list, int position) {
        // The scroll only asks for layout; the wait lets the holder bind, since
        // findViewHolderForAdapterPosition returns null for an item not laid out.
        list.scrollToPosition(position);
        AppHost.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PuzzlePieceView pieceWithOrder(JigsawPuzzleGameActivity jigsaw, int order) {
        for (PuzzlePieceView piece : jigsaw.pieces) {
            if (piece.order == order) return piece;
        }
        // Fails the test when no piece carries that order.
        throw new AssertionError("no piece " + order);
    }

    private static RelativeLayout.LayoutParams margins(View piece) {
        // The cast holds only while pieces sit in a RelativeLayout; other parents throw
        // ClassCastException.
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    /** A finger drag in small steps from where the piece lies to the given margins. */
    private static void dragTo(View piece, int left, int top) {
        // Coordinates are taken in the parent's margin space, starting 5 px inside the piece's
        // top-left corner.
        float x0 = margins(piece).leftMargin + 5, y0 = margins(piece).topMargin + 5;
        long t = SystemClock.uptimeMillis();
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Twenty moves 10 ms apart interpolate linearly. From margin 100 to 40, x0 is 105 and step
        // 10 lies at 105 + (45 - 105) * 10 / 20 = 75.
        for (int i = 1; i <= 20; i++) {
            piece.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (left + 5 - x0) * i / 20, y0 + (top + 5 - y0) * i / 20, 0));
        }
        // Lifting at left + 5 keeps the same 5 px grip offset, so the piece's left margin ends at
        // left. The up comes at 250 ms, after the last move at 200 ms.
        piece.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, left + 5, top + 5, 0));
    }

    private static ImageView place(JigsawPuzzleGameActivity1 tray, String tag) {
        ImageView place = tray.pieceContainer.findViewWithTag(tag);
        // A missing place fails with its tag in the message.
        assertNotNull("no place " + tag, place);
        return place;
    }

    private static Bitmap shown(ImageView view) {
        // The place must hold a BitmapDrawable, or the cast throws.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Touches a tray piece, which starts the drag, and lets the system drop its clip on the place. */
    private static void drop(View item, View place) throws ClassNotFoundException {
        long t = SystemClock.uptimeMillis();
        // The touch at (5, 5) makes the app start its drag. Robolectric's window manager shadow
        // then records the clip passed to startDrag.
        item.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ClipData clip = ShadowWindowManagerGlobal.getLastDragClipData();
        assertNotNull("no drag started", clip);
        // The started event carries no clip, as the system delivers it; only the drop carries the
        // ClipData.
        place.dispatchDragEvent(dragEvent(DragEvent.ACTION_DRAG_STARTED, null, item));
        place.dispatchDragEvent(dragEvent(DragEvent.ACTION_DROP, clip, item));
        // Clearing the clip lets the next drop's null check catch a touch that started no drag.
        ShadowWindowManagerGlobal.clearLastDragClipData();
    }

    /** A drag event as the system delivers it; its factory is hidden from apps. */
    private static DragEvent dragEvent(int action, ClipData clip, View item) throws ClassNotFoundException {
        // The item is passed as the local state and the description is taken from the clip when
        // there is one. The internal permissions type is looked up by name, hence the checked
        // ClassNotFoundException, and the argument list must match the hidden signature of the SDK
        // Robolectric runs.
        return ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain",
                ReflectionHelpers.ClassParameter.from(int.class, action),
                ReflectionHelpers.ClassParameter.from(float.class, 10f),
                ReflectionHelpers.ClassParameter.from(float.class, 10f),
                ReflectionHelpers.ClassParameter.from(float.class, 0f),
                ReflectionHelpers.ClassParameter.from(float.class, 0f),
                ReflectionHelpers.ClassParameter.from(int.class, 0),
                ReflectionHelpers.ClassParameter.from(Object.class, item),
                ReflectionHelpers.ClassParameter.from(android.content.ClipDescription.class, clip == null ? null : clip.getDescription()),
                ReflectionHelpers.ClassParameter.from(ClipData.class, clip),
                ReflectionHelpers.ClassParameter.from(android.view.SurfaceControl.class, null),
                ReflectionHelpers.ClassParameter.from(Class.forName("com.android.internal.view.IDragAndDropPermissions"), null),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }
}
