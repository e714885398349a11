package com.evteno.animalpuzzleandsoundfree.activities;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evteno.animalpuzzleandsoundfree.R;

import app.adapters.PuzzlePieceAdapter;
import app.model.PieceBitmap;
import app.model.PieceSpec;
import app.puzzle.PieceData;
import app.puzzle.PieceDrawer;
import app.puzzle.PieceImageUpdater;
import app.puzzle.PuzzleBoard;
import app.puzzle.ui.TileSpawnTask;
import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tray jigsaw: the pieces wait in a list beside the board and are dragged onto their places.
 * A piece dropped on its own place fills it and leaves the tray; a drop anywhere else changes
 * nothing. The game ends when every place is filled.
 */
public class JigsawPuzzleGameActivity1 extends AppCompatActivity implements Runnable {

    public int rows = 1, columns = 1, currentPuzzle;
    /**
     * Number of places spawned so far; TileSpawnTask counts it up.
     */
    public int pieceCount;

    public PieceData pieceData;
    /**
     * The cut pieces with their positions on the board.
     */
    public List<PieceSpec> cutPieces = new ArrayList<>();
    /**
     * The pieces still in the tray, shown by pieceAdapter.
     */
    public List<PieceBitmap> trayPieces = new ArrayList<>();
    /**
     * Tray pieces by their "x,y" key, the tag of their place on the board.
     */
    public Map<String, PieceBitmap> trayPiecesByTag = new HashMap<>();
    public PuzzlePieceAdapter pieceAdapter;

    public RelativeLayout pieceContainer;
    public ImageView previewImage;
    public RecyclerView pieceTray;
    public MediaPlayer effectPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        currentPuzzle = intent.getIntExtra("current_selected_puzzle", 0);
        rows = intent.getIntExtra("rows", 1);
        columns = intent.getIntExtra("columns", 1);

        setContentView(R.layout.activity_jigsaw_puzzle_game1);

        pieceContainer = findViewById(R.id.piece_container);
        previewImage = findViewById(R.id.imageView);
        pieceTray = findViewById(R.id.piece_tray);

        // Posted so the board has its size when the picture is scaled to it.
        pieceContainer.post(this);
    }

    /**
     * Cuts the picture for the board and queues one TileSpawnTask per place.
     */
    @Override
    public void run() {
        if (isFinishing()) return;

        Bitmap picture = BitmapUtils.decodeSampledBitmap(getResources(), MainActivity.themeItems.get(currentPuzzle).pictureResId, 512, 512);
        // The places are positioned in the pixels of this bitmap, so it is scaled to fit the board
        // and the board is centred by its padding.
        float scale = Math.min((float) pieceContainer.getWidth() / picture.getWidth(), (float) pieceContainer.getHeight() / picture.getHeight());
        int width = Math.max(columns, Math.round(picture.getWidth() * scale));
        int height = Math.max(rows, Math.round(picture.getHeight() * scale));
        Bitmap source = Bitmap.createScaledBitmap(picture, width, height, true);
        pieceContainer.setPadding((pieceContainer.getWidth() - width) / 2, (pieceContainer.getHeight() - height) / 2, 0, 0);

        pieceData = new PieceData();
        pieceData.activity = this;
        pieceData.bitmap = source;
        pieceData.board = new PuzzleBoard(columns, rows);
        pieceData.renderer = new PieceDrawer(source, pieceData.board, this);
        // The faint picture under the places.
        runOnUiThread(new PieceImageUpdater(pieceData, previewImage));

        Handler handler = new Handler(Looper.getMainLooper());
        PieceDrawer drawer = pieceData.renderer;
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                // A place starts one cell in size; it wraps its piece once filled.
                handler.post(new TileSpawnTask(this, x, y, new RelativeLayout.LayoutParams(drawer.pieceWidth, drawer.pieceHeight), this));
            }
        }
    }

    /**
     * Shows the tray pieces; trayPieces is shared with the adapter, so its changes show after a
     * refresh.
     */
    public void setupPieceAdapter() {
        pieceAdapter = new PuzzlePieceAdapter(this, trayPieces);
        pieceTray.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        pieceTray.setAdapter(pieceAdapter);
    }

    /**
     * Plays the congratulation sound, then leaves.
     */
    public void onPuzzleSolved() {
        effectPlayer = MediaPlayer.create(this, R.raw.effect_congr);
        if (effectPlayer == null) {
            finish();
            return;
        }
        effectPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });
        effectPlayer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);
    }

    @Override
    public void onDestroy() {
        if (effectPlayer != null) {
            effectPlayer.setOnCompletionListener(null);
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Starts dragging a tray piece; its tag, "x,y", travels as the clip text.
     */
    public static class PieceTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("tag", (String) v.getTag());
                v.startDrag(data, new View.DragShadowBuilder(v), v, 0);
                return true;
            }
            return false;
        }
    }

    /**
     * A place on the board. It takes only the piece whose tag matches its own.
     */
    public class PieceDragListener implements View.OnDragListener {
        public final ImageView target;

        public PieceDragListener(ImageView target) {
            this.target = target;
        }

        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() != DragEvent.ACTION_DROP) {
                // True on ACTION_DRAG_STARTED keeps this place receiving the drag's later events.
                return true;
            }
            String tag = event.getClipData().getItemAt(0).getText().toString();
            PieceBitmap piece = trayPiecesByTag.get(tag);
            // A piece on another place, or one already placed, changes nothing.
            if (!tag.equals(target.getTag()) || !trayPieces.contains(piece)) {
                return false;
            }
            ViewGroup.LayoutParams params = target.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            target.setLayoutParams(params);
            target.setImageBitmap(piece.image);

            trayPieces.remove(piece);
            pieceAdapter.itemCount = trayPieces.size();
            pieceAdapter.notifyDataSetChanged();

            // Done when the tray is empty and every place has been spawned.
            if (trayPieces.isEmpty() && pieceCount == rows * columns) {
                onPuzzleSolved();
            }
            return true;
        }
    }
}
