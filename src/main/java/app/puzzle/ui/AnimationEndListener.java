/*
 * Listens for the end of a view animation on a puzzle piece and then pushes that piece beneath the
 * others, either by lowering its Z translation or by reinserting it as its parent's first child.
 * The work is posted through the activity's runOnUiThread, and the start and repeat callbacks do
 * nothing.
 */
package app.puzzle.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import androidx.core.view.ViewCompat;

import app.puzzle.game.views.PuzzlePieceView;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

public class AnimationEndListener implements Animation.AnimationListener {
    public final JigsawPuzzleGameActivity activity;
    public final PuzzlePieceView pieceView;

    public AnimationEndListener(JigsawPuzzleGameActivity activity, PuzzlePieceView pieceView) {
        this.activity = activity;
        this.pieceView = pieceView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AnimationEndListener.this.pieceView != null) {
                    // When isAndroid5 is set, the container order is left alone. Only the call
                    // below runs, with placedCount negated.
                    if (AnimationEndListener.this.activity.isAndroid5) {
                        // Example: with placedCount 3 the piece gets translationZ -3, so it draws
                        // beneath siblings whose Z is higher.
                        ViewCompat.setTranslationZ(pieceView, -activity.placedCount);
                        return;
                    }
                    // Otherwise move the piece behind the others in its container
                    ViewGroup viewGroup = (ViewGroup) pieceView.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(pieceView);
                        // Index 0 is drawn first, so the piece ends up under every later child;
                        // the removal comes first because addView throws if the view still has a
                        // parent.
                        viewGroup.addView(pieceView, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
