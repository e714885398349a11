/*
 * Runs a picture quiz screen: a large answer picture is decoded and kept hidden while two or four
 * option thumbnails slide in and a cue sound plays. Tapping the option that holds the answer
 * reveals the big picture, scores a point and schedules the next step, while a wrong tap costs a
 * point and flashes a mark on that option. onCreate builds the item pool, either a fixed slice of
 * MainActivity.themeItems picked by the challenge level or a random draw that avoids indices saved
 * in a shared-preferences history, then posts the first round after 55 ms. The round builders
 * share state with onOptionPicked through public fields: choiceIndices holds the item indices
 * shown, answerIndex the one to find, each thumbnail and result image carries its slot position as
 * a tag, and shownHistory gains one answer per started round. The exiting flag, set on back and on
 * destroy, stops later rounds and cue sounds from starting.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.util.BubbleHelper;
import app.util.BitmapUtils;

import app.puzzle.ui.QuizSoundReplayListener;
import app.puzzle.ui.QuizSoundRestartListener;
import app.puzzle.ui.QuizFlyOutAnimator;
import app.puzzle.ui.QuizPieceScaleAnimator;
import app.puzzle.ui.FadeOutEndListener;
import app.puzzle.ui.QuizAnimationListener;
import app.puzzle.ui.QuizSoundClickListener;
import app.puzzle.ui.QuizFirstOptionClickListener;
import app.puzzle.ui.QuizSecondOptionClickListener;
import app.puzzle.ui.QuizThirdOptionClickListener;
import app.puzzle.ui.QuizFourthOptionClickListener;
import app.puzzle.ui.QuizSlideOrExitListener;
import app.puzzle.ui.QuizRoundCompletionListener;
import app.puzzle.ui.QuizNextStepRunnable;
import app.model.LevelInfo;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.views.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizGameActivity extends AppCompatActivity {
    public RelativeLayout mainLayout;

    /**
     * Decode target size for thumbnails and the background, set to 256 in onCreate; the big
     * picture is decoded at a multiple of it.
     */
    public int bitmapWidth;

    public int bitmapHeight;

    /**
     * Set false when a horizontal slide-in starts and true when one ends, so with two slides
     * running it turns true as soon as the first finishes; it starts true before any slide.
     */
    public boolean animating = true;
    public CheckableRelativeLayout optionLayout1;
    public CheckableRelativeLayout optionLayout2;
    public CheckableRelativeLayout optionLayout3;
    public CheckableRelativeLayout optionLayout4;
    public TextView replayButton;

    public ImageView bigImage;
    public ImageView thumb1;
    public ImageView thumb2;
    public ImageView thumb3;
    public ImageView thumb4;
    public ImageView resultImage1;
    public ImageView resultImage2;
    public ImageView resultImage3;
    public ImageView resultImage4;
    /**
     * Index into puzzleItems of the item the player must find this round; -1 while a round is
     * being set up, and it stays -1 if a round builder returns early.
     */
    public int answerIndex=-1;

    public  Handler handler;

    /**
     * Screen size and density are copied from MainActivity's statics when the activity object is
     * built; onCreate measures the display itself only if either size is not positive.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    /**
     * Raised by one for each correct pick and lowered by one for each wrong pick, so it can fall
     * below zero.
     */
    public int score;

    public ImageButton quitButton;

    /**
     * Plays the result sound of the latest pick; for a correct pick its completion listener is
     * also handed the activity.
     */
    public MediaPlayer tingPlayer;
    public int gameLevel;
    public boolean landscape = MainActivity.landscape;
    /**
     * Indices into puzzleItems that have already been the answer, in order; created by the first
     * round and never cleared here, so rounds stop once its size equals the pool size.
     */
    public List<Integer> shownHistory;

    /**
     * Set by back and destroy; the first-round runnable and both round builders return early while
     * it is true, and a builder already running skips the cue sound.
     */
    public boolean exiting = false;
    public String sharedName = "";
    public ArrayList<Integer> savedIds;
    /**
     * -1 when no challenge was passed; 0 to 7 take a block of nine items, 8 or more the block of
     * eighteen near the end.
     */
    public int challengeLevel = -1;
    public ArrayList<LevelInfo> puzzleItems;
    public int removedBalloonCount = 0;
    public boolean pendingFlag;
    public MediaPlayer musicPlayer;
    /**
     * Cue sound for the start of each round; the previous player is stopped and released before a
     * new one is created.
     */
    public MediaPlayer nextPlayer;
    public float density = MainActivity.density;
    public int choiceIndex1;
    public int choiceIndex2;
    public int choiceIndex3;
    public int choiceIndex4;
    /**
     * Item indices shown this round, one per slot: entry p is the item in the thumbnail tagged p,
     * and onOptionPicked reads it with the slot index it receives.
     */
    public int[] choiceIndices;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sharedName = intent.getStringExtra("name_shared");
        gameLevel = intent.getIntExtra("current_level_game", 0);
        // Smallest pool a round can use: four options above level 0, two at level 0; a smaller
        // pool ends the activity below.
        int requiredCount;
        challengeLevel = intent.getIntExtra("current_selected_level_challenge", -1);
        if (gameLevel > 0) {
            requiredCount = 4;
        } else {
            requiredCount = 2;
        }
        bitmapWidth = bitmapHeight = 256;
        if (screenHeight <= 0 || screenWidth <= 0) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(defaultDisplay);
            float dp = getResources().getDisplayMetrics().density;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            this.density = dp;
        }
        // The saved list is loaded only when a list name was passed, and a missing list becomes an
        // empty one.
        if (sharedName != null && !sharedName.isEmpty()) {
            savedIds = MainActivity.loadIntList(this, sharedName);
            if (savedIds == null) {
                savedIds = new ArrayList<Integer>();
            }
        }
        int index;
        // Example: with 30 theme items, subList(11, 29) yields items 11 to 28; the theme list
        // needs at least 19 items or subList throws.
        if (challengeLevel >= 8) {
            // The last 18 items, leaving out the final one
            int total = 9 * 2;
            index = MainActivity.themeItems.size();
            puzzleItems = new ArrayList<LevelInfo>(
                    MainActivity.themeItems.subList(index - total - 1, index - 1));
        } else if (challengeLevel >= 0) {
            // Example: challenge 2 takes items 18 to 26; the theme list must hold at least
            // (challenge + 1) * 9 items or subList throws IndexOutOfBoundsException.
            index = challengeLevel;
            puzzleItems = new ArrayList<LevelInfo>(
                    MainActivity.themeItems.subList(index * 9, (index + 1) * 9));
        }

        // Reached when no challenge level applies: draws a random pool of 6 items at level 0 or 18
        // otherwise, avoiding items drawn on earlier launches.
        if (puzzleItems == null || puzzleItems.size() == 0) {
            int requiredCount2;
            if (this.gameLevel == 0) {
                requiredCount2 = 6;
            } else {
                requiredCount2 = 18;
            }

            String key = this.getString(R.string.share_preference_quiz_history_items_challenge);
            ArrayList<Integer> history = MainActivity.loadIntList(this, key);

            this.puzzleItems = new ArrayList<>();
            int total = MainActivity.themeItems.size();
            if (total >= requiredCount2) {
                Random randomSource;
                int i;
                // When too few unused indices remain to fill the pool, the history is dropped and
                // the draw uses all items. Example: 20 items, 18 wanted and 5 already used gives
                // 20 < 23, so the history resets.
                if (total < requiredCount2 + history.size()) {
                    history = new ArrayList<>();
                }

                // Each pick redraws until it hits an index not in history and then adds it, so the
                // pool holds distinct items and the loop always ends, since at least
                // requiredCount2 indices are free when it starts.
                for (i = 0; i < requiredCount2; i++) {
                    randomSource = new Random();
                    int nextIndex = randomSource.nextInt(total);
                    while(history.contains(nextIndex)) {
                        randomSource = new Random();
                        nextIndex = randomSource.nextInt(total);
                    }
                    LevelInfo itemInfo = MainActivity.themeItems.get(nextIndex);
                    this.puzzleItems.add(itemInfo);
                    history.add(nextIndex);
                }
                Collections.shuffle(this.puzzleItems);
                // The grown history is stored so the next launch's draw skips these items.
                if (key != null && !key.isEmpty()) {
                    MainActivity.saveIntList(this, key, history);
                }
            } else {
                // Too few items for a draw: the pool refers to the theme list object itself rather
                // than a copy.
                this.puzzleItems = MainActivity.themeItems;
            }
        }
        // Ends before setContentView, so no view field is set and no round is posted.
        if (puzzleItems == null || puzzleItems.size() < requiredCount) {
            finish();
            return;
        }
        int layoutId;
        // Higher levels use the four-option layout, level 0 the two-option one.
        if (gameLevel > 0) {
            layoutId = R.layout.activity_quiz_game;
        } else {
            layoutId = R.layout.activity_quiz_game_easy;
        }
        setContentView(layoutId);

        mainLayout = findViewById(R.id.mainLayout);

        ImageView bg = this.findViewById(R.id.img_background);
        bg.setImageBitmap(BitmapUtils.decodeSampledBitmap( getResources(), R.drawable.ic_wall_2, bitmapWidth, bitmapHeight));

        replayButton = findViewById(R.id.replay);
        // Each listener receives the activity; the option listeners lead to onOptionPicked with
        // the slot tags set by the round builders.
        replayButton.setOnClickListener(new QuizSoundClickListener(this));

        optionLayout1 =  findViewById(R.id.rl1);
        optionLayout1.setOnClickListener(new QuizFirstOptionClickListener(this));

        optionLayout2 =  findViewById(R.id.rl2);
        optionLayout2.setOnClickListener(new QuizSecondOptionClickListener(this));

        optionLayout3 = findViewById(R.id.rl3);
        // The third and fourth options are looked up with null checks, so a layout without them
        // leaves these fields null and the round code skips them.
        if(optionLayout3!=null) {
            optionLayout3.setOnClickListener(new QuizThirdOptionClickListener(this));
        }
        optionLayout4 =  findViewById(R.id.rl4);
        if(optionLayout4!=null) {
            optionLayout4.setOnClickListener(new QuizFourthOptionClickListener(this));
        }


        bigImage = this.findViewById(R.id.thumb0);

        thumb1 = this.findViewById(R.id.thumb1);
        // Thumbnails 1 and 2 are cropped to fill only above level 0, while 3 and 4 are cropped
        // whenever they exist.
        if(thumb1!=null && gameLevel>0) {
            thumb1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        thumb2 = this.findViewById(R.id.thumb2);
        if(thumb2 !=null && gameLevel>0) {
            thumb2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        thumb3 = this.findViewById(R.id.thumb3);
        if(thumb3 !=null) {
            thumb3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        thumb4 = this.findViewById(R.id.thumb4);
        if(thumb4 !=null) {
            thumb4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }


        // Result images show the wrong mark; each round tags them with the same slot position as
        // the thumbnail in the same place.
        resultImage1 = this.findViewById(R.id.imgResult1);
        resultImage2 = this.findViewById(R.id.imgResult2);
        resultImage3 = this.findViewById(R.id.imgResult3);
        resultImage4 = this.findViewById (R.id.imgResult4);
        quitButton = this.findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new QuizSlideOrExitListener(this));

        // Shrinks the quit button to three quarters of its size over 750 ms.
        this.animateScaleWithPivot(quitButton, 0.75f, 0.75f, 750L, this.density);

        // The first round is posted 55 ms later and is skipped if the activity started exiting in
        // the meantime.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(exiting) return;{
                    if (gameLevel > 0) {
                        startFourOptionRound(QuizGameActivity.this);
                    }else {
                        startTwoOptionRound(QuizGameActivity.this);
                    }
                }

            }
        },55);
        // Counts each creation of this screen that got past the pool-size check.
        MainActivity.launchCounter++;
    }

    /**
     * Scales the view over duration ms about a pivot 66 dp from its left edge at its top; with
     * density 0 or less the pivot is left as it was. Example: density 2 puts the pivot at x = 132
     * px.
     */
    public final void animateScaleWithPivot(View view, float scaleX, float scaleY, long duration, float density) {
        if(density > 0.0f) {
            view.setPivotX(density * 66.0f);
            view.setPivotY(0.0f);
        }
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }
    /**
     * Sets up one four-option round: picks four distinct items, chooses an answer not asked
     * before, deals the items to the four slots in random order, plays the cue sound, prepares the
     * hidden big picture and resets the option views.
     */
    public static void startFourOptionRound(QuizGameActivity activity) {
        if (activity.exiting) return;
        activity.answerIndex = -1;
        int total = activity.puzzleItems.size();
        if (activity.shownHistory  == null) {
            activity.shownHistory  = new ArrayList<Integer>();
        }
        // With a pool under four or every item already asked there is nothing to show; answerIndex
        // is left at -1 and the views keep the last round.
        if (total < 4 || activity.shownHistory.size() == total) {
            return;
        }

        // Each draw excludes the earlier ones, giving four distinct indices; this ends because the
        // pool has at least four items.
        activity.choiceIndex1 = activity.pickRandomExcluding(null, total);
        activity.choiceIndex2 = activity.pickRandomExcluding(new int[]{activity.choiceIndex1}, total);
        activity.choiceIndex3 = activity.pickRandomExcluding(new int[]{activity.choiceIndex1, activity.choiceIndex2}, total);
        activity.choiceIndex4 = activity.pickRandomExcluding(new int[]{activity.choiceIndex1, activity.choiceIndex2, activity.choiceIndex3}, total);
        activity.choiceIndices = new int[]{activity.choiceIndex1, activity.choiceIndex2, activity.choiceIndex3, activity.choiceIndex4};

        // The answer is the first choice not asked yet
        if (activity.shownHistory.size() > 0) {
            // Example: history {5, 9} and choices 9, 5, 2, 7 makes item 2 the answer.
            if (!activity.shownHistory.contains(activity.choiceIndex1)) {
                activity.answerIndex = activity.choiceIndex1;
            } else if (!activity.shownHistory.contains(activity.choiceIndex2)) {
                activity.answerIndex = activity.choiceIndex2;
            } else if (!activity.shownHistory.contains(activity.choiceIndex3)) {
                activity.answerIndex = activity.choiceIndex3;
            } else if (!activity.shownHistory.contains(activity.choiceIndex4)) {
                activity.answerIndex = activity.choiceIndex4;
            }
        } else {
            int rand = activity.pickRandomExcluding(null, 3);
            activity.answerIndex = activity.choiceIndices[rand];
        }
        // All choices were asked before: replace the last one with an item not asked yet
        if (activity.answerIndex < 0) {
            // Every asked index is excluded, so the new fourth choice differs from the first three
            // (all already asked), and the draw ends because history is shorter than the pool.
            int[] histArray = new int[activity.shownHistory.size()];
            for(int i = 0; i < activity.shownHistory.size(); ++i) {
                histArray[i] = activity.shownHistory.get(i).intValue();
            }
            activity.choiceIndex4 = activity.pickRandomExcluding(histArray, total);
            activity.choiceIndices = new int[]{activity.choiceIndex1, activity.choiceIndex2, activity.choiceIndex3, activity.choiceIndex4};
            activity.answerIndex = activity.choiceIndex4;
        }
        // Recorded before the views are filled, so the answer counts as asked even if the player
        // never picks it.
        activity.shownHistory.add(activity.answerIndex);
        // pos1 to pos4 are a random order of slots 0 to 3; thumbnail k shows choiceIndices[posk]
        // and it and result image k are tagged posk.
        int pos1 = activity.pickRandomExcluding(null, 4);
        int pos2 = activity.pickRandomExcluding(new int[]{pos1}, 4);
        int pos3 = activity.pickRandomExcluding(new int[]{pos1, pos2}, 4);
        int pos4 = activity.pickRandomExcluding(new int[]{pos1, pos2, pos3}, 4);

        LevelInfo item = activity.puzzleItems.get(activity.choiceIndices[pos1]);
        if (item != null && activity.thumb1 != null) {
            activity.thumb1.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), item.pictureResId, activity.bitmapWidth, activity.bitmapHeight));
            activity.thumb1.setTag(pos1);
            // A random 600 to 1199 ms used as the slide-in duration, so the thumbnails arrive at
            // different times.
            int delay = new Random().nextInt(600) + 600;
            // Thumbnail 1 enters from the left, 2 from the top, 3 from the bottom and 4 from the
            // right.
            activity.slideInHorizontal(activity.thumb1, delay, false);
        }
        if (item != null && activity.resultImage1 != null) {
            activity.resultImage1.setTag(pos1);
        }
        item = activity.puzzleItems.get(activity.choiceIndices[pos2]);
        if (item != null && activity.thumb2 != null) {
            activity.thumb2.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), item.pictureResId, activity.bitmapWidth, activity.bitmapHeight));
            activity.thumb2.setTag(pos2);
            int delay = new Random().nextInt(600) + 600;
            activity.slideInVertical(activity.thumb2, delay, true);
        }
        if (item != null && activity.resultImage2 != null) {
            activity.resultImage2.setTag(pos2);
        }
        item = activity.puzzleItems.get(activity.choiceIndices[pos3]);
        if (item != null && activity.thumb3 != null) {
            activity.thumb3.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), item.pictureResId, activity.bitmapWidth, activity.bitmapHeight));
            activity.thumb3.setTag(pos3);
            int delay = new Random().nextInt(600) + 600;
            activity.slideInVertical(activity.thumb3, delay, false);
        }
        if (item != null && activity.resultImage3 != null) {
            activity.resultImage3.setTag(pos3);
        }
        item = activity.puzzleItems.get(activity.choiceIndices[pos4]);
        if (item != null && activity.thumb4 != null) {
            activity.thumb4.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), item.pictureResId, activity.bitmapWidth, activity.bitmapHeight));
            activity.thumb4.setTag(pos4);
            int delay = new Random().nextInt(600) + 600;
            activity.slideInHorizontal(activity.thumb4, delay, true);
        }
        if (item != null && activity.resultImage4 != null) {
            activity.resultImage4.setTag(pos4);
        }
        // The answer's picture is loaded but hidden; onOptionPicked pops it in after a correct
        // pick.
        LevelInfo bigItem = activity.puzzleItems.get(activity.answerIndex);
        if (activity.exiting || bigItem == null) {
        } else {
        // An earlier cue sound is stopped and released so only one cue player exists.
        if (activity.nextPlayer != null) {
            activity.nextPlayer.stop();
            activity.nextPlayer.release();
            activity.nextPlayer = null;
        }
        activity.nextPlayer = MediaPlayer.create(activity, R.raw.effect_next);
        if (activity.nextPlayer != null) {
            activity.nextPlayer.start();
            // When the cue ends, the listener is given the answer item.
            activity.nextPlayer.setOnCompletionListener(new QuizSoundRestartListener(activity, bigItem));
        }
        if (activity.bigImage != null) {
            // Decode size is scale * 256 / 2: 256 px in landscape and 512 px in portrait.
            int scale = activity.landscape ? 2 : 4;
            activity.bigImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), bigItem.pictureResId, scale * activity.bitmapWidth / 2, scale * activity.bitmapHeight / 2));
            activity.bigImage.setVisibility(View.INVISIBLE);
        }
        }
        // Hides last round's wrong marks and unchecks and re-enables the options a correct pick
        // disabled.
        if (activity.resultImage1 != null) {
            activity.resultImage1.setVisibility(View.INVISIBLE);
        }
        if (activity.resultImage2 != null) {
            activity.resultImage2.setVisibility(View.INVISIBLE);
        }
        if (activity.resultImage3 != null) {
            activity.resultImage3.setVisibility(View.INVISIBLE);
        }
        if (activity.resultImage4 != null) {
            activity.resultImage4.setVisibility(View.INVISIBLE);
        }
        if (activity.optionLayout1 != null) {
            activity.optionLayout1.setChecked(false);
            activity.optionLayout1.setEnabled(true);
        }
        if (activity.optionLayout2 != null) {
            activity.optionLayout2.setChecked(false);
            activity.optionLayout2.setEnabled(true);
        }
        if (activity.optionLayout3 != null) {
            activity.optionLayout3.setChecked(false);
            activity.optionLayout3.setEnabled(true);
        }
        if (activity.optionLayout4 != null) {
            activity.optionLayout4.setChecked(false);
            activity.optionLayout4.setEnabled(true);
        }
    }
    /**
     * Same flow as startFourOptionRound with two slots; its cue sound's completion goes to
     * QuizSoundReplayListener instead.
     */
    public static void startTwoOptionRound(QuizGameActivity activity) {
        if (activity.exiting) return;
        activity.answerIndex = -1;
        int total = activity.puzzleItems.size();
        if (activity.shownHistory  == null) {
            activity.shownHistory  = new ArrayList<Integer>();
        }
        // With a pool under two or every item already asked nothing changes except answerIndex,
        // left at -1.
        if (total < 2 || activity.shownHistory.size() == total) {
            return;
        }
        // Two distinct indices; the draw ends because the pool has at least two items.
        activity.choiceIndex1 = activity.pickRandomExcluding(null, total);
        activity.choiceIndex2 = activity.pickRandomExcluding(new int[]{activity.choiceIndex1}, total);
        activity.choiceIndices = new int[]{activity.choiceIndex1, activity.choiceIndex2};

        if (activity.shownHistory.size() > 0) {
            if (!activity.shownHistory.contains(activity.choiceIndex1)) {
                activity.answerIndex = activity.choiceIndex1;
            } else if (!activity.shownHistory.contains(activity.choiceIndex2)) {
                activity.answerIndex = activity.choiceIndex2;
            }
        } else {
            int rand = activity.pickRandomExcluding(null, 1);
            activity.answerIndex = activity.choiceIndices[rand];
        }

        // Both choices were asked before: the second is replaced by an unasked item, which differs
        // from the first since the first is in history.
        if (activity.answerIndex < 0) {
            int[] histArray = new int[activity.shownHistory.size()];
            for(int i = 0; i < activity.shownHistory.size(); ++i) {
                histArray[i] = activity.shownHistory.get(i).intValue();
            }
            activity.choiceIndex2 = activity.pickRandomExcluding(histArray, total);
            activity.choiceIndices = new int[]{activity.choiceIndex1, activity.choiceIndex2};
            activity.answerIndex = activity.choiceIndex2;
        }
        activity.shownHistory.add(activity.answerIndex);

        // Slots 0 and 1 in random order; thumbnail and result image 1 get pos1, those of slot 2
        // get pos2.
        int pos1 = activity.pickRandomExcluding(null, 2);
        int pos2 = activity.pickRandomExcluding(new int[]{pos1}, 2);

        LevelInfo item = activity.puzzleItems.get(activity.choiceIndices[pos1]);
        if (item != null && activity.thumb1 != null) {
            activity.thumb1.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), item.pictureResId, activity.bitmapWidth, activity.bitmapHeight));
            activity.thumb1.setTag(pos1);
            int delay = new Random().nextInt(600) + 600;
            activity.slideInHorizontal(activity.thumb1, delay, false);
        }
        if (item != null && activity.resultImage1 != null) {
            activity.resultImage1.setTag(pos1);
        }
        item = activity.puzzleItems.get(activity.choiceIndices[pos2]);
        if (item != null && activity.thumb2 != null) {
            activity.thumb2.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), item.pictureResId, activity.bitmapWidth, activity.bitmapHeight));
            activity.thumb2.setTag(pos2);
            int delay = new Random().nextInt(600) + 600;
            activity.slideInVertical(activity.thumb2, delay, true);
        }
        if (item != null && activity.resultImage2 != null) {
            activity.resultImage2.setTag(pos2);
        }
        LevelInfo bigItem = activity.puzzleItems.get(activity.answerIndex);
        if (activity.exiting || bigItem == null) {
        } else {
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }
            activity.nextPlayer = MediaPlayer.create(activity, R.raw.effect_next);
            if (activity.nextPlayer != null) {
                activity.nextPlayer.start();
                activity.nextPlayer.setOnCompletionListener(new QuizSoundReplayListener(activity, bigItem));
            }
            if (activity.bigImage != null) {
                // Decode size is scale * 256 / 2: 384 px in landscape and 512 px in portrait.
                int scaleX;
                int scaleY;
                if (activity.landscape) {
                    scaleX = 3;
                    scaleY = 3;
                } else {
                    scaleX = 4;
                    scaleY = 4;
                }
                activity.bigImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(activity.getResources(), bigItem.pictureResId, scaleX * activity.bitmapWidth / 2, scaleY * activity.bitmapHeight / 2));
                activity.bigImage.setVisibility(View.INVISIBLE);
            }
        }
        if (activity.resultImage1 != null) {
            activity.resultImage1.setVisibility(View.INVISIBLE);
        }
        if (activity.resultImage2 != null) {
            activity.resultImage2.setVisibility(View.INVISIBLE);
        }
        if (activity.optionLayout1 != null) {
            activity.optionLayout1.setChecked(false);
            activity.optionLayout1.setEnabled(true);
        }
        if (activity.optionLayout2 != null) {
            activity.optionLayout2.setChecked(false);
            activity.optionLayout2.setEnabled(true);
        }
    }

    /**
     * Makes the view visible at full scale, then slides it in from one view width to the left or
     * right over durationMs. Visibility and scale are restored because, after a correct pick,
     * shrinkOut hides the picked thumbnail and shrinks the others to zero.
     */
    public final void slideInHorizontal(View view, int durationMs, boolean slideFromRight) {

        if(view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if(view.getScaleX() != 1.0) {
            view.setScaleX(1.0f);
        }
        if(view.getScaleY() != 1.0) {
            view.setScaleY(1.0f);
        }
        // A view with zero width gets no visible movement.
        float startX = slideFromRight ? view.getWidth(): -view.getWidth();

        TranslateAnimation anim = new TranslateAnimation(startX, 0.0f, 0.0f, 0.0f);
        anim.setDuration(durationMs);
        view.startAnimation(anim);

        // Clears the animating flag while the slide runs and sets it again at the end.
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                QuizGameActivity.this.animating = true;
            }

            public void onAnimationStart(Animation animation) {
                QuizGameActivity.this.animating = false;
            }
        });
    }

    /**
     * Same as slideInHorizontal but moves in from one view height above or below, starting fast
     * and slowing to a stop.
     */
    public final void slideInVertical(View view, int durationMs, boolean fromTop) {

        if(view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if(view.getScaleX() != 1.0) {
            view.setScaleX(1.0f);
        }
        if(view.getScaleY() != 1.0) {
            view.setScaleY(1.0f);
        }

        float startY = fromTop ? -view.getHeight(): view.getHeight();

        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, startY, 0.0f);
        anim.setDuration(durationMs);
        anim.setInterpolator(new LinearOutSlowInInterpolator());
        view.startAnimation(anim);

        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {

            }
        });

    }


    /**
     * Places the view at the given X and Y offsets, then runs a value from startY to endY with
     * ease in and out over duration ms after a random 0 to 1999 ms delay; QuizFlyOutAnimator gets
     * each update together with the view and endY.
     */
    public final void animateTranslationY(View view, int duration, int startX, int startY, int endY) {
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(new Random().nextInt(2000));

        animator.addUpdateListener(new QuizFlyOutAnimator(this, view, endY));

        animator.start();
    }

    @Override
    public void onBackPressed() {
        // The cue is paused and exiting set before leaving, so a pending first-round runnable or
        // round build does not start new sound.
        if (nextPlayer != null && nextPlayer.isPlaying()) {
            nextPlayer.pause();
        }
        exiting = true;
        super.onBackPressed();

    }

    @Override
    public void onResume() {

        super.onResume();

        // Runs on every resume, since returning to the screen can bring the system bars back.
        MainActivity.hideSystemUi(this);
    }



    @Override
    public void onDestroy() {
        // Set first so any round posted for later returns at once.
        exiting = true;

        // Each player is stopped, reset, released and cleared to null so later null checks skip
        // it.
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }

        if (tingPlayer != null) {
            tingPlayer.stop();
            tingPlayer.reset();
            tingPlayer.release();
            tingPlayer = null;
        }

        if (nextPlayer != null) {
            nextPlayer.stop();
            nextPlayer.reset();
            nextPlayer.release();
            nextPlayer = null;
        }

        // For each image view, only when its drawable's bitmap is not recycled is the drawable's
        // callback cleared and the field set to null; each drawable is read as a BitmapDrawable,
        // and the bitmap itself is left as is.
        if (bigImage != null) {
            Drawable d = bigImage.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    bigImage.getDrawable().setCallback(null);
                    bigImage = null;
                }
            }
        }

        if (thumb1 != null) {
            Drawable d = thumb1.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    thumb1.getDrawable().setCallback(null);
                    thumb1 = null;
                }
            }
        }
        if (thumb2 != null) {
            Drawable d = thumb2.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    thumb2.getDrawable().setCallback(null);
                    thumb2 = null;
                }
            }

        }
        if (thumb3 != null) {
            Drawable d = thumb3.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    thumb3.getDrawable().setCallback(null);
                    thumb3 = null;
                }
            }
        }
        if (thumb4 != null) {
            Drawable d = thumb4.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    thumb4.getDrawable().setCallback(null);
                    thumb4 = null;
                }
            }
        }

        if (resultImage1 != null) {
            Drawable d = resultImage1.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    resultImage1.getDrawable().setCallback(null);
                    resultImage1 = null;
                }
            }
        }
        if (resultImage2 != null) {
            Drawable d = resultImage2.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    resultImage2.getDrawable().setCallback(null);
                    resultImage2 = null;
                }
            }

        }
        if (resultImage3 != null) {
            Drawable d = resultImage3.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    resultImage3.getDrawable().setCallback(null);
                    resultImage3 = null;
                }
            }
        }
        if (resultImage4 != null) {
            Drawable d = resultImage4.getDrawable();
            if(d!=null) {
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                if (!bitmap.isRecycled()) {
                    resultImage4.getDrawable().setCallback(null);
                    resultImage4 = null;
                }
            }
        }


        // Remove children tagged with an id of 999 or more
        if (mainLayout != null) {
            // Walks from the last child down so removing one does not shift the children still to
            // visit.
            for (int i = mainLayout.getChildCount() - 1; i >= 0; i--) {
                View child = mainLayout.getChildAt(i);
                // Only tags whose class is exactly Integer are read, so the cast below cannot fail
                // on other tag types.
                if (child != null && child.getTag() != null && child.getTag().getClass()==Integer.class) {
                    int tag = (Integer) child.getTag();
                    if (tag >= 999) {
                        child.clearAnimation();
                        mainLayout.removeView(child);
                   }
                }
            }
        }

        // Done before super.onDestroy so shared helper resources are freed with this screen.
        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    /**
     * Used after a correct pick: views whose tag differs from tagId shrink to zero scale over
     * durationMs, and the one whose tag equals tagId, the picked slot, is hidden at once. The
     * view's tag must be an Integer, as the round builders set it.
     */
    public final void shrinkOut(View view, int durationMs, int tagId) {
        if (view == null) return;
        int tag = (Integer) view.getTag();
        if (tag != tagId) {
            view.animate().scaleX(0f).scaleY(0f)
                    .setDuration(durationMs)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the view at half size and grows it to full size with an overshoot over durationMs,
     * about a pivot at the screen edge of the picked option; QuizAnimationListener gets the
     * animation's events.
     */
    public final void popIn(View view, int durationMs, int number) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);

        float pivotX;
        float pivotY;

        // Grow from the corner of the chosen option
        if (this.gameLevel != 0) {
            // Four options: number 1 gives pivot (0, 0), 2 gives (width, 0), 3 gives (0, height)
            // and 4 gives (width, height), a two by two grid numbered row by row.
            pivotX = this.screenWidth * (float) ((number - 1) % 2);
            pivotY = this.screenHeight * (float) ((number - 1) / 2);
        } else {
            // Two options: the pivot is centred across, and number 1 gives the top edge (1 / 2 =
            // 0) while 2 gives the bottom (2 / 2 = 1).
            pivotX = this.screenWidth / 2;
            pivotY = this.screenHeight * (float)( number/ 2);
        }

        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        view.animate().scaleX(1f).scaleY(1f)
                .setDuration(durationMs)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setListener(new QuizAnimationListener(this, view))
                .start();
    }



    /**
     * Runs a value from fromScale to toScale over durationMs; QuizPieceScaleAnimator gets each
     * update for the view, and FadeOutEndListener gets the end along with fromScale.
     */
    public final void flashWrong(View view, int durationMs, float fromScale, float toScale) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromScale, toScale);
        animator.setDuration(durationMs);

        animator.addUpdateListener(new QuizPieceScaleAnimator(this, view));
        animator.addListener(new FadeOutEndListener(this, view, fromScale));
        animator.start();
    }

    // Returns a random number below total that is not in exclude
    public final int pickRandomExcluding(int[] exclude, int total) {
        // Each hit redraws and rescans exclude from its start, so the loop ends only on a draw
        // that matches no entry. At least one value in 0 to total - 1 must lie outside exclude or
        // it never returns, and total must be positive or nextInt throws. Example: exclude {1, 3}
        // with total 4 returns 0 or 2.
        Random random = new Random();
        int chosen = random.nextInt(total);
        if (exclude != null && exclude.length > 0) {
            boolean excluded;
            do {
                excluded = false;
                for (int i : exclude) {
                    if (i == chosen) {
                        chosen = random.nextInt(total);
                        excluded = true;
                        break;
                    }
                }
            } while (excluded);
        }
        return chosen;

    }


    /**
     * Handles a pick of slot index, the 0-based position the round builders put in the tags, with
     * number used only for the big picture's pivot. The pick is right when choiceIndices[index]
     * equals answerIndex; an index at or past the array's length only hides the marks.
     */
    public static void onOptionPicked(QuizGameActivity activity, int index, int number) {
        // Any sound still playing from an earlier pick is stopped and released first.
        if(activity.tingPlayer!=null) {
            activity.tingPlayer.stop();
            activity.tingPlayer.reset();
            activity.tingPlayer.release();
            activity.tingPlayer = null;
        }
        // Earlier wrong marks are hidden so at most the newest one shows.
        if(activity.resultImage1!=null) {
            activity.resultImage1.setVisibility(View.INVISIBLE);
        }
        if(activity.resultImage2!=null) {
            activity.resultImage2.setVisibility(View.INVISIBLE);
        }
        if(activity.resultImage3!=null) {
            activity.resultImage3.setVisibility(View.INVISIBLE);
        }
        if(activity.resultImage4!=null) {
            activity.resultImage4.setVisibility(View.INVISIBLE);
        }
        if (activity.choiceIndices != null && activity.choiceIndices.length > index) {
            if (activity.answerIndex == activity.choiceIndices[index]) {
                if (activity.bigImage != null) {
                    if (activity.thumb1 != null) {
                        // The picked thumbnail vanishes and the others shrink while the big answer
                        // picture grows in its place.
                        activity.shrinkOut(activity.thumb1, 600, index);
                    }
                    if (activity.thumb2 != null) {
                        activity.shrinkOut(activity.thumb2, 600, index);
                    }
                    if (activity.thumb3 != null) {
                        activity.shrinkOut(activity.thumb3, 600, index);
                    }
                    if (activity.thumb4 != null) {
                        activity.shrinkOut(activity.thumb4, 600, index);
                    }
                    activity.popIn(activity.bigImage, 1200, number);
                }
                // Score rises and the success sound's completion listener is handed the activity.
                activity.score++;
                activity.tingPlayer = MediaPlayer.create(activity, R.raw.effect_ting_ting);
                activity.tingPlayer.setOnCompletionListener(new QuizRoundCompletionListener(activity));
                activity.tingPlayer.start();
                // All options are disabled so no further pick counts until the next round
                // re-enables them.
                if (activity.optionLayout1 != null) {
                    activity.optionLayout1.setEnabled(false);
                }
                if (activity.optionLayout2 != null) {
                    activity.optionLayout2.setEnabled(false);
                }
                if (activity.optionLayout3 != null) {
                    activity.optionLayout3.setEnabled(false);
                }
                if (activity.optionLayout4 != null) {
                    activity.optionLayout4.setEnabled(false);
                }
                // A new Handler replaces the field, and the next step runs after the delay on it.
                activity.handler = new Handler();
                long delayMs;
                // Wait longer after the last question
                if (activity.puzzleItems == null || activity.shownHistory == null || activity.shownHistory.size() == activity.puzzleItems.size()) {
                    // Example: with a pool of 18, the correct pick in the 18th round waits 6 s
                    // instead of 3 s.
                    delayMs = 6000;
                } else {
                    delayMs = 3000;
                }
                activity.handler.postDelayed(new QuizNextStepRunnable(activity), delayMs);
            } else{
                // A wrong pick costs a point; the options stay enabled so the player can try
                // again.
                activity.score--;
                activity.tingPlayer = MediaPlayer.create(activity, R.raw.effect_wrong6);
                activity.tingPlayer.start();
                ImageView targetResult = null;
                // Finds the result image tagged with the picked slot, the one that shares a place
                // with the picked thumbnail.
                if(activity.resultImage1!=null && (int) activity.resultImage1.getTag() == index) {
                    targetResult = activity.resultImage1;

                }else if(activity.resultImage2!=null && (int) activity.resultImage2.getTag() == index) {
                    targetResult = activity.resultImage2;
                }else if(activity.resultImage3!=null && (int) activity.resultImage3.getTag() == index) {
                    targetResult = activity.resultImage3;
                }else if(activity.resultImage4!=null && (int) activity.resultImage4.getTag() == index) {
                    targetResult = activity.resultImage4;
                }

                if(targetResult!=null) {
                    targetResult.setImageResource(R.drawable.ic_wrong);
                    targetResult.setVisibility(View.VISIBLE);
                    // The wrong mark is shown at full size and scaled toward one tenth over 500
                    // ms.
                    activity.flashWrong(targetResult, 500, 1f, 0.1f);
                }
            }
        }

    }
}
