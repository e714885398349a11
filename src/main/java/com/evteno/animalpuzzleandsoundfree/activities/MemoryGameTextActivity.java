/*
 * Runs a memory matching game that shows items in rounds of card pairs. onCreate picks the item
 * list: from the intent, a challenge slice of MainActivity.themeItems, or a random draw that
 * avoids recently used indices. It shuffles that list, builds the grid adapter and calls
 * loadNextRound. Each round takes the next groupSize items from offset, makes two cards per item
 * and gives them to the adapter with a grid size chosen by levelMode. When no full round is left,
 * it stores a star score, plays applause and floats 14 rocket or bubble buttons, while the exiting
 * flag blocks rounds after back or destroy.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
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

import app.adapters.MemoryTextCardAdapter;
import app.model.LevelInfo;
import app.model.LevelProgress;
import app.puzzle.ui.MemoryTextClickListener;
import app.puzzle.ui.MemoryTextSlideOrExitListener;
import app.puzzle.ui.TranslationUpdateListener;
import app.util.BubbleHelper;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MemoryGameTextActivity extends AppCompatActivity implements MemoryTextCardAdapter.MatchListener {
    public ImageView backgroundImage;

    public MemoryTextCardAdapter adapter;
    /**
     * Two cards per item of the current round; still null when the adapter is built in onCreate,
     * and replaced by loadNextRound.
     */
    public ArrayList<LevelProgress> cards;
    public ImageButton quitButton;
    public RecyclerView recyclerView;
    public boolean animating;
    public ArrayList<LevelInfo> levels;
    public MediaPlayer mediaPlayer;
    public RelativeLayout gameLayout;
    /**
     * Pairs in the current round; 0 means no round has run yet, which each levelMode branch of
     * loadNextRound uses to pick the first size.
     */
    public int groupSize = 0;
    public int removedBalloonCount = 0;
    /**
     * Index in levels of the current round's first item; loadNextRound adds the previous groupSize
     * before it picks the new one.
     */
    public int offset = 0;
    /**
     * Selects the round-size sequence in loadNextRound; above 1 it also raises the random draw to
     * 21 items, and above 0 it is passed to the adapter as a flag.
     */
    public int levelMode = 0;
    public boolean exiting = false;
    public boolean textAndImage = true;
    public RelativeLayout wrapperLayout;
    /**
     * Preference name for savedResults; when null or empty, savedResults stays null and no score
     * is saved.
     */
    public String sharedPrefKey = "";
    /**
     * -1 when no challenge; 0 to 7 select a 9-item slice of themeItems, 8 and above force
     * levelMode 2 with a 21-item slice.
     */
    public int challengeIndex = -1;
    /**
     * Each entry packs challengeIndex * 10 + stars, so challenge 3 with 2 stars is stored as 32.
     */
    public ArrayList<Integer> savedResults;
    public int totalPairs = 0;
    public boolean lowMemoryDevice = MainActivity.lowMemoryDevice;
    /**
     * Counts 2-pair rounds in levelMode 0 before the game moves to 3-pair rounds.
     */
    public int repeatCount = 0;
    public int lowBitmapWidth = 256;
    public int lowBitmapHeight =256;
    public int bitmapHeight =512;
    public int bitmapWidth =512;
    /**
     * Shared metrics copied from MainActivity; onCreate measures the display itself when either
     * size is not positive.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public float screenDensity = MainActivity.screenDensity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        levels = (ArrayList<LevelInfo>) intent.getSerializableExtra("numbers");
        levelMode = intent.getIntExtra("current_level_game", 0);
        textAndImage = intent.getBooleanExtra("isMemoryTextAndImage", true);
        sharedPrefKey = intent.getStringExtra("name_shared");
        challengeIndex = intent.getIntExtra("current_selected_level_challenge",-1);
        // A missing stored list becomes an empty one, so the score code in loadNextRound can
        // always add to it.
        if (sharedPrefKey != null && !sharedPrefKey.isEmpty()) {
            savedResults = MainActivity.loadIntList(this, sharedPrefKey);
            if (savedResults == null) {
                savedResults = new ArrayList<>();
            }
        }
        int cardCount = 9;
        // Challenge c takes items 9c to 9c+8, e.g. challenge 2 takes indices 18 to 26.
        if(challengeIndex>=0 && challengeIndex<8){
            levels=new ArrayList<>(MainActivity.themeItems.subList(9*challengeIndex,9*(challengeIndex+1))) ;
        }else if(challengeIndex>=8){
            levelMode=2;
            int size = MainActivity.themeItems.size();
            levels = new ArrayList<>(MainActivity.themeItems.subList(size - 21 - 1, size - 1));
        }
        if (levelMode > 1)
            cardCount = 21;
        // With no usable list, draws cardCount random items and skips indices stored in the
        // challenge history.
        if (levels == null || levels.size()==0) {
            String sharedPrefNameChallenge = getString(R.string.share_preference_memory_text_history_items_challenge);
            ArrayList<Integer> recentIndices = MainActivity.loadIntList(this, sharedPrefNameChallenge);
            levels = new ArrayList<>();
            int availableCount = MainActivity.themeItems.size();
            // levels then refers to the shared list itself, so the shuffle below reorders
            // MainActivity.themeItems too.
            if (availableCount < cardCount) {
                levels = MainActivity.themeItems;
            } else {
                // Clears the history when too few unused indices remain, e.g. 30 items, 15 recent
                // and 21 needed gives 36 > 30; this leaves at least cardCount free indices, so the
                // loop below ends.
                if (availableCount < recentIndices.size() + cardCount) {
                    recentIndices = new ArrayList<>();
                }
                for (int i = 0; i < cardCount; i++) {
                    Random rand = new Random();
                    int rndIndex = rand.nextInt(availableCount);
                    // Each pick is added to recentIndices, so this retry also stops one draw from
                    // repeating an item.
                    while (recentIndices.contains(rndIndex)) {
                        rand = new Random();
                        rndIndex = rand.nextInt(availableCount);
                    }
                    LevelInfo randomItem = MainActivity.themeItems.get(rndIndex);
                    levels.add(randomItem);
                    recentIndices.add(rndIndex);
                }
                if (sharedPrefNameChallenge != null && !sharedPrefNameChallenge.isEmpty()) {
                    MainActivity.saveIntList(this, sharedPrefNameChallenge, recentIndices);
                }
            }
        }
        Collections.shuffle(levels);
        // Ends the activity before any layout is set when no items are left.
        if (levels == null || levels.size() == 0) {
            finish();
            return;
        }
        // Integer division, so 9 items give 4.
        totalPairs = levels.size() / 2;
        setContentView(R.layout.activity_memory);
        // Fallback measurement when MainActivity did not supply the screen size.
        if (screenHeight <= 0 || screenWidth <= 0) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = BubbleHelper.getDisplayMetrics(display);
            float density = getResources().getDisplayMetrics().density;
            display.getMetrics(outMetrics);
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
            screenDensity = density;
        }
        gameLayout = findViewById(R.id.rl_memoryGame);
        wrapperLayout = findViewById(R.id.rl_wrapper_memory);
        recyclerView = findViewById(R.id.recyclerView);
        backgroundImage = findViewById(R.id.iv_thumb_bg);
        if (backgroundImage != null) {
            backgroundImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_2, lowMemoryDevice ? lowBitmapWidth : bitmapWidth, lowMemoryDevice ? lowBitmapHeight : bitmapHeight));
        }
        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new MemoryTextSlideOrExitListener(this));
        // screenDensity serves as the pivot ratio, so the pivot sits 66 dp from the button's left
        // edge.
        scaleButton(quitButton, 0.75f, 0.75f, 750L, screenDensity);
        // groupSize is still 0 here, so the first round starts at offset 0.
        offset = -groupSize;
        adapter = new MemoryTextCardAdapter(cards, this, textAndImage, levelMode > 0, screenWidth, screenHeight, lowMemoryDevice, screenDensity);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // Without an item animator, the notifyDataSetChanged call of each new round swaps cards
        // without change animations.
        recyclerView.setItemAnimator(null);
        loadNextRound();
        MainActivity.launchCounter++;
    }

    @Override
    public void onDestroy() {
        // Set first, so loadNextRound returns at once if it is called during or after teardown.
        exiting = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (gameLayout != null) {
            // Walks backwards because removeView shifts the indices of later children.
            for (int i = gameLayout.getChildCount() - 1; i >= 0; i--) {
                View child = gameLayout.getChildAt(i);
                // Only children with an Integer tag of 999 or more are removed; other tags and
                // untagged views stay.
                if (child != null && child.getTag() != null && child.getTag().getClass() == Integer.class && ((Integer) child.getTag()) >= 999) {
                    child.clearAnimation();
                    gameLayout.removeView(child);
                }
            }
        }
        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    // Picks the pair count and grid size of the next round, or celebrates when all items are used.
    public void loadNextRound() {
        if (exiting) return;
        // Skips past the items of the round just played, using its size before groupSize changes
        // below.
        offset += groupSize;
        int spanY = 2;
        int spanX = 2;
        // Trace: calls 1 to 3 give 2 pairs, and on the 4th call repeatCount is 2, so groupSize
        // becomes 3 with a 3 by 2 grid; later calls keep 3 pairs with 2 by 2 span values.
        if (levelMode == 0) {
            if (groupSize ==0) {
                groupSize = 2;
                spanX = 2;
            } else if (groupSize != 2) {
                spanX = 2;
            } else {
                if (repeatCount++ > 1) {
                    groupSize = 3;
                    spanX = 3;
                    spanY = 2;
                }
            }
        } else if (levelMode == 1) {
            switch (groupSize) {
                case 0:
                    groupSize=3;
                    spanX = 3;
                    spanY = 2;
                    break;
                case 3:
                    groupSize=6;
                       spanX = 4;
                    spanY = 3;
                    break;
                default:
                    spanX = 2;
                    spanY = 2;
                    break;
            }
        } else {
            switch (groupSize) {
                case 0:
                    groupSize=2;
                    spanX = 2;
                    spanY = 2;
                    break;
                case 2:
                    groupSize=3;
                    spanX = 3;
                    spanY = 2;
                    break;
                case 3:
                    groupSize=6;
                        spanX = 4;
                    spanY = 3;
                    break;
                case 6:
                    groupSize=10;
                    spanX = 5;
                    spanY = 4;
                    break;
                case 10:
                    groupSize=2;
                     spanX = 2;
                    spanY = 2;
                    break;
                default:
                    spanX = 2;
                    spanY = 2;
                    break;
            }
        }
        // End check: in levelMode 0 with 9 items, rounds of 2, 2, 2 and 3 use all 9, and the next
        // 3-pair round at offset 9 no longer fits.
        if (offset + groupSize > levels.size()) {
            if (levels != null && levels.size() > 0 && savedResults != null && challengeIndex >= 0) {
                // Drops the first earlier result for this challenge; the break is needed because
                // removing during a for-each would throw on the next step.
                for (Integer entry : savedResults) {
                    if ((entry / 10) == challengeIndex) {
                        // indexOf returns an int, so this calls remove by position rather than by
                        // value.
                        savedResults.remove(savedResults.indexOf(entry));
                        break;
                    }
                }
                int levelCount = levels.size();
                // With 9 items, totalPairs is 4, so 4 * 3 / 9 = 1 star; the result is kept between
                // 1 and 3.
                int stars = Math.max(Math.max(totalPairs, 1) * 3 / levelCount, 1);
                stars = Math.min(stars, 3);
                // Decoded above through entry / 10, which works while stars stays below 10.
                int finalScore = stars + challengeIndex * 10;
                savedResults.add(finalScore);
                if (sharedPrefKey != null && !sharedPrefKey.isEmpty()) {
                    MainActivity.saveIntList(this, sharedPrefKey, savedResults);
                }
            }
            // Frees any earlier player before a new one; MediaPlayer.create returns null on
            // failure, which the check below allows for.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.main_claps);
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            // A coin flip picks rockets or bubbles for all 14 buttons.
            boolean isCartoonRocket = new Random().nextInt(2) % 2 == 0;
            removedBalloonCount = 0;
            for (int i = 0; i < 14; i++) {
                ImageButton imageButton = new ImageButton(this);
                // Any result other than 1 to 4 falls to the first drawable of the chosen set.
                int randomChoice = BubbleHelper.tagAndCycleIndex(i, 999, imageButton, i, 5);
                int drawableRes;
                if (isCartoonRocket) {
                    switch (randomChoice) {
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
                } else {
                    switch (randomChoice) {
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
                        default:
                            drawableRes = R.drawable.bg_selected_bubble_1;
                            break;
                    }
                }
                imageButton.setImageDrawable(ContextCompat.getDrawable(this, drawableRes));
                imageButton.setOnClickListener(new MemoryTextClickListener(this, isCartoonRocket, imageButton));
                imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Each button is one sixth of the screen height wide and one third tall.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenHeight / 6, screenHeight / 3);
                Random random = BubbleHelper.addToLayout(imageButton, layoutParams, gameLayout, imageButton, 0);
                // Starts at the bottom edge and rises to 300 px above the top.
                int startY = screenHeight;
                int startX = BubbleHelper.randomOffset(screenWidth, -512, random, 256);
                animateBubble(imageButton, BubbleHelper.randomInRange(9000, 4000), startX, startY, -300);
            }
            // No new cards are loaded after the celebration.
            return;
        } else {
            // Card ids i and i + groupSize share title, sound and image; only the second copy gets
            // the textAndImage flag, e.g. 3 pairs make ids 0 to 5 with pairs (0,3), (1,4) and
            // (2,5).
            cards = new ArrayList<>();
            for (int i = 0; i < groupSize; i++) {
                LevelInfo item = levels.get(offset + i);
                cards.add(new LevelProgress(i, item.title, item.nameSoundResId, false, false,  item.puzzleResId,false));
                cards.add(new LevelProgress(i + groupSize, item.title, item.nameSoundResId, false, false,  item.puzzleResId,textAndImage));
            }
            Collections.shuffle(cards);
            if (adapter != null && recyclerView != null) {
                // A new manager each round, because the span count changes between rounds.
                recyclerView.setLayoutManager(new LockableGridLayoutManager(this, spanX));
                adapter.spanX = spanX;
                adapter.spanY = spanY;
                adapter.cards = cards;
                // Kept in step with the new list before notifying, so the adapter's count matches
                // the cards.
                adapter.itemCount = (cards != null) ? cards.size() : 0;
                adapter.notifyDataSetChanged();
            }
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.effect_next);
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                // Clears any completion listener, so nothing runs when the round sound ends.
                mediaPlayer.start();mediaPlayer.setOnCompletionListener(null);
            }

        }
    }


    @Override
    public void onBackPressed() {
        exiting = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so full-screen mode comes back after returning to the game.
        MainActivity.hideSystemUi(this);
    }

    /**
     * With a positive ratio the pivot is top-left offset by ratio * 66 px, e.g. density 2 gives
     * 132 px; otherwise the view's own pivot is used.
     */
    public final void scaleButton(View button, float scaleX, float scaleY, long duration, float pivotRatio) {
        if (pivotRatio > 0) {
            button.setPivotX(pivotRatio * 66);
            button.setPivotY(0);
        }
        button.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }

    public final void animateBubble(View bubble, int duration, int startX, int startY, int endY) {
        // Moves the view to its start before the random delay of up to 2 s, so it waits off-screen
        // instead of at the layout position.
        bubble.setTranslationX(startX);
        bubble.setTranslationY(startY);
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(new Random().nextInt(2000));
        animator.addUpdateListener(new TranslationUpdateListener(this, bubble, endY));
        animator.start();
    }

    // Grid that does not scroll unless scrollEnabled is set.
    public class LockableGridLayoutManager extends GridLayoutManager {
        public boolean scrollEnabled = false;

        public LockableGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollEnabled && super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }
}
