/*
 * Runs a drag-and-match game. Three animal images are picked from MainActivity.themeItems, and
 * each one gets a full-colour draggable view in a left-hand column plus a shadow view, cut from
 * the background texture in the animal's outline, placed on the board. onCreate reads the level
 * from the Intent and then calls rebuildBoard, placePieces and arrangeMaskedPieces in that order,
 * because the last two only lay out and attach the lists that rebuildBoard fills. onTouch drags a
 * piece and either snaps it onto the shadow with the same strokeWidth slot, hiding that shadow, or
 * sends it back to its column slot with an error sound. A one-second Timer drives the hand-guide
 * hint; onPause and onResume stop and restart it, and onDestroy stops the timer, players and
 * animators and recycles the piece bitmaps.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evteno.animalpuzzleandsoundfree.R;

import app.util.BitmapUtils;

import app.model.LevelInfo;
import app.model.ProgressPanel;

import app.puzzle.ui.ShadowHintRunnable;
import app.puzzle.ui.ShadowHintTimerTask;
import app.puzzle.ui.ShadowBalloonRiseListener;
import app.puzzle.ui.ShadowSlideOrExitListener;
import app.puzzle.ui.ShadowPuzzleCompletionListener;

import androidx.appcompat.app.AppCompatActivity;

import app.util.BubbleHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ShadowPuzzleGameActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Counts successful snaps. onTouch only attempts a snap while this is below pieceCount.
     */
    public int placedCount = 0;


    /**
     * Set in onBackPressed and onDestroy, so other code can tell the screen is closing.
     */
    public boolean isDestroyed = false;
    public int removedBalloonCount = 0;
    /**
     * Picks the decode size for piece bitmaps: the 128×128 pair on low-memory devices, otherwise
     * 256×256.
     */
    public boolean useSmallGrid = MainActivity.lowMemoryDevice;

    /**
     * Distance from the finger to the dragged view's margins, taken on ACTION_DOWN, so that the
     * view does not jump under the finger while it moves.
     */
    public float touchOffsetX, touchOffsetY;
    public MediaPlayer nextPlayer;
    /**
     * Idle-tick counter for onGuideTick. It starts at 1, so the first hint comes one tick sooner
     * than after a reset to 0.
     */
    public int tickCounter = 1;
    /**
     * Cleared while a piece is being dragged and set again on release, so no hint is posted in the
     * middle of a drag.
     */
    public boolean guideEnabled = true;
    public ImageView handGuideView;
    public RelativeLayout mainLayout, pieceLayout, shadowLayout;
    /**
     * pieceViews holds the draggable full-colour views and maskedPieceViews their shadow partners.
     * Both are filled by rebuildBoard, and a pair shares the same strokeWidth slot number.
     */
    public ArrayList<ProgressPanel> pieceViews;
    public ArrayList<ProgressPanel> maskedPieceViews;

 
    /**
     * Texture for the shadow pieces. onCreate replaces it according to levelIndex.
     */
    public int backgroundRes = R.drawable.ic_background_wooden_6;
    public String sharedName = "";
    public int levelIndex = -1;

    public AnimatorSet currentAnimator;
    public ArrayList<LevelInfo> levelItems;
    public int correctCount = 0;

    public int gameLevel = 0;

    public ImageButton quitButton;
    /**
     * columnCount and rowCount split the screen into the grid used for sizes and positions.
     * pieceCount sets the draw window in rebuildBoard and the cap on snaps.
     */
    public int columnCount = 4, rowCount = 3,
            smallPieceWidth = 128, smallPieceHeight = 128,
            largePieceWidth = 256, largePieceHeight = 256, pieceCount = 9;
    public Timer guideTimer;
    /**
     * Copied from MainActivity when the object is built. onCreate refreshes them from the display
     * when those values are not positive.
     */
    public int screenHeight = MainActivity.screenHeight, screenWidth = MainActivity.screenWidth;
    public float screenDensity = MainActivity.screenDensity;
    public MediaPlayer effectPlayer;
    /**
     * Decode target size for piece bitmaps, chosen in onCreate from useSmallGrid.
     */
    public int pieceWidth, pieceHeight;
    /**
     * levelItems indices drawn by rebuildBoard. The first three entries are the ones shown on the
     * board.
     */
    public ArrayList<Integer> selectedIndexes;
    public ArrayList<Integer> savedIndexes;
    public boolean isReady;


    // Called every timer tick; shows the hand guide after a few idle ticks
    public static void onGuideTick(ShadowPuzzleGameActivity activity) {
        // The pre-increment fires once the counter passes 4. After a reset to 0 that happens on
        // the fifth tick, which is about every five seconds at the one-second period.
        if (++activity.tickCounter > 4) {
            activity.tickCounter = 0;
            if (activity.guideEnabled) {
                // Timer ticks run on the Timer's own thread, so the hint work is posted to the UI
                // thread.
                activity.runOnUiThread(new ShadowHintRunnable(activity));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent gameIntent = getIntent();
        sharedName = gameIntent.getStringExtra("name_shared");
        gameLevel = gameIntent.getIntExtra("current_level_game", 0);
        levelIndex = gameIntent.getIntExtra("current_selected_level_challenge", -1);
        // Background choice by level: 8 and above gets wooden_1, 6–7 gets wooden, 3–5 gets
        // wooden_4. Lower values, including the default -1, keep wooden_6.
        if (levelIndex >= 8) {
            backgroundRes = R.drawable.ic_background_wooden_1;
        } else if (levelIndex > 5) {
            backgroundRes = R.drawable.ic_background_wooden;
        } else if (levelIndex > 2) {
            backgroundRes = R.drawable.ic_background_wooden_4;
        }
        // 9 entries for game level 0 and 12 for other levels; any levelIndex of 8 or more
        // overrides this with 18.
        pieceCount = (gameLevel == 0 ? 9 : 12);
        if (levelIndex >= 8) {
            pieceCount = 18;
        }
		setContentView(R.layout.activity_shadow_puzzle_game);
        
 
        // Falls back to the real display metrics when MainActivity has not yet stored positive
        // screen sizes.
        if (MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0) {
            DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
            screenDensity = metrics.density;
        }

        pieceWidth = useSmallGrid ? smallPieceWidth : largePieceWidth;
        pieceHeight = useSmallGrid ? smallPieceHeight : largePieceHeight;
        if (sharedName != null && !sharedName.isEmpty()) {
            // Saved indices are only loaded when a shared name was passed. A null result becomes
            // an empty list.
            savedIndexes = MainActivity.loadIntList(ShadowPuzzleGameActivity.this, sharedName);
            if (savedIndexes == null) {
                savedIndexes = new ArrayList<>();
            }
        }
        mainLayout = findViewById(R.id.mainLayout);
        pieceLayout = findViewById(R.id.layout);
        shadowLayout = findViewById(R.id.rl_wrapper_shadow);
        // Clears any views from the layout XML so that only the generated pieces and shadows are
        // shown.
        pieceLayout.removeAllViews();
        shadowLayout.removeAllViews();
        
        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new ShadowSlideOrExitListener(this) );
        // A pivot factor above zero moves the pivot to the top edge, at density × 66 px across.
        // For example, density 2 puts it at x = 132.
        animateScale(quitButton, 0.75f, 0.75f, 750L, screenDensity);
     
        handGuideView = findViewById(R.id.iv_hand_guide);
        guideTimer = new Timer();
        // First tick after 100 ms, then one every 1000 ms, until onPause or onDestroy cancels the
        // timer.
        guideTimer.schedule(new ShadowHintTimerTask(this), 100L, 1000L);
        levelItems = MainActivity.themeItems;
        // Must run before the two layout calls: they read pieceViews and maskedPieceViews, which
        // only this call creates.
        rebuildBoard();
        placePieces();
        arrangeMaskedPieces();
        MainActivity.launchCounter++;
    
        // An empty set, so the cancel calls in onTouch and onDestroy have something to act on.
        currentAnimator = new AnimatorSet();

    }

 

    @Override
    public void onDestroy() {
        isDestroyed = true;
        // Listeners are removed before end() so that ending the set fires no completion callbacks
        // into a closing activity.
        if (currentAnimator != null) {
            currentAnimator.removeAllListeners();
            currentAnimator.end();
            currentAnimator.cancel();
        }
        if (guideTimer != null) {
            // A cancelled Timer cannot take new tasks, so the field is nulled and a new one must
            // be created later.
            guideTimer.cancel();
            guideTimer.purge();
            guideTimer = null;
        }
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }
        if (nextPlayer != null) {
            nextPlayer.stop();
            nextPlayer.reset();
            nextPlayer.release();
            nextPlayer = null;
        }

 
        // Frees each piece bitmap that is not already recycled. The isRecycled check keeps a
        // second recycle from running on the same bitmap.
        if (pieceViews != null && pieceViews.size() > 0) {
            for (ImageView iv : pieceViews) {
                if (iv != null && iv.getDrawable() != null && ((BitmapDrawable) iv.getDrawable()).getBitmap() != null && !((BitmapDrawable) iv.getDrawable()).getBitmap().isRecycled()) {
                    ((BitmapDrawable) iv.getDrawable()).getBitmap().recycle();
                }
            }
        }


        if (maskedPieceViews != null && maskedPieceViews.size() > 0) {
            for (ImageView iv : maskedPieceViews) {
                if (iv != null && iv.getDrawable() != null && ((BitmapDrawable) iv.getDrawable()).getBitmap() != null && !((BitmapDrawable) iv.getDrawable()).getBitmap().isRecycled()) {
                    ((BitmapDrawable) iv.getDrawable()).getBitmap().recycle();
                }
            }
        }

        if (mainLayout != null) {
            // Walks backwards so that removing a child does not shift the indices still to be
            // visited.
            for (int i = mainLayout.getChildCount() - 1; i >= 0; i--) {
                View child = mainLayout.getChildAt(i);
                if (child != null && child.getTag() != null) {
                    if (child.getTag().getClass() == Integer.class) {
                        // Only children tagged with an Integer of 999 or more are cleared and
                        // removed; other children stay.
                        if ((int) (child.getTag()) >= 999) {
                            child.clearAnimation();
                            mainLayout.removeView(child);
                        }
                    }
                }
            }
        }
        BubbleHelper.releaseResources();
        super.onDestroy();
    }
 
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates stay steady while the view itself moves, unlike coordinates
        // relative to the view.
        float xPosition = event.getRawX();
        float yPosition = event.getRawY();
        ProgressPanel imageView = (ProgressPanel) v;
        RelativeLayout.LayoutParams parameters
                = (RelativeLayout.LayoutParams) v.getLayoutParams();
        int leftMargin;
        int topMargin;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A placed animal lets the touch through to the animals that lie under it.
                if (!imageView.enabled) return false;
 
                // Offset = finger position minus current margins. The move case subtracts it again
                // to get the new margins.
                touchOffsetX = xPosition - parameters.leftMargin;
                touchOffsetY = yPosition - parameters.topMargin;
                v.bringToFront();
                 

                // Stops any running animation before the grab, so it cannot fight the manual scale
                // and position changes.
                if (currentAnimator != null) {
                    currentAnimator.removeAllListeners();
                    currentAnimator.end();
                    currentAnimator.cancel();
                }
				imageView.setScaleX(2.1f);
				imageView.setScaleY(2.1f);
                // cornerRadius holds the item's index in levelItems, set in rebuildBoard. The size
                // check keeps get() in range before the item's name sound plays.
                if (levelItems != null && levelItems.size() > imageView.cornerRadius) {
                    if (effectPlayer != null) {
                        effectPlayer.stop();
                        effectPlayer.release();
                        effectPlayer = null;
                    }
                    effectPlayer = MediaPlayer.create(ShadowPuzzleGameActivity.this, levelItems.get(imageView.cornerRadius).nameSoundResId);
                    if (effectPlayer != null)
                        effectPlayer.start();
                }

      
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                // A disabled (placed) view still returns true here, so it keeps consuming the rest
                // of a gesture it already holds.
                if (!imageView.enabled) return true;
                // Dragging switches the hint off until ACTION_UP turns it back on.
                guideEnabled = false;
                if (imageView.getScaleX() < 2.1f ||
                        imageView.getScaleY() < 2.1f) {
					imageView.setScaleX(2.1f);
					imageView.setScaleY(2.1f);
				}
                leftMargin = (int) (xPosition - touchOffsetX);
                topMargin = (int) (yPosition - touchOffsetY);
                // rows is the view width and padding its height, both screenHeight / rowCount.
                // With a 1920×1080 screen and rowCount 3, both are 360, so leftMargin is kept
                // within [-180, 1560] and topMargin within [-180, 720]. At most half the view can
                // leave the screen at the left or top.
                if (leftMargin > screenWidth - imageView.rows) {
                    leftMargin = screenWidth - imageView.rows;
                }
                if (topMargin > screenHeight - imageView.padding) {
                    topMargin = screenHeight - imageView.padding;
                }
                if (leftMargin < -imageView.rows / 2) {
                    leftMargin = -imageView.rows / 2;
                }
                if (topMargin < -imageView.padding / 2) {
                    topMargin = -imageView.padding / 2;
                }
 
                parameters.leftMargin = leftMargin;
                parameters.topMargin = topMargin;   
                v.setLayoutParams(parameters);
            }
            break;
            case MotionEvent.ACTION_UP:
                if (!imageView.enabled) return true;
                guideEnabled = true;
                // strokeWidth is the pair slot, not a list position. arrangeMaskedPieces shuffles
                // the shadow list, so the partner shadow is searched for by slot.
                if (maskedPieceViews != null && maskedPieceViews.size() > imageView.strokeWidth) {
                    ProgressPanel targetView = findPieceByIndex(maskedPieceViews, imageView.strokeWidth);
                    int[] targetLocation = new int[2];
                    if (targetView != null) {
                        targetView.getLocationInWindow(targetLocation);
                    }
                    // Window coordinates of the shadow are compared directly with the piece's
                    // layout margins. Without a target, -1 is used for position and size.
                    int targetLeftMargin =
                            targetView != null ? targetLocation[0] : -1;
                    int targetTopMargin =
                            targetView != null ? targetLocation[1] : -1;
                    int targetPieceWidth = targetView != null ? targetView.getWidth() : -1;
                    int targetPieceHeight = targetView != null ? targetView.getHeight() : -1;
                    boolean shouldSnap = placedCount < pieceCount;
                    // Hit box relative to the shadow at (tx, ty) with size w×h: left in [tx + w/9,
                    // tx + 5w/4) and top in [ty + h/4, ty + 5h/4). Example: a shadow at (600,
                    // 300), 360 px square, accepts left 640–1049 and top 390–749.
                    if (shouldSnap && parameters.leftMargin >= (targetLeftMargin + (targetPieceWidth / 9)) && parameters.leftMargin < (targetLeftMargin + (targetPieceWidth * 5 / 4)) && parameters.topMargin >= (targetTopMargin + (targetPieceHeight / 4)) && parameters.topMargin < (targetTopMargin + (targetPieceHeight * 5 / 4))) {

                        // Snap position is the shadow's corner plus size / 1.75. Continuing the
                        // example: 600 + 205 = 805 and 300 + 205 = 505.
                        leftMargin = (targetLeftMargin + (int) (imageView.rows / 1.75f));
                        topMargin = (targetTopMargin + (int) (imageView.padding / 1.75f));
                        parameters.leftMargin = leftMargin;
                        parameters.topMargin = topMargin;
                        v.setLayoutParams(parameters);
                        correctCount++;
                        imageView.enabled = false;
                        targetView.setVisibility(View.INVISIBLE);
                        // Small hop of a quarter of the height over 250 ms, then a 500 ms bounce
                        // back to rest.
                        ObjectAnimator bounceUp = ObjectAnimator.ofFloat(imageView, "translationY", -imageView.padding / 4);
                        ObjectAnimator bounceDown = ObjectAnimator.ofFloat(imageView, "translationY", 0);
                        bounceUp.setDuration(250);
                        bounceUp.setInterpolator(new AccelerateDecelerateInterpolator());
                        bounceDown.setDuration(500);
                        bounceDown.setInterpolator(new BounceInterpolator());
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(bounceUp).before(bounceDown);
                        animatorSet.start();
                        tickCounter = 0;

                        // Counts the placement and plays the success chime. The completion
                        // listener is attached only when the player was created.
                        if (placedCount < pieceCount) {
                            placedCount++;
                            if (effectPlayer != null) {
                                effectPlayer.stop();
                                effectPlayer.release();
                                effectPlayer = null;
                            }
                            effectPlayer = MediaPlayer.create(ShadowPuzzleGameActivity.this, R.raw.effect_ting_ting);
                            if (effectPlayer != null) {
                                effectPlayer.start();
                                effectPlayer.setOnCompletionListener(
                                        new ShadowPuzzleCompletionListener(this)
                                );
                            }
                        }
					} else {
                     
                        // correctCount never drops below zero.
                        if (correctCount > 0) {
                            correctCount--;
                        }
                        imageView.enabled = true;
                        int positionIndex = imageView.strokeWidth;
                        // placePieces set strokeWidth to each view's position in pieceViews, so
                        // this fetches the dragged view itself. It is reset to scale 1 and to its
                        // slot in the column.
                        ProgressPanel restoredView = pieceViews.get(positionIndex);
                        restoredView.setScaleX(1.0f);
                        restoredView.setScaleY(1.0f);
                        RelativeLayout.LayoutParams restoredParams = (RelativeLayout.LayoutParams) restoredView.getLayoutParams();
                        // Same slot formula as placePieces: centred in the first column and
                        // stacked one piece height per slot.
                        leftMargin = (restoredView.columns / columnCount - restoredView.rows) / 2;
                        topMargin = (restoredView.padding) * positionIndex;
                        restoredParams.leftMargin = leftMargin;
                        restoredParams.topMargin = topMargin;
                        restoredParams.width = restoredView.rows;
                        restoredParams.height = restoredView.padding;
                        restoredView.setLayoutParams(restoredParams);
        
                        if (effectPlayer != null) {
                            effectPlayer.stop();
                            effectPlayer.release();
                            effectPlayer = null;
                        }
                        effectPlayer = MediaPlayer.create(ShadowPuzzleGameActivity.this, R.raw.effect_wrong6);
                        if (effectPlayer != null)
                            effectPlayer.start();
                    }
                }

                break;
        }
		// Every event that reaches this point is consumed, so views beneath get no part of the
		// gesture.
		return true;
	}
    /**
     * Adds each full-colour piece to pieceLayout as a stacked column and makes it draggable.
     * pieceViews must already be filled by rebuildBoard; any exception is caught and only logged.
     */
    public final void placePieces() {
        try {
            for (int index = 0; index < pieceViews.size(); index++) {
                ProgressPanel pieceView = pieceViews.get(index);
                pieceView.enabled = true;
                pieceView.strokeWidth = index;
                pieceLayout.addView(pieceView);
                pieceView.setOnTouchListener(this);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();
                // Centres the piece in the first of columnCount columns. With width 1920,
                // columnCount 4 and a piece width of 360: (480 − 360) / 2 = 60. The top is padding
                // × index, so the slots sit at 0, 360 and 720.
                params.leftMargin = (pieceView.columns / columnCount - pieceView.rows) / 2;
                params.topMargin = (pieceView.padding) * index;
                params.width = pieceView.rows;
                params.height = pieceView.padding;
                pieceView.setLayoutParams(params);
                // Each piece drops in from one piece height above over a random 1000–1999 ms, so
                // the pieces do not all land together.
                int duration = new Random().nextInt(1000) + 1000;
                TranslateAnimation slideAnimation = new TranslateAnimation(0f, 0f, -pieceView.padding, 0f);
                slideAnimation.setDuration(duration);
                slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                pieceView.startAnimation(slideAnimation);
            }

        } catch (Exception e) {
            Log.d("ShadowPuzzleActivity", String.valueOf(e.getMessage()));
        }
    }

    
    public final void animateScale(View target, float scaleX, float scaleY, long duration, float pivotXFactor) {
        // Pieces pass 0 and keep the default pivot; the quit button passes the screen density.
        if (pivotXFactor > 0) {
            target.setPivotX(pivotXFactor * 66.0f);
            target.setPivotY(0);
        }
        target.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }

    public final void rebuildBoard() {
        // Views are detached from their old parents first, since a View that still has a parent
        // cannot be added to another layout.
        if (pieceViews != null && pieceViews.size() > 0) {
            for (ProgressPanel iv : pieceViews) {
                ViewGroup parent = (ViewGroup) iv.getParent();
                if (parent != null) {
                    parent.removeView(iv);
                }
            }
        }

        if (maskedPieceViews != null && maskedPieceViews.size() > 0) {
            for (ProgressPanel iv : maskedPieceViews) {
                ViewGroup parent = (ViewGroup) iv.getParent();
                if (parent != null) {
                    parent.removeView(iv);
                }
            }
        }
        // Stops when three more picks would exceed pieceCount. For example, with 9 pieces and 7
        // already selected, 7 + 3 = 10 > 9. This return also skips the "next" sound.
        if (selectedIndexes != null && (selectedIndexes.size() + 3) > pieceCount) {
            return;
        }
        if (levelItems != null && levelItems.size() > pieceCount) {
            // The draw window is pieceCount items starting at levelIndex × pieceCount (level 0's
            // window when no level was given). It is pulled back when it would reach the end of the
            // list. Example: 40 items, 12 pieces, level 3 gives start 36, and 48 ≥ 40 moves it to
            // 27, so indices 27 to 38 are used.
            int baseIndex = Math.max(levelIndex, 0) * pieceCount;
            if (baseIndex + pieceCount >= levelItems.size()) {
                baseIndex = (levelItems.size() - pieceCount - 1);
            }
            int indexLimit = pieceCount;
            ArrayList<Integer> usedIndices = selectedIndexes;
            ArrayList<Integer> selection = new ArrayList<>();
            // Draws three distinct indices in [baseIndex, baseIndex + pieceCount), skipping any
            // already in selectedIndexes.
            while (selection.size() < 3) {
                int randomIndex = new Random().nextInt(indexLimit) + baseIndex;
                if (!selection.contains(randomIndex)) {
                    if (usedIndices != null && usedIndices.size() != 0) {
                        if (!usedIndices.contains(randomIndex)) {
                            selection.add(randomIndex);
                        }
                    } else {
                        selection.add(randomIndex);
                    }
                }
            }
            // Earlier picks are appended after the new three, so indices 0–2 always hold the items
            // for this board.
            if (usedIndices != null && usedIndices.size() > 0) {
                selection.addAll(usedIndices);
            }
            selectedIndexes = selection;
            if (selectedIndexes.size() >= 3) {
                // Clears the unlocked flag on every item in the shared list before the board is
                // built.
                for (LevelInfo item : levelItems) {
                    if (item != null) {
                        item.unlocked = false;
                    }
                }
 
                pieceViews = new ArrayList<>();
                maskedPieceViews = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    Bitmap workingBitmap;

                    ProgressPanel fullPiece = new ProgressPanel(getApplicationContext());
                    // Each item is decoded twice: one bitmap stays as the coloured piece, and the
                    // second is the alpha source for the shadow mask.
                    workingBitmap = BitmapUtils.decodeSampledBitmap(
                            getResources(),
                            levelItems.get(selectedIndexes.get(i)).puzzleResId,
                            pieceWidth,
                            pieceHeight);
                    fullPiece.setImageBitmap(workingBitmap);
                    fullPiece.columns = screenWidth;
                    fullPiece.rows = screenHeight / rowCount;
                    fullPiece.padding = screenHeight / rowCount;
                    int fullMarginX = screenWidth / 10;
                    int fullMarginY = screenHeight / 10;
                    fullPiece.cornerRadius = selectedIndexes.get(i);
                    fullPiece.strokeWidth = i;
                    pieceViews.add(fullPiece);


                    // Shadow piece: the background texture cut to the shape of the animal image
                    ProgressPanel maskPiece = new ProgressPanel(getApplicationContext());
                    workingBitmap = BitmapUtils.decodeSampledBitmap(
                            getResources(),
                            levelItems.get(selectedIndexes.get(i)).puzzleResId,
                            pieceWidth,
                            pieceHeight);
                    Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundRes);
                    int width = workingBitmap.getWidth();
                    int height = workingBitmap.getHeight();
                    // The result has the animal bitmap's size. The background is drawn from the
                    // origin, so only its top-left part of that size is used.
                    Bitmap croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(croppedBitmap);
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // DST_IN keeps the background pixels only where the animal image is opaque,
                    // which leaves the texture in the animal's outline on a transparent field.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    canvas.drawBitmap(backgroundBitmap, 0f, 0f, null);
                    canvas.drawBitmap(workingBitmap, 0f, 0f, paint);

                    maskPiece.setImageBitmap(croppedBitmap);
                    // Shadows get the same size as their pieces, so the snap maths in onTouch
                    // works on matching sizes.
                    maskPiece.columns = screenWidth;
                    maskPiece.rows = screenHeight / rowCount;
                    maskPiece.padding = screenHeight / rowCount;
                    int maskMarginX = screenWidth / 10;
                    int maskMarginY = screenHeight / 10;
                    // cornerRadius gets the item index and strokeWidth the slot i, the same pair
                    // as the coloured piece, so findPieceByIndex can pair them.
                    maskPiece.cornerRadius = selectedIndexes.get(i);
                    maskPiece.strokeWidth = i;
                    maskedPieceViews.add(maskPiece);
                }
            }

        }
        if (nextPlayer != null) {
            nextPlayer.stop();
            nextPlayer.release();
            nextPlayer = null;
        }
        // Any earlier "next" player is released first, so only one is held at a time.
        nextPlayer = MediaPlayer.create(ShadowPuzzleGameActivity.this, R.raw.effect_next);
        if (nextPlayer != null)
            nextPlayer.start();
    }

 


    @Override
    public void onBackPressed() {
        // Marks the screen as closing before the default back handling finishes it.
        isDestroyed = true;
        super.onBackPressed();
    }
 
    @Override
    public void onPause() {
        if (guideTimer != null) {
            // The timer is dropped while paused, so no hint ticks run in the background; onResume
            // builds a new one.
            guideTimer.cancel();
            guideTimer.purge();
            guideTimer = null;
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Only recreated after a pause; the first onResume after onCreate finds the timer from
        // onCreate still present.
        if (guideTimer == null) {
            tickCounter = 0;
            guideTimer = new Timer();
            // With the counter reset to 0, the first hint fires at the fifth tick, about 4.1 s
            // after resume (100 ms delay plus four periods).
            guideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ShadowPuzzleGameActivity.onGuideTick(ShadowPuzzleGameActivity.this);
                }
            }, 100L, 1000L);
        }

        MainActivity.hideSystemUi(this);
    }
    public final void arrangeMaskedPieces() {
        if (maskedPieceViews != null && maskedPieceViews.size() > 0) {
            // Shuffling breaks the match between list order and column order; pairing relies on
            // strokeWidth instead.
            Collections.shuffle(maskedPieceViews);
            // Chooses one of four layouts (0–3); the default branch cannot be reached.
            int style = new Random().nextInt(4);
            int leftMargin, topMargin;
            float scaleF = 2.1f;
            // About one scaled piece height. With a height of 1080 and rowCount 3: 360 / 2.1 ≈
            // 171.
            int offset = (int) (screenHeight / rowCount / scaleF);
            for (int index = 0; index < maskedPieceViews.size(); index++) {
                ProgressPanel pieceView = maskedPieceViews.get(index);
                pieceView.enabled = true;
                shadowLayout.addView(pieceView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();
                switch (style) {
                    // Diagonal from the top left. Example on a 1920×1080 screen: index 0 at (171,
                    // 49), index 1 at (480, 360), index 2 at (960 − 171, 720 − 32) = (789, 688).
                    case 0: {
                        leftMargin = screenWidth * index / columnCount;
                        topMargin = screenHeight * index / rowCount;
                        if (index == 0) {
                            leftMargin += offset;
                            topMargin += 49;
                        } else if (index == 2) {
                            leftMargin -= offset;
                            topMargin -= 32;
                        }
                    }
                    break;
                    case 1: {
                        // Mirror of layout 0: the column runs from right to left as the index
                        // rises, giving a diagonal from the top right.
                        leftMargin = (maskedPieceViews.size() - index - 1) * screenWidth / columnCount;
                        topMargin = screenHeight * index / rowCount;
                        if (index == 0) {
                            leftMargin -= 2 * offset / 3;
                            topMargin += 32;
                        } else if (index == 2) {
                            leftMargin += offset;
                            topMargin -= 32;
                        }
                    }
                    break;
                    case 2: {
                        leftMargin = screenWidth * index / columnCount;
                        // Zigzag: even indices start at the top and odd ones at mid-height, each
                        // nudged by part of the offset.
                        topMargin = index % 2 * screenHeight / 2;
                        if (index == 0) {
                            topMargin += offset;
                            leftMargin += offset * 3 / 4;
                        } else if (index == 2) {
                            topMargin += 49;
                            leftMargin -= offset / 2;
                        } else if (index == 1) {
                            topMargin += offset / 2;
                        }
                    }
                    break;
                    case 3: {
                        leftMargin = screenWidth * index / columnCount;
                        // Opposite zigzag: even indices start at mid-height and odd ones at the
                        // top.
                        topMargin = (index + 1) % 2 * screenHeight / 2;

                        if (index == 0) {
                            topMargin -= offset;
                            leftMargin += offset;
                        } else if (index == 2) {
                            topMargin += offset * 6 / 9;
                            leftMargin -= offset;
                        } else if (index == 1) {
                            topMargin += offset * 6 / 9;
                            leftMargin += offset;
                        }
                    }
                    break;
                    default: {
                        leftMargin = 0;
                        topMargin = 0;
                    }
                }

                params.leftMargin = leftMargin;
                params.topMargin = topMargin;
                params.width = pieceView.rows;
                params.height = pieceView.padding;
                pieceView.setLayoutParams(params);

                // Shadows grow from nothing to 2.1×, the same scale a grabbed piece takes, over a
                // random 1000–1999 ms.
                pieceView.setScaleX(0.0f);
                pieceView.setScaleY(0.0f);
                int duration = new Random().nextInt(1000) + 1000;
                animateScale(pieceView, scaleF, scaleF, duration, 0f);
            }
        }
    }

 
    /**
     * Linear search for the first piece with the given slot, or null when none matches.
     */
    public final ProgressPanel findPieceByIndex(ArrayList<ProgressPanel> pieces, int index) {
        for (ProgressPanel piece : pieces) {
            if (piece.strokeWidth == index) {
                return piece;
            }
        }
        return null;
    }

    /**
     * Sets the start translation, then animates a value from startY to endY.
     * ShadowBalloonRiseListener receives each update along with the view and endY.
     */
    public final void animateSlide(View target, int duration, int startX, int startY, int endY) {
        target.setTranslationX(startX);
        target.setTranslationY(startY);
        ValueAnimator slideAnimator = ValueAnimator.ofFloat(startY, endY);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.setDuration(duration);
        // A random delay of 0–1999 ms staggers several slides started at the same moment.
        slideAnimator.setStartDelay(new Random().nextInt(2000));
        slideAnimator.addUpdateListener(new ShadowBalloonRiseListener(this, target, endY));
        slideAnimator.start();
    }

}
