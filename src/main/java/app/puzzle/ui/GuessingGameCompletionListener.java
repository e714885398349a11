/*
 * Plays the correct item's spoken name when a sound ends in GuessingGameActivity, then starts the
 * next round once that name finishes, unless every item has been asked. If askedHistory already
 * holds as many entries as items, the same call stores the challenge result in sharedHistory,
 * saves it, plays claps and launches 14 floating celebration buttons. All state lives on the
 * activity, and isFinished halts each step once set.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GuessingGameCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GuessingGameActivity activity;

    public GuessingGameCompletionListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens once the activity is finished or while items is null; the player passed in
     * is not reused.
     */
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!this.activity.isFinished && this.activity.items != null) {
            // The old effectPlayer is stopped and released before the field is replaced, so only
            // one name player is held.
            if (this.activity.effectPlayer != null) {
                this.activity.effectPlayer.stop();
                this.activity.effectPlayer.release();
                this.activity.effectPlayer = null;
            }
            // correctIndex must index into items. If create returns null, no name plays and no
            // next round is scheduled, yet the end-of-game check below still runs.
            this.activity.effectPlayer = MediaPlayer.create(this.activity, this.activity.items.get(this.activity.correctIndex).nameSoundResId);
            if (this.activity.effectPlayer != null) {
                this.activity.effectPlayer.start();
                this.activity.effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {
                        // Removed first so each name playback starts at most one round.
                        GuessingGameCompletionListener.this.activity.effectPlayer.setOnCompletionListener(null);
                        if (!GuessingGameCompletionListener.this.activity.isFinished) {
                            List<Integer> list = GuessingGameCompletionListener.this.activity.askedHistory;
                            if (list != null) {
                                // Once askedHistory covers all items no round is set up; the outer
                                // block handles the end of the game.
                                if (list.size() >= GuessingGameCompletionListener.this.activity.items.size()) {
                                    return;
                                }
                            }
                            if (!GuessingGameCompletionListener.this.activity.isFinished) {
                                // A gameLevel above 0 gives four choices; 0 or below gives two.
                                if (GuessingGameCompletionListener.this.activity.gameLevel > 0) {
                                    GuessingGameActivity.setupFourChoiceRound(GuessingGameCompletionListener.this.activity);
                                } else {
                                    GuessingGameActivity.setupTwoChoiceRound(GuessingGameCompletionListener.this.activity);
                                }
                            }
                        }
                    }
                });
            }
            List<Integer> list = this.activity.askedHistory;
            // Completion needs the two sizes to be exactly equal; a null history skips the result
            // and the celebration.
            if (list != null && list.size() == this.activity.items.size()) {
                if (this.activity.sharedHistory != null && this.activity.challengeLevel >= 0) {
                    // Replace the stored result of this challenge level (level * 10 + stars).
                    Iterator<Integer> it = this.activity.sharedHistory.iterator();
                    while (it.hasNext()) {
                        int h = it.next().intValue();
                        // Integer division by 10 recovers the level, so 42 decodes to level 4;
                        // only the first entry for this level is removed.
                        if (h / 10 == this.activity.challengeLevel) {
                            // The list is changed by index, not through the iterator, so the loop
                            // breaks at once and never advances the iterator afterwards.
                            this.activity.sharedHistory.remove(this.activity.sharedHistory.indexOf(Integer.valueOf(h)));
                            break;
                        }
                    }
                    // Stars are score * 3 / items.size() with integer division, at least 1: 7 of
                    // 10 gives 21 / 10 = 2, stored for level 4 as 42; 0 correct is raised to 1.
                    this.activity.sharedHistory.add(Integer.valueOf((this.activity.challengeLevel * 10) + Math.max((this.activity.score * 3) / this.activity.items.size(), 1)));
                    // Without a non-empty sharedName the updated list is kept in memory only.
                    if (!(this.activity.sharedName == null || this.activity.sharedName.isEmpty())) {
                        MainActivity.saveIntList(this.activity, this.activity.sharedName, this.activity.sharedHistory);
                    }
                }
                if (this.activity.musicPlayer != null) {
                    this.activity.musicPlayer.stop();
                    this.activity.musicPlayer.release();
                    this.activity.musicPlayer = null;
                }
                this.activity.musicPlayer = MediaPlayer.create(this.activity, R.raw.main_claps);
                if (this.activity.musicPlayer != null) {
                    this.activity.musicPlayer.start();
                }
                // nextInt(2) is 0 or 1 and % 2 leaves it unchanged, so rockets and bubbles are
                // about equally likely.
                boolean useRockets = new Random().nextInt(2) % 2 == 0;
                GuessingGameActivity gmActVal2 = this.activity;
                RelativeLayout relativeLayout = this.activity.mainLayout;
                gmActVal2.roundCount = 0;
                int targetX = gmActVal2.screenWidth;
                int targetY = gmActVal2.screenHeight;
                // Spawn 14 celebration buttons, either all rockets or all bubbles.
                for (int i2 = 0; i2 < 14; i2++) {
                    ImageButton imgButtonSrc = new ImageButton(gmActVal2);
                    // keySel 1 to 4 selects the second to fifth image of the chosen set; any other
                    // value keeps the first.
                    int keySel = BubbleHelper.tagAndCycleIndex(i2, 999, imgButtonSrc, i2, 5);
                    int imageIndex = R.drawable.bg_selected_bubble_1;
                    if (useRockets) {
                        if (keySel == 1) {
                            imageIndex = R.drawable.bg_selected_rocket_2;
                        } else if (keySel == 2) {
                            imageIndex = R.drawable.bg_selected_rocket_3;
                        } else if (keySel == 3) {
                            imageIndex = R.drawable.bg_selected_rocket_4;
                        } else if (keySel == 4) {
                            imageIndex = R.drawable.bg_selected_rocket_5;
                        } else {
                            imageIndex = R.drawable.bg_selected_rocket_1;
                        }
                    } else if (keySel == 1) {
                        imageIndex = R.drawable.bg_selected_bubble_2;
                    } else if (keySel == 2) {
                        imageIndex = R.drawable.bg_selected_bubble_3;
                    } else if (keySel == 3) {
                        imageIndex = R.drawable.bg_selected_bubble_4;
                    } else if (keySel == 4) {
                        imageIndex = R.drawable.bg_selected_bubble_5;
                    }
                    imgButtonSrc.setImageDrawable(ContextCompat.getDrawable(gmActVal2, imageIndex));
                    imgButtonSrc.setOnClickListener(new BalloonClickListener(gmActVal2, useRockets, imgButtonSrc));
                    imgButtonSrc.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Each button is screenHeight / 6 wide and screenHeight / 3 tall, for example
                    // 200 by 400 pixels on a 1200-pixel-high screen.
                    int startX = BubbleHelper.randomOffset(targetX, -512, BubbleHelper.addToLayout(imgButtonSrc, new ViewGroup.LayoutParams(gmActVal2.screenHeight / 6, gmActVal2.screenHeight / 3), relativeLayout, imgButtonSrc, 0), 256);
                    gmActVal2.animateFloatIntoPlace(imgButtonSrc, BubbleHelper.randomInRange(9000, 4000), startX, targetY, -300);
                }
            }
        }
    }
}
