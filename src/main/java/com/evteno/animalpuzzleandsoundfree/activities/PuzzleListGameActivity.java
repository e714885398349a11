/*
 * Shows a horizontal list of puzzle sizes for one of four piece styles and lets the user switch
 * styles with tab buttons. onCreate reads the level from the intent and the style and the last
 * position for that style from preferences private to this activity. It plays a connect sound,
 * then wires the close button, the tabs and the click animation to listener objects that receive
 * this activity. It builds the entries with buildPieceItems and hands them to a PuzzleListAdapter.
 * selectPieceType rebuilds the entries for a new style and re-scrolls, and onResume scrolls back
 * to selectedPosition each time the screen returns.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.BubbleHelper;

import app.puzzle.ui.PuzzleListCloseListener;
import app.puzzle.ui.PuzzleListAnimationEndListener;
import app.puzzle.ui.PuzzleListTabZeroClickListener;
import app.puzzle.ui.PuzzleListTabOneClickListener;
import app.puzzle.ui.PuzzleListTabTwoClickListener;
import app.puzzle.ui.PuzzleListTabThreeClickListener;
import app.adapters.PuzzleListAdapter;
import app.model.Bounds;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;

/**
 * The activity itself is registered as the adapter's item click listener in onCreate, so taps on
 * list entries come back to this instance.
 */
public class PuzzleListGameActivity extends AppCompatActivity implements PuzzleListAdapter.PuzzleItemClickListener {

    // region Members
    public static int screenWidth = MainActivity.screenWidth;
    /**
     * Obtained in onCreate with getPreferences, so the style and per-style positions are stored in
     * this activity's own preference file, not shared with other activities.
     */
    public SharedPreferences preferences;
    /**
     * Replaced wholesale by selectPieceType on each style change; the adapter's items field is
     * pointed at the same list.
     */
    public ArrayList<Bounds> pieceItems;
    public PuzzleListAdapter pieceAdapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ImageView backgroundImage;
    public ImageButton closeButton;
    public ImageButton pieceBumpButton;
    public ImageButton pieceNoBumpButton;
    public ImageButton piecePartButton;
    public ImageButton slidePuzzleButton;
    public MediaPlayer mediaPlayer;
    public Animation buttonClickAnimation;
    public boolean isSelectionPending = false;
    public int pieceType = 0; // 0: Style normal. 1: Style connected and not bump. 2: Style puzzle part. 3: Style slide puzzle
    /**
     * The field default is overwritten in onCreate from preferences, so in practice it starts at
     * the per-style default (3 or 1) unless a value was saved.
     */
    public int selectedPosition = 3;
    /**
     * Copied from MainActivity when the instance is created and only re-measured in onCreate when
     * MainActivity has no positive size yet.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int backgroundWidth;
    public int backgroundHeight;
    public int currentLevel = 0;
    /**
     * Both flags are read once per instance; a change to MainActivity's values after creation is
     * not seen until the activity is recreated.
     */
    public boolean useSmallTiles = MainActivity.useSmallTiles;
    public boolean useLongSound = MainActivity.useLongSound;

    static {
        // Touches MainActivity's static state; the value is not used
        float density = MainActivity.screenDensity;
    }
    // endregion

    // region Override
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Falls back to level 0 when the starting intent carries no "current_level_game" extra.
        currentLevel = intent.getIntExtra("current_level_game", 0);
        preferences = getPreferences(Context.MODE_PRIVATE);
        // An absent or unrecognised stored value yields 0 or falls to the default branch below, so
        // any number outside 1 to 3 shows the normal jigsaw list.
        pieceType = preferences.getInt(getString(R.string.share_preference_jigsaw_piece_type), 0);

        int previousSelected;
        String pieceSelectKey;
        switch (pieceType) {
            case 3:
                pieceSelectKey = getString(R.string.share_preference_previously_selected_puzzle_slide_pieces);
                previousSelected = 1;
                break;
            case 2:
                pieceSelectKey = getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
                previousSelected = 1;
                break;
            case 1:
                pieceSelectKey = getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
                previousSelected = 3;
                break;
            default:
                previousSelected = 3;
                pieceSelectKey = getString(R.string.share_preference_previously_selected_jigsaw_pieces);
        }
        // selectedPosition is later used as an adapter position for scrolling, so each default must
        // index a real entry of that type's list. Defaults are 3 for types 0/1 (10 and 9 items)
        // and 1 for types 2/3 (2 and 5 items). selectPieceType repeats this key and default table,
        // so the two must stay in step.
        selectedPosition = preferences.getInt(pieceSelectKey, previousSelected);

        // MediaPlayer.create returns null when the player cannot be prepared, which is why
        // playback is guarded below.
        mediaPlayer = MediaPlayer.create(PuzzleListGameActivity.this, useLongSound ? R.raw.effect_connect_long_1 : R.raw.effect_connect);

        if (mediaPlayer != null) {
            // Only the short effect is rewound before starting; the long one starts as created.
            if (!useLongSound) mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }

        // Must run before any findViewById call below, or every lookup would return null.
        setContentView(R.layout.activity_puzzle_list_game);

        // When MainActivity has not yet recorded the screen size, it is measured here. screenWidth
        // is static, so this also changes the offset used by selectPieceType and by every other
        // instance.
        if (MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0) {
            DisplayMetrics displayMetrics = BubbleHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
        }

        // The background decode target is 128×128 on small-tile devices and 256×256 otherwise; the
        // same size is used for both sides.
        backgroundWidth = useSmallTiles ? 128 : 256;
        backgroundHeight = useSmallTiles ? 128 : 256;

        recyclerView = findViewById(R.id.recyclerView);
        backgroundImage = findViewById(R.id.img_background);
        backgroundImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, backgroundWidth, backgroundHeight));
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new PuzzleListCloseListener(this));

        // One animation instance is loaded and shared, and its end listener is given the activity
        // so it can act after a button press finishes animating.
        buttonClickAnimation = AnimationUtils.loadAnimation(PuzzleListGameActivity.this, R.anim.button_clicked);
        buttonClickAnimation.setAnimationListener(new PuzzleListAnimationEndListener(this));

        pieceBumpButton = findViewById(R.id.btn_piece_bump);
        pieceBumpButton.setOnClickListener(new PuzzleListTabZeroClickListener(this));

        pieceNoBumpButton = findViewById(R.id.btn_piece_no_bump);
        pieceNoBumpButton.setOnClickListener(new PuzzleListTabOneClickListener(this));

        piecePartButton = findViewById(R.id.btn_piece_part);
        piecePartButton.setOnClickListener(new PuzzleListTabTwoClickListener(this));

        slidePuzzleButton = findViewById(R.id.btn_slide_puzzle);
        slidePuzzleButton.setOnClickListener(new PuzzleListTabThreeClickListener(this));

        // At most one tab is marked selected; with a pieceType outside 0 to 3 none is, although
        // the default list is still built. selectPieceType relies on this flag to ignore taps on
        // the current tab.
        pieceBumpButton.setSelected(pieceType == 0);
        pieceNoBumpButton.setSelected(pieceType == 1);
        piecePartButton.setSelected(pieceType == 2);
        slidePuzzleButton.setSelected(pieceType == 3);
        pieceItems = buildPieceItems(pieceType);
        // The adapter receives the screen width and style so it can size and render entries; it
        // holds pieceItems until selectPieceType swaps it.
        pieceAdapter = new PuzzleListAdapter(pieceItems, this, screenWidth, pieceType);
        pieceAdapter.clickListener = this;
        // Horizontal and not reversed, so position 0 is at the start edge and
        // scrollToPositionWithOffset measures from there.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(pieceAdapter);
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before the superclass runs; nulling it keeps a second
        // onDestroy from touching a released player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // System UI is hidden again on every resume because returning from another screen can
        // bring the bars back.
        MainActivity.hideSystemUi(this);
        // Scrolls so the saved entry sits one sixth of the screen width from the start edge, e.g.
        // 180 px on a 1080 px screen. The null check covers a resume before the layout manager
        // exists.
        if (layoutManager != null)
            layoutManager.scrollToPositionWithOffset(selectedPosition, screenWidth / 6);
    }
    // endregion

    // region Helpers

    public final ArrayList<Bounds> buildPieceItems(int type) {
        // Builds the entries for one style, in display order. An entry's list index is the
        // position that selectedPosition refers to, so reordering shifts what the saved value points
        // at.
        final ArrayList<Bounds> pieces = new ArrayList<>();
        // A one-element array lets the anonymous initializers below increment a shared count,
        // since they cannot assign a captured local. It ends equal to the number of entries added.
        final int[] counter = {0};
        // Style 3 yields 5 entries, style 2 yields 2, style 1 yields 9 and any other value yields
        // 10. The defaults used for selectedPosition (3 or 1) fall inside each of these ranges.
        switch (type) {
            case 3:
                // Each entry is an anonymous Bounds subclass filled in by an instance initializer.
                // width carries a drawable resource id, not a size. Across all four lists the
                // number in the drawable name equals height × depth, e.g. slide_piece_9 with 3 and
                // 3.
                pieces.add(new Bounds() {{ // 0
                    counter[0]++;
                    width = R.drawable.ic_puzzle_slide_piece_1;
                    height = 1;
                    depth = 1;
                    // Only the first entry of styles 0, 1 and 3 names a game activity directly;
                    // every other entry, including both of style 2, names
                    // PuzzleChooseContentListGameActivity.
                    targetType = SlidingPuzzleGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 1
                    counter[0]++;
                    width = R.drawable.ic_puzzle_slide_piece_4;
                    height = 2;
                    depth = 2;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 2
                    counter[0]++;
                    width = R.drawable.ic_puzzle_slide_piece_9;
                    height = 3;
                    depth = 3;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 3
                    counter[0]++;
                    width = R.drawable.ic_puzzle_slide_piece_16;
                    height = 4;
                    depth = 4;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 4
                    counter[0]++;
                    width = R.drawable.ic_puzzle_slide_piece_25;
                    height = 5;
                    depth = 5;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                break;
            case 2:
                // Two entries: 1×2 for two parts and 2×2 for four parts.
                pieces.add(new Bounds() {{ // 0
                    counter[0]++;
                    width = R.drawable.ic_puzzle_part_piece_2;
                    height = 1;
                    depth = 2;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 1
                    counter[0]++;
                    width = R.drawable.ic_puzzle_part_piece_4;
                    height = 2;
                    depth = 2;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                break;
            case 1:
                // Same layout as the default list but with no-bump drawables and nine grids; e.g.
                // entry 5 is 3×5 for fifteen pieces.
                pieces.add(new Bounds() {{ // 0
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_1;
                    height = 1;
                    depth = 1;
                    targetType = JigsawPuzzleGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 1
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_3;
                    height = 1;
                    depth = 3;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 2
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_4;
                    height = 1;
                    depth = 4;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 3
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_5;
                    height = 1;
                    depth = 5;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 4
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_8;
                    height = 2;
                    depth = 4;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 5
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_15;
                    height = 3;
                    depth = 5;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 6
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_24;
                    height = 4;
                    depth = 6;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 7
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_40;
                    height = 5;
                    depth = 8;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 8
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_no_bump_54;
                    height = 6;
                    depth = 9;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                break;
            default:
                // Ten grids growing from 1×1 to 9×11, e.g. entry 4 is 3×4 for the twelve-piece
                // drawable.
                pieces.add(new Bounds() {{ // 0
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_1;
                    height = 1;
                    depth = 1;
                    targetType = JigsawPuzzleGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 1
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_3;
                    height = 1;
                    depth = 3;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 2
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_4;
                    height = 1;
                    depth = 4;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 3
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_6;
                    height = 2;
                    depth = 3;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 4
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_12;
                    height = 3;
                    depth = 4;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 5
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_20;
                    height = 4;
                    depth = 5;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 6
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_30;
                    height = 5;
                    depth = 6;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 7
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_48;
                    height = 6;
                    depth = 8;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 8
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_72;
                    height = 8;
                    depth = 9;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
                pieces.add(new Bounds() {{ // 9
                    counter[0]++;
                    width = R.drawable.ic_puzzle_jigsaw_piece_99;
                    height = 9;
                    depth = 11;
                    targetType = PuzzleChooseContentListGameActivity.class;
                }});
        }
        return pieces;
    }
    // endregion

    // region Other helpers
    public static void selectPieceType(PuzzleListGameActivity activity, View view, int type) {
        // Tapping the tab that is already selected does nothing, so the list is not rebuilt and
        // the scroll position is not reset.
        if (!view.isSelected()) {
            activity.pieceType = type;
            // Starts with the normal jigsaw key so the default branch below only has to set the
            // fallback position.
            String pieceSelectKey = activity.getString(R.string.share_preference_previously_selected_jigsaw_pieces);

            int previousSelected;

            // This key and default table mirrors the one in onCreate; the two must agree or
            // switching styles and reopening the screen would restore different positions.
            switch (activity.pieceType) {
                case 1:
                    pieceSelectKey = activity.getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
                    previousSelected = 3;
                    break;
                case 2:
                    pieceSelectKey = activity.getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
                    previousSelected = 1;
                    break;
                case 3:
                    pieceSelectKey = activity.getString(R.string.share_preference_previously_selected_puzzle_slide_pieces);
                    previousSelected = 1;
                    break;
                default:
                    previousSelected = 3;
            }
            // The position is only read here, never saved, so the list opens on the last stored
            // value for the new style or on its default.
            activity.selectedPosition = activity.preferences.getInt(pieceSelectKey, previousSelected);

            // The adapter may be null if this runs before onCreate has created it; the list is
            // then left unbuilt.
            if (activity.pieceAdapter != null) {
                activity.pieceItems = activity.buildPieceItems(activity.pieceType);
                // The adapter's items are replaced in place and notifyDataSetChanged forces a full
                // rebind, because the entry count and every entry can differ between styles.
                activity.pieceAdapter.items = activity.pieceItems;
                activity.pieceAdapter.notifyDataSetChanged();
            }

            // Uses the static screenWidth, so the offset matches whatever onCreate measured or
            // copied from MainActivity.
            if (activity.layoutManager != null)
                activity.layoutManager.scrollToPositionWithOffset(activity.selectedPosition, screenWidth / 6);
            // The tab buttons are used without null checks, so this method needs onCreate to have
            // finished. It leaves exactly the new style's tab selected.
            activity.pieceBumpButton.setSelected(activity.pieceType == 0);
            activity.pieceNoBumpButton.setSelected(activity.pieceType == 1);
            activity.piecePartButton.setSelected(activity.pieceType == 2);
            activity.slidePuzzleButton.setSelected(activity.pieceType == 3);
        }
    }
    // endregion


}
