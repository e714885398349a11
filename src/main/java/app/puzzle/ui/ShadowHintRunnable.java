/*
 * Shows a hint on the shadow puzzle. It finds the first enabled piece panel and measures the
 * matching masked piece on screen. It then places the hand guide over the panel and animates it
 * toward that piece for one second. It resets the activity's tickCounter each time it runs.
 */
package app.puzzle.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

import app.model.ProgressPanel;

import java.util.ArrayList;
import java.util.Iterator;

public class ShadowHintRunnable implements Runnable {
    public final ShadowPuzzleGameActivity activity;

    public ShadowHintRunnable(ShadowPuzzleGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // After destruction, no view is touched.
        if (this.activity.isDestroyed) {
            return;
        }
        ArrayList<ProgressPanel> list = this.activity.pieceViews;
        if (list != null && list.size() > 0) {
            // index of the first enabled piece
            Iterator<ProgressPanel> iterator = this.activity.pieceViews.iterator();
            int targetIdx = 0;
            // Each check consumes one element, so targetIdx counts the disabled panels before the
            // first enabled one: flags false, false, true give 2.
            while (iterator.hasNext() && !iterator.next().enabled) {
                targetIdx++;
            }
            // If no panel is enabled, the loop runs to the end, targetIdx equals the size, and no
            // hint is shown.
            if (targetIdx >= this.activity.pieceViews.size()) {
                return;
            }
            ProgressPanel target = this.activity.pieceViews.get(targetIdx);
            // The masked piece is looked up by the target panel's strokeWidth value.
            View source = this.activity.findPieceByIndex(this.activity.maskedPieceViews, target.strokeWidth);

            // A missing source gives -1 for position and size, so the goal point works out to (-1,
            // -1).
            int srcLeft;
            if (source != null) {
                int[] location = new int[2];
                source.getLocationInWindow(location);
                srcLeft = location[0];
            } else {
                srcLeft = -1;
            }

            int srcTop;
            if (source != null) {
                int[] location = new int[2];
                source.getLocationInWindow(location);
                srcTop = location[1];
            } else {
                srcTop = -1;
            }

            int srcWidth = (source != null) ? source.getWidth() : -1;

            int srcHeight = (source != null) ? source.getHeight() : -1;

            // The halves use integer division before scaling: a source 101 wide at left 40 gives
            // 50 × 2.1 + 40 = 145.
            float sx = (float) (srcWidth / 2) * 2.1f + srcLeft;
            float sy = (float) (srcHeight / 2) * 2.1f + srcTop;
            // This places the hand so the point a third across and a sixth down it sits on the
            // panel's centre.
            float tx = target.getX() + (float) (target.getWidth() / 2) - ((float) (this.activity.handGuideView.getWidth() / 3));
            float ty = target.getY() + (float) (target.getHeight() / 2) - ((float) (this.activity.handGuideView.getHeight() / 6));

            this.activity.handGuideView.setX(tx);
            this.activity.handGuideView.setY(ty);
            View hand = this.activity.handGuideView;
            AnimatorSet animSet = this.activity.currentAnimator;
            float dx = sx - tx;
            float dy = sy - ty;
            this.activity.tickCounter = 0;
            // The hand is only shown, raised and selected when it was hidden, so a repeat run
            // skips this.
            if (hand.getVisibility() != View.VISIBLE) {
                hand.setVisibility(View.VISIBLE);
                hand.bringToFront();
                hand.setSelected(true);
            }
            int halfWidth = hand.getWidth() / 2;
            int halfHeight = hand.getHeight() / 2;
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(hand, "translationX", hand.getX(), hand.getX() + dx - halfWidth);
            oa1.addListener(new ViewHideAnimatorListener(this.activity, hand));
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(hand, "translationY", hand.getY(), hand.getY() + dy - halfHeight);
            oa1.setDuration(1000L);
            oa2.setDuration(1000L);
            // Without a current AnimatorSet on the activity, the hand is positioned but not
            // animated.
            if (animSet != null) {
                animSet.playTogether(oa1, oa2);
                animSet.start();
            }
        }
    }
}
