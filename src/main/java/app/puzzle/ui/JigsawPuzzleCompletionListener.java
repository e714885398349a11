/*
 * When a media clip finishes, clears the jigsaw board and chains sounds: it removes every piece
 * view, restarts ghostAnimation on the full picture, plays the congratulation effect, then the
 * current animal's name sound, and only then calls JigsawPuzzleGameActivity.advance. Each stage is
 * started from the previous player's completion listener, so playback fixes the order. Any player
 * already held in effectPlayer or mediaPlayer is stopped and released before it is replaced.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

public class JigsawPuzzleCompletionListener implements MediaPlayer.OnCompletionListener {
    public final JigsawPuzzleGameActivity activity;

    @Override
    public void onCompletion(MediaPlayer mp) {

        activity.placedCount = -1;
        activity.pieceContainer.removeAllViews();
        activity.puzzleImage.clearAnimation();
        activity.puzzleImage.startAnimation(activity.ghostAnimation);
        activity.puzzleImage.setAlpha(1.0f);

        if (activity.effectPlayer != null) {
            activity.effectPlayer.stop();
            activity.effectPlayer.release();
            activity.effectPlayer = null;
        }
        // MediaPlayer.create returns null when the clip cannot be prepared; then no listener is
        // attached, so neither the name sound nor advance follows.
        activity.effectPlayer = MediaPlayer.create(activity, R.raw.effect_congr);
        if (activity.effectPlayer != null) {
            activity.effectPlayer.start();
            // After the congratulation effect, play the animal's phonic sound, then move on
            activity.effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.stop();
                        activity.mediaPlayer.reset();
                        activity.mediaPlayer.release();
                    }
                    // currentPuzzle must index into levels.
                    activity.mediaPlayer = MediaPlayer.create(activity, activity.levels.get(activity.currentPuzzle).nameSoundResId);
                    // A null player here likewise stops the chain, leaving advance uncalled.
                    if (activity.mediaPlayer != null) {
                        activity.mediaPlayer.start();
                        activity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // advance is reached only after the name sound plays to its end,
                                // and it receives an empty Boolean array.
                                JigsawPuzzleGameActivity.advance(activity, new Boolean[0]);
                            }
                        });
                    }
                }
            });
        }
    }

    public JigsawPuzzleCompletionListener(JigsawPuzzleGameActivity activity) {
        this.activity = activity;
    }
}
