package app.puzzle.ui;

import android.view.ViewGroup;
import android.view.animation.Animation;
import androidx.core.view.ViewCompat;

import app.puzzle.game.views.PuzzlePieceView;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

/**
 * When the piece's animation ends, this re-layers it. On Lollipop or later it goes through
 * ViewCompat.setTranslationZ with the negated connectCount; otherwise it is reordered within its parent.
 */
public class PieceLayerListener implements Animation.AnimationListener {
    public final PuzzlePartGameActivity activity;
    public final PuzzlePieceView pieceView;

    public PieceLayerListener(PuzzlePartGameActivity activity, PuzzlePieceView pieceView) {
        this.activity = activity;
        this.pieceView = pieceView;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // View changes are routed through runOnUiThread so they run on the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pieceView != null) {
                    if (activity.isLollipop) {
                        // Passes the negated count: connectCount 3 gives -3.
                        ViewCompat.setTranslationZ(pieceView,
                                -activity.connectCount);
                    } else {
                        // Move the piece to the bottom of its parent's drawing order
                        final ViewGroup parent =
                                (ViewGroup) pieceView.getParent();
                        if (parent != null) {
                            // A view must leave its parent before it can be added again. Re-adding
                            // it at index 0 makes it the first child drawn, beneath its siblings.
                            parent.removeView(pieceView);
                            parent.addView(pieceView, 0);
                        }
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
