/*
 * Chains callbacks to end a solved puzzle in PuzzlePartGameActivity: this listener clears the
 * board and starts scaleUpAnim, the congratulation effect's end triggers the animal sound,
 * scaleUpAnim's end plays the spoken name, and that name's end calls nextPuzzle. Two players are
 * shared with the activity, mPlayerStatic for the effect and animal sound and mPlayer for the
 * name, and each is released before it is reassigned. Every callback checks isFinishing first, so
 * leaving the screen stops the chain.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.animation.Animation;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

/**
 * Win sequence after the current sound ends: victory animation, congratulation effect, the animal
 * sound, the spoken name, then nextPuzzle.
 */
public class PuzzlePartCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PuzzlePartGameActivity activity;

    public PuzzlePartCompletionListener(PuzzlePartGameActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!this.activity.isFinishing) {
            this.activity.connectCount = -1;
            // All child views of layout are removed, and woodenImage is hidden with alpha 0 rather
            // than by visibility, so it keeps its space.
            this.activity.layout.removeAllViews();
            this.activity.woodenImage.setAlpha(0.0f);
            // clearAnimation drops any animation still running on imageView so scaleUpAnim starts
            // from its beginning.
            this.activity.imageView.clearAnimation();
            this.activity.imageView.startAnimation(this.activity.scaleUpAnim);
            if (this.activity.mPlayerStatic != null) {
                this.activity.mPlayerStatic.stop();
                this.activity.mPlayerStatic.release();
                this.activity.mPlayerStatic = null;
            }
            // If creating the effect fails, neither the effect nor the animal sound plays, but the
            // animation path below still leads to the name and nextPuzzle.
            this.activity.mPlayerStatic = MediaPlayer.create(this.activity, R.raw.effect_congr);
            if (this.activity.mPlayerStatic != null) {
                this.activity.mPlayerStatic.start();
                // The animal sound is chained only when prefSound is true; otherwise the effect
                // just ends.
                if (this.activity.prefSound) {
                    this.activity.mPlayerStatic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (!PuzzlePartCompletionListener.this.activity.isFinishing) {
                                if (PuzzlePartCompletionListener.this.activity.mPlayerStatic != null) {
                                    PuzzlePartCompletionListener.this.activity.mPlayerStatic.stop();
                                    PuzzlePartCompletionListener.this.activity.mPlayerStatic.release();
                                    PuzzlePartCompletionListener.this.activity.mPlayerStatic = null;
                                }
                                // currentPuzzle must index into puzzles, here the entry that was
                                // just solved.
                                PuzzlePartCompletionListener.this.activity.mPlayerStatic = MediaPlayer.create(PuzzlePartCompletionListener.this.activity, PuzzlePartCompletionListener.this.activity.puzzles.get(PuzzlePartCompletionListener.this.activity.currentPuzzle).soundResId);
                                if (PuzzlePartCompletionListener.this.activity.mPlayerStatic != null) {
                                    PuzzlePartCompletionListener.this.activity.mPlayerStatic.start();
                                    // Nothing follows the animal sound.
                                    PuzzlePartCompletionListener.this.activity.mPlayerStatic.setOnCompletionListener(null);
                                }
                            }
                        }
                    });
                }
            }
            // Set just after startAnimation; the animation runs on later frames, so its end still
            // reaches this listener. It replaces any listener set on scaleUpAnim earlier.
            this.activity.scaleUpAnim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // Name playback waits only for the animation, not for the effect or animal
                    // sound, so these sounds may overlap.
                    if (!PuzzlePartCompletionListener.this.activity.isFinishing) {
                        // The previous player is stopped and released before the field is
                        // overwritten.
                        if (PuzzlePartCompletionListener.this.activity.mPlayer != null) {
                            PuzzlePartCompletionListener.this.activity.mPlayer.stop();
                            PuzzlePartCompletionListener.this.activity.mPlayer.reset();
                            PuzzlePartCompletionListener.this.activity.mPlayer.release();
                        }
                        PuzzlePartCompletionListener.this.activity.mPlayer = MediaPlayer.create(PuzzlePartCompletionListener.this.activity, PuzzlePartCompletionListener.this.activity.puzzles.get(PuzzlePartCompletionListener.this.activity.currentPuzzle).nameSoundResId);
                        if (PuzzlePartCompletionListener.this.activity.mPlayer != null) {
                            PuzzlePartCompletionListener.this.activity.mPlayer.start();
                            // nextPuzzle is reached only through this listener, so if
                            // that sound cannot be created the sequence stops here.
                            PuzzlePartCompletionListener.this.activity.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    // nextPuzzle is skipped if the activity began finishing while
                                    // the name played.
                                    if (!PuzzlePartCompletionListener.this.activity.isFinishing) {
                                        PuzzlePartCompletionListener.this.activity.nextPuzzle();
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
