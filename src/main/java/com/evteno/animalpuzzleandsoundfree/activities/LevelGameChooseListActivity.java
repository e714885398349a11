package com.evteno.animalpuzzleandsoundfree.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LevelChooseAdapter;
import app.model.LevelInfo;
import app.model.Tile;
import app.puzzle.ui.LevelGateCloseListener;
import app.puzzle.ui.LevelGateShowListener;
import app.puzzle.ui.LevelChooseAnimationListener;
import app.puzzle.ui.LevelChooseCancelListener;
import app.puzzle.ui.LevelChooseCloseListener;
import app.puzzle.ui.LevelChooseDialogClickListener;
import app.puzzle.ui.LevelChooseDialogTapListener;
import app.puzzle.ui.LevelChooseDismissListener;
import app.util.BitmapUtils;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;

/**
 * Level picker for the level games (shadow puzzle, quiz, guessing, memory and matching). Each tile
 * shows the stars saved for its level; levels outside the free range open the purchase dialog.
 */
public class LevelGameChooseListActivity extends AppCompatActivity implements LevelChooseAdapter.LevelSelectHost {

    public int gameType = 10; // picks the game, see LevelChooseAnimationListener
    public int subGameType = 0;
    public int currentLevelGame = 0; // difficulty, passed on
    public String sharedName = ""; // key of the saved results

    public int selectedLevelChallenge = 0; // the level tapped last
    public boolean isAnimating = false;
    public boolean isDialogShowing = false;
    public int dialogState = 0; // questions asked by the parent gate

    public Animation clickAnimation;
    public ArrayList<Tile> levelList;
    public LevelChooseAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ImageView backgroundImage;
    public ImageButton closeButton;

    // The premium rule in LevelChooseAdapter locks every level when gridColumns * gridRows > 19.
    public int gridColumns = 5;
    public int gridRows = 2;
    public int rows = gridRows;
    public int columns = gridColumns;

    public boolean useSmallImages = MainActivity.lowMemoryDevice; // low-memory devices use small images
    public int imageWidth;
    public int imageHeight;
    public int screenWidth = MainActivity.screenWidth;
    public int screenHeight = MainActivity.screenHeight;
    public float screenDensity = MainActivity.screenDensity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        currentLevelGame = intent.getIntExtra("current_level_game", 0);
        gameType = intent.getIntExtra("game_type", 10);
        subGameType = intent.getIntExtra("sub_game_type", 0);
        sharedName = intent.getStringExtra("name_shared");
        // The main screen sends no key, so each game gets the key it is known by.
        if (sharedName == null || sharedName.isEmpty()) {
            sharedName = progressKey(gameType, subGameType);
        }
        setContentView(R.layout.activity_level_game_choose_list);

        // If MainActivity has not measured the screen yet, the display is measured here.
        if (screenHeight <= 0 || screenWidth <= 0 || screenDensity <= 0) {
            DisplayMetrics displayMetrics = BubbleHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
            screenDensity = displayMetrics.density;
        }

        // Low-memory devices decode the background at 128x128 instead of 256x256.
        imageWidth = useSmallImages ? 128 : 256;
        imageHeight = useSmallImages ? 128 : 256;

        backgroundImage = findViewById(R.id.img_background);
        backgroundImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, imageWidth, imageHeight));

        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new LevelChooseCloseListener(this));

        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.button_clicked);
        clickAnimation.setAnimationListener(new LevelChooseAnimationListener(this));

        // Nine levels: the games give levels 0..7 a block of 9 animals each and level 8 their tail
        // block. A tile's picture is an animal of the block that level plays.
        levelList = new ArrayList<>();
        int themeSize = MainActivity.themeItems.size();
        for (int level = 0; level < 9; level++) {
            LevelInfo item = MainActivity.themeItems.get(level < 8 ? level * 9 : themeSize - 2);
            levelList.add(new Tile(level, null, item.pictureResId, 0));
        }
        loadStars();

        // The grid fills the screen height, so a row is screenHeight / gridRows high.
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new LevelChooseAdapter(levelList, this, gridColumns, screenHeight, screenDensity, useSmallImages, gridRows, gridColumns, currentLevelGame, levelList.size(), MainActivity.purchasedIaps, 3, 19);
        adapter.listener = this;
        layoutManager = new GridLayoutManager(this, gridColumns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The progress key of a level game: the key its own history is kept under, or for the shadow
     * puzzle, which names none, one of the same form.
     */
    public String progressKey(int type, int subType) {
        switch (type) {
            case 0:
                return "share_preference_shadow_history_items_challenge";
            case 20:
                return getString(R.string.share_preference_guessing_history_items_challenge);
            case 30:
                return getString(R.string.share_preference_memory_history_items_challenge);
            case 31:
                return getString(R.string.share_preference_memory_text_history_items_challenge);
            case 40:
            case 41:
            case 42:
                // The same choice MatchingGameActivity makes from the last digit of sub_game_type.
                if (subType % 10 == 1) return getString(R.string.share_preference_connecting_type_transparent_to_thumb);
                if (subType % 10 == 2) return getString(R.string.share_preference_connecting_type_transparent_to_shadow);
                return getString(R.string.share_preference_connecting_type_transparent_to_text);
            default:
                // Any other game type opens the quiz.
                return getString(R.string.share_preference_quiz_history_items_challenge);
        }
    }

    /**
     * Reads the saved results (level * 10 + stars) into the tiles: rowSpan holds the stars and
     * flipped marks a level with a result.
     */
    public void loadStars() {
        ArrayList<Integer> results = MainActivity.loadIntList(this, sharedName);
        for (Tile tile : levelList) {
            tile.rowSpan = 0;
            tile.flipped = false;
        }
        for (int result : results) {
            int level = result / 10;
            if (level >= 0 && level < levelList.size()) {
                Tile tile = levelList.get(level);
                tile.rowSpan = result % 10;
                tile.flipped = true;
            }
        }
    }

    /**
     * This builds the parent-gate addition quiz the purchase button leads to. The three answer
     * buttons share tagBox, which holds the right answer.
     */
    public static void startLevel(LevelGameChooseListActivity activity, Context context) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_parent_gate_calculator, null);
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.DialogTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setTitle(null);
        dialog.setView(dialogView);
        dialog.setCancelable(true);
        dialog.setOnShowListener(new LevelGateShowListener(activity));
        dialog.setOnCancelListener(new LevelChooseCancelListener(activity));
        dialog.setOnDismissListener(new LevelChooseDismissListener(activity));
        dialog.show();
        activity.isDialogShowing = true;
        // The views are looked up after show(), once the dialog has set up its content view.
        Button closeBtn = dialog.findViewById(R.id.btn_close);
        closeBtn.setOnClickListener(new LevelGateCloseListener(activity, dialog));

        final int[] tagBox = {0};
        Button btn1 = dialog.findViewById(R.id.btn_1);
        Button btn2 = dialog.findViewById(R.id.btn_2);
        Button btn3 = dialog.findViewById(R.id.btn_3);
        TextView operationText = dialog.findViewById(R.id.tv_calculator_operation_plus);

        // The two listener classes behave the same; the third button reuses the first one's.
        btn1.setOnClickListener(new LevelChooseDialogClickListener(activity, tagBox, dialog, btn1, btn2, btn3, operationText));
        btn2.setOnClickListener(new LevelChooseDialogTapListener(activity, tagBox, dialog, btn1, btn2, btn3, operationText));
        btn3.setOnClickListener(new LevelChooseDialogClickListener(activity, tagBox, dialog, btn1, btn2, btn3, operationText));
        tagBox[0] = refreshDialog(activity, dialog, btn1, btn2, btn3, operationText);
    }

    /**
     * Writes a new question (PuzzleChooseContentListGameActivity.writeQuestion) and returns its
     * answer; the fourth call in a row dismisses the dialog and returns -1.
     */
    public static int refreshDialog(LevelGameChooseListActivity activity, AlertDialog dialog, Button btn1, Button btn2, Button btn3, TextView operationText) {
        // The calls that see 0, 1 and 2 ask a question; the call that sees 3 resets the counter.
        if (activity.dialogState++ > 2) {
            activity.dialogState = 0;
            if (dialog != null) {
                dialog.dismiss();
                return -1;
            }
        }
        return PuzzleChooseContentListGameActivity.writeQuestion(btn1, btn2, btn3, operationText);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);
        if (levelList == null || adapter == null) {
            return;
        }
        // Back from a game: reload the stars, and animate the star of the level just played when
        // its result changed.
        int played = selectedLevelChallenge;
        Tile playedTile = played >= 0 && played < levelList.size() ? levelList.get(played) : null;
        int oldStars = playedTile != null ? playedTile.rowSpan : 0;
        boolean oldFlipped = playedTile != null && playedTile.flipped;
        loadStars();
        if (playedTile != null && (playedTile.rowSpan != oldStars || playedTile.flipped != oldFlipped)) {
            adapter.selectedPosition = played;
        }
        // A purchase completed after the adapter was built unlocks every level.
        if (MainActivity.purchasedIaps) {
            adapter.allUnlocked = true;
        }
        adapter.notifyDataSetChanged();
    }
}
