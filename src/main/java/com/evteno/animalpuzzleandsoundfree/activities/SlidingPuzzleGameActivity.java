/*
 * Runs a sliding-puzzle screen: onCreate reads the grid shape, level and puzzle index from the
 * launching Intent, sets up the hint picture and, on level 0, a mask over it, then calls
 * nextPuzzle(true) to configure the first board on the PuzzleLayout. run(), the Runnable step,
 * plays a congratulation sound, then the animal's name and sound, and the last sound's completion
 * calls nextPuzzle again. nextPuzzle either sets up another board or, once roundCount passes
 * maxRounds or the index runs past the list, records the puzzle and launches rising bubbles or
 * rockets. A 1x1 request instead plays rounds whose grid grows one side each time. The isDestroyed
 * flag, checked on every callback path, ends that chain once the screen is left.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.BitmapUtils;
import app.model.LevelInfo;
import app.puzzle.ui.SlidingLayoutListener;
import app.puzzle.ui.SlidingPuzzleButtonClickListener;
import app.puzzle.ui.SlidingPuzzleSlideOrExitListener;
import app.puzzle.ui.SlidingPuzzleBalloonRiseListener;
import app.puzzle.ui.SlidingPuzzleQuitSlideListener;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.views.PuzzleLayout;

import java.util.ArrayList;
import java.util.Random;

/**
 * Sliding puzzle gameplay
 */
public class SlidingPuzzleGameActivity extends AppCompatActivity implements Runnable, View.OnTouchListener {
    /**
     * Opened only in single-piece mode, either in onCreate or in onDestroy if still null; it holds
     * the saved puzzle index.
     */
    public SharedPreferences prefs;
    /**
     * Indexes of finished puzzles, stored under sharedName; stays null in single-piece mode or
     * when sharedName is null or empty, and nextPuzzle then skips recording.
     */
    public ArrayList<Integer> completedPuzzles;
    public boolean isLocked;
    public boolean isSinglePiece, isDestroyed;
    /**
     * thumbWidth and thumbHeight are decode targets; hint and mask decodes raise them to at least
     * 256, so a low-memory device decodes the wall at 128 but the picture at 256.
     */
    public int thumbWidth, thumbHeight, gridSize, maxRounds;
    /**
     * roundCount starts at 1 and is post-incremented by each nextPuzzle check against maxRounds.
     */
    public int roundCount, columns, removedBalloonCount, currentPuzzle, rows;
    public int screenWidth, screenHeight;
    public int currentLevel;
    public float pivotScale;
    public String sharedName, prefName;
    public RelativeLayout mainLayout;
    public boolean useSmallImages;
    public ImageButton quitButton;
    /**
     * effectPlayer holds one short effect at a time and animalSoundPlayer the name sound;
     * onDestroy releases both.
     */
    public MediaPlayer effectPlayer, animalSoundPlayer;
    public ArrayList<LevelInfo> puzzles;
    public TextView tipsText, nameText;
    public ImageView tipsImage, maskImage;
    /**
     * Loaded in onCreate and played on tipsImage only by run().
     */
    public Animation ghostAnimation;
    public PuzzleLayout puzzleLayout;

    /**
     * Runs before onCreate, so it can only read static values MainActivity already holds;
     * roundCount starts at 1 as the number of the first round.
     */
    public SlidingPuzzleGameActivity() {
        useSmallImages = MainActivity.lowMemoryDevice;
        boolean oldAndroidVersion = MainActivity.oldAndroidVersion;

        // Low-memory devices decode the wall background at 128x128 instead of 512x512.
        thumbWidth = useSmallImages ? 128 : 512;
        thumbHeight = useSmallImages ? 128 : 512;

        gridSize = 2;
        roundCount = 1;
        currentLevel = 0;
        prefName = "";
        sharedName = "";
        maxRounds = 1;
        rows = 1;
        columns = 1;
        isSinglePiece = false;
        isDestroyed = false;
        removedBalloonCount = 0;

        currentPuzzle = 0;
        screenHeight = MainActivity.screenWidth;
        screenWidth = MainActivity.screenHeight;
        pivotScale = MainActivity.screenDensity;
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so sound callbacks and nextPuzzle calls arriving during the exit do
        // nothing.
        isDestroyed = true;

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();

        // Preferences key for the completed list; null when the extra is missing.
        sharedName = intent.getStringExtra("name_shared");

        currentLevel = intent.getIntExtra("current_level_game", 0);
        currentPuzzle = intent.getIntExtra("current_selected_puzzle", 0);
        rows = intent.getIntExtra("rows", 1);
        columns = intent.getIntExtra("columns", 1);
        int type = intent.getIntExtra("piece_type", 0);

        // A 1x1 request switches to round mode, where the board starts at 2x2 and grows each
        // round.
        isSinglePiece = rows == 1 && columns == 1;

        if (isSinglePiece) {
            prefName = getString(R.string.share_preference_current_slide_puzzle_game);
            String prefCurrentPuzzle = getString(R.string.current_puzzle);
            prefs = getSharedPreferences(prefName, MODE_PRIVATE);
           // The stored index replaces the one from the Intent, so single-piece play resumes at
           // the index onDestroy saved.
           currentPuzzle = prefs.getInt(prefCurrentPuzzle, 0);
            // With the purchase there are four rounds, grids 2x2 through 5x5; without it there is
            // one.
            maxRounds = MainActivity.purchasedIaps ? 4 : 1;

        } else {
            if (sharedName != null && !sharedName.isEmpty()) {
                completedPuzzles = MainActivity.loadIntList(this, sharedName);
                if (completedPuzzles == null) completedPuzzles = new ArrayList<>();
            }
            maxRounds = 1;

        }
        // Truncated square root of the piece count: 3x3 gives 3, while 2x3 gives sqrt(6) = 2.44,
        // so 2.
        gridSize = (int) Math.sqrt(rows * columns);

        setContentView(R.layout.activity_sliding_puzzle_game);

        puzzles = MainActivity.themeItems;

        mainLayout = findViewById(R.id.mainLayout);

        ImageView thumbBg = findViewById(R.id.iv_thumb_bg);
        thumbBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap background = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, thumbWidth, thumbHeight);
        thumbBg.setImageBitmap(background);

        tipsImage = findViewById(R.id.iv_tips);
         tipsImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), puzzles.get(currentPuzzle).pictureResId, Math.max(thumbWidth, 256), Math.max(thumbHeight, 256)));

        // Only level 0 gets the mask overlay; otherwise maskImage stays null and the null checks
        // in nextPuzzle and onTouch skip it.
        if (currentLevel == 0) {
            int mask = R.drawable.ic_puzzle_choose_content_mask_slide_4; //grade 2
            // Sides 1 and 2, and any side outside 1 to 5, use the four-piece mask.
            switch (gridSize) {
                case 1:
                case 2:
                    mask = R.drawable.ic_puzzle_choose_content_mask_slide_4;
                    break;
                case 3:
                    mask = R.drawable.ic_puzzle_choose_content_mask_slide_9;
                    break;
                case 4:
                    mask = R.drawable.ic_puzzle_choose_content_mask_slide_16;
                    break;
                case 5:
                    mask = R.drawable.ic_puzzle_choose_content_mask_slide_25;
                    break;
            }
            maskImage = new ImageView(this);
            // Uses the hint picture's layout params so the mask covers the same area.
            maskImage.setLayoutParams(tipsImage.getLayoutParams());
            maskImage.setScaleType(ImageView.ScaleType.FIT_XY);
            maskImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), mask, Math.max(thumbWidth, 256), Math.max(thumbHeight, 256)));

            RelativeLayout helperLayout = findViewById(R.id.rl_helper);
            helperLayout.addView(maskImage);
            if (maskImage.getVisibility() != View.INVISIBLE)
                maskImage.setVisibility(View.INVISIBLE);
        }

        tipsText = findViewById(R.id.tv_tips);
        // Touching the tips text reveals the hint while pressed; see onTouch.
        tipsText.setOnTouchListener(this);

        puzzleLayout = findViewById(R.id.pl_swipe_card);
        puzzleLayout.setOnCompleteCallback(new SlidingLayoutListener(this));


        nameText = findViewById(R.id.txtName);
        if (nameText.getVisibility() != View.INVISIBLE)
            nameText.setVisibility(View.INVISIBLE);

        quitButton = findViewById(R.id.btn_quitGame);


        quitButton.setOnClickListener(new SlidingPuzzleSlideOrExitListener(this));

        // Shrinks the quit button to 75% over 750 ms, pivoted near its top.
        scaleView(quitButton, 0.75f, 0.75f, 750, pivotScale);

        // The true flag keeps the stored or passed index for the first board; in single-piece mode
        // gridSize still goes from 1 to 2.
        nextPuzzle(true);

        ghostAnimation = AnimationUtils.loadAnimation(this, R.anim.ghost);
    }

    @Override
    public void onDestroy() {
        isDestroyed = true;

        if (animalSoundPlayer != null) {
            animalSoundPlayer.stop();
            animalSoundPlayer.reset();
            animalSoundPlayer.release();
            animalSoundPlayer = null;
        }

        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }

        // The drawable is cast to BitmapDrawable; its callback and the field are cleared only
        // while its bitmap is not recycled.
        if (  tipsImage != null &&   tipsImage.getDrawable() != null && !((BitmapDrawable)   tipsImage.getDrawable()).getBitmap().isRecycled()) {
           tipsImage.getDrawable().setCallback(null);
           tipsImage = null;
        }

        if (mainLayout != null) {
            for (int a = mainLayout.getChildCount() - 1; a >= 0; a--) {
                View view = mainLayout.getChildAt(a);
                // Removes only children with an Integer tag of 999 or more, the base value passed
                // to tagAndCycleIndex when the celebration views are spawned. Other children of
                // mainLayout are left alone.
                if (view != null && view.getTag() != null && view.getTag().getClass() == Integer.class && (int) view.getTag() >= 999) {
                    view.clearAnimation();
                    mainLayout.removeView(view);
                }
            }
        }

        BubbleHelper.releaseResources();

        if (isSinglePiece) {
            // Without the purchase the saved index goes back to 0, so the next single-piece
            // session starts at the first puzzle; with it, play resumes at the current index.
            if (!MainActivity.purchasedIaps) {
                currentPuzzle = 0;
            }
            if (prefs == null)
                prefs = getSharedPreferences(prefName, MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            String prefCurrentPuzzle = getString(R.string.current_puzzle);
            editor.putInt(prefCurrentPuzzle, currentPuzzle);
            // commit writes synchronously, so the index is stored before the activity is torn
            // down.
            editor.commit();
        }
        super.onDestroy();
    }


    /**
     * Go to next puzzle
     */
    public final void nextPuzzle(Boolean... calledFirst) {
        // Stops the round chain once the screen is being left; run()'s last sound callback ends by
        // calling here.
        if (isDestroyed) return;

        if (isSinglePiece) {
            // Any call other than nextPuzzle(true), including a missing or empty flag array, moves
            // to the next puzzle; the grid also gains one side per round, e.g. 3x3 to 4x4.
            if (calledFirst == null || calledFirst.length == 0 || !calledFirst[0])
                currentPuzzle = 1 + currentPuzzle;

            //set grid increment
            gridSize = gridSize + 1;
        }

        // The previous effect is released before a new one is created, so at most one effect
        // player exists.
        if (effectPlayer != null) {
            effectPlayer.setOnCompletionListener(null);
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }

        // roundCount is post-incremented, and only when puzzles is not null: with maxRounds 1 the
        // first call sees 1 and sets a board, the second sees 2 and celebrates. An index past the
        // end of the list also celebrates, after roundCount has been raised.
        if (puzzles != null && roundCount++ <= maxRounds && puzzles.size() > currentPuzzle) {
            //start the proper sounds
            effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
            effectPlayer.setOnCompletionListener(null);
            if (effectPlayer != null)
                effectPlayer.start();


            if (nameText != null && nameText.getVisibility() != View.INVISIBLE)
                nameText.setVisibility(View.INVISIBLE);

            if (  tipsImage != null) {
                // Same side-to-mask rule as in onCreate, using the side just raised for this
                // round.
                int mask = R.drawable.ic_puzzle_choose_content_mask_slide_4; //grade 2
                switch (gridSize) {
                    case 1:
                    case 2:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_4;
                        break;
                    case 3:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_9;
                        break;
                    case 4:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_16;
                        break;
                    case 5:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_25;
                        break;
                }

                if (maskImage != null) {
                    maskImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), mask, Math.max(thumbWidth, 256), Math.max(thumbHeight, 256)));
                    if (maskImage.getVisibility() != View.INVISIBLE)
                        maskImage.setVisibility(View.INVISIBLE);
                }

                // The hint is reloaded for the new puzzle and kept hidden until the tips text is
                // pressed.
                tipsImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), puzzles.get(currentPuzzle).pictureResId, Math.max(thumbWidth, 256), Math.max(thumbHeight, 256)));
                if (tipsImage.getVisibility() != View.INVISIBLE)
                    tipsImage.setVisibility(View.INVISIBLE);
            }

            if (puzzleLayout != null) {
                int animalId = puzzles.get(currentPuzzle).pictureResId;

                // Level 0 turns on the layout's helper mode, matching the mask shown only on that
                // level.
                puzzleLayout.helperMode = (currentLevel == 0);
                puzzleLayout.gridSize = gridSize;
                puzzleLayout.logoResId = R.drawable.ic_logo_hippo_1;
                puzzleLayout.imageResId = animalId;
                puzzleLayout.finished = false;

                // setupPieces runs only once the layout has a nonzero measured size; before that,
                // the settings are just stored on the layout.
                if (puzzleLayout.layoutWidth != 0 && puzzleLayout.layoutHeight != 0)
                    puzzleLayout.setupPieces(currentLevel == 0);
            }

        } else {
            // Moves the current index to the end of the completed list, removing an earlier entry
            // first, so it appears once with the latest finish last.
            if (!isSinglePiece && completedPuzzles != null) {
                if (completedPuzzles.contains(currentPuzzle)) {
                    completedPuzzles.remove(completedPuzzles.indexOf(currentPuzzle));
                }
                completedPuzzles.add(currentPuzzle);
                if (sharedName != null && !sharedName.isEmpty())
                    MainActivity.saveIntList(this, sharedName, completedPuzzles);
            }

            //start the claps sound
            effectPlayer = MediaPlayer.create(SlidingPuzzleGameActivity.this, R.raw.main_claps);
            if (effectPlayer != null && !effectPlayer.isPlaying())
                effectPlayer.start();

            // Wraps an out-of-range index to 0; with the purchase in single-piece mode, onDestroy
            // saves this value.
            if (puzzles.size() <= currentPuzzle) currentPuzzle = 0;

            //create some bubbles or rockets rising up
            boolean isRocket = new Random().nextInt(2) % 2 == 0;
            removedBalloonCount = 0;

            int currentMaxSpawn = 14;
            for (int a = 0; a < currentMaxSpawn; a++) {
                //create new bubble in loop
                ImageButton bubble = new ImageButton(this);

                //create tag on it
                int bubbleTag = BubbleHelper.tagAndCycleIndex(a, 999, bubble, a, 5);

                //set image
                int drawable = R.drawable.bg_selected_bubble_1;
                if (isRocket) {
                    // Values 0 to 4 choose a rocket image; anything else falls back to the first
                    // rocket.
                    switch (bubbleTag) {
                        case 0:
                            drawable = R.drawable.bg_selected_rocket_1;
                            break;
                        case 1:
                            drawable = R.drawable.bg_selected_rocket_2;
                            break;
                        case 2:
                            drawable = R.drawable.bg_selected_rocket_3;
                            break;
                        case 3:
                            drawable = R.drawable.bg_selected_rocket_4;
                            break;
                        case 4:
                            drawable = R.drawable.bg_selected_rocket_5;
                            break;
                        default:
                            drawable = R.drawable.bg_selected_rocket_1;
                            break;

                    }
                } else {
                    // Values outside 0 to 4 keep the first bubble image set above.
                    switch (bubbleTag) {
                        case 0:
                            drawable = R.drawable.bg_selected_bubble_1;
                            break;
                        case 1:
                            drawable = R.drawable.bg_selected_bubble_2;
                            break;
                        case 2:
                            drawable = R.drawable.bg_selected_bubble_3;
                            break;
                        case 3:
                            drawable = R.drawable.bg_selected_bubble_4;
                            break;
                        case 4:
                            drawable = R.drawable.bg_selected_bubble_5;
                            break;
                    }
                }

                Drawable unwrappedDrawable = ContextCompat.getDrawable(this, drawable);
                bubble.setImageDrawable(unwrappedDrawable);

                //set listener
                bubble.setOnClickListener(new SlidingPuzzleButtonClickListener(this, isRocket, bubble));

                bubble.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // Each view is a sixth of screenHeight wide and a third of it tall.
                ViewGroup.LayoutParams bubbleLayoutParams = new ViewGroup.LayoutParams(screenHeight / 6, screenHeight / 3);
                Random spread = BubbleHelper.addToLayout(bubble, bubbleLayoutParams, mainLayout, bubble, 0);
                int leftPos = BubbleHelper.randomOffset(screenWidth, -512, spread, 256);

                // Starts at screenHeight, below the visible area, and rises to -300, above the top
                // edge.
                animateTranslation(bubble, BubbleHelper.randomInRange(9000, 4000), leftPos, screenHeight, -300);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);

    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Pressing shows the hint picture and mask, lifting hides them; other actions leave them
        // as they are. Returning true consumes the gesture, so the later ACTION_UP still reaches
        // this listener.
        int motionResult = motionEvent.getAction();

        switch (motionResult) {
            case MotionEvent.ACTION_DOWN:
                if ( tipsImage.getVisibility() != View.VISIBLE)
                   tipsImage.setVisibility(View.VISIBLE);
                if (  maskImage != null && maskImage.getVisibility() != View.VISIBLE)
                    maskImage.setVisibility(View.VISIBLE);

                break;

            case MotionEvent.ACTION_UP:
                if (tipsImage.getVisibility() != View.INVISIBLE)
                    tipsImage.setVisibility(View.INVISIBLE);

                if (maskImage != null && maskImage.getVisibility() != View.INVISIBLE)
                    maskImage.setVisibility(View.INVISIBLE);

                break;
        }

        return true;
    }

    /**
     * Shows the finished picture and plays the congratulation sounds
     */
    @Override
    public void run() {
        // Ignored once the screen is being left.
        if (isDestroyed) return;

        //get some congratulations sound
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }

        effectPlayer = MediaPlayer.create(SlidingPuzzleGameActivity.this, R.raw.effect_congr);

        // Chains the sounds: when the congratulation ends the name slides in and the animal sound
        // plays, and when that ends nextPuzzle starts the next round or the celebration.
        effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (isDestroyed) return;
                //play next sound

                if (nameText != null) {
                    if (nameText.getVisibility() != View.VISIBLE)
                        nameText.setVisibility(View.VISIBLE);
                    nameText.setText(puzzles.get(currentPuzzle).title);
                    // Slides the name up from one text height below into place over one second.
                    Animation slideUpAnimation = new TranslateAnimation(0, 0, nameText.getHeight(), 0);
                    slideUpAnimation.setDuration(1000);
                    nameText.startAnimation(slideUpAnimation);
                }

                // The old animal player is released before the field is replaced, so only one
                // exists.
                if (animalSoundPlayer != null) {
                    animalSoundPlayer.stop();
                    animalSoundPlayer.reset();
                    animalSoundPlayer.release();
                }
                animalSoundPlayer = MediaPlayer.create(SlidingPuzzleGameActivity.this, puzzles.get(currentPuzzle).nameSoundResId);
                if (animalSoundPlayer != null) {
                    animalSoundPlayer.start();
                    animalSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (isDestroyed) return;

                            nextPuzzle();
                        }
                    });
                }
            }
        });

        if (effectPlayer != null)
            effectPlayer.start();

        // Removes the board's pieces; tipsImage is then shown at full alpha with the ghost
        // animation, whatever the touch state.
        if (puzzleLayout != null)
            puzzleLayout.removeAllViews();

        if (tipsImage != null) {
            if (tipsImage.getVisibility() != View.VISIBLE)
                tipsImage.setVisibility(View.VISIBLE);

            tipsImage.clearAnimation();
            tipsImage.startAnimation(ghostAnimation);
            tipsImage.setAlpha(1f);
        }
    }

    public final void scaleView(View v, float scaleX, float scaleY, long duration, float pivotFactor) {
        // With pivotFactor 2.0 the pivot sits 132 px from the left edge at the top, so the view
        // shrinks toward its top; a zero or negative factor keeps the current pivot.
        if (pivotFactor > 0) {
            // Set the pivot point for it to scale from the top
            v.setPivotX(pivotFactor * 66f);
            v.setPivotY(0f);
        }
        // Start the animation
        v.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(duration)
                .start();
    }

    public final void animateTranslation(View view, int duration, int leftPos, int topStart, final int topEnd) {
        // The start offsets are applied before animating so the view does not show at its layout
        // position before the first frame.
        view.setTranslationX(leftPos);
        view.setTranslationY(topStart);

        ValueAnimator translationY = ValueAnimator.ofFloat(topStart, topEnd);

        //set interpolator
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        // AccelerateInterpolator starts slowly and speeds up toward topEnd.
        translationY.setInterpolator(accelerateInterpolator);

        translationY.setDuration(duration);

        // SlidingPuzzleBalloonRiseListener receives each animated value along with the view and
        // topEnd.
        translationY.addUpdateListener(new SlidingPuzzleBalloonRiseListener(this, view, topEnd));
        translationY.start();
    }

    public void animateValue(View view, int duration, float startValue, float endValue) {
        // Animates a float from startValue to endValue over duration ms with the default
        // interpolator, passing each update to SlidingPuzzleQuitSlideListener with the view.
        ValueAnimator translationY = ValueAnimator.ofFloat(startValue, endValue);
        translationY.setDuration(duration);
        translationY.addUpdateListener(new SlidingPuzzleQuitSlideListener(this, view));

        translationY.start();
    }
}
