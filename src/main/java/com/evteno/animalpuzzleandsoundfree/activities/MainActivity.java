package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LevelAdapter;
import app.model.LevelInfo;
import app.puzzle.ui.AirCategoryItem;
import app.puzzle.ui.AllCategoryItem;
import app.puzzle.ui.BillingPurchaseResponder;
import app.puzzle.ui.DesertCategory;
import app.puzzle.ui.FarmCategoryItem;
import app.puzzle.ui.InsectCategoryItem;
import app.puzzle.ui.LanguageToastClickListener;
import app.puzzle.ui.LayoutHideClickListener;
import app.puzzle.ui.LevelChooseClickListener;
import app.puzzle.ui.LevelGameOpenListener;
import app.puzzle.ui.MainAdListener;
import app.puzzle.ui.MainPlayClickListener;
import app.puzzle.ui.MainTransitionListener;
import app.puzzle.ui.MainViewVisibilityListener;
import app.puzzle.ui.ModeSelectClickListener;
import app.puzzle.ui.MoreCategory;
import app.puzzle.ui.PuzzleListOpenListener;
import app.puzzle.ui.RandomLevelChooseClickListener;
import app.puzzle.ui.SeaCategory;
import app.puzzle.ui.SettingsDialogListener;
import app.puzzle.ui.SubListOpenClickListener;
import app.puzzle.ui.WildCategory;
import app.puzzle.ui.WoodPuzzleOpenListener;
import app.util.BubbleHelper;

import c.c.b.a.a.InterstitialAd;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;

/**
 * The main screen: the category strip, the game buttons, the settings dialog, background music
 * and the interstitial. Its statics (screen size, device flags, the animal list and the int-list
 * store) are shared by every other screen.
 */
public class MainActivity extends AppCompatActivity implements LevelAdapter.LevelClickListener {
    /**
     * Product id of the premium upgrade.
     */
    private static final String PREMIUM_PRODUCT_ID = "premium";
    /**
     * Preferences file of the int lists saved by the games (stars, history, solved puzzles).
     */
    private static final String INT_LIST_PREFERENCES = "MainActivityIntLists";
    private static final String KEY_LEVEL_INDEX = "level_index";
    private static final String KEY_SELECTED_MODE = "selected_mode";
    private static final String KEY_BACKGROUND_MUSIC_MUTED = "background_music_muted";
    private static final String KEY_RANDOMIZE_ITEMS = "randomize_items";

    // region Shared state
    /**
     * All animals, filled once by SplashActivity; levels take blocks of 9 by index.
     */
    public static ArrayList<LevelInfo> themeItems;
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;
    public static float density;
    /**
     * The display is wider than high.
     */
    public static boolean landscape;
    /**
     * The device has little memory, so the screens decode smaller bitmaps.
     */
    public static boolean lowMemoryDevice;
    /**
     * Android older than 5.0: the screens play the long connect effect and skip seekTo(0).
     */
    public static boolean oldAndroidVersion;
    public static boolean useSmallTiles;
    public static boolean useLongSound;
    public static boolean useSmallImages;
    /**
     * Premium unlocked; set only by an owned purchase (restorePurchases).
     */
    public static boolean purchasedIaps = false;
    /**
     * Number of game screens opened, counted by the games.
     */
    public static int launchCounter = 0;
    // endregion

    // region Members
    /**
     * Difficulty, 0 = easy, 1 = hard; sent as current_level_game.
     */
    public int levelIndex = 0;
    /**
     * Page transformer of PlayActivity: 10 accordion, 11 background to foreground, 12 cube out,
     * 13 default, 14 zoom out.
     */
    public int selectedMode = 13;
    public boolean randomizeItems = true;
    /**
     * Keeps the screen on during the PlayActivity slideshow.
     */
    public boolean lockScreen = true;
    public boolean backgroundMusicMuted = false;
    public MediaPlayer backgroundMusic;
    public boolean settingsDialogOpen = false;
    /**
     * The select-mode overlay has been shown once; later game taps open the game directly.
     */
    public boolean selectModeAcknowledged = false;
    /**
     * The game to open when the select-mode overlay closes, -1 for none.
     */
    public int currentSelection = -1;
    public View.OnClickListener modeClickListener;
    public SharedPreferences preferences;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public ArrayList<LevelInfo> levelList;
    public LevelAdapter levelAdapter;
    public RecyclerView recyclerView;
    public Animation clickAnimation;
    /**
     * Fades the screen or the select-mode overlay in; fadeInLayout covers the screen meanwhile.
     */
    public Animation fadeInAnimation;
    /**
     * Fades the select-mode overlay out, then opens the game for currentSelection.
     */
    public ObjectAnimator selectModeAnimator;
    public View mainLayout;
    public View fadeInLayout;
    public LinearLayout selectModeLayout;
    public InterstitialAd interstitialAd;
    // endregion

    // region Override
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        screenDensity = getResources().getDisplayMetrics().density;
        density = screenDensity;
        landscape = screenWidth > screenHeight;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        lowMemoryDevice = ActivityManagerCompat.isLowRamDevice(activityManager) || activityManager.getMemoryClass() <= 64;
        oldAndroidVersion = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
        useSmallTiles = lowMemoryDevice;
        useSmallImages = lowMemoryDevice;
        useLongSound = oldAndroidVersion;
        thumbnailWidth = lowMemoryDevice ? 256 : 512;
        thumbnailHeight = lowMemoryDevice ? 256 : 512;

        hideSystemUi(this);
        setContentView(R.layout.activity_main);

        preferences = getPreferences(Context.MODE_PRIVATE);
        levelIndex = preferences.getInt(KEY_LEVEL_INDEX, levelIndex);
        selectedMode = preferences.getInt(KEY_SELECTED_MODE, selectedMode);
        backgroundMusicMuted = preferences.getBoolean(KEY_BACKGROUND_MUSIC_MUTED, backgroundMusicMuted);
        randomizeItems = preferences.getBoolean(KEY_RANDOMIZE_ITEMS, randomizeItems);
        modeClickListener = new ModeSelectClickListener(this);

        mainLayout = findViewById(R.id.mainLayout);
        fadeInLayout = findViewById(R.id.fadeInLayout);
        selectModeLayout = findViewById(R.id.ll_select_mode);
        selectModeLayout.setOnClickListener(new LayoutHideClickListener(this, selectModeLayout));
        View easyButton = findViewById(R.id.btn_mode_easy);
        View hardButton = findViewById(R.id.btn_mode_hard);
        easyButton.setTag(0);
        hardButton.setTag(1);
        easyButton.setOnClickListener(modeClickListener);
        hardButton.setOnClickListener(modeClickListener);

        findViewById(R.id.btn_quiz).setOnClickListener(new RandomLevelChooseClickListener(this));
        findViewById(R.id.btn_shadow).setOnClickListener(new LevelChooseClickListener(this));
        findViewById(R.id.btn_guessing).setOnClickListener(new LevelGameOpenListener(this));
        findViewById(R.id.btn_puzzle).setOnClickListener(new PuzzleListOpenListener(this));
        findViewById(R.id.btn_matching).setOnClickListener(new MainPlayClickListener(this));
        findViewById(R.id.btn_memory).setOnClickListener(new SubListOpenClickListener(this));
        findViewById(R.id.btn_wood_puzzle).setOnClickListener(new WoodPuzzleOpenListener(this));
        findViewById(R.id.btn_setting).setOnClickListener(new SettingsDialogListener(this));
        findViewById(R.id.btn_language).setOnClickListener(new LanguageToastClickListener(this));

        // "More" must stay at index 7: LevelAdapter opens the store for that position.
        levelList = new ArrayList<LevelInfo>();
        levelList.add(new AllCategoryItem(this));
        levelList.add(new AirCategoryItem(this));
        levelList.add(new DesertCategory(this));
        levelList.add(new FarmCategoryItem(this));
        levelList.add(new InsectCategoryItem(this));
        levelList.add(new SeaCategory(this));
        levelList.add(new WildCategory(this));
        levelList.add(new MoreCategory(this));
        recyclerView = findViewById(R.id.recyclerView);
        levelAdapter = new LevelAdapter(levelList, screenWidth, this);
        levelAdapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(levelAdapter);

        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_clicked);
        fadeInAnimation = new AlphaAnimation(0f, 1f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setAnimationListener(new MainViewVisibilityListener(this));
        selectModeAnimator = ObjectAnimator.ofFloat(selectModeLayout, View.ALPHA, 1f, 0f);
        selectModeAnimator.setDuration(300);
        selectModeAnimator.addListener(new MainTransitionListener(this));

        // MediaPlayer.create returns null when the player cannot be created.
        if (!backgroundMusicMuted) {
            backgroundMusic = MediaPlayer.create(this, R.raw.background_music);
            if (backgroundMusic != null) {
                backgroundMusic.setLooping(true);
                backgroundMusic.start();
            }
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new MainAdListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (backgroundMusic != null && backgroundMusic.isPlaying()) {
            backgroundMusic.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi(this);
        // Once the chosen game has opened (currentSelection is back to -1), the faded-out overlay
        // is put away for the return.
        if (currentSelection == -1 && selectModeLayout.getVisibility() != View.GONE) {
            selectModeLayout.setVisibility(View.GONE);
            selectModeLayout.setAlpha(1f);
        }
        // The fade-in also hides fadeInLayout again, which a category tap left visible.
        mainLayout.startAnimation(fadeInAnimation);
        if (!backgroundMusicMuted && backgroundMusic != null && !backgroundMusic.isPlaying()) {
            backgroundMusic.start();
        }
    }

    @Override
    public void onDestroy() {
        if (backgroundMusic != null) {
            backgroundMusic.stop();
            backgroundMusic.release();
            backgroundMusic = null;
        }
        super.onDestroy();
    }
    // endregion

    // region Helpers
    /**
     * Writes the settings: difficulty, page transformer, music muted and randomize items.
     */
    public void savePreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_LEVEL_INDEX, levelIndex);
        editor.putInt(KEY_SELECTED_MODE, selectedMode);
        editor.putBoolean(KEY_BACKGROUND_MUSIC_MUTED, backgroundMusicMuted);
        editor.putBoolean(KEY_RANDOMIZE_ITEMS, randomizeItems);
        editor.apply();
    }

    /**
     * Full-screen immersive mode on the activity's window. It also works before setContentView,
     * since getDecorView creates the decor view when there is none yet.
     */
    public static void hideSystemUi(Activity activity) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Sticky immersive mode exists from Android 4.4 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Loads the int list saved under key, in its saved order. Never null: a missing list, or a
     * null or empty key, gives an empty list.
     */
    public static ArrayList<Integer> loadIntList(Context context, String key) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (key == null || key.isEmpty()) {
            return list;
        }
        String saved = context.getSharedPreferences(INT_LIST_PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
        if (!saved.isEmpty()) {
            for (String value : saved.split(",")) {
                list.add(Integer.valueOf(value));
            }
        }
        return list;
    }

    /**
     * Saves the int list under key as comma-separated values, keeping its order. A null or empty
     * key saves nothing.
     */
    public static void saveIntList(Context context, String key, ArrayList<Integer> list) {
        if (key == null || key.isEmpty()) {
            return;
        }
        StringBuilder saved = new StringBuilder();
        if (list != null) {
            for (Integer value : list) {
                if (saved.length() > 0) {
                    saved.append(',');
                }
                saved.append(value.intValue());
            }
        }
        context.getSharedPreferences(INT_LIST_PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, saved.toString()).apply();
    }

    /**
     * Shows the select-mode overlay (Easy or Hard) with a fade-in. A choice on it closes it with
     * selectModeAnimator, whose MainTransitionListener then opens the game for currentSelection;
     * a tap beside the buttons only hides it.
     */
    public static void showSelectModeOverlay(MainActivity activity) {
        activity.selectModeLayout.setAlpha(1f);
        activity.selectModeLayout.setVisibility(View.VISIBLE);
        activity.selectModeLayout.startAnimation(activity.fadeInAnimation);
    }

    /**
     * The buy-premium action: restores an owned premium purchase, otherwise asks the store for the
     * product, whose answer BillingPurchaseResponder turns into the buy flow.
     */
    public static void restorePurchases(Activity activity) {
        c.a.a.a.l client = new c.a.a.a.l(activity);
        for (c.a.a.a.w purchase : client.queryPurchases()) {
            if (PREMIUM_PRODUCT_ID.equals(purchase.b.optString("productId"))) {
                purchasedIaps = true;
            }
        }
        if (!purchasedIaps) {
            client.querySkuDetails(PREMIUM_PRODUCT_ID, new BillingPurchaseResponder(client, activity));
        }
    }
    // endregion
}
