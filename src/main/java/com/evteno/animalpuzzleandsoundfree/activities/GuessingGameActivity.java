/*
 * Runs a picture quiz. onCreate picks a pool of theme items, inflates a two-choice or four-choice
 * layout by gameLevel, and starts the first round after a 55 ms delay. Each round,
 * setupFourChoiceRound or setupTwoChoiceRound draws distinct candidate indices with
 * randomIndexExcluding, picks an answer not yet in askedHistory, shuffles the candidates onto the
 * text views, and tags each view with its position in candidateIndices. onAnswerSelected takes
 * such a tag, compares candidateIndices[tag] with correctIndex, changes score, marks the view and
 * plays a sound. Round state sits in public fields that each listener reaches through the activity
 * passed to it, and isFinished keeps a pending round from starting once the screen closes.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.model.LevelInfo;
import app.puzzle.ui.GuessingBalloonRiseListener;
import app.puzzle.ui.FirstOptionClickListener;
import app.puzzle.ui.FourthOptionClickListener;
import app.puzzle.ui.GuessingGameCompletionListener;
import app.puzzle.ui.QuitConfirmClickListener;
import app.puzzle.ui.ScaleResetListener;
import app.puzzle.ui.SecondOptionClickListener;
import app.puzzle.ui.ThirdOptionClickListener;
import app.util.BitmapUtils;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.views.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Every listener class is built with this activity and works on its public fields rather than on
 * copies of them.
 */
public class GuessingGameActivity extends AppCompatActivity {

    /**
     * Options 3 and 4 are found only if the inflated layout has rl3 and rl4, so every use of them
     * checks for null first.
     */
    public CheckableRelativeLayout option1Layout, option2Layout, option3Layout, option4Layout;
    /**
     * thumbImage holds the answer's picture and stays hidden until a correct answer slides it in.
     * guessingThumb shows the answer's puzzle image: it starts at scale 0.1, shrinks to 0.5 after
     * a correct answer, and each new round grows it back to 1.
     */
    public ImageView guessingThumb, result1Image, result2Image, result3Image, result4Image, thumbImage, backgroundImage;
    /**
     * Each text view's tag is its position in candidateIndices, not an index into items.
     */
    public TextView textView1, textView2, textView3, textView4;
    public ImageButton quitButton;
    /**
     * False from the start to the end of each slide-in animation, true otherwise. onCreate reads
     * it before any slide-in has started, so it is still true there.
     */
    public boolean canAnimate = true;
    /**
     * correctIndex is -1 while no answer is chosen. candidate1..4 are indices
     * into items, not positions on screen.
     */
    public int correctIndex = -1, candidate1, candidate2, candidate3, candidate4;
    /**
     * Holds candidate1..4 (or 1..2) in that order. The fallback for an all-asked draw rebuilds it
     * with a new last entry.
     */
    public int[] candidateIndices;
    /**
     * effectPlayer plays the next-round sound and feedbackPlayer plays the right or wrong sound.
     * Each is released before it is replaced, and all three players are stopped and released in
     * onDestroy.
     */
    public MediaPlayer musicPlayer, feedbackPlayer, effectPlayer;
    /**
     * The pool for this screen. askedHistory, the candidates and correctIndex all hold positions
     * in this list, not in MainActivity.themeItems.
     */
    public ArrayList<LevelInfo> items;
    /**
     * Name of a stored integer list, taken from the intent. When it is non-empty, onCreate loads
     * sharedHistory from it.
     */
    public String sharedName = "";
    /**
     * Item indices already used as answers, one per round. Entries stay distinct because each new
     * answer is chosen from outside this list, so once its size equals items.size() the next setup
     * call finishes the activity.
     */
    public List<Integer> askedHistory;
    public ArrayList<Integer> sharedHistory;
    /**
     * -1 means no challenge. 0..7 select a nine-item slice of the theme list, and 8 or more select
     * the eighteen items before the last one.
     */
    public int challengeLevel = -1;
    /**
     * score goes up by one for a correct answer and down by one for a wrong answer, so it can fall
     * below zero. gameLevel 0 gives the easy two-choice layout with 6 random items; any other
     * value gives four choices from 18.
     */
    public int score = 0, gameLevel = 0;
    /**
     * Set by onBackPressed and onDestroy. The delayed round start and the next-round sound both
     * check it.
     */
    public boolean isFinished = false;
    public boolean paused;
    public int roundCount = 0;
    public RelativeLayout mainLayout;
    /**
     * Selects 256 px instead of 640 px for the decoded round pictures.
     */
    public boolean useSmallImages = MainActivity.lowMemoryDevice;
    public int imageWidth = 640;
    public int imageHeight = 640;
    /**
     * Copies of MainActivity's static values. onCreate measures the display itself when either
     * dimension is not positive.
     */
    public int screenWidth = MainActivity.screenWidth;
    public int screenHeight = MainActivity.screenHeight;
    public float screenDensity = MainActivity.screenDensity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // getStringExtra returns null when the extra is absent, which is why the check below tests
        // for null before isEmpty.
        sharedName = intent.getStringExtra("name_shared");
        gameLevel = intent.getIntExtra("current_level_game", 0);
        // Without the extra, challengeLevel stays -1, so neither slice branch below runs and a
        // random pool is built instead.
        challengeLevel = intent.getIntExtra("current_selected_level_challenge", -1);

        // Square size passed to decodeSampledBitmap for the round pictures: 256 on low-memory devices, 640
        // otherwise. The background uses half of it.
        imageHeight = imageWidth = (useSmallImages ? 256 : 640);

        // sharedHistory is only loaded when there is a name, and it becomes an empty list if
        // nothing was stored under that name.
        if(sharedName != null && !sharedName.isEmpty()) {
            sharedHistory = MainActivity.loadIntList(this, sharedName);
            if(sharedHistory == null)
                sharedHistory = new ArrayList<>();
        }

        // Example: challengeLevel 2 gives subList(18, 27), which copies items 18..26 into a new
        // list.
        if(challengeLevel >= 0 && challengeLevel < 8)
            items = new ArrayList<>(MainActivity.themeItems.subList(challengeLevel * 9, (challengeLevel + 1) * 9));
        else if(challengeLevel >= 8) {
            int countTheme = MainActivity.themeItems.size();
            // Example: with 100 theme items this is subList(81, 99), which covers the 18 items
            // 81..98 and leaves out the final theme item.
            items = new ArrayList<>(MainActivity.themeItems.subList(countTheme - 18 - 1, countTheme - 1));
        }

        // Runs when no challenge slice applies. It builds a random pool that avoids indices stored
        // from earlier launches.
        if(items == null || items.size() == 0) {
            String sharedNameItems = getString(R.string.share_preference_guessing_history_items_challenge);
            ArrayList<Integer> sharedItems = MainActivity.loadIntList(this, sharedNameItems);

            // 6 items for the easy level, 18 otherwise.
            int nLevel = gameLevel == 0 ? 6 : 18;
            items = new ArrayList<LevelInfo>();
            int nItem = MainActivity.themeItems.size();
            if (nItem >= nLevel) {
                // Clearing the stored history guarantees that at least nLevel indices are unused,
                // so the picking loop below can finish. Example: 30 theme items, nLevel 18 and 15
                // stored gives 30 < 33, so the history is cleared. With 12 stored, 18 unused
                // indices remain and the history is kept.
                if(nItem < nLevel + sharedItems.size())
                    sharedItems = new ArrayList<Integer>();

                // Each pick is added to sharedItems, so within this loop no theme index is chosen
                // twice.
                for (int i = 0; i < nLevel; i++) {
                    Random randomItem = new Random();
                    int nRandom = randomItem.nextInt(nItem);
                    // Draws again until an index is found that is neither stored nor already
                    // picked in this loop.
                    while (sharedItems.contains(nRandom)) {
                        randomItem = new Random();
                        nRandom = randomItem.nextInt(nItem);
                    }
                    LevelInfo item = MainActivity.themeItems.get(nRandom);
                    items.add(item);
                    sharedItems.add(nRandom);
                }

                // Shuffles the chosen items. sharedItems keeps their theme-list indices, not their
                // new order.
                Collections.shuffle(items);

                // Saves the grown list so the next launch avoids these items until the history is
                // cleared.
                if(sharedNameItems != null && !sharedNameItems.isEmpty())
                    MainActivity.saveIntList(this, sharedNameItems, sharedItems);

            } else
                items = MainActivity.themeItems;
        }

        // A four-choice round needs four distinct items and a two-choice round needs two. With
        // fewer, the activity closes before any layout is set.
        int minRequiredListSize = gameLevel > 0 ? 4 : 2;
        if(items == null || items.size() < minRequiredListSize) {
            finish();
            return;
        }

        // The easy layout is the one used with setupTwoChoiceRound.
        int layoutToUse = gameLevel > 0 ? R.layout.activity_guessing_game : R.layout.activity_guessing_game_easy;
        setContentView(layoutToUse);

        // Falls back to measuring the default display when MainActivity supplied no size.
        if(screenHeight <= 0 || screenWidth <= 0) {
            Display display = getWindowManager().getDefaultDisplay();
            final DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(display);
            screenDensity = getResources().getDisplayMetrics().density;

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        mainLayout = findViewById(R.id.mainLayout);

        backgroundImage = findViewById(R.id.img_background);
        // The background is decoded at half the round picture size: 128 px on low-memory devices,
        // 320 px otherwise.
        Bitmap bitmapSrc = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, imageWidth / 2, imageHeight / 2);
        backgroundImage.setImageBitmap(bitmapSrc);

        option1Layout = findViewById(R.id.rl1);
        option1Layout.setOnClickListener(new FirstOptionClickListener(this));

        option2Layout = findViewById(R.id.rl2);
        option2Layout.setOnClickListener(new SecondOptionClickListener(this));

        option3Layout = findViewById(R.id.rl3);
        // The listener is attached only when the layout has this option.
        if(option3Layout != null && canAnimate)
            option3Layout.setOnClickListener(new ThirdOptionClickListener(this));

        option4Layout = findViewById(R.id.rl4);
        if(option4Layout != null && canAnimate)
            option4Layout.setOnClickListener(new FourthOptionClickListener(this));

        guessingThumb = findViewById(R.id.thumbGuessing);
        if(guessingThumb != null) {
            // Starting at 0.1 lets the first round's scaleViewAnimated call grow the image to full
            // size.
            guessingThumb.setScaleX(0.1f);
            guessingThumb.setScaleY(0.1f);
        }

        thumbImage = findViewById(R.id.thumb0);
        thumbImage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_bg_white_gray));

        // This is the screen height in dp divided by 12, passed as sp. Example: 1920 px at density
        // 3.0 gives 640 / 12 ≈ 53.3.
        float textSize = screenHeight / screenDensity / 12;
        textView1 = findViewById(R.id.txtView1);
        if(textView1 != null) {
            // Stays hidden until slideInView reveals it in the first round.
            textView1.setVisibility(View.INVISIBLE);
            textView1.setTextSize(textSize);
        }

        textView2 = findViewById(R.id.txtView2);
        if(textView2 != null) {
            textView2.setVisibility(View.INVISIBLE);
            textView2.setTextSize(textSize);
        }

        textView3 = findViewById(R.id.txtView3);
        if(textView3 != null) {
            textView3.setVisibility(View.INVISIBLE);
            textView3.setTextSize(textSize);
        }

        textView4 = findViewById(R.id.txtView4);
        if(textView4 != null) {
            textView4.setVisibility(View.INVISIBLE);
            textView4.setTextSize(textSize);
        }

        result1Image = findViewById(R.id.img_result1);
        // Result icons stay hidden until an answer is marked.
        if(result1Image != null)
            result1Image.setVisibility(View.GONE);

        result2Image = findViewById(R.id.img_result2);
        if(result2Image != null)
            result2Image.setVisibility(View.GONE);

        result3Image = findViewById(R.id.img_result3);
        if(result3Image != null)
            result3Image.setVisibility(View.GONE);

        result4Image = findViewById(R.id.img_result4);
        if(result4Image != null)
            result4Image.setVisibility(View.GONE);

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new QuitConfirmClickListener(this));
        // Shrinks the quit button to 75% around a pivot 66 dp from its left edge at the top.
        // Example: density 2.0 puts the pivot at 132 px.
        scaleViewWithPivot(quitButton, 0.75f, 0.75f, 750, screenDensity);

        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The activity may have been closed during the delay, so no round is built for a
                // finished screen.
                if(isFinished)
                    return;

                if(gameLevel > 0)
                    setupFourChoiceRound(GuessingGameActivity.this);
                else
                    setupTwoChoiceRound(GuessingGameActivity.this);
            }
        };
        // The first round starts 55 ms after onCreate instead of inside it.
        handler.postDelayed(runnable, 55);

        MainActivity.launchCounter++;
    }

    /**
     * Builds one four-choice round: it draws four distinct item indices, fixes the answer among
     * them, records it in askedHistory, lays the candidates onto the text views in random order,
     * loads the answer's images and clears the marks left by the last round.
     */
    public static void setupFourChoiceRound(GuessingGameActivity activity) {
        // Reset first, so that -1 can signal below that no candidate qualified.
        activity.correctIndex = -1;
        final int numItems = activity.items.size();

        if (activity.askedHistory == null)
            activity.askedHistory = new ArrayList<>();

        // Ends the game once every item has been the answer. This check also guarantees that at
        // least one unasked index exists for the fallback further down.
        if (numItems < 4 || activity.askedHistory.size() == numItems) {
            activity.finish();
            return;
        }

        // Each draw excludes the earlier ones, so the four candidates are distinct; this relies on
        // the numItems >= 4 check above.
        activity.candidate1 = activity.randomIndexExcluding(null, numItems);
        activity.candidate2 = activity.randomIndexExcluding(new int[]{activity.candidate1}, numItems);
        activity.candidate3 = activity.randomIndexExcluding(new int[]{activity.candidate1, activity.candidate2}, numItems);
        activity.candidate4 = activity.randomIndexExcluding(new int[]{activity.candidate1, activity.candidate2, activity.candidate3}, numItems);

        activity.candidateIndices = new int[]{activity.candidate1, activity.candidate2, activity.candidate3, activity.candidate4};

        // The answer is the first candidate that has not been asked yet
        if (activity.askedHistory.size() > 0) {
            // Example: if candidate1 was asked in an earlier round and candidate2 was not,
            // candidate2 becomes the answer even when candidate3 is also unasked.
            if (!activity.askedHistory.contains(activity.candidate1))
                activity.correctIndex = activity.candidate1;
            else if (!activity.askedHistory.contains(activity.candidate2))
                activity.correctIndex = activity.candidate2;
            else if (!activity.askedHistory.contains(activity.candidate3))
                activity.correctIndex = activity.candidate3;
            else if (!activity.askedHistory.contains(activity.candidate4))
                activity.correctIndex = activity.candidate4;
        } else {
            // nextInt(3) gives 0, 1 or 2, so the first round's answer is candidate1, candidate2 or
            // candidate3.
            int randomIndex = activity.randomIndexExcluding(null, 3);
            activity.correctIndex = activity.candidateIndices[randomIndex];
        }

        // All candidates already asked: replace the last one with an unasked item
        if (activity.correctIndex < 0) {
            // Every current candidate is in askedHistory, so the new candidate4 cannot equal
            // candidate1..3. The draw ends because the history is smaller than numItems.
            int[] skipIndices = new int[activity.askedHistory.size()];
            for (int i = 0; i < activity.askedHistory.size(); i++)
                skipIndices[i] = activity.askedHistory.get(i);

            activity.candidate4 = activity.randomIndexExcluding(skipIndices, numItems);
            activity.candidateIndices = new int[]{activity.candidate1, activity.candidate2, activity.candidate3, activity.candidate4};
            activity.correctIndex = activity.candidate4;
        }

        // Recorded before display, so later rounds skip this item as an answer.
        activity.askedHistory.add(activity.correctIndex);

        Random randomGen = new Random();
        // idx1..idx4 form a random permutation of 0..3. Example: 2, 0, 3, 1 puts
        // candidateIndices[2] on textView1 with tag 2.
        final int idx1 = activity.randomIndexExcluding(null, 4);
        final int idx2 = activity.randomIndexExcluding(new int[]{idx1}, 4);
        final int idx3 = activity.randomIndexExcluding(new int[]{idx1, idx2}, 4);
        final int idx4 = activity.randomIndexExcluding(new int[]{idx1, idx2, idx3}, 4);

        LevelInfo item1 = activity.items.get(activity.candidateIndices[idx1]);
        if(item1 != null && activity.textView1 != null) {
            // Hidden before the text changes, then shown again by slideInView.
            activity.textView1.setVisibility(View.INVISIBLE);
            activity.textView1.setText(item1.thumbPath);
            activity.textView1.setTag(idx1);
            // The slide lasts 600..1199 ms. Views 1 and 3 enter from the left, 2 and 4 from the
            // right.
            activity.slideInView(activity.textView1, randomGen.nextInt(300 * 2) + 300 * 2, false);
        }

        LevelInfo item2 = activity.items.get(activity.candidateIndices[idx2]);
        if(item2 != null && activity.textView2 != null) {
            activity.textView2.setVisibility(View.INVISIBLE);
            activity.textView2.setText(item2.thumbPath);
            activity.textView2.setTag(idx2);
            activity.slideInView(activity.textView2, randomGen.nextInt(300 * 2) + 300 * 2, true);
        }

        LevelInfo item3 = activity.items.get(activity.candidateIndices[idx3]);
        if(item3 != null && activity.textView3 != null){
            activity.textView3.setVisibility(View.INVISIBLE);
            activity.textView3.setText(item3.thumbPath);
            activity.textView3.setTag(idx3);
            activity.slideInView(activity.textView3, randomGen.nextInt(300 * 2) + 300 * 2, false);
        }

        LevelInfo item4 = activity.items.get(activity.candidateIndices[idx4]);
        if(item4 != null && activity.textView4 != null){
            activity.textView4.setVisibility(View.INVISIBLE);
            activity.textView4.setText(item4.thumbPath);
            activity.textView4.setTag(idx4);
            activity.slideInView(activity.textView4, randomGen.nextInt(300 * 2) + 300 * 2, true);
        }

        LevelInfo correctItem = activity.items.get(activity.correctIndex);
        if(!activity.isFinished && correctItem != null) {
            // Releases the last round's sound before creating a new player, so at most one
            // next-round player exists at a time.
            if(activity.effectPlayer != null)
                activity.effectPlayer.release();
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.effect_next);
            if(activity.effectPlayer != null)
                activity.effectPlayer.start();

            if(activity.thumbImage != null) {
                // The answer's picture stays hidden until a correct answer reveals it.
                Bitmap bitmapSrc = BitmapUtils.decodeSampledBitmap(activity.getResources(), correctItem.pictureResId, activity.imageWidth, activity.imageHeight);
                activity.thumbImage.setImageBitmap(bitmapSrc);
                if (activity.thumbImage.getVisibility() != View.INVISIBLE)
                    activity.thumbImage.setVisibility(View.INVISIBLE);
            }

            if(activity.guessingThumb != null) {
                // The puzzle image of the answer is the prompt the player sees during the round.
                Bitmap bitmapSrc = BitmapUtils.decodeSampledBitmap(activity.getResources(), correctItem.puzzleResId, activity.imageWidth, activity.imageHeight);
                activity.guessingThumb.setImageBitmap(bitmapSrc);
                // Grows the image back to full size whether it was left at 0.5 by a correct answer
                // or at 0.1 by onCreate.
                if (activity.guessingThumb.getScaleX() != 1 || activity.guessingThumb.getScaleY() != 1)
                    activity.scaleViewAnimated(activity.guessingThumb, 1, 1, 1000L);
            }
        }

        if(activity.option1Layout != null) {
            // Re-enables the options that a correct answer disabled in the last round.
            activity.option1Layout.setChecked(false);
            activity.option1Layout.setEnabled(true);
        }

        if(activity.option2Layout != null) {
            activity.option2Layout.setChecked(false);
            activity.option2Layout.setEnabled(true);
        }

        if(activity.option3Layout != null) {
            activity.option3Layout.setChecked(false);
            activity.option3Layout.setEnabled(true);
        }

        if(activity.option4Layout != null) {
            activity.option4Layout.setChecked(false);
            activity.option4Layout.setEnabled(true);
        }

        if(activity.result1Image != null)
            activity.result1Image.setVisibility(View.GONE);
        if(activity.textView1 != null)
            activity.textView1.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);

        if(activity.result2Image != null)
            activity.result2Image.setVisibility(View.GONE);
        if(activity.textView2 != null)
            activity.textView2.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);

        if(activity.result3Image != null)
            activity.result3Image.setVisibility(View.GONE);
        if(activity.textView3 != null)
            activity.textView3.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);

        if(activity.result4Image != null)
            activity.result4Image.setVisibility(View.GONE);
        if(activity.textView4 != null)
            activity.textView4.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
    }

    /**
     * Two-choice version of setupFourChoiceRound, used when gameLevel is 0. It follows the same
     * steps with two candidates and changes only textView1 and textView2.
     */
    public static void setupTwoChoiceRound(GuessingGameActivity activity) {
        activity.correctIndex = -1;
        final int numItems = activity.items.size();

        if (activity.askedHistory == null)
            activity.askedHistory = new ArrayList<>();

        // Ends the game when fewer than two items exist or every item has already been the answer.
        if (numItems < 2 || activity.askedHistory.size() == numItems) {
            activity.finish();
            return;
        }

        activity.candidate1 = activity.randomIndexExcluding(null, numItems);
        // Excluding candidate1 keeps the two candidates distinct.
        activity.candidate2 = activity.randomIndexExcluding(new int[]{activity.candidate1}, numItems);

        activity.candidateIndices = new int[]{activity.candidate1, activity.candidate2};

        // The answer is the first candidate that has not been asked yet
        if (activity.askedHistory.size() > 0) {
            if (!activity.askedHistory.contains(activity.candidate1))
                activity.correctIndex = activity.candidate1;
            else if (!activity.askedHistory.contains(activity.candidate2))
                activity.correctIndex = activity.candidate2;
        } else {
            // nextInt(1) is always 0, so the first round's answer is always candidate1.
            int randomIndex = activity.randomIndexExcluding(null, 1);
            activity.correctIndex = activity.candidateIndices[randomIndex];
        }

        // All candidates already asked: replace the last one with an unasked item
        if (activity.correctIndex < 0) {
            // Both candidates are already in askedHistory, so the replacement differs from
            // candidate1 and is always unasked.
            int[] skipIndices = new int[activity.askedHistory.size()];
            for (int i = 0; i < activity.askedHistory.size(); i++)
                skipIndices[i] = activity.askedHistory.get(i);

            activity.candidate2 = activity.randomIndexExcluding(skipIndices, numItems);
            activity.candidateIndices = new int[]{activity.candidate1, activity.candidate2};
            activity.correctIndex = activity.candidate2;
        }

        activity.askedHistory.add(activity.correctIndex);

        Random randomGen = new Random();
        // idx1 is 0 or 1 and idx2 is the other value, which decides which text view shows which
        // candidate.
        final int idx1 = activity.randomIndexExcluding(null, 2);
        final int idx2 = activity.randomIndexExcluding(new int[]{idx1}, 2);

        LevelInfo item1 = activity.items.get(activity.candidateIndices[idx1]);
        if(item1 != null && activity.textView1 != null) {
            // These views are not hidden first; slideInView makes them visible if needed.
            activity.textView1.setText(item1.thumbPath);
            activity.textView1.setTag(idx1);
            activity.slideInView(activity.textView1, randomGen.nextInt(300 * 2) + 300 * 2, false);
        }

        LevelInfo item2 = activity.items.get(activity.candidateIndices[idx2]);
        if(item2 != null && activity.textView2 != null) {
            activity.textView2.setText(item2.thumbPath);
            activity.textView2.setTag(idx2);
            activity.slideInView(activity.textView2, randomGen.nextInt(300 * 2) + 300 * 2, true);
        }

        LevelInfo correctItem = activity.items.get(activity.correctIndex);
        if(!activity.isFinished && correctItem != null) {
            if(activity.effectPlayer != null)
                activity.effectPlayer.release();
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.effect_next);
            if(activity.effectPlayer != null)
                activity.effectPlayer.start();

            if(activity.thumbImage != null) {
                Bitmap bitmapSrc = BitmapUtils.decodeSampledBitmap(activity.getResources(), correctItem.pictureResId, activity.imageWidth, activity.imageHeight);
                activity.thumbImage.setImageBitmap(bitmapSrc);
                if (activity.thumbImage.getVisibility() != View.INVISIBLE)
                    activity.thumbImage.setVisibility(View.INVISIBLE);
            }

            if(activity.guessingThumb != null) {
                Bitmap bitmapSrc = BitmapUtils.decodeSampledBitmap(activity.getResources(), correctItem.puzzleResId, activity.imageWidth, activity.imageHeight);
                activity.guessingThumb.setImageBitmap(bitmapSrc);
                if (activity.guessingThumb.getScaleX() != 1 || activity.guessingThumb.getScaleY() != 1)
                    activity.scaleViewAnimated(activity.guessingThumb, 1, 1, 1000L);
            }
        }

        if(activity.option1Layout != null) {
            activity.option1Layout.setChecked(false);
            activity.option1Layout.setEnabled(true);
        }

        if(activity.option2Layout != null) {
            activity.option2Layout.setChecked(false);
            activity.option2Layout.setEnabled(true);
        }

        // Options 3 and 4 exist only if the easy layout defines them; the null checks cover their
        // absence.
        if(activity.option3Layout != null) {
            activity.option3Layout.setChecked(false);
            activity.option3Layout.setEnabled(true);
        }

        if(activity.option4Layout != null) {
            activity.option4Layout.setChecked(false);
            activity.option4Layout.setEnabled(true);
        }

        if(activity.textView1 != null)
            activity.textView1.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result1Image != null)
            activity.result1Image.setVisibility(View.GONE);

        if(activity.textView2 != null)
            activity.textView2.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result2Image != null)
            activity.result2Image.setVisibility(View.GONE);

        // Text views 3 and 4 are reset only when the layout has them.
        if(activity.textView3 != null)
            activity.textView3.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result3Image != null)
            activity.result3Image.setVisibility(View.GONE);

        if(activity.textView4 != null)
            activity.textView4.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result4Image != null)
            activity.result4Image.setVisibility(View.GONE);
    }

    // Random index in [0, maxIndex) that is not contained in indices
    public final int randomIndexExcluding(int[] indices, int maxIndex) {
        // Uses a new generator on every call.
        Random rng = new Random();
        // nextInt throws IllegalArgumentException when maxIndex is zero or negative.
        int candidate = rng.nextInt(maxIndex);

        // With nothing to exclude, the first draw is returned as it is.
        if(indices == null || indices.length <= 0)
            return candidate;

        boolean conflict;
        // Rejection sampling: any match triggers a redraw and a fresh scan of all of indices. The
        // loop ends only if some value in [0, maxIndex) lies outside indices. Example: indices
        // {2}, maxIndex 4, a draw of 2 is rejected, a redraw of 0 passes, and 0 is returned.
        do {
            conflict = false;

            for(int idx : indices) {
                if(idx == candidate) {
                    candidate = rng.nextInt(maxIndex);
                    conflict = true;
                    break;
                }
            }
        } while(conflict);

        return candidate;
    }

    /**
     * Judges one tap: indexTag is a position in candidateIndices. It clears every mark, then
     * either reveals the answer, adds a point, disables the options and plays the success sound,
     * or subtracts a point and marks the tapped view as wrong.
     */
    public static void onAnswerSelected(GuessingGameActivity activity, int indexTag) {
        // Stops and releases the previous feedback sound so the new one does not overlap it.
        if(activity.feedbackPlayer != null) {
            // The player is stopped, reset and released in that order, then cleared, so the next
            // branch always creates a new player.
            activity.feedbackPlayer.stop();
            activity.feedbackPlayer.reset();
            activity.feedbackPlayer.release();
            activity.feedbackPlayer = null;
        }

        // Clears the marks from earlier taps so only the latest choice is shown.
        if(activity.textView1 != null)
            activity.textView1.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result1Image != null)
            activity.result1Image.setVisibility(View.GONE);

        if(activity.textView2 != null)
            activity.textView2.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result2Image != null)
            activity.result2Image.setVisibility(View.GONE);

        if(activity.textView3 != null)
            activity.textView3.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result3Image != null)
            activity.result3Image.setVisibility(View.GONE);

        if(activity.textView4 != null)
            activity.textView4.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
        if(activity.result4Image != null)
            activity.result4Image.setVisibility(View.GONE);

        // A tag beyond the current candidates is ignored once the marks are cleared.
        if(activity.candidateIndices == null || activity.candidateIndices.length <= indexTag)
            return;

        // Maps the on-screen position to an item index, which is what correctIndex holds.
        int targetIndex = activity.candidateIndices[indexTag];
        if(activity.correctIndex == targetIndex) {
            if(activity.thumbImage != null) {
                activity.thumbImage.setVisibility(View.VISIBLE);
                // Slides the revealed picture down from one of its own heights above its place,
                // over 1000 ms.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -activity.thumbImage.getHeight(), 0);
                translateAnimation.setDuration(1000);
                translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.thumbImage.startAnimation(translateAnimation);
            }

            // Shrinks the puzzle image to half size; the next round setup grows it back to 1.
            if(activity.guessingThumb != null)
                activity.scaleViewAnimated(activity.guessingThumb, 0.5f, 0.5f, 1000L);

            activity.score++;
            activity.feedbackPlayer = MediaPlayer.create(activity, R.raw.effect_ting_ting);
            // The completion listener receives the activity and runs when the success sound ends.
            activity.feedbackPlayer.setOnCompletionListener(new GuessingGameCompletionListener(activity));
            activity.feedbackPlayer.start();

            // Since the tags are a permutation of candidate positions, exactly one text view
            // matches indexTag.
            if(activity.textView1 != null && (int) activity.textView1.getTag() == indexTag) {
                activity.textView1.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
                if(activity.result1Image != null) {
                    activity.result1Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_correct));
                    activity.result1Image.setVisibility(View.VISIBLE);
                }
            } else if(activity.textView2 != null && (int) activity.textView2.getTag() == indexTag) {
                activity.textView2.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
                if(activity.result2Image != null) {
                    activity.result2Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_correct));
                    activity.result2Image.setVisibility(View.VISIBLE);
                }
            } else if(activity.textView3 != null && (int) activity.textView3.getTag() == indexTag) {
                activity.textView3.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
                if(activity.result3Image != null) {
                    activity.result3Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_correct));
                    activity.result3Image.setVisibility(View.VISIBLE);
                }
            } else if(activity.textView4 != null && (int) activity.textView4.getTag() == indexTag){
                activity.textView4.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
                if(activity.result4Image != null) {
                    activity.result4Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_correct));
                    activity.result4Image.setVisibility(View.VISIBLE);
                }
            }

            // Disables every option so the round takes no more taps; the next setup call enables
            // them again.
            if(activity.option1Layout != null) {
                activity.option1Layout.setEnabled(false);
            }
            if(activity.option2Layout != null) {
                activity.option2Layout.setEnabled(false);
            }
            if(activity.option3Layout != null) {
                activity.option3Layout.setEnabled(false);
            }
            if(activity.option4Layout != null) {
                activity.option4Layout.setEnabled(false);
            }
        } else {
            // A wrong tap does not disable the options, so the player can keep choosing, losing a
            // point each time.
            activity.score--;

            activity.feedbackPlayer = MediaPlayer.create(activity, R.raw.effect_wrong6);
            activity.feedbackPlayer.start();
            if(activity.textView1 != null && (int) activity.textView1.getTag() == indexTag) {
                activity.textView1.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
                // Returning here only skips the icon, since nothing follows in this method.
                if(activity.result1Image == null)
                    return;
                activity.result1Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_wrong));
                activity.result1Image.setVisibility(View.VISIBLE);
            } else if(activity.textView2 != null && (int) activity.textView2.getTag() == indexTag) {
                activity.textView2.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
                if(activity.result2Image == null)
                    return;
                activity.result2Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_wrong));
                activity.result2Image.setVisibility(View.VISIBLE);
            } else if(activity.textView3 != null && (int) activity.textView3.getTag() == indexTag) {
                activity.textView3.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
                if(activity.result3Image == null)
                    return;
                activity.result3Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_wrong));
                activity.result3Image.setVisibility(View.VISIBLE);
            } else if(activity.textView4 != null && (int) activity.textView4.getTag() == indexTag) {
                activity.textView4.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
                if(activity.result4Image == null)
                    return;
                activity.result4Image.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_wrong));
                activity.result4Image.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Set first, so the delayed round start and the setup methods see that the screen is
        // closing.
        isFinished = true;

        if(effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }

        if(feedbackPlayer != null) {
            feedbackPlayer.stop();
            feedbackPlayer.reset();
            feedbackPlayer.release();
            feedbackPlayer = null;
        }

        if(musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }

        // Detaches the drawable's callback from the view before dropping the reference. The cast
        // relies on the drawable being a BitmapDrawable, which setImageBitmap produces.
        if(thumbImage != null && thumbImage.getDrawable() != null && !((BitmapDrawable) thumbImage.getDrawable()).getBitmap().isRecycled()) {
            thumbImage.getDrawable().setCallback(null);
            thumbImage = null;
        }

        if(guessingThumb != null && guessingThumb.getDrawable() != null && !((BitmapDrawable)guessingThumb.getDrawable()).getBitmap().isRecycled()) {
            guessingThumb.getDrawable().setCallback(null);
            guessingThumb = null;
        }

        if(mainLayout != null) {
            int count = mainLayout.getChildCount();
            for (int i = 0; i < count; ++i) {
                View view = mainLayout.getChildAt(i);
                // Removes children tagged with an Integer of 999 or more, after stopping their
                // animations.
                if (view != null && view.getTag() != null && view.getTag().getClass() == Integer.class && (int) view.getTag() >= 999) {
                    view.clearAnimation();
                    mainLayout.removeView(view);
                    // After a removal the next child shifts into slot i, so both i and count step
                    // back. Example: removing child 2 of 5 leaves 4 children, and slot 2 is
                    // checked again.
                    --count;
                    --i;
                }
            }
        }

        // Called after this activity's own views and players are released, just before the
        // superclass teardown.
        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    /**
     * The start delay is random in 0..1999 ms.
     */
    public final void animateFloatIntoPlace(View view, int duration, int xPos, int startY, int endY) {
        // The start position is applied at once, so the view waits at startY during the random
        // delay.
        view.setTranslationX(xPos);
        view.setTranslationY(startY);

        // Animates a float from startY to endY. The listener receives the view and endY and is
        // called with each value.
        ValueAnimator yAnimator = ValueAnimator.ofFloat((float) startY, (float) endY);
        yAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        yAnimator.setDuration(duration);
        yAnimator.setStartDelay(new Random().nextInt(2000));
        yAnimator.addUpdateListener(new GuessingBalloonRiseListener(this, view, endY));
        yAnimator.start();
    }

    @Override
    public void onBackPressed() {
        // Marking the game finished before the superclass handles back keeps a pending round from
        // starting.
        isFinished = true;
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only the first time.
        MainActivity.hideSystemUi(this);
    }

    /**
     * A pivotOffset of zero or less keeps the view's current pivot. A positive value sets the
     * pivot 66 × pivotOffset px from the left edge, at the top.
     */
    public final void scaleViewWithPivot(View view, float scaleX, float scaleY, long duration, float pivotOffset) {
        if(pivotOffset > 0) {
            // Example: pivotOffset 3.0 gives a pivot at 198 px.
            view.setPivotX(66.0f * pivotOffset);
            view.setPivotY(0);
        }
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }

    public final void scaleViewAnimated(View view, float scaleX, float scaleY, long duration) {
        // Scales with a ScaleResetListener that is given the target scale and the view.
        view.animate().scaleX(scaleX).scaleY(scaleY)
                .setDuration(duration)
                .setListener(new ScaleResetListener(this, scaleX, scaleY, view))
                .start();
    }

    /**
     * Slides the view in horizontally from one of its own widths off its place, using a curve that
     * slows toward the end, and makes it visible.
     */
    public final void slideInView(View view, int duration, boolean fromRight) {
        // A view with zero width, for example one not yet laid out, gets a start offset of 0 and
        // does not move.
        int startX = fromRight ? view.getWidth() : -view.getWidth();
        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);

        TranslateAnimation slideInAnim = new TranslateAnimation(startX, 0, 0, 0);
        slideInAnim.setDuration(duration);
        slideInAnim.setInterpolator(new LinearOutSlowInInterpolator());
        view.startAnimation(slideInAnim);

        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Set when the slide begins; onCreate reads canAnimate when attaching listeners
                // for options 3 and 4.
                canAnimate = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restored when any slide ends. Views slide with overlapping durations, so the
                // flag turns true when the first of them finishes.
                canAnimate = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
