/*
 * Runs a picture-matching game in rounds. Items picked from MainActivity.themeItems become
 * MatchingGameItem objects and are shuffled once. Each nextRound call takes the next `columns`
 * items that are not yet unlocked and lays them out as a top row, with a shuffled row of
 * MatchingGameState partners below. A white dot marks each anchor. The player drags on the front
 * TraceView from one anchor to another; on release the two items' slot values are compared, and a
 * match closes both anchors, commits the line to a layer bitmap and refreshes the two grid cells.
 * A one-second Timer calls tick, which posts MatchingPathAnimator after five idle ticks, and
 * touches reset that count through moveHand. When too few items remain for another round,
 * nextRound may save a progress entry and launches fourteen rising bubble or rocket buttons.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BitmapUtils;

import app.adapters.ConnectingGameAdapter;

import app.model.Anchor;
import app.model.LevelDetail;
import app.model.LevelInfo;

import app.puzzle.ui.MatchingSlideOrExitListener;
import app.puzzle.ui.MatchingGameButtonClickListener;
import app.puzzle.ui.MatchingGameCompletionListener;
import app.puzzle.ui.MatchingGameItem;
import app.puzzle.ui.MatchingGameState;
import app.puzzle.ui.MatchingPathAnimator;
import app.puzzle.ui.MatchingBalloonRiseListener;

import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MatchingGameActivity extends AppCompatActivity
{
    /**
     * The grid stays frozen except inside short unfreeze windows around adapter updates, so no
     * layout pass runs while the player is dragging over it.
     */
    public RecyclerView gameList;
    public ConnectingGameAdapter adapter;
    /**
     * Built from gameItems in the same order, so an index returned by findNearestSlot is also an
     * adapter position in gameItems.
     */
    public ArrayList<Anchor> targetSlots;
    /**
     * Holds 2 * columns entries once a round is built: the first half are items from allItems, and
     * the second half are MatchingGameState partners of the same items in shuffled order.
     */
    public ArrayList<LevelDetail> gameItems;
    /**
     * Built once per activity. The unlocked flag on each entry marks the items already used in an
     * earlier round, so each item appears in at most one round.
     */
    public ArrayList<LevelDetail> allItems;
    /**
     * Indexes into MainActivity.themeItems picked in earlier sessions. They are stored under
     * prefKey so random picks avoid them until too few unused items remain.
     */
    public ArrayList<Integer> usedIndexes;
    public boolean isReady;
    /**
     * One dot ImageView per anchor, in targetSlots order. animateScaleSequence grows them one
     * after another.
     */
    public ArrayList<ImageView> hintViews;
    public Timer timer;
    /**
     * Each entry packs a level and a result as level * 10 + result. The list is loaded and saved
     * under sharedName and stays null when no name was passed in.
     */
    public ArrayList<Integer> progressList;
    public Paint trailPaint;
    /**
     * Five stacked full-screen layers. Each matched pair's line is committed to a layer chosen by
     * how many pairs are already closed, and that layer is then brought to the front to take the
     * next touches.
     */
    public ArrayList<TraceView> drawLayers;
    public ImageView thumbBackground;
    public RelativeLayout wrapperLayout;
    public RelativeLayout targetLayout;
    public ImageButton quitButton;
    public ImageView handGuide;
    public RelativeLayout tracingLayout;
    public MediaPlayer soundPlayer;
    public MediaPlayer clapPlayer;

    /**
     * Read from MainActivity when the activity object is built. It selects 128 or 512 pixel decode
     * sizes for the background bitmap.
     */
    public boolean useSmallImages = MainActivity.lowMemoryDevice;
    public int thumbWidth = useSmallImages ? 128 : 512;
    public int thumbHeight = useSmallImages ? 128 : 512;
    /**
     * Gate for all touch handling. It is false while a round is being rebuilt and after a match
     * until the success sound is set up and the next layer is chosen.
     */
    public boolean canTouch = true;

    public String prefKey = "";
    /**
     * Index in targetSlots of the anchor where the current drag began. It is -1 when the finger
     * went down more than 200 pixels from every anchor.
     */
    public int touchIndex = 0;
    /**
     * Position reached in the dot scale-in sequence. While it is above zero, moveHand leaves the
     * hand guide where it is. tick resets it to zero.
     */
    public int animCounter = 0;
    /**
     * Seconds without touch input. moveHand sets it to zero, and tick fires the path animation
     * when it passes 4.
     */
    public int tickCounter = 0;

    /**
     * subGameType modulo 10. It picks the background image and the preference key; 0 and the
     * default extra of 10 both give the first variant.
     */
    public int gameType = 0;
    public boolean isExiting = false;
    /**
     * Reset to zero each time the finale bubbles are launched.
     */
    public int removedBalloonCount = 0;
    /**
     * One white dot bitmap created on first use and shared by every hint view in every round.
     */
    public Bitmap dotBitmap = null;

    public String sharedName = "";
    /**
     * -1 means free play. Values 0 to 7 pick a fixed block of nine theme items, and 8 or more
     * picks a block of 24 near the end of the list.
     */
    public int challengeLevel = -1;
    /**
     * Rises by one for each match and falls by one for each missed release that started on an
     * anchor, so it can go negative.
     */
    public int score = 0;
    public int currentLevel = 0;
    public int subGameType = 0;

    /**
     * Pre-incremented by each nextRound call. At currentLevel 0 the round sizes come from
     * roundCount / 3: 3, 4 and 5 give 1, which means two columns, and 6 gives three columns.
     */
    public int roundCount = 2;
    /**
     * Number of pairs in the round and the grid's span count. It is capped at 4.
     */
    public int columns = 1;
    public int adapterMode = 2;

    /**
     * Copied from MainActivity's statics when the object is built. onCreate measures the display
     * again if those statics were not filled in yet.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public float density = MainActivity.screenDensity;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent startIntent = getIntent();
        // A missing name_shared extra leaves sharedName null, and both later uses check for that
        // before saving.
        currentLevel = startIntent.getIntExtra("current_level_game", 0);
        subGameType = startIntent.getIntExtra("sub_game_type", 10);
        sharedName = startIntent.getStringExtra("name_shared");
        challengeLevel = startIntent.getIntExtra("current_selected_level_challenge", -1);
        setContentView(R.layout.activity_matching_game);
        gameType = subGameType % 10;

        // Progress is tracked only when a shared name was supplied. Otherwise progressList stays
        // null and the results step in nextRound is skipped.
        if (sharedName != null && !sharedName.isEmpty())
        {
            progressList = MainActivity.loadIntList(this, sharedName);

            if (progressList == null)
            {
                progressList = new ArrayList<>();
            }
        }

        if (useSmallImages)
        {
            thumbWidth = 128;
            thumbHeight = 128;
        }

        // Fallback for when MainActivity has not measured the screen. It takes width and height
        // from Display.getSize and density from the resources.
        if (MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0)
        {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = BubbleHelper.getDisplayMetrics(display);
            float screenDensity = getResources().getDisplayMetrics().density;
            display.getMetrics(displayMetrics);
            Point point = new Point();
            display.getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
            density = screenDensity;
        }

        // Each game type keeps its own history of used theme indexes under a separate preference
        // string.
        prefKey = getString(R.string.share_preference_connecting_type_transparent_to_text);
        if (gameType == 1)
        {
            prefKey = getString(R.string.share_preference_connecting_type_transparent_to_thumb);
        }
        else if(gameType == 2)
        {
            prefKey = getString(R.string.share_preference_connecting_type_transparent_to_shadow);
        }

        usedIndexes = MainActivity.loadIntList(this, prefKey);
        ArrayList<LevelInfo> selectedItems = new ArrayList<>();

        // Challenges 0 to 7 take nine consecutive items starting at challengeLevel * 9. For
        // example, level 2 takes indexes 18 to 26.
        if (challengeLevel >= 0 && challengeLevel < 8)
        {
            selectedItems = new ArrayList<>(MainActivity.themeItems.subList(challengeLevel * 9, (challengeLevel + 1) * 9));
        }
        else if (challengeLevel >= 8)
        {
            // Forcing level 2 makes maxItems 24. The sublist runs from size - 25 up to but not
            // including size - 1, so with 100 items it covers indexes 75 to 98.
            currentLevel = 2;
            int itemCount = MainActivity.themeItems.size();
            selectedItems = new ArrayList<>(MainActivity.themeItems.subList(itemCount - 24 - 1, itemCount - 1));
        }

        // Levels above 1 use 24 items per session and the others use 9.
        int maxItems = currentLevel > 1 ? 24 : 9;
        if (allItems == null)
        {
            allItems = new ArrayList<>();
        }

        // Random picking runs only in free play, or when a challenge sublist came back empty.
        if (selectedItems.size() == 0)
        {
            if (usedIndexes == null)
            {
                usedIndexes = new ArrayList<>();
            }

            int totalItems = MainActivity.themeItems.size();
            // With fewer themes than maxItems, the whole list is used directly. This is the same
            // list object, not a copy.
            if (totalItems < maxItems)
            {
                selectedItems = MainActivity.themeItems;
            }
            else
            {
                // Clears the history when there are too few unused indexes left. For example, 30
                // themes with maxItems 24 and 10 used gives 30 < 34, so the history restarts.
                if (totalItems < maxItems + usedIndexes.size())
                {
                    usedIndexes = new ArrayList<>();
                }

                // Rejection sampling: each index is redrawn until it is not in usedIndexes. Adding
                // every pick to the list prevents duplicates, and the reset above leaves at least
                // maxItems free indexes, so each while loop can end.
                for (int index = 0; index < maxItems; index++)
                {
                    Random random = new Random();
                    int randomIndex;
                    while (true)
                    {
                        randomIndex = random.nextInt(totalItems);
                        if (!usedIndexes.contains(randomIndex))
                        {
                            break;
                        }
                        random = new Random();
                    }
                    selectedItems.add(MainActivity.themeItems.get(randomIndex));
                    usedIndexes.add(randomIndex);
                }
            }

            // Saves the extended history so the next session under this game type avoids these
            // items.
            if (prefKey != null && !prefKey.isEmpty())
            {
                MainActivity.saveIntList(this, prefKey, usedIndexes);
            }
        }

        if (allItems.size() == 0 && selectedItems != null && selectedItems.size() > 0)
        {
            // pairIndex starts at 1 and advances only for non-null entries, so every created item
            // gets a distinct, consecutive id.
            int pairIndex = 0;
            for (LevelInfo levelInfo : selectedItems)
            {
                if (levelInfo != null)
                {
                    ++pairIndex;
                    MatchingGameItem matchingGameItem = new MatchingGameItem(this, levelInfo, pairIndex);
                    allItems.add(matchingGameItem);
                }
            }

            if (allItems.size() > 0)
            {
                // Shuffled once here. Rounds then take items in this shuffled order through the
                // unlocked flag.
                Collections.shuffle(allItems);
            }
        }

        handGuide = findViewById(R.id.tv_hand_guide);
        tracingLayout = findViewById(R.id.rl_tracing_game);
        wrapperLayout = findViewById(R.id.rl_wrapper);
        targetLayout = findViewById(R.id.rl_target_items);
        thumbBackground = findViewById(R.id.iv_thumb_bg);

        // The background drawable depends on gameType (0, 1, anything else). It is decoded at the
        // thumb size to limit memory on small devices.
        thumbBackground.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), (gameType == 0 ?
                R.drawable.ic_background_wooden_2 : (gameType == 1 ?
                R.drawable.ic_background_wooden_4 : R.drawable.ic_background_wooden_3)), thumbWidth, thumbHeight));

        // All five layers are added to wrapperLayout in order. Bringing the first to the front
        // makes it receive the first touches.
        drawLayers = new ArrayList<>();
        for (int index = 0; index < 5; ++index)
        {
            TraceView traceView = new TraceView(this);
            drawLayers.add(traceView);
        }

        for (TraceView traceView : drawLayers)
        {
            wrapperLayout.addView(traceView);
        }
        drawLayers.get(0).bringToFront();

        // Shared by every TraceView for both the live stroke and committed lines. Its color is
        // reset to blue each round and changed after each match, and its width is 25
        // density-scaled pixels.
        trailPaint = new Paint();
        trailPaint.setAntiAlias(true);
        trailPaint.setDither(true);
        trailPaint.setColor(Color.parseColor("#9fda40"));
        trailPaint.setStyle(Paint.Style.STROKE);
        trailPaint.setStrokeJoin(Paint.Join.ROUND);
        trailPaint.setStrokeCap(Paint.Cap.ROUND);
        trailPaint.setStrokeWidth(density * 25.0F);
        gameList = findViewById(R.id.recyclerView);

        // gameItems is still null at this point. nextRound assigns adapter.items and itemCount
        // before the grid shows anything.
        adapter = new ConnectingGameAdapter(gameItems, this, screenHeight, adapterMode, gameType, density, useSmallImages);
        // With no item animator, the per-cell refreshes after a match redraw in place instead of
        // cross-fading.
        gameList.setItemAnimator(null);
        ScrollLockLayoutManager layoutManager = new ScrollLockLayoutManager(this, 1);
        gameList.setLayoutManager(layoutManager);
        gameList.setAdapter(adapter);
        gameList.setLayoutFrozen(true);

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new MatchingSlideOrExitListener(this));
        // A positive last argument sets a pivot and stops the end listener from chaining, so the
        // quit button animates once.
        animateScaleSequence(quitButton, 0.75F, 0.75F, 750L, null, density);

        // The timer runs on its own thread. tick hands UI work back through runOnUiThread.
        timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                MatchingGameActivity.tick(MatchingGameActivity.this);
            }
        }, 100L, 1000L);
        // Builds the first round. The launch counter in MainActivity is bumped after that.
        nextRound();
        ++MainActivity.launchCounter;
    }

    @Override
    public void onDestroy()
    {
        // Set first so that a pending scale animation ending during teardown does not start the
        // next one in its chain.
        isExiting = true;
        if (timer != null)
        {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        if (drawLayers != null && drawLayers.size() > 0)
        {
            for (TraceView traceView : drawLayers)
            {
                // Each layer owns its bitmap. The isRecycled check lets this run safely even when
                // a bitmap was freed elsewhere.
                if (traceView != null && traceView.layerBitmap != null && !traceView.layerBitmap.isRecycled())
                {
                    traceView.layerBitmap.recycle();
                }
            }
        }

        if (hintViews != null && hintViews.size() > 0)
        {
            for (ImageView imageView : hintViews)
            {
                // All hint views share dotBitmap, so only the first one passes the isRecycled
                // check and frees it; the rest are skipped.
                if (imageView != null && imageView.getDrawable() != null && ((BitmapDrawable) imageView.getDrawable()).getBitmap() != null && !((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled())
                {
                    ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
                    imageView.getDrawable().setCallback(null);
                }
            }
        }

        // The background bitmap was decoded in onCreate and belongs to this view alone.
        if (thumbBackground != null && thumbBackground.getDrawable() != null && ((BitmapDrawable) thumbBackground.getDrawable()).getBitmap() != null && !((BitmapDrawable) thumbBackground.getDrawable()).getBitmap().isRecycled())
        {
            ((BitmapDrawable) thumbBackground.getDrawable()).getBitmap().recycle();
            thumbBackground.getDrawable().setCallback(null);
            thumbBackground = null;
        }

        // stop, reset and release in that order, then clear the reference so no later code touches
        // a released player.
        if (soundPlayer != null)
        {
            soundPlayer.stop();
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }

        if (clapPlayer != null)
        {
            clapPlayer.stop();
            clapPlayer.reset();
            clapPlayer.release();
            clapPlayer = null;
        }

        if (tracingLayout != null)
        {
            // Walk backwards so removing a child does not skip the next one.
            for (int index = tracingLayout.getChildCount() - 1; index >= 0; --index)
            {
                View view = tracingLayout.getChildAt(index);
                // Only children carrying an Integer tag of 999 or more are removed. The finale
                // loop passes 999 as the tag base to BubbleHelper.tagAndCycleIndex.
                if (view != null && view.getTag() != null && view.getTag().getClass() == Integer.class
                        && ((Integer) view.getTag()).intValue() >= 999)
                {
                    view.clearAnimation();
                    tracingLayout.removeView(view);
                }
            }
        }

        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    /**
     * Called once a second from the Timer thread. On the fifth call since the last reset, for
     * example after five seconds with no touch, it resets both counters and posts
     * MatchingPathAnimator to the UI thread.
     */
    public static void tick(MatchingGameActivity activity)
    {
        activity.tickCounter++;
        if (activity.tickCounter > 4)
        {
            activity.tickCounter = 0;
            activity.animCounter = 0;
            activity.runOnUiThread(new MatchingPathAnimator(activity));
        }
    }

    /**
     * Centers the hand guide on the touch point only when touch is enabled and no dot sequence is
     * running. It returns whether the hand moved. Any enabled touch restarts the idle count, even
     * when animCounter blocks the move. Action 0 is a press, which also stops any running hand
     * animation.
     */
    public static boolean moveHand(MatchingGameActivity activity, float x, float y, int action)
    {
        if (activity.canTouch)
        {
            activity.tickCounter = 0;
            if (activity.animCounter <= 0)
            {
                float layoutW = activity.handGuide.getWidth();
                float layoutH = activity.handGuide.getHeight();
                activity.handGuide.setX(x - (layoutW / 2));
                activity.handGuide.setY(y - (layoutH / 2));

                if (action == 0)
                {
                    activity.handGuide.clearAnimation();
                }

                return true;
            }
        }
        return false;
    }

    public final void nextRound()
    {
        // Touch stays off while anchors, dots and the grid are rebuilt.
        canTouch = false;
        // Column count per level. Level 1 adds one column per round (2, 3, 4), and levels 2 and up
        // use roundCount directly, which gives 4 from the first round on because of the cap.
        int addend = ++roundCount;

        if (currentLevel == 0)
        {
            addend = roundCount / 3;
        }
        else if (currentLevel == 1)
        {
            addend = columns;
        }

        columns = addend + 1;
        if (columns > 4)
        {
            columns = 4;
        }

        // The check counts all items. The loop below then collects up to columns items not yet
        // unlocked, and the size check after it decides whether a round can be built.
        if (allItems != null && allItems.size() >= columns)
        {
            gameItems = new ArrayList<>();
            int index = 0;

            for (LevelDetail detail : allItems)
            {
                // Marking the item unlocked here makes later rounds skip it, and the loop breaks
                // once columns items are taken.
                if (!detail.unlocked)
                {
                    detail.unlocked = true;
                    // Centers each card in its column. For example, width 1080 with 3 columns
                    // gives slotX 360 and x positions 180, 540 and 900. Height 1920 gives targetY
                    // 960 / 100 * 69 = 621 with integer division.
                    int slotX = screenWidth / columns;

                    // Update the anchor slot position for the target card.
                    int targetX = (index % columns) * slotX + (slotX / 2);
                    ++index;
                    int targetY = (screenHeight / 2) / 100 * 69;
                    Point targetPoint = new Point(targetX, targetY);
                    Anchor targetAnchor = new Anchor(targetPoint, new boolean[0]);

                    detail.anchor = targetAnchor;
                    gameItems.add(detail);
                    if (index < columns)
                    {
                        continue;
                    }
                    break;
                }
            }

            // Each partner is a MatchingGameState built from an original item. Shuffling here
            // keeps the bottom row in a different order from the top row.
            if (gameItems != null && gameItems.size() >= columns)
            {
                ArrayList<LevelDetail> shuffledItems = new ArrayList<>();
                for (int i = 0; i < columns; ++i)
                {
                    LevelDetail item = gameItems.get(i);
                    shuffledItems.add(new MatchingGameState(this, item));
                }

                Collections.shuffle(shuffledItems);
                int order = 0;

                for (LevelDetail detail : shuffledItems)
                {
                    int slotX = screenWidth / columns;
                    int i = order % columns;

                    int targetX = i * slotX + (slotX / 2);
                    ++order;
                    // Bottom-row height. For example, height 1920 gives 960 * 31 / 100 = 297 plus
                    // 960, which is 1257, below the top row.
                    int targetY = (screenHeight / 2) * 31 / 100 + (screenHeight / 2);

                    // Update the anchor slot position for the source card.
                    Point point = new Point(targetX, targetY);
                    Anchor anchor = new Anchor(point, new boolean[0]);
                    detail.anchor = anchor;
                }

                // The list now has the originals at positions 0 to columns - 1 and the partners
                // after them. With span count columns, the grid shows them as two rows.
                gameItems.addAll(shuffledItems);

                if (adapter != null && gameList != null)
                {
                    // The grid is unfrozen only for the swap. A new layout manager carries the new
                    // span count, and the grid is frozen again after notifyDataSetChanged.
                    gameList.setLayoutFrozen(false);
                    gameList.setLayoutManager(new ScrollLockLayoutManager(this, columns));
                    adapter.items = gameItems;
                    adapter.itemCount = gameItems != null ? gameItems.size() : 1;
                    adapter.columns = columns;
                    // Thumbs shrink to 64 pixels only for round-cornered cells in rounds wider
                    // than three columns; otherwise they stay at 128.
                    adapter.thumbWidth = adapter.roundCorners && columns > 3 ? 64 : 128;
                    adapter.thumbHeight = !adapter.roundCorners || columns <= 3 ? 128 : 64;
                    adapter.notifyDataSetChanged();
                    gameList.setLayoutFrozen(true);
                }
            }
        }

        // A round starts only when both rows are complete. Otherwise control falls through to the
        // results and the finale.
        if (gameItems != null && gameItems.size() >= columns * 2)
        {
            if (wrapperLayout != null)
            {
                // Both layouts are hidden while targets are rebuilt and shown again below.
                wrapperLayout.setVisibility(View.INVISIBLE);
            }
            if (targetLayout != null)
            {
                targetLayout.setVisibility(View.INVISIBLE);
            }

            tickCounter = 0;
            canTouch = true;

            if (gameItems != null && gameItems.size() > 0)
            {
                // Every anchor is reopened and collected in gameItems order. That order is the
                // index mapping that the touch code relies on.
                targetSlots = new ArrayList<>();
                for (LevelDetail detail : gameItems)
                {
                    detail.anchor.closed = false;
                    targetSlots.add(detail.anchor);
                }
                
                wrapperLayout.setVisibility(View.VISIBLE);
                if (targetLayout != null)
                {
                    targetLayout.setVisibility(View.VISIBLE);
                }
                targetLayout.removeAllViews();
                hintViews = new ArrayList<>();

                if (drawLayers != null && drawLayers.size() > 0)
                {
                    for (TraceView traceView : drawLayers)
                    {
                        // Fills in any layer bitmap that onSizeChanged has not created yet, at
                        // full screen size.
                        if (traceView != null && traceView.layerBitmap == null)
                        {
                            traceView.layerBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
                        }
                    }
                }

                hintViews = new ArrayList<>();
                for (Anchor anchor : targetSlots)
                {
                    // Target size is the screen height over max(3, density) * 4. For example,
                    // height 1920 and density 2.75 use divisor 3, which gives 160 pixels.
                    float divisor = Math.max(3.0F, density);
                    int targetSize = (int) (screenHeight / (divisor * 4));
                    int targetX = anchor.origin.x;
                    int targetY = anchor.origin.y;
                    
                    RelativeLayout relLayout = new RelativeLayout(this);
                    // Laying the view out by hand gives it a width and height before it is
                    // attached, so the margins below can center it on the anchor.
                    relLayout.layout(0, 0, targetSize, targetSize);
                    relLayout.setGravity(Gravity.CENTER);
                    relLayout.setLayoutParams(new RelativeLayout.LayoutParams(targetSize, targetSize));
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) relLayout.getLayoutParams();
                    
                    marginParams.leftMargin = targetX - (relLayout.getWidth() / 2);
                    marginParams.topMargin = targetY - (relLayout.getHeight() / 2);
                    ImageView targetZone = new ImageView(this);
                    
                    targetZone.layout(0, 0, targetSize, targetSize);
                    targetZone.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    targetLayout.addView(relLayout);
                    relLayout.addView(targetZone);
                    
                    // Dot bitmap side is 192 / density with a circle of a quarter of that radius.
                    // For example, density 2 gives a 96-pixel bitmap with a 24-pixel radius
                    // circle.
                    int bitmapSize = (int) (192.0F / density);
                    if (dotBitmap == null)
                    {
                        Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        paint.setColor(Color.parseColor("#FFFFFF"));
                        paint.setAntiAlias(true);

                        float centerX = bitmapSize / 2;
                        float centerY = bitmapSize / 2;
                        canvas.drawCircle(centerX, centerY, bitmapSize / 4, paint);
                        dotBitmap = bitmap;
                    }

                    targetZone.setImageBitmap(dotBitmap);
                    hintViews.add(targetZone);
                }

                if (hintViews != null && hintViews.size() > 0)
                {
                    for (int sequenceIndex = 0; sequenceIndex < hintViews.size(); ++sequenceIndex)
                    {
                        if (hintViews.get(sequenceIndex) != null)
                        {
                            View hintView = hintViews.get(sequenceIndex);
                            // All dots start at zero scale. Only the first is animated here,
                            // because a zero last argument makes each finished animation start the
                            // next one, using animCounter as the index.
                            hintView.setScaleX(0.0F);
                            hintView.setScaleY(0.0F);
                        }
                    }

                    if (hintViews.get(0) != null)
                    {
                        animateScaleSequence(hintViews.get(0), 1.0F, 1.0F, 99, hintViews, 0.0F);
                    }
                }

                if (drawLayers != null && drawLayers.size() > 0)
                {
                    // Each round starts again with a blue trail on the first layer. The layers are
                    // cleared and every live path is moved to the first anchor.
                    trailPaint.setColor(Color.BLUE);
                    drawLayers.get(0).bringToFront();

                    for (TraceView traceView : drawLayers)
                    {
                        if (traceView != null)
                        {
                            if (traceView.layerCanvas != null)
                            {
                                traceView.layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            }
                            if (targetSlots != null && targetSlots.size() > 0)
                            {
                                float startX = (float) targetSlots.get(0).origin.x;
                                float startY = (float) targetSlots.get(0).origin.y;
                                if (traceView.strokePath != null)
                                {
                                    traceView.strokePath.reset();
                                    traceView.strokePath.moveTo(startX, startY);
                                }
                            }
                        }
                    }
                }

                if (soundPlayer != null)
                {
                    // Any earlier effect is stopped and released before the round-start sound is
                    // created.
                    soundPlayer.stop();
                    soundPlayer.release();
                    soundPlayer = null;
                }

                soundPlayer = MediaPlayer.create(this, R.raw.effect_next);

                if (soundPlayer != null)
                {
                    soundPlayer.start();
                }
                return;
            }

            isExiting = true;
            finish();
            return;
        }

        // Records a result only when there are items, a progress list and a challenge level. The
        // first stored entry whose tens digit equals this level is removed; breaking right after
        // the removal keeps the for-each loop from continuing over the changed list.
        if (allItems != null && allItems.size() > 0 && progressList != null && challengeLevel >= 0)
        {
            // Replace any stored result of this level with the new one.
            for (Integer progress : progressList)
            {
                int progressValue = progress;
                if (progressValue / 10 == challengeLevel)
                {
                    progressList.remove(progressList.indexOf(Integer.valueOf(progressValue)));
                    break;
                }
            }

            int itemCount = allItems.size();
            // Result is score * 3 / itemCount, at least 1, plus level * 10. For example, score 7
            // with 9 items gives 21 / 9 = 2, so level 3 stores 32. A negative score still stores
            // 1.
            progressList.add(Math.max(score * 3 / itemCount, 1) + challengeLevel * 10);
            if (sharedName != null && !sharedName.isEmpty())
            {
                MainActivity.saveIntList(this, sharedName, progressList);
            }
        }

        if (clapPlayer != null)
        {
            clapPlayer.stop();
            clapPlayer.release();
            clapPlayer = null;
        }

        clapPlayer = MediaPlayer.create(this, R.raw.main_claps);

        if (clapPlayer != null && !clapPlayer.isPlaying())
        {
            clapPlayer.start();
        }
        // Stopping the timer here means no idle path animation is posted once the finale has
        // begun.
        if (timer != null)
        {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        Random random = new Random();
        // nextInt(2) is 0 or 1, so the bubble and rocket sets are equally likely.
        boolean isRocketMotif = (random.nextInt(2) % 2) == 0;
        removedBalloonCount = 0;

        // Each bubble starts one screen height down and travels to -300.
        for (int index = 0; index < 14; ++index)
        {
            ImageButton bubbleButton = new ImageButton(this);
            
            // The returned value picks one of five drawables. Values outside 0 to 4 fall back to
            // the first rocket image, or keep the first bubble image.
            int motifGroupIndex = BubbleHelper.tagAndCycleIndex(index, 999, bubbleButton, index, 5);
            int drawableRes = R.drawable.bg_selected_bubble_1;
            if (isRocketMotif)
            {
                switch (motifGroupIndex)
                {
                    case 0:
                        drawableRes = R.drawable.bg_selected_rocket_1;
                        break;
                    case 1:
                        drawableRes = R.drawable.bg_selected_rocket_2;
                        break;
                    case 2:
                        drawableRes = R.drawable.bg_selected_rocket_3;
                        break;
                    case 3:
                        drawableRes = R.drawable.bg_selected_rocket_4;
                        break;
                    case 4:
                        drawableRes = R.drawable.bg_selected_rocket_5;
                        break;
                    default:
                        drawableRes = R.drawable.bg_selected_rocket_1;
                        break;
                }
            }
            else
            {
                switch (motifGroupIndex)
                {
                    case 0:
                        drawableRes = R.drawable.bg_selected_bubble_1;
                        break;
                    case 1:
                        drawableRes = R.drawable.bg_selected_bubble_2;
                        break;
                    case 2:
                        drawableRes = R.drawable.bg_selected_bubble_3;
                        break;
                    case 3:
                        drawableRes = R.drawable.bg_selected_bubble_4;
                        break;
                    case 4:
                        drawableRes = R.drawable.bg_selected_bubble_5;
                        break;
                }
            }

            bubbleButton.setImageDrawable(ContextCompat.getDrawable(this, drawableRes));
            bubbleButton.setOnClickListener(new MatchingGameButtonClickListener(this, isRocketMotif, bubbleButton));
            bubbleButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Each button is one sixth of the screen height wide and one third tall.
            int bubbleWidth = screenHeight / 6;
            int bubbleHeight = screenHeight / 3;
            int randomXOffset = BubbleHelper.randomOffset(screenWidth, -512,
                BubbleHelper.addToLayout(bubbleButton, new ViewGroup.LayoutParams(bubbleWidth, bubbleHeight), tracingLayout, bubbleButton, 0), 256);
                
            // Each button starts one screen height down at a random horizontal offset and rises to
            // -300. The duration comes from BubbleHelper.randomInRange.
            animateDrop(bubbleButton, BubbleHelper.randomInRange(9000, 4000), randomXOffset, screenHeight, -300);
        }
    }

    @Override
    public void onBackPressed()
    {
        // Marks the exit before the default back handling closes the activity, so chained dot
        // animations stop.
        isExiting = true;
        super.onBackPressed();
    }

    @Override
    public void onPause()
    {
        // The timer is cancelled while paused, so tick does not fire in the background; onResume
        // creates a new one.
        if (timer != null)
        {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (timer == null)
        {
            // The idle count restarts so the path animation does not fire right after resuming.
            tickCounter = 0;
            timer = new Timer();
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    MatchingGameActivity.tick(MatchingGameActivity.this);
                }
            }, 100L, 1000L);
        }
        // Hides the system bars again on each resume.
        MainActivity.hideSystemUi(this);
    }

    /**
     * Returns the index of the anchor closest to (x, y) by Euclidean distance truncated to int, or
     * -1 when that distance is not below threshold. On a tie the earlier anchor wins. For example,
     * anchor (540, 621) and touch (600, 700) give sqrt(3600 + 6241) ≈ 99, which is within 200.
     * With a null or empty list, minDistance stays -1 and 0 is returned, so callers check the size
     * before indexing.
     */
    public final int findNearestSlot(ArrayList<Anchor> slots, float x, float y, int threshold)
    {
        int minDistance = -1;
        int resultIndex = 0;

        if (slots != null && slots.size() > 0)
        {
            for (Anchor anchor : slots)
            {
                int originX = anchor.origin.x;
                int originY = anchor.origin.y;
                int distance = (int) Math.sqrt((double) ((originY - y) * (originY - y) + (originX - x) * (originX - x)));
                if (minDistance < 0 || minDistance > distance)
                {
                    minDistance = distance;
                    resultIndex = slots.indexOf(anchor);
                }
            }
        }

        return (minDistance < threshold) ? resultIndex : -1;
    }

    /**
     * Scales a view to the given factors. With grow above zero, the pivot moves to (66 * grow, 0)
     * and the animation runs once. With grow at zero or below, each finished animation starts the
     * same animation on the next entry of views, tracked by animCounter, which returns to 0 after
     * the last entry.
     */
    public final void animateScaleSequence(View view, float scaleX, float scaleY, long duration, ArrayList<ImageView> views, float grow)
    {
        if (grow > 0.0F)
        {
            view.setPivotX(66.0F * grow);
            view.setPivotY(0.0F);
        }

        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).setListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animator)
            {
            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                // Scale the next view of the sequence in once this one is done.
                if (!isExiting && grow <= 0.0F)
                {
                    ++animCounter;
                    if (views != null && views.size() > animCounter)
                    {
                        if (views.get(animCounter) != null)
                        {
                            views.get(animCounter).setScaleX(0.0F);
                            views.get(animCounter).setScaleY(0.0F);
                            animateScaleSequence(views.get(animCounter), scaleX, scaleY, duration, views, grow);
                        }
                    }
                    else
                    {
                        animCounter = 0;
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {
            }
        }).start();
    }

    /**
     * Places the view at (startX, startY) and animates a value from startY to endY with
     * ease-in-out timing, after a random delay of 0 to 1999 ms. MatchingBalloonRiseListener
     * receives each value together with the view and endY.
     */
    public final void animateDrop(View view, int duration, int startX, int startY, int endY)
    {
        view.setTranslationX(startX);
        view.setTranslationY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat((float) startY, (float) endY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(new Random().nextInt(2000));
        animator.addUpdateListener(new MatchingBalloonRiseListener(this, view, endY));
        animator.start();
    }

    /**
     * scrollEnabled is never set to true in this class, so the grid never scrolls.
     */
    public class ScrollLockLayoutManager extends GridLayoutManager
    {
        public boolean scrollEnabled = false;

        /**
         * The span count becomes the grid's column count. nextRound creates a new manager each
         * round instead of changing the span.
         */
        public ScrollLockLayoutManager(Context context, int spanCount)
        {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically()
        {
            // Scrolling is allowed only when the flag is set and the grid itself allows it.
            return scrollEnabled && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally()
        {
            // Same rule as the vertical case.
            return scrollEnabled && super.canScrollHorizontally();
        }
    }

    /**
     * Full-screen drawing layer that also handles the game's touches. layerBitmap keeps committed
     * match lines, strokePath shows the drag in progress with the shared trailPaint, and guidePath
     * is drawn on top with the thin linePaint.
     */
    public class TraceView extends View
    {
        public Path strokePath = new Path();
        public Bitmap layerBitmap;
        public Canvas layerCanvas;
        public Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
        public Paint linePaint = new Paint();
        /**
         * Previous sampled touch point, used as the control point when smoothing the stroke.
         */
        public float lastX;
        public float lastY;
        public Path guidePath = new Path();

        public TraceView(Context context)
        {
            super(context);
            // Thin 4-pixel blue stroke with mitered corners, used only for guidePath.
            linePaint.setAntiAlias(true);
            linePaint.setColor(Color.BLUE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeJoin(Paint.Join.MITER);
            linePaint.setStrokeWidth(4.0F);
        }

        /**
         * The bitmap is created only when none exists, so later size changes keep its first size.
         * The canvas is rebuilt each time so it wraps the current bitmap, including one nextRound
         * may have allocated first.
         */
        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh)
        {
            super.onSizeChanged(w, h, oldw, oldh);
            if (layerBitmap == null)
            {
                layerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            layerCanvas = new Canvas(layerBitmap);
        }

        @Override
        public void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            // Draws the committed lines first, then the live stroke, then the guide on top.
            canvas.drawBitmap(layerBitmap, 0.0F, 0.0F, bitmapPaint);
            canvas.drawPath(strokePath, trailPaint);
            canvas.drawPath(guidePath, linePaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event)
        {
            float x = event.getX();
            float y = event.getY();

            // While touch is disabled, returning false on a press means this view receives none of
            // the rest of that gesture.
            if (!canTouch)
            {
                return false;
            }

            int action = event.getAction();
            Anchor closestSlot = null;
            // Played when the press lands away from any anchor. A press on an anchor replaces it
            // with that item's name sound.
            int lineResID = R.raw.effect_wrong6;

            if (action == MotionEvent.ACTION_DOWN)
            {
                MatchingGameActivity.moveHand(MatchingGameActivity.this, x, y, 0);
                strokePath.reset();
                // A press counts as starting on an anchor only within 200 pixels of one. The
                // stroke then begins at the anchor's center instead of at the finger.
                touchIndex = findNearestSlot(targetSlots, x, y, 200);

                if (touchIndex >= 0 && targetSlots != null && targetSlots.size() > touchIndex)
                {
                    float startX = (float) targetSlots.get(touchIndex).origin.x;
                    float startY = (float) targetSlots.get(touchIndex).origin.y;
                    strokePath.moveTo(startX, startY);
                    if (gameItems != null && gameItems.size() > touchIndex)
                    {
                        // The touched item's nameSoundResId is played as a raw sound resource. Touches
                        // away from any slot play effect_wrong6.
                        lineResID = gameItems.get(touchIndex).nameSoundResId;
                    }
                }
                else
                {
                    strokePath.moveTo(x, y);
                }

                // Replaces any playing sound so presses in quick succession do not stack players.
                if (soundPlayer != null)
                {
                    soundPlayer.stop();
                    soundPlayer.release();
                    soundPlayer = null;
                }

                soundPlayer = MediaPlayer.create(MatchingGameActivity.this, lineResID);
                if (soundPlayer != null)
                {
                    soundPlayer.start();
                }

                lastX = x;
                lastY = y;

                Log.d("start xy==>", x + "," + y);
            }
            else if (action == MotionEvent.ACTION_UP)
            {
                int correctTargetId = 0;
                // Kept before any match handling, because the partner search below reads the item
                // at the starting index.
                int gridIndex = touchIndex;
                if (canTouch && targetSlots != null && targetSlots.size() > touchIndex && touchIndex >= 0)
                {
                    // Starting from an already-closed anchor cannot match and is handled as a
                    // miss.
                    if (!targetSlots.get(touchIndex).closed)
                    {
                        int releaseIndex = findNearestSlot(targetSlots, x, y, 200);
                        // A match needs a release within 200 pixels of a different anchor whose
                        // item has the same slot value as the starting item. Both anchors are then
                        // closed and the release anchor becomes the line's end point.
                        if (releaseIndex >= 0 && releaseIndex != touchIndex && touchIndex >= 0 && gameItems != null)
                        {
                            if (gameItems.size() > Math.max(releaseIndex, touchIndex) && gameItems.get(touchIndex).slot == gameItems.get(releaseIndex).slot)
                            {
                                correctTargetId = 1;
                                gameItems.get(touchIndex).anchor.closed = true;
                                gameItems.get(releaseIndex).anchor.closed = true;
                                closestSlot = gameItems.get(releaseIndex).anchor;
                            }
                        }
                    }

                    // A miss costs one point, replays the start sound and moves the hand guide to
                    // the first open anchor. A press that began away from every anchor skips this
                    // whole block without penalty.
                    if (correctTargetId == 0)
                    {
                        score = score - 1;
                        if (soundPlayer != null)
                        {
                            soundPlayer.stop();
                            soundPlayer.release();
                            soundPlayer = null;
                        }

                        soundPlayer = MediaPlayer.create(MatchingGameActivity.this, lineResID);
                        if (soundPlayer != null)
                        {
                            soundPlayer.start();
                        }

                        int slotIndex = 0;
                        // Counts closed anchors from the front until the first open one. If all
                        // are closed, slotIndex equals the size and the hand stays put.
                        for (Anchor anchor : targetSlots)
                        {
                            if (!anchor.closed)
                            {
                                break;
                            }
                            slotIndex++;
                        }

                        if (targetSlots.size() > slotIndex)
                        {
                            float handWidth = handGuide.getWidth();
                            float handHeight = handGuide.getHeight();
                            handGuide.setX((float) targetSlots.get(slotIndex).origin.x - (handWidth / 2.0F));
                            handGuide.setY((float) targetSlots.get(slotIndex).origin.y - (handHeight / 2.0F));
                        }
                    }
                }

                if (closestSlot != null)
                {
                    // The finished line is snapped to the release anchor's center and committed to
                    // this layer's bitmap.
                    strokePath.lineTo((float) closestSlot.origin.x, (float) closestSlot.origin.y);
                    layerCanvas.drawPath(strokePath, trailPaint);
                }
                else if (layerCanvas != null)
                {
                    // A miss wipes only this layer's bitmap. Lines from earlier matches were
                    // committed on other layers.
                    layerCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                }

                Log.d("end xy", lastX + "," + lastY);
                guidePath.reset();
                // Both live paths are cleared so only committed lines remain after the release.
                strokePath.reset();

                if (closestSlot != null)
                {
                    // Touch is held off until the success sound is set up below. It is turned back
                    // on only when pairs remain.
                    canTouch = false;
                    boolean completed = true;

                    if (targetSlots != null && targetSlots.size() > 0)
                    {
                        for (Anchor anchor : targetSlots)
                        {
                            if (!anchor.closed)
                            {
                                completed = false;
                                break;
                            }
                        }
                    }

                    score++;
                    if (gameItems != null && gameItems.size() > gridIndex && adapter != null && gameList != null)
                    {
                        int slot = gameItems.get(gridIndex).slot;
                        int matchingSlotIndex = -1;
                        int start = 0;
                        int end = 0;

                        // Look for the partner card in the other half of the grid.
                        if (touchIndex < gameItems.size() / 2)
                        {
                            end = gameItems.size() / 2;
                            for (int pos = start + end; pos < gameItems.size(); pos++)
                            {
                                if (gameItems.get(pos).slot == slot)
                                {
                                    matchingSlotIndex = pos;
                                    break;
                                }
                            }
                        }
                        else
                        {
                            for (int pos2 = 0; pos2 < gameItems.size() / 2; pos2++)
                            {
                                if (gameItems.get(pos2).slot == slot)
                                {
                                    matchingSlotIndex = pos2;
                                    break;
                                }
                            }
                        }

                        gameList.setLayoutFrozen(false);
                        // The adapter receives both positions and refreshes just those two cells.
                        // If no partner was found, both positions are cleared to -1 and nothing is
                        // refreshed.
                        adapter.expandedPosition = touchIndex;
                        adapter.selectedPosition = matchingSlotIndex;

                        if (matchingSlotIndex >= 0 && touchIndex >= 0)
                        {
                            adapter.notifyItemRangeChanged(touchIndex, 1);
                            adapter.notifyItemRangeChanged(matchingSlotIndex, 1);
                        }
                        else
                        {
                            adapter.expandedPosition = -1;
                            adapter.selectedPosition = -1;
                        }
                        gameList.setLayoutFrozen(true);
                    }

                    if (soundPlayer != null)
                    {
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }

                    // The completion listener receives whether every anchor is now closed.
                    soundPlayer = MediaPlayer.create(MatchingGameActivity.this, R.raw.effect_ting_ting);
                    if (soundPlayer != null)
                    {
                        soundPlayer.start();
                        soundPlayer.setOnCompletionListener(new MatchingGameCompletionListener(MatchingGameActivity.this, completed));

                        // With pairs left, the hand moves to the first open anchor and the next
                        // layer becomes the drawing surface.
                        if (!completed && targetSlots != null && targetSlots.size() > 0)
                        {
                            if (targetSlots != null && targetSlots.size() > 0)
                            {
                                float handWidth = handGuide.getWidth();
                                float handHeight = handGuide.getHeight();
                                int slotIndex = 0;

                                for (Anchor anchor : targetSlots)
                                {
                                    if (!anchor.closed)
                                    {
                                        break;
                                    }
                                    slotIndex++;
                                }

                                if (targetSlots.size() > slotIndex)
                                {
                                    handGuide.setX((float) targetSlots.get(slotIndex).origin.x - (handWidth / 2.0F));
                                    handGuide.setY((float) targetSlots.get(slotIndex).origin.y - (handHeight / 2.0F));

                                    int completedCount = 0;
                                    for (Anchor anchor : targetSlots)
                                    {
                                        if (anchor != null && anchor.closed)
                                        {
                                            completedCount++;
                                        }
                                    }

                                    // Each matched pair draws on its own layer with its own color.
                                    completedCount = completedCount / 2;
                                    if (completedCount >= 0 && drawLayers.size() > completedCount)
                                    {
                                        TraceView traceView = drawLayers.get(completedCount);
                                        int trailColor = (completedCount != 1 ? 
                                                (completedCount != 2 ? 
                                                (completedCount != 3 ? 
                                                (completedCount == 4 ? Color.YELLOW : Color.GREEN) : Color.RED) : Color.CYAN) : Color.GREEN);
                                        trailPaint.setColor(trailColor);
                                        traceView.bringToFront();
                                    }
                                }
                            }
                            // Re-enabled only on this path. A completed round, or a failed sound
                            // player, leaves touch off.
                            canTouch = true;
                        }
                    }
                }
            }
            else if (action == MotionEvent.ACTION_MOVE)
            {
                // The hand follows the finger, which also restarts the idle count.
                MatchingGameActivity.moveHand(MatchingGameActivity.this, x, y, 1);
                Log.d("move xy==>", x + "," + y);
                
                float deltaX = Math.abs(x - lastX);
                float deltaY = Math.abs(y - lastY);

                // Moves under 4 pixels on both axes are ignored. Otherwise a quadratic segment
                // bends through the last point toward the midpoint: from (100, 100) to (110, 104)
                // it draws quadTo(100, 100, 105, 102).
                if (deltaX >= 4.0F || deltaY >= 4.0F)
                {
                    strokePath.quadTo(lastX, lastY, (x + lastX) / 2.0F, (y + lastY) / 2.0F);
                    lastX = x;
                    lastY = y;
                }
            }
            else
            {
                // Other actions are consumed without a redraw.
                return true;
            }

            invalidate();
            return true;
        }
    }
}
