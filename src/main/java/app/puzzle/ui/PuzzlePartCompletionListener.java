package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.animation.Animation;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

/**
 * Win sequence after the current sound ends: victory animation, congratulation effect, the animal
 * sound, the spoken name, then onCelebrationFinished.
 */
public class PuzzlePartCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PuzzlePartGameActivity activity;

    public PuzzlePartCompletionListener(PuzzlePartGameActivity instance) {
        this.activity = instance;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        // Each stage and callback rechecks isFinishing, because callbacks can arrive after the
        // activity began closing.
        if (!this.activity.isFinishing) {
            this.activity.connectCount = -1;
            // Pieces are removed and the wooden image hidden so only the finished picture
            // animates.
            this.activity.puzzleLayout.removeAllViews();
            this.activity.woodenImage.setAlpha(0.0f);
            this.activity.puzzleImage.clearAnimation();
            this.activity.puzzleImage.startAnimation(this.activity.victoryAnimation);
            // Release the old feedback player first so only one instance exists.
            if (this.activity.feedbackPlayer != null) {
                this.activity.feedbackPlayer.stop();
                this.activity.feedbackPlayer.release();
                this.activity.feedbackPlayer = null;
            }
            this.activity.feedbackPlayer = MediaPlayer.create(this.activity, R.raw.effect_congr);
            if (this.activity.feedbackPlayer != null) {
                this.activity.feedbackPlayer.start();
                // With sound disabled, the congratulation effect plays alone and the animal sound
                // after it is skipped.
                if (this.activity.soundEnabled) {
                    this.activity.feedbackPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (!PuzzlePartCompletionListener.this.activity.isFinishing) {
                                PuzzlePartGameActivity puzzlePartGameActivity;
                                if (PuzzlePartCompletionListener.this.activity.feedbackPlayer != null) {
                                    PuzzlePartCompletionListener.this.activity.feedbackPlayer.stop();
                                    PuzzlePartCompletionListener.this.activity.feedbackPlayer.release();
                                    PuzzlePartCompletionListener.this.activity.feedbackPlayer = null;
                                }
                                // wordCount of the current puzzle entry is its animal sound
                                // resource id.
                                PuzzlePartCompletionListener.this.activity.feedbackPlayer = MediaPlayer.create(PuzzlePartCompletionListener.this.activity, PuzzlePartCompletionListener.this.activity.puzzles.get(PuzzlePartCompletionListener.this.activity.currentPuzzle).wordCount);
                                if (PuzzlePartCompletionListener.this.activity.feedbackPlayer != null) {
                                    PuzzlePartCompletionListener.this.activity.feedbackPlayer.start();
                                    puzzlePartGameActivity = PuzzlePartCompletionListener.this.activity;
                                    puzzlePartGameActivity.feedbackPlayer.setOnCompletionListener(null);
                                }
                            }
                        }
                    });
                }
            }
            // Attached after startAnimation; it still fires because onAnimationEnd runs on a later
            // frame, after this assignment.
            this.activity.victoryAnimation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    if (!PuzzlePartCompletionListener.this.activity.isFinishing) {
                        PuzzlePartGameActivity puzzlePartGameActivity;
                        // Only a player that is still playing is stopped and released; either way
                        // the field is overwritten next.
                        if (PuzzlePartCompletionListener.this.activity.effectPlayer != null && PuzzlePartCompletionListener.this.activity.effectPlayer.isPlaying()) {
                            PuzzlePartCompletionListener.this.activity.effectPlayer.stop();
                            PuzzlePartCompletionListener.this.activity.effectPlayer.reset();
                            PuzzlePartCompletionListener.this.activity.effectPlayer.release();
                        }
                        // widthUnits of the current puzzle entry is its spoken-name sound.
                        PuzzlePartCompletionListener.this.activity.effectPlayer = MediaPlayer.create(PuzzlePartCompletionListener.this.activity, PuzzlePartCompletionListener.this.activity.puzzles.get(PuzzlePartCompletionListener.this.activity.currentPuzzle).widthUnits);
                        if (PuzzlePartCompletionListener.this.activity.effectPlayer != null) {
                            PuzzlePartCompletionListener.this.activity.effectPlayer.start();
                            puzzlePartGameActivity = PuzzlePartCompletionListener.this.activity;
                            // onCelebrationFinished is reached only through this listener, so if
                            // that sound cannot be created the sequence stops here.
                            puzzlePartGameActivity.effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    if (!PuzzlePartCompletionListener.this.activity.isFinishing) {
                                        PuzzlePartCompletionListener.this.activity.onCelebrationFinished();
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }
}
