/*
 * Runs a card-matching memory game. onCreate chooses the item list: the intent's list, a fixed
 * slice of MainActivity.themeItems for a selected level, or a random draw that avoids a saved
 * history. It then shuffles the list, measures the screen and calls advanceRound. Each
 * advanceRound call deals the next pairs into a non-scrolling RecyclerView grid whose shape
 * depends on gameType and screen aspect, moving through levelItems with roundStart and roundPairs.
 * When no full round is left, it saves stars and launches 14 animated bubbles or rockets.
 * isDestroyed stops further rounds, and onDestroy releases the sound and removes the launched
 * views.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MemoryCardAdapter;
import app.model.LevelInfo;
import app.model.LevelProgress;
import app.puzzle.ui.MemoryBubbleAnimatorListener;
import app.puzzle.ui.MemorySlideOrExitListener;
import app.puzzle.ui.MemoryBalloonClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.BitmapUtils;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MemoryGameActivity extends AppCompatActivity implements MemoryCardAdapter.MemoryGameHost {
    /**
     * When true, the background is decoded at smallWidth/smallHeight (256) instead of
     * fullWidth/fullHeight (512).
     */
    public boolean useSmallImages = MainActivity.lowMemoryDevice;
    public ArrayList<LevelInfo> levelItems;
    public RecyclerView recyclerView;
    public MemoryCardAdapter adapter;
    public String sharedPrefName = "";
    /**
     * roundStart is the index in levelItems of the current round's first item, and roundPairs is
     * that round's pair count. Both start at 0, which advanceRound treats as "first round". score
     * starts at half the item count and feeds the star count at the end.
     */
    public int selectedLevel = -1, score = 0, smallWidth = 256, smallHeight = 256, fullWidth = 512, fullHeight = 512, roundPairs = 0, twoPairRounds = 0, removedBalloonCount = 0,
            roundStart = 0, gameType = 0;
    public ArrayList<LevelProgress> cards;

    public MediaPlayer mediaPlayer;
    public RelativeLayout memoryGameLayout, wrapperLayout;
    public ImageView backgroundImage;
    public ImageButton quitButton;
    public boolean isDestroyed = false;
    public boolean isTextAndImage = false, isBigWidth, isNarrow = false;
    /**
     * Loaded in onCreate only when sharedPrefName is non-empty, otherwise null, and then no stars
     * are saved.
     */
    public ArrayList<Integer> stars;

    /**
     * Copied from MainActivity statics. onCreate measures the display itself when either size is
     * zero or negative.
     */
    public int height = MainActivity.screenHeight, width = MainActivity.screenWidth;
    public float density = MainActivity.screenDensity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        levelItems = (ArrayList<LevelInfo>) intent.getSerializableExtra("numbers");
        int currentLevel = intent.getIntExtra("current_level_game", 0);
        gameType = currentLevel;
        isTextAndImage = intent.getBooleanExtra("isMemoryTextAndImage", false);
        sharedPrefName = intent.getStringExtra("name_shared");
        selectedLevel = intent.getIntExtra("current_selected_level_challenge", -1);
        // A null or empty pref name leaves stars null.
        if (sharedPrefName != null && !sharedPrefName.isEmpty()) {
            stars = MainActivity.loadIntList(MemoryGameActivity.this, sharedPrefName);
            if (stars == null) stars = new ArrayList<>();
        }
        if (selectedLevel >= 0 && selectedLevel < 8) {
            // The slice is copied into a new list because subList is a view, and the shuffle below
            // would otherwise reorder themeItems itself. Level 2 takes indices 18 to 26, so
            // themeItems needs at least (selectedLevel + 1) * 9 entries.
            levelItems = new ArrayList<>(MainActivity.themeItems.subList(selectedLevel * 9, (selectedLevel + 1) * 9));
        } else if (selectedLevel >= 8) {
            currentLevel = 2;
            gameType = 2;
            int len = MainActivity.themeItems.size(), q = 21;
            // This takes 21 items ending just before the last entry. With 100 items that is
            // indices 78 to 98. It needs at least 22 items or subList throws.
            levelItems = new ArrayList<>(MainActivity.themeItems.subList(len - q - 1, len - 1));
        }
        int pairQty = 9;
        // gameType 2 deals 2+3+6+10 = 21 pairs, hence 21 items. The other types deal 9.
        if (currentLevel > 1) {
            pairQty = 21;
        }
        if (levelItems == null || levelItems.size() == 0) {
            String key = getString(R.string.share_preference_memory_history_items_challenge);
            // Indexes already used in earlier random games are stored under this key, so the next
            // draw avoids repeats.
            ArrayList<Integer> indexes = MainActivity.loadIntList(MemoryGameActivity.this, key);
            levelItems = new ArrayList<>();
            int len = MainActivity.themeItems.size();
            if (len >= pairQty) {
                // start a fresh history when not enough unused items are left
                if (len >= pairQty + indexes.size()) {
                } else indexes = new ArrayList<Integer>();
                // The reset above leaves at least pairQty indexes outside the history, so the
                // rejection loop always finds one. With 30 items, 9 pairs and 25 used, 30 < 34
                // resets the history. Adding each pick to indexes also stops one item being drawn
                // twice in a game.
                for (int x = 0; x < pairQty; x++) {
                    Random random = new Random();
                    int i = random.nextInt(len);
                    while (indexes.contains(i)) {
                        random = new Random();
                        i = random.nextInt(len);
                    }
                    LevelInfo info = MainActivity.themeItems.get(i);
                    levelItems.add(info);
                    indexes.add(i);
                }
                if (key != null && !key.isEmpty()) {
                    MainActivity.saveIntList(MemoryGameActivity.this, key, indexes);
                }
            } else {
                // Here levelItems is the shared themeItems list itself, so the shuffle below
                // reorders MainActivity.themeItems.
                levelItems = MainActivity.themeItems;
            }
        }

        Collections.shuffle(levelItems);

        if (levelItems == null || levelItems.size() == 0) {
            finish();
            return;
        }
        score = levelItems.size() / 2;
        setContentView(R.layout.activity_memory);
        if (height <= 0 || width <= 0) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(display);
            float density = getResources().getDisplayMetrics().density;
            display.getMetrics(metrics);
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            this.height = height;
            this.width = width;
            this.density = density;
        }
        // The screen counts as narrow when width/height is below 16:9. 1080x1920 gives 9720 <
        // 30720, so it is narrow. 1920x1080 gives 17280 < 17280, which is false, so exactly 16:9
        // is wide.
        isNarrow = width * 9 < height * 16;
        memoryGameLayout = findViewById(R.id.rl_memoryGame);
        wrapperLayout = findViewById(R.id.rl_wrapper_memory);
        recyclerView = findViewById(R.id.recyclerView);

        backgroundImage = findViewById(R.id.iv_thumb_bg);
        if (backgroundImage != null) {
            backgroundImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_2, useSmallImages ? smallWidth : fullWidth, useSmallImages ? smallHeight : fullHeight));
        }

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new MemorySlideOrExitListener(this));
        animateScale(quitButton, 0.75f, 0.75f, 750, density);

        // cards is still null here. advanceRound fills adapter.cards before the first layout.
        adapter = new MemoryCardAdapter(cards, this, isTextAndImage, gameType > 0, width, height, useSmallImages);


        adapter.host = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        // This deals the first round. Every later round comes from another advanceRound call.
        advanceRound();
        MainActivity.launchCounter++;
    }


    @Override
    public void onDestroy() {
        // This is set first so any advanceRound call still pending returns at once.
        this.isDestroyed = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (memoryGameLayout != null) {
            // The loop runs backwards because removing a child shifts the indexes of those after
            // it. Views with an Integer tag of 999 or more are the ones set up with base tag 999
            // in the celebration loop.
            for (int i = memoryGameLayout.getChildCount() - 1; i >= 0; i--) {
                View view = memoryGameLayout.getChildAt(i);
                if (view != null && view.getTag() != null && view.getTag().getClass() == Integer.class && (int) view.getTag() >= 999) {
                    view.clearAnimation();
                    memoryGameLayout.removeView(view);
                }
            }
        }

        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    /**
     * Deals the next round. roundStart moves past the previous round's items, and roundPairs becomes
     * this round's pair count. Each pair gives two cards, so columns * rows always equals 2 *
     * roundPairs, e.g. 3 pairs on 3x2 or 10 pairs on 5x4.
     */
    public void advanceRound() {
        if (this.isDestroyed) {
            return;
        }
        // The start must move by the previous roundPairs before that count is updated for the new
        // round.
        roundStart = roundStart + roundPairs;
        int columns = 2, rows = 2;
        // With 9 items, gameType 0 deals rounds of 2, 2, 2 and 3 pairs starting at 0, 2, 4 and 6.
        // The next call starts at 9, keeps 3 pairs, and fails the size check below, which ends the
        // game.
        if (gameType == 0) {
            if (roundPairs == 0) {
                columns = 2;
                rows = 2;
                roundPairs = columns;
            } else if (roundPairs == 2) {
                columns = 2;
                rows = 2;
                // In gameType 0, the 2x2 board is dealt three times before twoPairRounds passes 1 and
                // the round grows to three pairs.
                if (twoPairRounds++ > 1) {
                    columns = 3;
                    rows = 2;
                    if (isNarrow) {
                        columns = 2;
                        rows = 3;
                    }
                    roundPairs = 3;
                }


            }
        } else if (gameType == 1) {
            // With 9 items, gameType 1 deals 3 then 6 pairs. The next start, 9, plus 6 exceeds the
            // list and ends the game.
            if (roundPairs == 0) {
                columns = 3;
                rows = 2;
                roundPairs = 3;
                if (isNarrow) {
                    columns = rows;
                    rows = 3;
                }
            } else if (roundPairs == 3) {
                columns = 4;
                rows = 3;
                roundPairs = 6;
                if (isNarrow) {
                    columns = 3;
                    rows = 4;
                }
            }
        } else {
            // With 21 items, rounds of 2, 3, 6 and 10 pairs start at 0, 2, 5 and 11. The next
            // start is 21, roundPairs wraps to 2, and 23 > 21 ends the game.
            if (roundPairs == 0) {
                columns = 2;
                rows = 2;
                roundPairs = 2;
            } else if (roundPairs == 2) {
                roundPairs = 3;
                if (isNarrow) {
                    columns = rows;
                    rows = 3;
                } else {
                    columns = 3;
                }

            } else if (roundPairs == 3) {
                columns = 4;
                rows = 3;
                roundPairs = 6;
                if (isNarrow) {
                    columns = 3;
                    rows = 4;
                }

            } else if (roundPairs == 6) {
                columns = 5;
                rows = 4;
                roundPairs = 10;
                if (isNarrow) {
                    columns = 4;
                    rows = 5;
                }
            } else if (roundPairs == 10) {
                roundPairs = 2;
            }
        }


        // This deals only a complete round. Otherwise the game is over and the else branch scores
        // and celebrates.
        if (roundStart + roundPairs <= levelItems.size()) {
            cards = new ArrayList<LevelProgress>();
            for (int x = 0; x < roundPairs; x++) {
                LevelInfo card = levelItems.get(roundStart + x);
                // Both cards of a pair share the item's data but get distinct ids, x and x +
                // roundPairs, so ids run 0 to 2 * roundPairs - 1. Only the second card carries
                // isTextAndImage.
                cards.add(new LevelProgress(x, card.title, card.nameSoundResId, false, false, card.pictureResId, false));
                cards.add(new LevelProgress(x + roundPairs, card.title, card.nameSoundResId, false, false, card.pictureResId, isTextAndImage));
            }

            // Shuffling scatters both cards of each pair across the grid positions.
            Collections.shuffle(cards);
            if (adapter != null && recyclerView != null) {
                // fit a 16:9 board into the screen
                int boardWidth = width;
                // Each cell is kept at 16:9, so the board height is width * rows * 9 / (columns *
                // 16). For 1920 wide and 2x2 that is 1080. On a 1000-high screen it would
                // overflow, so the width is derived from the height instead: 1000 * 2 * 1280 / (2
                // * 720) = 1777.
                int boardHeight = width * rows * 720 / (columns * 1280);
                if (boardHeight > height) {
                    boardWidth = height * columns * 1280 / (rows * 720);
                    boardHeight = height;
                }
                RelativeLayout.LayoutParams params2 = ((RelativeLayout.LayoutParams) wrapperLayout.getLayoutParams());
                float margin = 5 * density;
                float doubleMargin = margin * 2;

                boardHeight = (int) (boardHeight - doubleMargin); // wrapper padding

                // The first term is always zero, so the wrapper width is the board width less one
                // margin on each side.
                params2.width = (int) (boardWidth - (0 * margin * columns * 2 + doubleMargin));
                params2.height = height;
                wrapperLayout.setLayoutParams(params2);


                // With scrollEnabled left false, both overrides in LockableGridLayoutManager return
                // false.
                recyclerView.setLayoutManager(new LockableGridLayoutManager(this, columns));
                // The top padding centres the board vertically: half of the screen height not
                // taken by the board.
                recyclerView.setPadding(0, (height - boardHeight) / 2, 0, 0);
                adapter.rowCount = rows;
                adapter.height = boardHeight;
                adapter.cards = cards;
                // Two cards per pair, so this is 2 * roundPairs.
                adapter.cardCount = cards == null ? 0 : cards.size();
                // A full rebind is used, and with the item animator removed in onCreate the new
                // board appears without change animations.
                adapter.notifyDataSetChanged();
            }

            // The previous sound is released before a new one is created. MediaPlayer.create
            // returns null when it fails, hence the null check.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.effect_next);
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(null);
            }
        } else {

            if (levelItems != null && levelItems.size() > 0) {
                if (stars != null && selectedLevel >= 0) {
                    // each entry holds level * 10 + star count
                    for (Integer item : stars) {
                        // Only the first entry for this level is removed, leaving one entry per
                        // level once the new one is added. The break also avoids changing the list
                        // while iterating it.
                        if ((item / 10) == selectedLevel) {
                            stars.remove(stars.indexOf(item));
                            break;
                        }
                    }
                    // Clamped to 1..3 stars. score starts at half the item count, so 21 items give
                    // 3*10/21 = 1. The inner max keeps the numerator non-zero.
                    int starCount = Math.min(Math.max(3 * (Math.max(score, 1)) / levelItems.size(), 1), 3);
                    // Level 4 with 3 stars is stored as 43.
                    stars.add(selectedLevel * 10 + starCount);

                    if (sharedPrefName != null && !sharedPrefName.isEmpty()) {
                        MainActivity.saveIntList(MemoryGameActivity.this, sharedPrefName, stars);
                    }
                }
            }
            // Playing music
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = MediaPlayer.create(this, R.raw.main_claps);
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            boolean isRocket = false;
            Random random = new Random();

            // This picks rockets or bubbles with equal odds for all 14 views.
            if (random.nextInt(2) % 2 == 0)
                isRocket = true;
            removedBalloonCount = 0;
            for (int i = 0; i < 14; i++) {
                ImageButton btn = new ImageButton(this);
                // The 999 base tag is what onDestroy looks for when it removes these views.
                int variant = BubbleHelper.tagAndCycleIndex(i, 999, btn, i, 5);

                int timeDrop = 9000;
                int times = 4000;


                // Variants 1 to 4 map to images 2 to 5. Any other value uses image 1.
                int drawableId = R.drawable.bg_selected_bubble_1;
                if (isRocket) {
                    switch (variant) {
                        case 1:
                            drawableId = R.drawable.bg_selected_rocket_2;
                            break;
                        case 2:
                            drawableId = R.drawable.bg_selected_rocket_3;
                            break;
                        case 3:
                            drawableId = R.drawable.bg_selected_rocket_4;
                            break;
                        case 4:
                            drawableId = R.drawable.bg_selected_rocket_5;
                            break;
                        default:
                            drawableId = R.drawable.bg_selected_rocket_1;
                            break;
                    }
                } else {
                    switch (variant) {
                        case 1:
                            drawableId = R.drawable.bg_selected_bubble_2;
                            break;
                        case 2:
                            drawableId = R.drawable.bg_selected_bubble_3;
                            break;
                        case 3:
                            drawableId = R.drawable.bg_selected_bubble_4;
                            break;
                        case 4:
                            drawableId = R.drawable.bg_selected_bubble_5;
                            break;
                        default:
                            drawableId = R.drawable.bg_selected_bubble_1;
                            break;
                    }
                }
                btn.setImageDrawable(ContextCompat.getDrawable(this, drawableId));

                btn.setOnClickListener(new MemoryBalloonClickListener(this, isRocket, btn));
                btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Each view is height/6 wide and height/3 tall, and is added to the game layout
                // before its start x is computed.
                int startX = BubbleHelper.randomOffset(width, -512,
                        BubbleHelper.addToLayout(btn, new ViewGroup.LayoutParams(height / 6, height / 3), memoryGameLayout, btn, 0), 256);
                // The view moves from y = height, below the screen, up to -300, above the top.
                dropBubble(btn, BubbleHelper.randomInRange(timeDrop, times), startX, height, -300);
            }

        }
    }

    @Override
    public void onBackPressed() {
        // This flags the activity before it closes so later advanceRound calls do nothing.
        isDestroyed = true;
        super.onBackPressed();
    }

    /**
     * Grid manager that keeps the board fixed, so all cells stay on screen without scrolling.
     */
    public class LockableGridLayoutManager extends GridLayoutManager {
        public boolean scrollEnabled = false;

        public LockableGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally() {
            return scrollEnabled && super.canScrollHorizontally();
        }
    }

    /**
     * Scales v around a pivot 66 dp from its left edge and on its top edge. When density is not
     * positive, the pivot is left unchanged.
     */
    public final void animateScale(View v, float scaleX, float scaleY, long duration, float density) {
        if (density > 0) {
            v.setPivotX(66 * density);
            v.setPivotY(0);
        }
        v.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(duration)
                .start();
    }

    /**
     * Places v at (x, y) and animates a value from y to endY over duration ms with ease-in-out.
     * MemoryBubbleAnimatorListener receives each frame for v and endY.
     */
    public final void dropBubble(View v, int duration, int x, int y, int endY) {

        v.setTranslationX(x);
        v.setTranslationY(y);
        ValueAnimator valueAnimation;
        valueAnimation = ValueAnimator.ofFloat(y, endY);
        valueAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimation.setDuration(duration);
        // A random 0 to 1999 ms delay spreads the start times of the views.
        valueAnimation.setStartDelay(new Random().nextInt(2000));
        valueAnimation.addUpdateListener(new MemoryBubbleAnimatorListener(this, v, endY));
        valueAnimation.start();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the system bars are hidden again after returning to the game.
        MainActivity.hideSystemUi(this);
    }
}
