package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evteno.animalpuzzleandsoundfree.R;

import app.model.LevelInfo;
import app.puzzle.game.views.PuzzlePieceView;
import app.puzzle.ui.JigsawPieceBuilder;
import app.puzzle.ui.JigsawSlideOrExitListener;
import app.puzzle.ui.JigsawBalloonClickListener;
import app.puzzle.ui.JigsawBalloonRiseListener;
import app.puzzle.ui.JigsawQuitSlideListener;
import app.util.BitmapUtils;
import app.util.BubbleHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * Jigsaw gameplay: the picture is cut into pieces (with knobs for piece type 0, plain rectangles
 * otherwise) that are dragged one at a time onto their outlines on the board.
 */
public class JigsawPuzzleGameActivity extends AppCompatActivity {

    /**
     * Both are set when the activity is leaving, so builders, sounds and animations stop early.
     */
    public boolean stopped, destroyed;
    public boolean gameActive, isAnimating;
    /**
     * A 1×1 puzzle does not record progress.
     */
    public boolean singlePiece;
    public boolean isAndroid5 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * True selects the long connect sound, which is played without rewinding.
     */
    public boolean useLongSound = MainActivity.useLongSound;

    public int rows = 1, columns = 1;
    public int pieceCount, pieceStyle;
    public int currentPuzzle, currentLevel;
    /**
     * Number of pieces placed so far; the completion listener sets it to -1.
     */
    public int placedCount;
    /**
     * Number of celebration views removed; the 14th removal finishes the activity.
     */
    public int removedBalloonCount;
    public int playCount = 1;

    public int screenWidth = MainActivity.screenWidth, screenHeight = MainActivity.screenHeight;
    public float density = MainActivity.screenDensity;
    public int imageWidth = MainActivity.useSmallImages ? 128 : 512;
    public int imageHeight = MainActivity.useSmallImages ? 128 : 512;

    public String sharedName;
    public ArrayList<Integer> savedOrder;
    public ArrayList<LevelInfo> levels;
    public ArrayList<PuzzlePieceView> pieces;

    public RelativeLayout mainLayout, pieceContainer;
    public View bgRectangle, reserveArea;
    /**
     * previewImage and puzzleImage are the same view: the whole picture under the board outlines.
     */
    public ImageView previewImage, puzzleImage, boardImage;
    public ImageButton quitButton;
    public Animation previewAnimation, zoomOutAnimation, ghostAnimation;
    /**
     * mediaPlayer plays the connect sound and then the animal's phonic clip; effectPlayer plays
     * the quit, congratulation, claps and balloon sounds.
     */
    public MediaPlayer effectPlayer, mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        sharedName = intent.getStringExtra("name_shared");
        currentLevel = intent.getIntExtra("current_level_game", 0);
        currentPuzzle = intent.getIntExtra("current_selected_puzzle", 0);
        rows = intent.getIntExtra("rows", 1);
        columns = intent.getIntExtra("columns", 1);
        // Type 0 gives knobbed pieces; any other type gives plain rectangles.
        pieceStyle = intent.getIntExtra("piece_type", 0);

        singlePiece = rows == 1 && columns == 1;
        pieceCount = rows * columns;

        // savedOrder stays null without a name, and completion then records nothing.
        if (!singlePiece && sharedName != null && !sharedName.isEmpty()) {
            savedOrder = MainActivity.loadIntList(this, sharedName);
            if (savedOrder == null) savedOrder = new ArrayList<>();
        }

        levels = MainActivity.themeItems;

        setContentView(R.layout.activity_jigsaw_puzzle_game);

        mainLayout = findViewById(R.id.mainLayout);
        ImageView thumbBg = findViewById(R.id.iv_thumb_bg);
        thumbBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap background = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, imageWidth, imageHeight);
        thumbBg.setImageBitmap(background);

        bgRectangle = findViewById(R.id.bg_rectangle);
        previewImage = findViewById(R.id.imageView);
        puzzleImage = previewImage;
        boardImage = findViewById(R.id.imageViewBoard);
        reserveArea = findViewById(R.id.reserve_area);
        pieceContainer = findViewById(R.id.piece_container);

        previewAnimation = AnimationUtils.loadAnimation(this, R.anim.ghost);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_puzzle_part);
        ghostAnimation = AnimationUtils.loadAnimation(this, R.anim.ghost);

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new JigsawSlideOrExitListener(this));
        scaleView(quitButton, 0.75f, 0.75f, 750L, density);

        // This must run after the views are looked up, because it posts the builder onto
        // previewImage.
        nextPuzzle(true);
    }

    /**
     * Static entry used by the completion listener to go on to the next step.
     */
    public static void advance(JigsawPuzzleGameActivity activity, Boolean... calledFirst) {
        activity.nextPuzzle(calledFirst);
    }

    /**
     * The first call builds the jigsaw; every later call shows the celebration.
     */
    public final void nextPuzzle(Boolean... calledFirst) {
        if (stopped || destroyed) return;

        // playCount is post-incremented from 1, so only the first call builds the puzzle.
        if (levels != null && playCount++ <= 1 && levels.size() > currentPuzzle) {
            placedCount = 0;

            // A 1×1 puzzle is complete on its first snap, and the completion is chained only
            // through an existing mediaPlayer, so the connect player is created here.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, useLongSound ? R.raw.effect_connect_long_1 : R.raw.effect_connect);

            // Posted so the builder runs after layout, when the views have their sizes.
            previewImage.post(new JigsawPieceBuilder(this, levels.get(currentPuzzle).pictureResId));
        } else {
            if (effectPlayer != null) {
                effectPlayer.setOnCompletionListener(null);
                effectPlayer.stop();
                effectPlayer.release();
                effectPlayer = null;
            }
            //start the claps sound
            effectPlayer = MediaPlayer.create(this, R.raw.main_claps);
            if (effectPlayer != null && !effectPlayer.isPlaying()) effectPlayer.start();

            // Wraps back to the first puzzle once the index runs past the list.
            if (levels.size() <= currentPuzzle) currentPuzzle = 0;

            //create some bubbles or rockets rising up
            boolean isRocket = new Random().nextInt(2) % 2 == 0;
            removedBalloonCount = 0;

            // Fourteen celebration views are spawned.
            int bubbleCount = 14;
            for (int bn = 0; bn < bubbleCount; bn++) {
                ImageButton bubble = new ImageButton(this);
                // Tagged from 999 up, so onDestroy can find them.
                int bubblePicker = BubbleHelper.tagAndCycleIndex(bn, 999, bubble, bn, 5);

                int drawable = R.drawable.bg_selected_bubble_1;
                if (isRocket) {
                    switch (bubblePicker) {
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
                    switch (bubblePicker) {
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
                bubble.setImageDrawable(ContextCompat.getDrawable(this, drawable));
                bubble.setOnClickListener(new JigsawBalloonClickListener(this, isRocket, bubble));
                bubble.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // Sized a sixth by a third of screenWidth; 1080 gives 180×360.
                int startingXPos = BubbleHelper.randomOffset(screenHeight, -512, BubbleHelper.addToLayout(bubble, new ViewGroup.LayoutParams(screenWidth / 6, screenWidth / 3), mainLayout, bubble, 0), 256);
                // Starts at translationY screenWidth and accelerates up to -300, off the top edge.
                animateTranslation(bubble, BubbleHelper.randomInRange(9000, 4000), startingXPos, screenWidth, -300);
            }
        }
    }

    /**
     * Fades the view's alpha from one value to another.
     */
    public final void fadeIn(View view, float fromAlpha, float toAlpha, int duration) {
        view.setAlpha(fromAlpha);
        view.animate().alpha(toAlpha).setDuration(duration).start();
    }

    public final void scaleView(View v, float scaleX, float scaleY, long duration, float pivotFactor) {
        // A factor of zero or less keeps the default centre pivot. Otherwise scaling is anchored
        // at the top edge, 66 px per density unit from the left.
        if (pivotFactor > 0) {
            v.setPivotX(pivotFactor * 66f);
            v.setPivotY(0f);
        }
        v.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(duration)
                .start();
    }

    /**
     * leftPos is the fixed translationX; the view rises from topStart to topEnd, where it is
     * removed.
     */
    public final void animateTranslation(View view, int duration, int leftPos, int topStart, int topEnd) {
        view.setTranslationX(leftPos);
        view.setTranslationY(topStart);
        ValueAnimator translationY = ValueAnimator.ofFloat(topStart, topEnd);
        translationY.setInterpolator(new AccelerateInterpolator());
        translationY.setDuration(duration);
        translationY.addUpdateListener(new JigsawBalloonRiseListener(this, view, topEnd));
        translationY.start();
    }

    public final void animateFloat(View view, int duration, float startValue, float endValue) {
        ValueAnimator wobble = ValueAnimator.ofFloat(startValue, endValue);
        wobble.setDuration(duration);
        wobble.addUpdateListener(new JigsawQuitSlideListener(this, view));
        wobble.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);
    }

    @Override
    public void onBackPressed() {
        // Set before super so no pending callback builds a puzzle or starts a sound while the
        // activity closes.
        stopped = true;
        destroyed = true;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        stopped = true;
        destroyed = true;

        if (zoomOutAnimation != null) {
            zoomOutAnimation.setAnimationListener(null);
            zoomOutAnimation.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (effectPlayer != null) {
            effectPlayer.setOnCompletionListener(null);
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }

        // The drawable callback is detached only while the bitmap is not yet recycled.
        if (previewImage != null && previewImage.getDrawable() instanceof BitmapDrawable && !((BitmapDrawable) previewImage.getDrawable()).getBitmap().isRecycled()) {
            previewImage.getDrawable().setCallback(null);
        }

        if (mainLayout != null) {
            // Walks backwards so removing a child does not skip the next one.
            for (int a = mainLayout.getChildCount() - 1; a >= 0; a--) {
                View view = mainLayout.getChildAt(a);
                // Celebration views are tagged with 999 or higher.
                if (view != null && view.getTag() != null && view.getTag().getClass() == Integer.class && (int) view.getTag() >= 999) {
                    view.clearAnimation();
                    mainLayout.removeView(view);
                }
            }
        }

        BubbleHelper.releaseResources();
        super.onDestroy();
    }
}
