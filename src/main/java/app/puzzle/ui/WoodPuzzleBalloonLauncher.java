/*
 * Each run either advances WoodPuzzleGameActivity to its next round or, after the last animal,
 * plays applause and fills the game layout with ten tappable buttons. The buttons are all rockets
 * or all bubbles, chosen at random. Each button gets its own click listener and is sent across the
 * screen by the activity's slideView. muted and removedBalloonCount are set first so the click
 * listeners can count removals.
 */
package app.puzzle.ui;

import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;

import app.util.BubbleHelper;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

import java.util.Random;

public class WoodPuzzleBalloonLauncher implements Runnable {
    public final WoodPuzzleGameActivity activity;

    public WoodPuzzleBalloonLauncher(WoodPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stops if the activity was destroyed or has no animal list, so nothing is added to a
        // finished screen.
        if (activity.destroyed || activity.animals == null) return;
        // retryCount is incremented before setupRound receives it. With 5 animals and retryCount
        // 2, 3 < 5 holds, so setupRound(3, 4) runs. At retryCount 4, 5 < 5 fails and the finale
        // below plays.
        if (activity.retryCount + 1 < activity.animals.size()) {
            activity.setupRound(++activity.retryCount, activity.animals.size() - 1);
            return;
        }
        // animalPlayer is shared with WoodPuzzleBubbleClickListener, which releases it in the same
        // way before each pop sound.
        if (activity.animalPlayer != null) {
            activity.animalPlayer.stop();
            activity.animalPlayer.release();
            activity.animalPlayer = null;
        }
        activity.animalPlayer = MediaPlayer.create(activity, R.raw.main_claps);
        if (activity.animalPlayer != null && !activity.animalPlayer.isPlaying()) {
            activity.animalPlayer.start();
        }
        // nextInt(2) already yields 0 or 1, so % 2 leaves it unchanged. 0 picks rockets and 1
        // picks bubbles, each about half the time.
        int idx = new Random().nextInt(2) % 2;
        if (idx == 0) {
            activity.muted = true;
            activity.removedBalloonCount = 0;
            final int numLaunched = 10;
            RelativeLayout rootLayout = activity.gameLayout;
            // Display size in pixels: sw feeds the random horizontal offset, and sh is passed to
            // slideView.
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            int sw, sh;
            display.getSize(size);
            sw = size.x;
            sh = size.y;
            for (int i = 0; i < numLaunched; i++) {
                final ImageButton ib = new ImageButton(activity);
                ib.setTag(i);//set position
                final int rid;
                // i % 5 cycles through five rocket images, so each is used twice; for example, i =
                // 7 gets rocket_3.
                switch (i % 5) {
                    case 0:
                        rid = R.drawable.bg_selected_rocket_1;
                        break;
                    case 1:
                        rid = R.drawable.bg_selected_rocket_2;
                        break;
                    case 2:
                        rid = R.drawable.bg_selected_rocket_3;
                        break;
                    case 3:
                        rid = R.drawable.bg_selected_rocket_4;
                        break;
                    case 4:
                        rid = R.drawable.bg_selected_rocket_5;
                        break;
                    default:
                        rid = R.drawable.bg_selected_rocket_1;
                        break;
                }
                ib.setImageDrawable(ContextCompat.getDrawable(activity, rid));
                // A new WoodPuzzleRocketClickListener is made for each button and given that
                // button.
                ib.setOnClickListener(new WoodPuzzleRocketClickListener(activity, ib));
                ib.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Fixed pixel size, not scaled for screen density.
                int widthPx = 250;
                int heightPx = 350;
                ib.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
                rootLayout.addView(ib);
                // Color 0 is fully transparent, leaving only the image visible.
                int color0 = 0;
                ib.setBackgroundColor(color0);
                int targetYValue = -300;
                int cloudStartVal = -512;
                // Each button draws its own horizontal target and a duration from
                // BubbleHelper.randomInRange(7000, 3000); slideView then receives these along with
                // sh and -300.
                int rndXTo = BubbleHelper.randomOffset(sw, cloudStartVal, new Random(), 256);
                activity.slideView(ib, BubbleHelper.randomInRange(7000, 3000),
                        rndXTo, sh, targetYValue);
            }

        } else {
            // Same setup as the rocket branch; only the images and the click listener differ.
            activity.muted = true;
            // WoodPuzzleBubbleClickListener counts bubble removals from this zero and finishes the
            // activity on the tenth.
            activity.removedBalloonCount = 0;
            final int numLaunched = 10;
            RelativeLayout rootLayout = activity.gameLayout;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            int sw, sh;
            display.getSize(size);
            sw = size.x;
            sh = size.y;
            for (int i = 0; i < numLaunched; i++) {
                final ImageButton ib = new ImageButton(activity);
                ib.setTag(i);//set position
                final int rid;
                // The five bubble images repeat twice each; the default case reuses bubble_5,
                // though i % 5 never leaves 0 to 4.
                switch (i % 5) {
                    case 0:
                        rid = R.drawable.bg_selected_bubble_1;
                        break;
                    case 1:
                        rid = R.drawable.bg_selected_bubble_2;
                        break;
                    case 2:
                        rid = R.drawable.bg_selected_bubble_3;
                        break;
                    case 3:
                        rid = R.drawable.bg_selected_bubble_4;
                        break;
                    case 4:
                        rid = R.drawable.bg_selected_bubble_5;
                        break;
                    default:
                        rid = R.drawable.bg_selected_bubble_5;
                        break;
                }
                ib.setImageDrawable(ContextCompat.getDrawable(activity, rid));
                // WoodPuzzleBubbleClickListener removes this button when tapped and counts it
                // toward finishing.
                ib.setOnClickListener(new WoodPuzzleBubbleClickListener(activity, ib));
                ib.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int widthPx = 250;
                int heightPx = 350;
                ib.setLayoutParams(new ViewGroup.LayoutParams(widthPx, heightPx));
                rootLayout.addView(ib);
                int color0 = 0;
                ib.setBackgroundColor(color0);
                int targetYValue = -300;
                int cloudStartVal = -512;
                int rndXTo = BubbleHelper.randomOffset(sw, cloudStartVal, new Random(), 256);
                activity.slideView(ib, BubbleHelper.randomInRange(7000, 3000),
                        rndXTo, sh, targetYValue);
            }

        }

    }
}
