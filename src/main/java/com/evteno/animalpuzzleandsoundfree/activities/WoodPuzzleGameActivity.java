/*
 * Runs one wood-puzzle matching game: it builds an item list from the intent or from a saved play
 * history, picks a two- or three-piece layout by level, and wires drag listeners on the board
 * squares. setupRound fills each slot and square with the same index from a shuffled choices list
 * and tags them with that item index; the loose piece carries the target item's index as its tag.
 * Touching a slot plays its name sound, while touching the loose piece starts a drag whose local
 * state is that view. On a drop, BoardDragListener compares the square's tag with the piece's tag.
 * On a match it reveals the square's last child, redraws the matching slot, hides the piece and
 * schedules the balloon step. canDrop, animateHints and effectPlayer are shared between the round
 * setup and both listeners.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.model.LevelInfo;
import app.puzzle.ui.SlideUpdateListener;
import app.puzzle.ui.PuzzleTranslateListener;
import app.puzzle.ui.WoodPuzzleStepRunnable;
import app.puzzle.ui.WoodPuzzleSlideOrExitListener;
import app.puzzle.ui.WoodPuzzleBalloonLauncher;
import app.util.BubbleHelper;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.views.MatchSquareLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WoodPuzzleGameActivity extends AppCompatActivity  {
    public MediaPlayer animalPlayer;
    public MediaPlayer effectPlayer;
    public RelativeLayout gameLayout;
    public final String logTag = WoodPuzzleGameActivity.class.getSimpleName();
    public ImageButton quitButton;
    public MatchSquareLayoutView boardSquare1;
    public MatchSquareLayoutView boardSquare2;
    public MatchSquareLayoutView boardSquare3;
    public ArrayList<LevelInfo> animals;
    /**
     * Item indexes into animals for the current round: the target first, then one distractor, or
     * two when level is above 0, shuffled so the target's position is random.
     */
    public ArrayList<Integer> choices;
    public ImageView firstSlot;
    public ImageView secondSlot;
    public ImageView thirdSlot;
    /**
     * The draggable piece. Its tag is the target item index, and its listener uses index -1 so
     * that touching it starts a drag instead of playing a sound.
     */
    public ImageView unmatchedSlot;
    /**
     * Set true when a drag enters a square and false when it leaves one. ACTION_DROP is handled
     * only while it is true.
     */
    public boolean canDrop = true;
    public int removedBalloonCount = 0;
    public int retryCount = 0;
    public int level = 0;
    public int pieceCount = 2;
    public boolean muted = false;
    /**
     * True until the first touch on any piece. After that, setupRound no longer starts the shake
     * and pulse hints.
     */
    public boolean animateHints = true;

    public boolean destroyed = false;
    public boolean randomizeItems = false;

    /**
     * The drag succeeded only if the ACTION_DROP listener returned true. BoardDragListener always
     * returns true, so false here means the piece was released outside every square.
     */
    public static boolean isDropFailed(WoodPuzzleGameActivity activity, DragEvent event) {
        boolean dropResult = event.getResult();
        return !dropResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // When the intent brings no list or an empty one, the list is rebuilt from the shared
        // theme items below.
        animals = (ArrayList) intent.getSerializableExtra("animals");
        level = intent.getIntExtra("current_level_game", 0);
        randomizeItems = intent.getBooleanExtra("isRandomizeItems", false);
        // Levels above 0 use three pieces per round, so they need at least three items; level 0
        // needs two.
        int itemCount = (this.level > 0) ? 3: 2;

        if(animals == null || animals.size() == 0)
        {
            animals = new ArrayList<LevelInfo>();

            // Pick up to 8 items not shown recently; the history starts over once every item was shown
            ArrayList<Integer> _themeItemsHistoryModels = new ArrayList<>();

            // The history is stored as a count plus one int per position. An id listed here is
            // skipped until every item has been shown once.
            SharedPreferences prefs1 = getSharedPreferences("WoodPuzzleGameActivityHistoryModels", MODE_PRIVATE);
            int _themeItemsHistoryCount = prefs1.getInt("Count_WoodPuzzleGameActivityHistoryModels", 0);
            for(int i=0;i<_themeItemsHistoryCount;i++) {
                // A missing key falls back to its position i.
                int value = prefs1.getInt("IntValue_WoodPuzzleGameActivityHistoryModels" + i, i);
                _themeItemsHistoryModels.add(value);
            }

            if(_themeItemsHistoryModels.size() == 0)
            {
                _themeItemsHistoryModels = new ArrayList<>();
            }

            // A copy is shuffled, so the shared MainActivity.themeItems keeps its order.
            ArrayList<LevelInfo> _themeItems = new ArrayList<>(MainActivity.themeItems);
            Collections.shuffle(_themeItems);

            // Each unseen item is added to the round list and to the history. With 20 items and 16
            // already in history, the 4 unseen ones are added, the history reaches 20, and the
            // loop stops.
            for (LevelInfo _themeItemModel: _themeItems) {

                if(_themeItemsHistoryModels.contains(_themeItemModel.levelId))
                {
                    continue;
                }

                animals.add(_themeItemModel);
                _themeItemsHistoryModels.add(_themeItemModel.levelId);

                // Stops once the history covers every theme item, which can leave fewer than 8
                // items for this session.
                if(_themeItemsHistoryModels.size() == _themeItems.size())
                {
                    break;
                }

                if(animals.size() == 8)
                {
                    break;
                }
            }

            // When every item has been shown, the saved history is cleared so the next session can
            // pick from all items again.
            if(_themeItemsHistoryModels.size() == _themeItems.size())
            {
                _themeItemsHistoryModels = new ArrayList<Integer>();
            }

            SharedPreferences prefs = getSharedPreferences("WoodPuzzleGameActivityHistoryModels", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("Count_WoodPuzzleGameActivityHistoryModels", _themeItemsHistoryModels.size());
            int i =0;

            for(int value : _themeItemsHistoryModels) {

                editor.putInt("IntValue_WoodPuzzleGameActivityHistoryModels" + i, value);
                i++;
            }

            // commit writes synchronously, so the history is stored before this activity
            // continues.
            editor.commit();
        }

        // Too few items for one round, for example a single unseen item left on a three-piece
        // level, closes the activity before any layout is set.
        if(animals == null || animals.size() < itemCount) {
            finish();
            return;
        }



        int layout=R.layout.activity_wood_puzzle_game;
        // pieceCount and the layout follow the same level test as itemCount above.
        if (this.level>0)  {
            this.pieceCount = 3;
            layout=R.layout.activity_wood_puzzle_game;
        } else {
            this.pieceCount = 2;
            layout=R.layout.activity_wood_puzzle_game_easy;
        }
        setContentView(layout);

        if(randomizeItems)
        {
            Collections.shuffle(animals);
        }

        gameLayout=findViewById(R.id.rl_matchedGame);
        firstSlot = findViewById(R.id.imgView_1);
        secondSlot = findViewById(R.id.imgView_2);
        thirdSlot = findViewById(R.id.imgView_3) ;
        unmatchedSlot = findViewById(R.id.imgView_unMatched_1);
        boardSquare1=findViewById(R.id.cChessBoardSquare1);
        // Only squares that have a listener can accept drops. The third square exists only in the
        // three-piece layout, hence the null check.
        boardSquare1.setOnDragListener(new BoardDragListener());
        boardSquare2=findViewById(R.id.cChessBoardSquare2);
        boardSquare2.setOnDragListener(new BoardDragListener());
        boardSquare3=findViewById(R.id.cChessBoardSquare3);

        if (boardSquare3 != null) {
            boardSquare3.setOnDragListener(new BoardDragListener());
        }

       // Posted 100 ms after the views and listeners are wired.
       new Handler().postDelayed(new WoodPuzzleStepRunnable(this), 100);

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new WoodPuzzleSlideOrExitListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are stopped, reset and released, then nulled so that no later code reuses a
        // released player.
        this.destroyed = true;

        if(effectPlayer != null)
        {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer=null;
        }

        if(animalPlayer != null)
        {
            animalPlayer.stop();
            animalPlayer.reset();
            animalPlayer.release();
            animalPlayer=null;
        }

        // The drawables come from setImageBitmap, so they are BitmapDrawables. A slot is detached
        // only while its bitmap is not yet recycled.
        if(this.firstSlot != null && this.firstSlot.getDrawable() != null && !((BitmapDrawable)this.firstSlot.getDrawable()).getBitmap().isRecycled()){
            this.firstSlot.getDrawable().setCallback(null);

            this.firstSlot=null;
        }

        if(this.secondSlot != null && this.secondSlot.getDrawable() != null && !((BitmapDrawable)this.secondSlot.getDrawable()).getBitmap().isRecycled()){
            this.secondSlot.getDrawable().setCallback(null);

            this.secondSlot=null;
        }

        if(this.thirdSlot != null && this.thirdSlot.getDrawable() != null && !((BitmapDrawable)this.thirdSlot.getDrawable()).getBitmap().isRecycled()){
            this.thirdSlot.getDrawable().setCallback(null);

            this.thirdSlot=null;
        }

        if(this.unmatchedSlot != null && this.unmatchedSlot.getDrawable() != null && !((BitmapDrawable)this.unmatchedSlot.getDrawable()).getBitmap().isRecycled()){
            this.unmatchedSlot.getDrawable().setCallback(null);

            this.unmatchedSlot=null;
        }

        BubbleHelper.releaseResources();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);
    }

    /**
     * Returns a random int in [min, max) that is not in exclude, redrawing until no conflict
     * remains. max must exceed min, because nextInt needs a positive bound, and at least one value
     * in the range must be free or the loop never ends.
     */
    public int randomExcluding(int[] exclude, int min, int max) {
        Random rand = new Random();
        int difference = max - min;
        int value = rand.nextInt(difference) + min;
        boolean conflict = false;
        if (exclude.length>0) {
            // With exclude {2}, min 0 and max 3, a draw of 2 is redrawn and a draw of 0 or 1 is
            // returned.
            do {
                for (int i : exclude) {
                    conflict = conflict || (i == value);
                    if (conflict) {
                        break;
                    }
                }
                if (conflict) {
                    value = rand.nextInt(difference) + min;
                    conflict = false;
                } else
                    break;
            } while (true);
        }
        return value;
    }

    /**
     * choice1 is the target item index, and choiceCount bounds the distractor indexes, so it must
     * not exceed the size of animals.
     */
    public final void setupRound(int choice1, int choiceCount){
        int distractor1 = randomExcluding(new int[]{choice1}, 0, choiceCount);
        this.choices = new ArrayList<Integer>();
        this.choices.add(choice1);
        this.choices.add(distractor1);

        if (this.level>0) {
            int distractor2;
            distractor2 = randomExcluding(new int[]{choice1, distractor1}, 0, choiceCount);
            this.choices.add(distractor2);
        }

        // After shuffling, slot i and square i both get choices[i], so the target can sit at any
        // position.
        Collections.shuffle(this.choices);

        // Each round starts with no square marked: a match shows a square's last child.
        for (ViewGroup square : new ViewGroup[]{this.boardSquare1, this.boardSquare2, this.boardSquare3}) {
            if (square != null && square.getChildCount() > 0) {
                square.getChildAt(square.getChildCount() - 1).setVisibility(View.INVISIBLE);
            }
        }


        // The third slot exists only in the three-piece layout, where choices has three entries.
        if (this.thirdSlot != null) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(), this.animals.get(this.choices.get(2)).shadowResId, 256, 256);
            this.thirdSlot.setImageBitmap(bitmap);
            this.thirdSlot.setAlpha(1f);
            this.thirdSlot.setOnTouchListener(new PieceTouchListener(this.choices.get(2)));


        }

        {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(), this.animals.get(this.choices.get(0)).shadowResId, 256, 256);
            this.firstSlot.setImageBitmap(bitmap);
            this.firstSlot.setAlpha(1f);
            this.firstSlot.setOnTouchListener(new PieceTouchListener(this.choices.get(0)));



            bitmap = BitmapUtils.decodeSampledBitmap(getResources(), this.animals.get(this.choices.get(1)).shadowResId, 256, 256);
            this.secondSlot.setImageBitmap(bitmap);
            this.secondSlot.setAlpha(1f);
            this.secondSlot.setOnTouchListener(new PieceTouchListener(this.choices.get(1)));


            // Uses index -1 so that PieceTouchListener starts a drag rather than playing a name
            // sound. Unlike the slots, the piece shows the full puzzle image.
            this.unmatchedSlot.setOnTouchListener(new PieceTouchListener(-1));
            bitmap = BitmapUtils.decodeSampledBitmap(getResources(),
                    this.animals.get(choice1).puzzleResId, 256, 256);
            this.unmatchedSlot.setImageBitmap(bitmap);
            this.unmatchedSlot.setAlpha(1f);
            // BoardDragListener reads this tag as the piece id on drop.
            this.unmatchedSlot.setTag(choice1);


            // The shake on the piece and the pulse on the first square run only until the first
            // touch clears animateHints.
            if (this.animateHints){
                final Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_repeat);
                this.unmatchedSlot.startAnimation(shakeAnim);
            }

            // Each square and the slot at the same position share one tag, which lets the drop
            // handler find the slot to redraw for a matched square.
            int choice = this.choices.get(0);
            this.boardSquare1.setTag(choice);
            this.firstSlot.setTag(choice);


            if (this.animateHints){
                final Animation pulseAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_max);
                this.boardSquare1.startAnimation(pulseAnim);
            }


            choice = this.choices.get(1);
            this.boardSquare2.setTag(choice);
            this.secondSlot.setTag(choice);



            if (this.boardSquare3 != null) {
                choice = this.choices.get(2);
                this.boardSquare3.setTag(choice);
            }



            if (this.thirdSlot != null) {
                choice = this.choices.get(2);
                this.thirdSlot.setTag(choice);
            }

        }

        // The previous player is released before a new one is created, so only one effect player
        // exists at a time.
        if(this.effectPlayer != null)
        {
            this.effectPlayer.stop();
            this.effectPlayer.release();
            this.effectPlayer=null;
        }

        this.effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
        if (this.effectPlayer != null && !this.effectPlayer.isPlaying())
            this.effectPlayer.start();
    }

    /**
     * Starts two animations: a translationX animation on the view, and a ValueAnimator from
     * currentPosition to newPosition that reports each step to SlideUpdateListener.
     */
    public final void slideView(View view, int duration, int translationX, int currentPosition, int newPosition) {
        view.animate().translationX(translationX).start();

        ValueAnimator animator = ValueAnimator.ofFloat(currentPosition, newPosition);

        AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        animator.setInterpolator(accelerateDecelerateInterpolator);

        animator.setDuration(duration);

        animator.addUpdateListener(
                new SlideUpdateListener(this, view, newPosition));
        animator.start();

    }

    /**
     * Runs a plain ValueAnimator from "from" to "to" and passes each update to
     * PuzzleTranslateListener for the given view.
     */
    public final void animateFloat(View view, int duration, float from, float to){
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        PuzzleTranslateListener t = new PuzzleTranslateListener(this, view);
        animator.addUpdateListener(t);
        animator.start();
    }

    /**
     * Reacts only to ACTION_DOWN. A slot index plays that item's name sound, and -1 drags the
     * loose piece.
     */
    public class PieceTouchListener implements View.OnTouchListener {

        public int pieceIndex = 0;

        public PieceTouchListener(int index) {
            pieceIndex = index;
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {

            if(e.getAction() == MotionEvent.ACTION_DOWN) {

                // The first touch on any piece clears animateHints for the rest of the activity,
                // so later rounds start without hints.
                if (animateHints) {
                    animateHints = false;
                    boardSquare1.clearAnimation();
                    unmatchedSlot.clearAnimation();
                }

                if(pieceIndex > -1)
                {
                    if(effectPlayer != null)
                    {
                        effectPlayer.stop();
                        effectPlayer.release();
                        effectPlayer=null;
                    }

                    // nameSoundResId is passed to MediaPlayer.create as a raw resource id. create may
                    // return null, hence the check.
                    effectPlayer = MediaPlayer.create(WoodPuzzleGameActivity.this, animals.get(pieceIndex).nameSoundResId);
                    // The name sound is skipped while muted, though the player is still created.
                    if (effectPlayer != null && !effectPlayer.isPlaying() && !muted)
                        effectPlayer.start();

                    v.startAnimation(AnimationUtils.loadAnimation(WoodPuzzleGameActivity.this, R.anim.zoom_out_short));

                    // Returning false leaves the touch unconsumed, so the slot gets no further
                    // events from this gesture.
                    return false;
                }

                // The clip text is not read by the drop handler. It uses the local state, the
                // touched view, passed as the third startDrag argument.
                ClipData data = ClipData.newPlainText("zzz", "zzz");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v,0);
                return true;
            }
            return false;
        }
    }

    /**
     * Handles drags over one board square. The square's tag is the item index it expects, and the
     * dragged view's tag is the piece's item index.
     */
    public class BoardDragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            int action = event.getAction();
            // This is the view passed to startDrag, so it is the loose piece.
            View view = (View)event.getLocalState();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_STARTED");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    canDrop = true;
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_ENTERED");
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_LOCATION");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    canDrop = false;
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_EXITED");
                    break;
                case DragEvent.ACTION_DROP:
                    // Drops that arrive after the drag left the square are ignored, but the method
                    // still returns true.
                    if(canDrop)
                    {
                        MatchSquareLayoutView boardSquare=(MatchSquareLayoutView)v;

                        int targetID = -1;

                        if(boardSquare != null)  {
                            // targetID stays -1 without a square, and pieceId stays -2 without a
                            // view, so a missing part cannot match.
                            targetID = ((Integer)boardSquare.getTag()).intValue();
                        }

                        int pieceId = -2;

                        if(view != null)
                        {
                            pieceId=(Integer)view.getTag();
                        }



                        if (targetID > -1) {
                            // A matched piece is set to alpha 0 below, so it cannot match a second
                            // time until setupRound restores its alpha to 1.
                            if(targetID == pieceId && view.getAlpha() == 1f) {
                                int childCount = boardSquare.getChildCount();
                                if(childCount > 0)
                                {
                                    // The square's last child is the marker that setupRound hid at
                                    // the start of the round.
                                    boardSquare.getChildAt(childCount-1).setVisibility(View.VISIBLE);
                                    boardSquare.getChildAt(childCount-1).setAlpha(1f);

                                    boardSquare.startAnimation(AnimationUtils.loadAnimation(WoodPuzzleGameActivity.this, R.anim.zoom_out_short));
                                }


                                int slotId = -1;


                                // Slots are checked in order: first, second, then third. slotId
                                // keeps the previous slot's value when a later slot is null.
                                if(firstSlot != null) {
                                    slotId=((Integer)firstSlot.getTag()).intValue();
                                }


                                // The slot whose tag matches the square is redrawn with the puzzle
                                // image. The search stops at the first slot with that tag.
                                if (slotId >= 0 && slotId == targetID) {
                                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(),
                                            animals.get(targetID).puzzleResId, 256, 256);
                                    firstSlot.setImageBitmap(bitmap);

                                } else {


                                    if(secondSlot != null) {
                                        slotId=((Integer)secondSlot.getTag()).intValue();
                                    }


                                    if (slotId >= 0 && slotId == targetID) {
                                        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(),
                                                animals.get(targetID).puzzleResId, 256, 256);
                                        secondSlot.setImageBitmap(bitmap);
                                    } else {

                                        if(thirdSlot != null) {
                                            slotId=((Integer)thirdSlot.getTag()).intValue();
                                        }


                                        if (slotId >= 0 && slotId == targetID) {
                                            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(getResources(),
                                                    animals.get(targetID).puzzleResId, 256, 256);
                                            thirdSlot.setImageBitmap(bitmap);
                                        }
                                    }
                                }

                                // The piece is hidden and can no longer be touched until
                                // setupRound installs a new listener.
                                view.setAlpha(0f);
                                view.setOnTouchListener(null);

                                Handler handler = new Handler();
                                // The balloon step runs 1000 ms after the match.
                                handler.postDelayed(new WoodPuzzleBalloonLauncher(WoodPuzzleGameActivity.this), 1000);
                            }
                        }

                        // The dropped item's name sound plays on every accepted drop, matched or
                        // not, regardless of muted.
                        if(pieceId > -1)
                        {
                            if(effectPlayer != null)
                            {
                                effectPlayer.stop();
                                effectPlayer.release();
                                effectPlayer=null;
                            }

                            effectPlayer = MediaPlayer.create(WoodPuzzleGameActivity.this,
                                    animals.get(pieceId).nameSoundResId);
                            if (effectPlayer != null && !effectPlayer.isPlaying())
                                effectPlayer.start();


                        }

                        // Makes the piece visible again after every accepted drop.
                        if(view!= null) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }

                    Log.d(logTag, "Action is DragEvent.ACTION_DROP");
                    break;



                case DragEvent.ACTION_DRAG_ENDED:
                    // When the drag ends outside any square, the piece is made visible again.
                    if(isDropFailed(WoodPuzzleGameActivity.this, event))
                    {
                        if (view != null)
                            view.setVisibility(View.VISIBLE);
                    }

                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_EXITED");

                    break;
                default:
                    Log.d(logTag, "Action is DragEvent.NOTHING_TO_DO");
                    break;
            }
            // Returning true for every event keeps the square receiving events for the whole drag,
            // and makes a drop report success to ACTION_DRAG_ENDED.
            return true;
        }
    }
}
