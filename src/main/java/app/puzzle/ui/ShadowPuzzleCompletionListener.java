/*
 * Runs when the shadow puzzle's effect sound finishes. While pieces remain unplaced, it acts only
 * if no piece view is still enabled, and then rebuilds and lays out the board again. Once all
 * pieces are placed, it records a star rating for the level in savedIndexes and persists it under
 * sharedName. It then plays applause on nextPlayer and launches 14 rocket or bubble buttons, each
 * handled by ShadowBalloonClickListener and moved with animateSlide.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

import app.model.ProgressPanel;
import app.util.BubbleHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ShadowPuzzleCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ShadowPuzzleGameActivity activity;

    public ShadowPuzzleCompletionListener(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The listener removes itself first, so a later completion of the same effectPlayer does
        // not run this again.
        activity.effectPlayer.setOnCompletionListener(null);
        if (activity.isDestroyed) {
            return;
        }
        int placed = activity.placedCount;
        int target = activity.pieceCount;
        // Unfinished board: if every piece view is disabled, no move is left, so the board is
        // rebuilt with tickCounter reset.
        if (placed < target) {
            Iterator<ProgressPanel> it = activity.pieceViews.iterator();
            boolean allDisabled = true;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ProgressPanel piece = it.next();
                if (piece.enabled) {
                    allDisabled = false;
                    break;
                }
            }
            if (allDisabled) {
                activity.tickCounter = 0;
                activity.rebuildBoard();
                activity.placePieces();
                activity.arrangeMaskedPieces();
            }
            return;
        }
        // Store the level's star rating (level * 10 + stars), replacing any earlier entry.
        if (activity.savedIndexes != null && activity.levelIndex >= 0) {
            Iterator<Integer> it2 = activity.savedIndexes.iterator();
            while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    Integer savedIndex = it2.next();
                    int i = savedIndex;
                    // Entries encode level*10+stars, so integer division by 10 recovers the level:
                    // entry 42 belongs to level 4.
                    if (i / 10 == activity.levelIndex) {
                        ArrayList<Integer> arrayList = activity.savedIndexes;
                        arrayList.remove(arrayList.indexOf(Integer.valueOf(i)));
                        // Breaking right after the removal keeps the iterator from advancing over
                        // the changed list, which would throw ConcurrentModificationException; at
                        // most one earlier entry is dropped.
                        break;

                }
            }
            // Stars is max(correctCount,1)*3/pieceCount in integer math, clamped to 1..3. For
            // example, 5 of 6 correct gives 15/6 = 2 stars, and 0 correct gives 3/6 = 0, which is
            // raised to 1.
            int stars = Math.min(Math.max(Math.max(activity.correctCount, 1) * 3 / activity.pieceCount, 1), 3);
            activity.savedIndexes.add(Integer.valueOf((activity.levelIndex * 10) + stars));
            // With no preference name, the rating stays only in the in-memory list.
            if (activity.sharedName != null && !activity.sharedName.isEmpty()) {
                MainActivity.saveIntList(activity,activity.sharedName, activity.savedIndexes);
            }
        }
        // The previous applause player is stopped and released before a new one replaces it; if
        // create returns null, no applause plays.
        if (activity.nextPlayer != null) {
            activity.nextPlayer.stop();
            activity.nextPlayer.release();
            activity.nextPlayer = null;
        }
        activity.nextPlayer = MediaPlayer.create(activity, R.raw.main_claps);
        if (activity.nextPlayer != null) {
            activity.nextPlayer.start();
        }
        // Celebration: launch either rockets or bubbles across the screen.
        int i = new Random().nextInt(2);
        // nextInt(2) yields 0 or 1, so rockets and bubbles each have an even chance.
        boolean useRocket = i % 2 == 0;

        RelativeLayout root = activity.mainLayout;
        // removedBalloonCount is reset to 0 before the new set of celebration buttons is created.
        activity.removedBalloonCount = 0;
        int width = activity.screenWidth;
        int height = activity.screenHeight;
        int max_bubbles = 14;
        for (int index = 0; index < max_bubbles; index++) {
            ImageButton btn = new ImageButton(activity);
            // styleIndex picks the drawable: values 1 to 4 map to variants 2 to 5, and any other
            // value keeps variant 1.
            int styleIndex = BubbleHelper.tagAndCycleIndex(index, 999, btn, index, 5);
            int ticketId = R.drawable.bg_selected_bubble_1;
            if (useRocket) {
                switch (styleIndex) {
                    case 1:
                        ticketId = R.drawable.bg_selected_rocket_2;
                        break;
                    case 2:
                        ticketId = R.drawable.bg_selected_rocket_3;
                        break;
                    case 3:
                        ticketId = R.drawable.bg_selected_rocket_4;
                        break;
                    case 4:
                        ticketId = R.drawable.bg_selected_rocket_5;
                        break;
                    default:
                        ticketId = R.drawable.bg_selected_rocket_1;
                        break;
                }
            } else {
                switch (styleIndex) {
                    case 1:
                        ticketId = R.drawable.bg_selected_bubble_2;
                        break;
                    case 2:
                        ticketId = R.drawable.bg_selected_bubble_3;
                        break;
                    case 3:
                        ticketId = R.drawable.bg_selected_bubble_4;
                        break;
                    case 4:
                        ticketId = R.drawable.bg_selected_bubble_5;
                        break;
                    default:
                        break;
                }
            }
            btn.setImageDrawable(ContextCompat.getDrawable(activity, ticketId));
            btn.setOnClickListener(new ShadowBalloonClickListener(activity,useRocket,btn));
            btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Each button is height/6 wide and height/3 tall; a 1080 px high screen gives 180 by
            // 360.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(height / 6, height / 3);
            Random random = BubbleHelper.addToLayout(btn, params, root, btn, 0);
            int spawnX = BubbleHelper.randomOffset(width, -512, random, 256);
            int nextY = height;
            // Each button gets its own animation duration from BubbleHelper.randomInRange(9000,
            // 4000), and animateSlide receives the screen height and -300 as its Y values.
            int duration = BubbleHelper.randomInRange(9000, 4000);
            activity.animateSlide(btn, duration, spawnX, nextY, -300);
        }
    }
}
