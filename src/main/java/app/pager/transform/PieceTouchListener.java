/*
 * Handles dragging a jigsaw piece and snapping it into place. On touch down it records how far the
 * finger is from the piece's margins and raises the piece. On move it shifts the margins by the
 * finger's motion, provided the jump is small enough. On release it snaps the piece if it is near
 * its correct spot and locks it. When the host is a JigsawPuzzleGameActivity it also plays the
 * connect sound, dims the background by progress, records the finished puzzle, and moves the next
 * piece into the reserve area. The snap tolerance comes from the piece's diagonal divided by
 * scaleDivisor.
 */
package app.pager.transform;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.puzzle.ui.AnimationEndListener;
import app.puzzle.ui.JigsawPuzzleCompletionListener;

import app.puzzle.game.views.PuzzlePieceView;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class PieceTouchListener implements View.OnTouchListener {
    /**
     * Gap between the raw touch point and the piece's left/top margin, set on ACTION_DOWN and
     * subtracted on ACTION_MOVE so the piece keeps its grip point instead of jumping to the
     * finger.
     */
    public float offsetX;
    public float offsetY;

    public AppCompatActivity host;

    /**
     * A 300×400 piece has a 500 px diagonal, so a divisor of 6.0 gives a snap tolerance of about
     * 83.3 px and a move limit of about 333.3 px.
     */
    public double scaleDivisor = 6.0D;

    public PieceTouchListener(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Raw screen coordinates stay consistent while the view itself moves under the finger.
        float finalX = event.getRawX();
        float finalY = event.getRawY();
        double diagonal = Math.sqrt(Math.pow((double) view.getWidth(), 2.0D) + Math.pow((double) view.getHeight(), 2.0D));
        double threshold = diagonal / this.scaleDivisor;
        double threshold2 = threshold * 4.0D;
        // The listener assumes it is attached to a PuzzlePieceView; any other view fails this
        // cast.
        PuzzlePieceView piece = (PuzzlePieceView) view;
        // A locked piece still consumes touches but never moves.
        if (!piece.draggable) {
            return true;
        }
        // The piece's position is stored in its margins, so the parent must be a RelativeLayout.
        RelativeLayout.LayoutParams ll2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Masking strips the pointer index, so secondary-pointer actions match none of the cases
        // and are ignored.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.offsetX = finalX - ll2.leftMargin;
                this.offsetY = finalY - ll2.topMargin;
                piece.bringToFront();
                break;
            case MotionEvent.ACTION_UP:
                final int xDiff = StrictMath.abs(piece.correctLeft - ll2.leftMargin);
                final int yDiff = StrictMath.abs(piece.correctTop - ll2.topMargin);
                // Both axes must be within the tolerance, inclusive, for the piece to snap.
                if (xDiff <= threshold && yDiff <= threshold) {
                    ll2.leftMargin = piece.correctLeft;
                    ll2.topMargin = piece.correctTop;
                    piece.setLayoutParams(ll2);
                    piece.draggable = false;
                    boolean correctCheck = true;

                    // Exact class equality, so a subclass of the game activity skips all the
                    // bookkeeping below.
                    if (this.host.getClass().equals(JigsawPuzzleGameActivity.class)) {
                        JigsawPuzzleGameActivity activity = (JigsawPuzzleGameActivity) this.host;
                        piece.startAnimation(activity.zoomOutAnimation);
                        activity.zoomOutAnimation.setAnimationListener(new AnimationEndListener(activity, piece));
                        // The current piece was just locked, so correctCheck stays true only when
                        // no other piece is still draggable.
                        for (PuzzlePieceView p : activity.pieces) {
                            if (p.draggable) {
                                correctCheck = false;
                                break;
                            }
                        }

                        if (correctCheck) {
                            // all puzzle pieces are connected
                            activity.bgRectangle.setAlpha(0.49f);
                            // Moves currentPuzzle to the end of savedOrder so each puzzle appears
                            // once with the newest last; for example, [3,5,7] after finishing 5
                            // becomes [3,7,5].
                            if (!activity.singlePiece) {
                                if (activity.savedOrder != null) {
                                    if (activity.savedOrder.contains(activity.currentPuzzle)) {
                                        activity.savedOrder.remove(activity.savedOrder.indexOf(activity.currentPuzzle));
                                    }
                                    activity.savedOrder.add(activity.currentPuzzle);
                                    if (activity.sharedName != null && !activity.sharedName.isEmpty())
                                        MainActivity.saveIntList(activity, activity.sharedName, activity.savedOrder);
                                }
                            }
                            if (activity.mediaPlayer != null) {
                                activity.mediaPlayer.start();
                                activity.mediaPlayer.setOnCompletionListener(new JigsawPuzzleCompletionListener(activity));
                            }
                            // Returning here skips the placedCount update and the next-piece
                            // placement.
                            return true;
                        }
                        // On the first placement the old player is released and a fresh one is
                        // created with the long or short connect effect; later placements replay
                        // that same player.
                        if (activity.placedCount == 0) {
                            if (activity.mediaPlayer != null) {
                                activity.mediaPlayer.stop();
                                activity.mediaPlayer.reset();
                                activity.mediaPlayer.release();
                            }
                            activity.mediaPlayer = MediaPlayer.create(activity, (activity.useLongSound) ? R.raw.effect_connect_long_1 : R.raw.effect_connect);
                            if (activity.mediaPlayer != null) {
                                // Rewinds the short effect so it replays from its start.
                                if (!activity.useLongSound) activity.mediaPlayer.seekTo(0);
                                activity.mediaPlayer.start();
                                activity.mediaPlayer.setOnCompletionListener(null);
                            }
                        } else {
                            if (activity.mediaPlayer != null) {
                                if (!activity.useLongSound) activity.mediaPlayer.seekTo(0);
                                activity.mediaPlayer.start();
                            }
                        }
                        // The count is incremented before dividing, and the float division avoids
                        // integer truncation; with 4 pieces the alpha goes 0.75, then 0.5, then
                        // 0.25.
                        activity.bgRectangle.setAlpha(1 - (float) (++(activity).placedCount) / (float) (activity).pieceCount);
                        // make the next piece available
                        for (PuzzlePieceView p : activity.pieces) {
                            // Only the first still-draggable piece whose order is one lower is
                            // brought out.
                            if (p.order == piece.order - 1 && p.draggable) {
                                int reserveLeft = activity.reserveArea.getWidth();
                                // The left value is the smaller of two candidates; with a reserve
                                // width of 200, a background width of 600 and a piece width of
                                // 100, that is min(350, 100) = 100, so the margin becomes 90.
                                int left = Math.min((reserveLeft + activity.bgRectangle.getWidth() - p.pieceWidth) / 2, activity.reserveArea.getWidth() - p.pieceWidth);
                                // Centres the piece vertically in the reserve area; a height of
                                // 500 with a piece height of 100 gives 200, so the margin becomes
                                // 190.
                                int top = (activity.reserveArea.getHeight() - p.pieceHeight) / 2;
                                RelativeLayout.LayoutParams nextParams = (RelativeLayout.LayoutParams) p.getLayoutParams();
                                nextParams.leftMargin = left - 10;
                                nextParams.topMargin = top - 10;
                                p.setLayoutParams(nextParams);
                                p.bringToFront();
                                break;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int tempx = (int) (finalX - this.offsetX), tempy = (int) (finalY - this.offsetY);
                // A move of threshold2 or more on either axis within one event is dropped, and the
                // piece stays where it was.
                if (StrictMath.abs(tempx - ll2.leftMargin) < threshold2 && StrictMath.abs(tempy - ll2.topMargin) < threshold2) {
                    ll2.leftMargin = tempx;
                    ll2.topMargin = tempy;
                    view.setLayoutParams(ll2);
                }
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the move and up events
        // of the gesture.
        return true;
    }
}
