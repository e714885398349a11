/*
 * Opens a screen listing the sub-games for the sub-list chosen by the "id_sub_list_game" extra,
 * shown as a horizontal RecyclerView fed by SubListAdapter. onCreate reads the intent extras and
 * plays a connect sound. It then picks the background, the entries and the row ratio from
 * subListId, and wires the adapter with this activity as its SubListListener. The MediaPlayer is
 * owned by this activity and released in onDestroy. System UI is hidden again on each resume.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BubbleHelper;
import app.puzzle.ui.SubListCloseListener;
import app.puzzle.ui.SubListAnimationEndListener;
import app.adapters.SubListAdapter;
import app.model.Position;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;

public class SubListGameActivity extends AppCompatActivity implements SubListAdapter.SubListListener {
    public RecyclerView recyclerView;
    public ArrayList<Position> items;
    public SubListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public boolean isAnimating = false;
    public int selectedIndex = 0;
    public String sharedName = "";
    public ImageView backgroundImage;
    public int currentLevel = 0;
    public int imageWidth, imageHeight;
    /**
     * The image size and sound choice are copied from MainActivity's static flags when the
     * instance is created, so a later change to those flags does not affect this screen.
     */
    public boolean useSmallImages = MainActivity.lowMemoryDevice;
    public boolean longEffect = MainActivity.oldAndroidVersion;
    public ImageButton closeButton;
    public int subListId = 0;
    public Animation buttonAnimation;
    public MediaPlayer mediaPlayer;
    /**
     * Starts from MainActivity's stored screen size. onCreate replaces these values only when
     * either stored value is zero or negative.
     */
    public int screenWidth = MainActivity.screenWidth, screenHeight = MainActivity.screenHeight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        currentLevel = intent.getIntExtra("current_level_game", 0);
        intent.getIntExtra("rows", 1);
        intent.getIntExtra("columns", 1);
        intent.getIntExtra("piece_type", 0);
        subListId = intent.getIntExtra("id_sub_list_game", 0);
        // getStringExtra returns null when the extra is missing, so this can replace the ""
        // default with null.
        sharedName = intent.getStringExtra("name_shared");

        // MediaPlayer.create returns null when the resource cannot be prepared, hence the null
        // check. The long effect is used when longEffect is set, and only the short effect is
        // rewound with seekTo(0) before it starts.
        mediaPlayer = MediaPlayer.create(this, longEffect ? R.raw.effect_connect_long_1 : R.raw.effect_connect);
        if (mediaPlayer != null) {
            if (!longEffect) mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        setContentView(R.layout.activity_sub_list_game);
        // Measures the display directly when MainActivity's size is unset. For example, a stored
        // width of 0 triggers this path even if the height is valid.
        if (MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0) {
            DisplayMetrics metrics = BubbleHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            screenHeight = metrics.heightPixels;
            screenWidth = metrics.widthPixels;
        }

        // The decode bounds are 128x128 on low-memory devices and 256x256 otherwise. They apply to
        // the background bitmap, and the same flag is passed to the adapter.
        imageWidth = useSmallImages ? 128 : 256;
        imageHeight = useSmallImages ? 128 : 256;
        recyclerView = findViewById(R.id.recyclerView);
        backgroundImage = findViewById(R.id.img_background);
        // subListId 0 uses ic_wall_2, and every other id uses ic_wall_1.
        int selectedBg = subListId == 0 ? R.drawable.ic_wall_2 : R.drawable.ic_wall_1;
        backgroundImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), selectedBg, imageWidth, imageHeight));
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new SubListCloseListener(this));
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.button_clicked);
        buttonAnimation.setAnimationListener(new SubListAnimationEndListener(this));
        items = new ArrayList<Position>();
        // Only ids 0 and 1 add entries: id 0 adds two and id 1 adds three. Any other id leaves the
        // list empty, so the RecyclerView shows nothing.
        switch (subListId) {
            case 0:
                items.add(new Position(30, R.drawable.ic_sub_game_memory_thumb, 0));
                items.add(new Position(31, R.drawable.ic_sub_game_memory_text, 1));
                break;
            case 1:
                items.add(new Position(40, R.drawable.ic_sub_game_matching_trans_thumbnail, 11));
                items.add(new Position(41, R.drawable.ic_sub_game_matching_trans_text, 10));
                items.add(new Position(42, R.drawable.ic_sub_game_matching_trans_shadow, 12));
                break;
        }
        float autoRowRatio = 2;
        // The row ratio goes to the adapter: 2 for sub-list 0 and 2.4 for every other id.
        if (subListId != 0) autoRowRatio = 2.4f;
        adapter = new SubListAdapter(items, this, screenWidth, useSmallImages, autoRowRatio);
        // Registering this activity as the listener routes the adapter's SubListListener callbacks
        // back here.
        adapter.listener = this;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        // The player is stopped and released before super.onDestroy and then set to null, so no
        // later code in this class reuses a released player. The null check covers the case where
        // create failed in onCreate.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hiding the system UI here, not only in onCreate, applies it again each time this screen
        // comes back to the foreground.
        MainActivity.hideSystemUi(this);
    }
}
