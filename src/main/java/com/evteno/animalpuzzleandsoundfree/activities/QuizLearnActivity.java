/*
 * Runs a one-question animal quiz. loadAnimals picks one animal from MainActivity.themeItems in
 * the type_name category, pads it with distractors up to spanCount × rowCount choices, and hands
 * them to QuizLearnAdapter along with correctAnimalId. Two seconds after onCreate, the guide text
 * fades, a transition effect plays and, once it completes, the correct animal's name sound plays.
 * slideIn animates a side image and, for a correct answer, plays applause and sends 14 rocket or
 * bubble buttons rising through floatBubble. The finished flag, set by onBackPressed and
 * onDestroy, makes the delayed callbacks in this class return early.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BitmapUtils;
import app.util.BubbleHelper;

import app.adapters.QuizLearnAdapter;
import app.model.LevelInfo;
import app.puzzle.ui.FadeUpdateListener;
import app.puzzle.ui.HideViewListener;
import app.puzzle.ui.QuitClickListener;
import app.puzzle.ui.QuizLearnBalloonClickListener;
import app.puzzle.ui.SoundPlayClickListener;
import app.puzzle.ui.QuizLearnBalloonRiseListener;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

public class QuizLearnActivity extends AppCompatActivity implements QuizLearnAdapter.QuizItemClickListener {

    public QuizLearnAdapter adapter;
    public RecyclerView recyclerView;
    public TextView typeText;
    public TextView chooseTitleText;
    public TextView subTypeText;
    public ImageButton quitButton;
    public TextView replayText;
    /**
     * Set to true by onBackPressed and onDestroy. The Handler runnable, the completion listener,
     * slideIn and its onAnimationEnd check it so nothing plays or spawns after the screen is
     * leaving.
     */
    public boolean finished;
    public boolean isLocked;
    public MediaPlayer animalSoundPlayer;
    /**
     * Shared by the guide transition, the completed sound and the claps. Every reuse stops and
     * releases the previous player before creating a new one, so at most one effect player is held
     * at a time.
     */
    public MediaPlayer effectPlayer;
    public RelativeLayout mainLayout;
    public ArrayList<LevelInfo> animals;
    /**
     * Grid columns. spanCount × rowCount is the number of answer choices, so the defaults give 2:
     * the correct animal plus one distractor.
     */
    public int spanCount;
    public int rowCount;
    public int answerCount;
    public LinearLayout guideContainer;
    public ImageView leftImage, rightImage;
    public int removedBalloonCount;
    /**
     * Stays -1 until loadAnimals picks the target animal. It is passed to the adapter and matched
     * against levelId when the name sound is played.
     */
    public int correctAnimalId;
    public int screenWidth;
    public int screenHeight;
    public String typeName;
    public float density;
    public boolean useSmallImages;
    public String alphabet;
    /**
     * Tag value for the bubble views created in slideIn. onDestroy removes every mainLayout child
     * whose Integer tag is at or above it.
     */
    private static final int BUBBLE_TAG = 999;

    public QuizLearnActivity() {
        spanCount = 2;
        rowCount = 1;
        answerCount = 1;
        finished = false;
        typeName = "All";
        removedBalloonCount = 0;
        correctAnimalId = -1;
        alphabet = "abc";
        // These statics are read at construction, before onCreate runs. If MainActivity has not
        // set them yet, onCreate measures the display instead.
        screenHeight = MainActivity.screenHeight;
        screenWidth = MainActivity.screenWidth;
        density = MainActivity.screenDensity;
        useSmallImages = MainActivity.lowMemoryDevice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getStringExtra returns null when type_name is absent. That replaces the "All" default,
        // and loadAnimals then matches no item and finishes the activity.
        animals = (ArrayList<LevelInfo>) intent.getSerializableExtra("animals");
        intent.getBooleanExtra("isRandomizeItems", false);
        intent.getIntExtra("current_level_game", 0);
        typeName = intent.getStringExtra("type_name");
        // Falls back to measuring the default display only when the copied width or height is zero
        // or negative. The density is then taken from resources.
        if (screenHeight <= 0 || screenWidth <= 0) {
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(display);
            float screenDensity = this.getResources().getDisplayMetrics().density;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            density = screenDensity;
        }
        setContentView(R.layout.activity_quiz_learn);
        // Clears the unlocked flag on every theme item before loadAnimals runs. As a result, the
        // first item of the shuffled list is always the one picked as the correct animal.
        Iterator iterator = MainActivity.themeItems.iterator();
        while (iterator.hasNext()) {
            LevelInfo animalItem = (LevelInfo) iterator.next();
            animalItem.unlocked = false;
        }
        mainLayout = findViewById(R.id.mainLayout);
        guideContainer = findViewById(R.id.ll_guide_container);
        typeText = findViewById(R.id.tv_type);
        // Width in dp divided by 9, in setTextSize's default sp unit. Example: 1080 px at density
        // 2.625 is about 411 dp, so the text is about 45.7 sp.
        typeText.setTextSize(screenWidth / density / 9);
        subTypeText = findViewById(R.id.tv_sub_type);
        subTypeText.setTextSize(screenWidth / density / 9);
        chooseTitleText = findViewById(R.id.tv_choose_title);
        chooseTitleText.setTextSize(screenWidth / density / 9);

        replayText = findViewById(R.id.replay);
        replayText.setOnClickListener(new SoundPlayClickListener(this));
        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new QuitClickListener(this));
        // Passing density as pivotFactor puts the pivot 66 dp from the left edge in pixels,
        // whatever the screen density.
        scaleView(quitButton, 0.75f, 0.75f, 750L, density);
        leftImage = findViewById(R.id.iv_left_quiz);
        leftImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_bg_quiz_left_side, 200, 200));
        // Both side images start invisible. slideIn makes the one it animates visible.
        leftImage.setVisibility(View.INVISIBLE);
        rightImage = findViewById(R.id.iv_right_quiz);
        rightImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_bg_quiz_right_side, 200, 200));
        rightImage.setVisibility(View.INVISIBLE);
        loadAnimals();
        // 4 dp in pixels; at density 3 this is 12 px. It is subtracted from the screen height
        // before the adapter receives it.
        int horizontalMargin = (int) (density * 4);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new QuizLearnAdapter(animals, this, spanCount, rowCount, (screenHeight - horizontalMargin), correctAnimalId, useSmallImages);
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // A null item animator turns off RecyclerView's change and move animations for the choice
        // cells.
        recyclerView.setItemAnimator(null);
        // The column count must match the spanCount given to the adapter so the choices fill
        // exactly rowCount rows.
        recyclerView.setLayoutManager(new GridLayoutManager(QuizLearnActivity.this, spanCount));
        chooseTitleText.setText("Choose the");
        typeText.setText("correct");
        subTypeText.setText("animal");
        // The no-argument Handler posts to the current thread's looper, so the runnable runs on
        // the UI thread 2000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finished) {
                    return;
                }
                if (guideContainer != null) {
                    if (!finished) {
                        // Animates from 1 down to 0 over 800 ms. FadeUpdateListener and
                        // HideViewListener both receive this animator's progress for
                        // guideContainer.
                        ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.0f);
                        va.setDuration(800);
                        va.addUpdateListener(new FadeUpdateListener(QuizLearnActivity.this, guideContainer));
                        va.addListener(new HideViewListener(QuizLearnActivity.this, guideContainer, 1f));
                        va.start();
                    }
                    if (effectPlayer != null) {
                        effectPlayer.stop();
                        effectPlayer.release();
                        effectPlayer = null;
                    }
                    // MediaPlayer.create returns null if the resource cannot be prepared. The null
                    // check below then skips both the sound and the completion listener.
                    effectPlayer = MediaPlayer.create(QuizLearnActivity.this, R.raw.effect_next);
                    if (effectPlayer != null) {
                        effectPlayer.start();
                        effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (finished) {
                                    return;
                                }
                                // Searches animals for the entry whose levelId equals
                                // correctAnimalId and plays its nameSoundResId. The break stops
                                // after the first match.
                                if (animals != null && animals.size() > 0) {
                                    Iterator iterator = animals.iterator();
                                    while (iterator.hasNext()) {
                                        LevelInfo animal = (LevelInfo) iterator.next();
                                        if (animal.levelId == QuizLearnActivity.this.correctAnimalId) {
                                            if (animalSoundPlayer != null) {
                                                animalSoundPlayer.stop();
                                                animalSoundPlayer.release();
                                                animalSoundPlayer = null;
                                            }
                                            animalSoundPlayer = MediaPlayer.create(QuizLearnActivity.this, animal.nameSoundResId);
                                            if (animalSoundPlayer != null && !animalSoundPlayer.isPlaying()) {
                                                animalSoundPlayer.start();
                                                if (effectPlayer != null) {
                                                    // Detaches the completion listener from whatever
                                                    // player effectPlayer holds at this moment, so that
                                                    // player's later completions do not replay the name.
                                                    effectPlayer.setOnCompletionListener(null);
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }, 2000);
        // Counts every creation of this screen in a static counter shared through MainActivity.
        MainActivity.launchCounter++;
    }

    @Override
    public void onDestroy() {
        // Set first so any pending Handler runnable or animation callback that fires during
        // teardown returns early instead of creating new players.
        finished = true;
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }
        if (animalSoundPlayer != null) {
            animalSoundPlayer.stop();
            animalSoundPlayer.reset();
            animalSoundPlayer.release();
            animalSoundPlayer = null;
        }
        if (mainLayout != null) {
            // iterate backwards so removing a child does not skip the next one
            for (int i = mainLayout.getChildCount() - 1; i >= 0; i--) {
                View mainLayoutChild = mainLayout.getChildAt(i);
                // Only children tagged with an Integer at or above BUBBLE_TAG are removed. Other
                // tags, non-Integer tags and untagged layout views stay in place.
                if (mainLayoutChild != null && mainLayoutChild.getTag() != null && mainLayoutChild.getTag()
                        .getClass() == Integer.class && ((Integer) mainLayoutChild.getTag()).intValue() >= BUBBLE_TAG) {
                    // Clears any running view animation before the view is detached from the
                    // layout.
                    mainLayoutChild.clearAnimation();
                    mainLayout.removeView(mainLayoutChild);
                }
            }
        }
        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marked before super.onBackPressed so callbacks that arrive while the activity is closing
        // are ignored.
        finished = true;
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another app, so the system bars are hidden
        // again each time.
        MainActivity.hideSystemUi(this);
    }

    /**
     * The pivot sits 66 dp from the left on the top edge. If pivotFactor is zero or less, the
     * existing pivot is kept. With the call in onCreate, the button shrinks to 75% over 750 ms.
     */
    public final void scaleView(View v, float scaleX, float scaleY, long duration, float pivotFactor) {
        // ViewPropertyAnimator's scaleX and scaleY set absolute targets, so calling this twice
        // with 0.75 still ends at 75% rather than compounding.
        if (pivotFactor > 0) {
            v.setPivotX(66 * pivotFactor);
            v.setPivotY(0);
        }
        // Set the duration of the animation
        v.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }

    /**
     * Filters themeItems by category ("All" accepts any item with a non-null category), then
     * shuffles. It takes the first item not yet unlocked as the correct answer and marks it
     * unlocked. With the defaults it adds one distractor: for a shuffled list [C, D, E, F, G], C
     * is correct, i = 0 matches C, so the last element G is added instead, giving [C, G], which is
     * then shuffled. A one-item list yields [C] unshuffled, and an empty list calls finish().
     */
    public final void loadAnimals() {
        animals = new ArrayList();
        ArrayList<LevelInfo> animalsList = new ArrayList();
        for (int i = 0; i < MainActivity.themeItems.size(); i++) {
            LevelInfo item = MainActivity.themeItems.get(i);
            if (item != null && item.category != null && ((typeName != null && typeName.equals("All")) || item.category.equals(typeName))) {
                animalsList.add(item);
            }
        }
        if (animalsList.size() > 0) {
            Collections.shuffle(animalsList);
            Iterator it = animalsList.iterator();
            while (it.hasNext()) {
                LevelInfo animal = (LevelInfo) it.next();
                if (!animal.unlocked) {
                    animal.unlocked = true;
                    animals.add(animal);
                    correctAnimalId = animal.levelId;
                    break;
                }
            }
            // Distractors are added only when the filtered list has at least spanCount × rowCount
            // items. Otherwise animals keeps just the correct animal.
            if (animals.size() != 0 && animalsList.size() > (rowCount * spanCount) - 1) {
                for (int i = 0; i < (rowCount * spanCount) - 1; i++) {
                    if (animals.get(0).levelId != animalsList.get(i).levelId) {
                        animals.add(animalsList.get(i));
                    } else {
                        animals.add(animalsList.get(animalsList.size() - 1));
                    }
                }
            }
        }
        if (animals != null && animals.size() >= rowCount * spanCount) {
            Collections.shuffle(animals);
        }
        if (animals == null || animals.size() == 0) {
            finish();
        }
    }

    /**
     * Plays the completed sound only for a correct answer, then translates the view horizontally
     * by its own width. With width 200: left and correct goes 200→0, left and wrong goes -200→0,
     * right and correct goes 0→-200, and right and wrong goes 0→200.
     */
    public final void slideIn(View view, int duration, final boolean correct, boolean left) {
        if (finished) {
            return;
        }
        if (correct) {
            if (effectPlayer != null) {
                effectPlayer.stop();
                effectPlayer.release();
                effectPlayer = null;
            }
            effectPlayer = MediaPlayer.create(QuizLearnActivity.this, R.raw.sound_effect_completed_3);
            if (effectPlayer != null && !effectPlayer.isPlaying()) {
                effectPlayer.start();
            }
        }
        view.setVisibility(View.VISIBLE);
        int viewWidth = view.getWidth();
        float startX = 0.0f;
        float endX = 0.0f;
        if (left) {
            endX = 0.0f;
            if (correct) {
                startX = viewWidth;
            } else {
                startX = -viewWidth;
            }
        } else {
            startX = 0.0f;
            if (correct) {
                endX = -viewWidth;
            } else {
                endX = viewWidth;
            }
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(startX, endX, 0.0f, 0.0f);
        translateAnimation.setDuration(duration);
        // Fill-after keeps the view at its end offset once the translation stops, so an image
        // sliding out does not snap back.
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The celebration runs only for a correct answer and only if the screen has not
                // been marked finished while the slide ran.
                if (!finished && correct) {
                    if (effectPlayer != null) {
                        effectPlayer.stop();
                        effectPlayer.release();
                        effectPlayer = null;
                    }
                    effectPlayer = MediaPlayer.create(QuizLearnActivity.this, R.raw.main_claps);
                    if (effectPlayer != null) {
                        effectPlayer.start();
                    }
                    Random random = new Random();
                    int[] values = new int[] {0, 1};
                    // nextInt(2) yields 0 or 1, so rockets is chosen when the value is 0 and
                    // bubbles when it is 1, each about half the time.
                    int value = random.nextInt(values.length);
                    boolean rockets = value % 2 == 0;
                    // Reset before the new batch of 14 buttons is created.
                    removedBalloonCount = 0;
                    // 14 tappable rockets or bubbles float up from below the screen
                    for (int i = 0; i < 14; i++) {
                        ImageButton bubbleView = new ImageButton(QuizLearnActivity.this);
                        // The returned value picks drawable 1 to 5 for values 0 to 4. Any other
                        // value falls back to rocket_1 or bubble_1.
                        int bubbleId = BubbleHelper.tagAndCycleIndex(i, BUBBLE_TAG, bubbleView, i, 5);
                        int resId = R.drawable.bg_selected_bubble_1;
                        if (rockets) {
                            if (bubbleId == 0) {
                                resId = R.drawable.bg_selected_rocket_1;
                            } else if (bubbleId == 1) {
                                resId = R.drawable.bg_selected_rocket_2;
                            } else if (bubbleId == 2) {
                                resId = R.drawable.bg_selected_rocket_3;
                            } else if (bubbleId == 3) {
                                resId = R.drawable.bg_selected_rocket_4;
                            } else if (bubbleId == 4) {
                                resId = R.drawable.bg_selected_rocket_5;
                            } else {
                                resId = R.drawable.bg_selected_rocket_1;
                            }
                        } else {
                            if (bubbleId == 0) {
                                resId = R.drawable.bg_selected_bubble_1;
                            } else if (bubbleId == 1) {
                                resId = R.drawable.bg_selected_bubble_2;
                            } else if (bubbleId == 2) {
                                resId = R.drawable.bg_selected_bubble_3;
                            } else if (bubbleId == 3) {
                                resId = R.drawable.bg_selected_bubble_4;
                            } else if (bubbleId == 4) {
                                resId = R.drawable.bg_selected_bubble_5;
                            }
                        }
                        bubbleView.setImageDrawable(ContextCompat.getDrawable(QuizLearnActivity.this, resId));
                        bubbleView.setOnClickListener(new QuizLearnBalloonClickListener(QuizLearnActivity.this, rockets, bubbleView));
                        bubbleView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Width is a sixth and height a third of the screen height. At 1080 px
                        // high, each button is 180 × 360 px.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenHeight / 6, screenHeight / 3);
                        int startPosition = BubbleHelper.randomOffset(screenWidth, -512,
                                BubbleHelper.addToLayout(bubbleView, params, mainLayout, bubbleView, 0), 256);
                        // The rise starts at a Y translation equal to the screen height, below the
                        // visible area, and ends at -300. The result of BubbleHelper.randomOffset
                        // becomes the X translation.
                        floatBubble(bubbleView, BubbleHelper.randomInRange(9000, 4000), startPosition, screenHeight, -300);
                    }
                }
            }
        });
    }

    /**
     * startX is applied as the X translation. The animation runs the Y value from startY to endY.
     */
    public final void floatBubble(View view, int durationMillis, int startX, int startY, int endY) {
        // Both translations are set before the animator starts, so the view already sits at its
        // start point during the random start delay.
        view.setTranslationX((float) startX);
        view.setTranslationY((float) startY);
        ValueAnimator va = ValueAnimator.ofFloat(new float[] {(float) startY, (float) endY});
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.setDuration(durationMillis);
        // A random delay of 0 to 1999 ms staggers the buttons so they do not all leave at once.
        va.setStartDelay(new Random().nextInt(2000));
        // Each animated Y value and the endY target go to QuizLearnBalloonRiseListener, which
        // receives the view to move.
        va.addUpdateListener(new QuizLearnBalloonRiseListener(QuizLearnActivity.this, view, endY));
        va.start();
    }
}
