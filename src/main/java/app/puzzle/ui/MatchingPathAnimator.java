/*
 * Shows the hand-guide hint in the matching game. It finds the first target slot that is not
 * closed and centres the handGuide view on that slot's origin. If a later game item has the same
 * slot value as the item at that index, it animates the hand from this slot to the slot at the
 * later index for 1000 ms. The same index is used for targetSlots and gameItems, so the two lists
 * are expected to line up.
 */
package app.puzzle.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

import app.model.Anchor;
import app.model.LevelDetail;

import java.util.Iterator;

public class MatchingPathAnimator implements Runnable {
    public final MatchingGameActivity activity;

    public MatchingPathAnimator(MatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.targetSlots != null && activity.targetSlots.size() > 0) {
            int index = 0;

            // Iterate to find the first non-closed slot
            for (Iterator<Anchor> it = activity.targetSlots.iterator(); it.hasNext(); ) {
                Anchor anchor = it.next();
                if (!anchor.closed) {
                    break;
                }
                index++;
            }

            if (activity.targetSlots.size() > index) { // Ensure index is within bounds

                int baseX = activity.targetSlots.get(index).origin.x;
                int baseY = activity.targetSlots.get(index).origin.y;

                // Find the index of the nearest matching item after the current one
                int moveIndex = -1;
                if (activity.gameItems != null && activity.gameItems.size() > index) {
                    LevelDetail item_target = activity.gameItems.get(index);
                    // The loop runs from the end down toward index and keeps overwriting
                    // moveIndex, so the smallest matching j wins. For example, matches at 8 and 5
                    // leave 5.
                    for (int j = activity.gameItems.size() - 1; j > index; j--) {
                        if (activity.gameItems.get(j).slot == item_target.slot) {
                            moveIndex = j;
                        }
                    }
                }

                // Place the hand guide centered on the current slot's position
                float animatorWidth = activity.handGuide.getWidth();
                float animatorHeight = activity.handGuide.getHeight();

                // The hand is centred on the slot's origin by subtracting half its own width and
                // height.
                activity.handGuide.setX(activity.targetSlots.get(index).origin.x - animatorWidth / 2);
                activity.handGuide.setY(activity.targetSlots.get(index).origin.y - animatorHeight / 2);

                // Show the hand guide
                if (activity.handGuide.getVisibility() != View.VISIBLE) {
                    activity.handGuide.setVisibility(View.VISIBLE);
                    activity.handGuide.bringToFront();
                }

                // Animate the hand guide
                if (moveIndex > -1) {
                    int targetX = activity.targetSlots.get(moveIndex).origin.x;
                    int targetY = activity.targetSlots.get(moveIndex).origin.y;

                    View handGuide = activity.handGuide;
                    if (handGuide.getVisibility() != View.VISIBLE) {
                        handGuide.setVisibility(View.VISIBLE);
                        handGuide.bringToFront();
                    }
                    int halfWidth = handGuide.getWidth() / 2;
                    int halfHeight = handGuide.getHeight() / 2;
                    // The animators drive translationX and translationY directly, moving from the
                    // current slot's centred offset to the matched slot's centred offset.
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(handGuide, "translationX",
                            (float) baseX - halfWidth - 0f, (float) targetX - halfWidth - 0f);
                    long duration = 1000;
                    animatorX.setDuration(duration);
                    animatorX.start();
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(handGuide, "translationY",
                            (float) baseY - halfHeight - 0f, (float) targetY - halfHeight - 0f);
                    animatorY.setDuration(duration);
                    animatorY.start();
                    // The set starts both animators together, and they share the same 1000 ms
                    // duration.
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animatorX, animatorY);
                    set.start();
                }
            }
        }
    }
}
