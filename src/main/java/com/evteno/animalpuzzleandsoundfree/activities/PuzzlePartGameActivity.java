/*
 * Runs one round of a jigsaw game. onCreate reads the grid size, puzzle index and preferences key
 * from the launching Intent. nextPuzzle then either posts a tile builder for the current image or
 * plays claps and launches fourteen rising balloons or rockets. PieceTouchListener drags each
 * piece, snaps it to its correct margins when it is dropped close enough, and locks it. When every
 * piece in pieces is locked, it records the puzzle index in solvedPuzzles and plays a sound with a
 * PuzzlePartCompletionListener attached. The listener classes receive the activity itself, and
 * shared fields such as isFinishing, connectCount, playCount and the two MediaPlayer fields
 * coordinate them, while onDestroy releases players, animations and effect views.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evteno.animalpuzzleandsoundfree.R;

import app.model.LevelInfo;

import app.puzzle.ui.PuzzlePartBalloonRiseListener;
import app.puzzle.ui.FloatUpdateListener;
import app.puzzle.ui.PieceLayerListener;
import app.puzzle.ui.PuzzlePartCompletionListener;
import app.puzzle.ui.PuzzlePartBalloonClickListener;
import app.puzzle.ui.PuzzlePartSlideOrExitListener;
import app.puzzle.ui.PuzzleTileBuilder;
import app.puzzle.ui.SettingButtonListener;

import app.puzzle.game.views.PuzzlePieceView;
import app.util.BitmapUtils;
import app.util.BubbleHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Fields are public, and each listener class is built with this activity, so the listeners and the
 * game logic work on the same state; most fields are set in onCreate or nextPuzzle rather than at
 * construction.
 */
public class PuzzlePartGameActivity extends AppCompatActivity{

    public boolean alDone;

    public ImageButton quitButton, settingButton;
    public ArrayList<Integer> solvedPuzzles;
    public FrameLayout layout; public ImageView imageView, woodenImage;
    public Animation scaleUpAnim,zoomOutPuzzlePartAnim;
    public ArrayList<PuzzlePieceView> pieces;
    public ArrayList<LevelInfo> puzzles;

    /**
     * mPlayer plays the connect sound for placed pieces, and mPlayerStatic plays the crack or
     * claps sound started by nextPuzzle. mPlayerStatic is released before each replacement in
     * nextPuzzle, and both are released in onDestroy.
     */
    public MediaPlayer mPlayer, mPlayerStatic;

    public RelativeLayout rootLayout;
    public ImageView thumbBg;

    // selects the decoded background size
    public boolean useSmallImages;
    /**
     * Field initializers run in declaration order, so this one stores MainActivity.useSmallImages
     * into useSmallImages before imageHeight reads it. Both sizes come out 128 when it is true and
     * 512 otherwise.
     */
    public int imageWidth = (useSmallImages = MainActivity.useSmallImages) ? 128 : 512;
    public int imageHeight = !useSmallImages ? 512 : 128;
    /**
     * currentPuzzle indexes puzzles. connectCount counts pieces snapped in the current puzzle and
     * goes back to 0 whenever nextPuzzle posts a new tile builder.
     */
    public int currentPuzzle=0,connectCount=0;

    public boolean prefSound =true;

    public int currentTheme=0;
    /**
     * Set by onDestroy and onBackPressed. Once it is true, nextPuzzle returns at once and the
     * touch listener stops right after locking a piece.
     */
    public boolean isFinishing=false;
    public boolean isPaused;
    public int removedBalloonCount=0;
  
    public boolean isLollipop = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    public String prefKey="";
    /**
     * Read and post-incremented by nextPuzzle. A call builds a puzzle only while this is still 1
     * or less; otherwise the balloon celebration runs.
     */
    public int playCount=1;
    /**
     * Overwritten by onCreate and nextPuzzle with rows * columns; for example, 2 rows and 3
     * columns give 6.
     */
    public int pieceCount=4;
    public int rows=1;public int columns=2;
    public int currentPiece=1;

    /**
     * Copied from MainActivity's static fields when the activity object is constructed, so later
     * changes to those fields are not seen here.
     */
    public int screenWidth = MainActivity.screenWidth, screenHeight = MainActivity.screenHeight; public float density = MainActivity.screenDensity;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Missing extras fall back to defaults: no preferences key, theme 0, puzzle 0 and a 1 by 1
        // grid, which makes pieceCount 1.
        Intent i = getIntent();
        prefKey=i.getStringExtra("name_shared");
        currentTheme = i.getIntExtra("current_level_game", 0);

        currentPuzzle=i.getIntExtra("current_selected_puzzle",0);

        rows=i.getIntExtra("rows",1);
        columns=i.getIntExtra("columns",1);
        SharedPreferences settings;
        // solvedPuzzles is loaded only when the key is non-empty. Without a key it stays null, and
        // the touch listener skips recording progress.
        if(prefKey!=null && !prefKey.isEmpty()){
            solvedPuzzles=MainActivity.loadIntList(PuzzlePartGameActivity.this, prefKey);
            if(solvedPuzzles==null)
                solvedPuzzles=new ArrayList<Integer>();
        }

        // getPreferences is private to this activity, so the sound flag is stored apart from other
        // activities' settings; sound defaults to on.
        settings = getPreferences(MODE_PRIVATE);
        prefSound = settings.getBoolean(getString(R.string.status_sound_puzzle_part_game),true);

        pieceCount=rows*columns;

        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_puzzle_part_game);

        // puzzles refers to the list held by MainActivity rather than a copy, and its size bounds
        // currentPuzzle throughout nextPuzzle.
        puzzles =  MainActivity.themeItems;

        rootLayout = findViewById(R.id.mainLayout);
        layout = findViewById(R.id.layout);
        imageView = findViewById(R.id.imageView);
        woodenImage = this.findViewById(R.id.imageViewWooden);
        thumbBg = findViewById(R.id.iv_thumb_bg);
        thumbBg.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // The wall image is decoded at the 128 or 512 pixel size chosen by the field initializers.
        // CENTER_CROP above scales it uniformly to fill the background view.
        Bitmap scaledBackground = BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.ic_wall_1, imageWidth, imageHeight);
        thumbBg.setImageBitmap(scaledBackground);

        quitButton = findViewById(R.id.btn_quitGame);

        quitButton.setOnClickListener(new PuzzlePartSlideOrExitListener(this));
        // Shrinks the quit button to 75% over 750 ms, around the pivot that animateButtonIn sets.
        animateButtonIn(quitButton,0.75f,0.75f,750L,density);



        // sound button
        settingButton = findViewById(R.id.btn_setting);
        // A selected button shows sound as off, matching prefSound.
        settingButton.setSelected(!prefSound);
        settingButton.setOnClickListener(new SettingButtonListener(this));


        // Passing true shows the puzzle at currentPuzzle without incrementing it, so the puzzle
        // chosen by the launcher appears first.
        nextPuzzle(true);

        //prepare victory animation
        scaleUpAnim = AnimationUtils.loadAnimation(this, R.anim.scale_victory);
        // This animation is first needed when a piece is dropped in place, which can only happen
        // after onCreate returns, so loading it after nextPuzzle is soon enough.
        zoomOutPuzzlePartAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_out_puzzle_part);



    }

    @Override
    public void onDestroy() {
        // Set first so nextPuzzle and the touch listener stop if a callback arrives while
        // resources are being released.
        isFinishing=true;
        if(scaleUpAnim!=null){
            scaleUpAnim.cancel();
            scaleUpAnim.reset();
            scaleUpAnim=null;
        }
        if(zoomOutPuzzlePartAnim!=null){
            zoomOutPuzzlePartAnim.cancel();
            zoomOutPuzzlePartAnim.reset();
            zoomOutPuzzlePartAnim=null;
        }
        if(mPlayer!=null){
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.release();
            mPlayer=null;
        }
        if(mPlayerStatic!=null){
            mPlayerStatic.stop();
            mPlayerStatic.reset();
            mPlayerStatic.release();
            mPlayerStatic=null;
        }

        // Only a drawable whose bitmap is not yet recycled is detached, and the cast requires
        // imageView to hold a BitmapDrawable.
        if(imageView!=null && imageView.getDrawable()!=null && !((BitmapDrawable)imageView.getDrawable()).getBitmap().isRecycled()){
            imageView.getDrawable().setCallback(null);
            imageView=null;

        }

        if(pieces!=null)
        {
            PuzzlePieceView pieceView;
            for(int pi=0;pi<pieces.size();pi++){
                pieceView=pieces.get(pi);
                // Clearing each piece's drawable callback stops the drawable from referring back
                // to a view of this destroyed activity.
                pieceView.getDrawable().setCallback(null);
            }
        }

        if(rootLayout!=null){
            // Walks children from last to first, so removing one does not shift the indexes still
            // to be visited.
            for(int ji=rootLayout.getChildCount()-1; ji>=0; ji--){
                View tmpView=rootLayout.getChildAt(ji);
                if(tmpView!=null && tmpView.getTag()!=null && tmpView.getTag().getClass()==Integer.class&&((Integer) tmpView.getTag())>=999)//effect views are tagged with 999 or higher
                {
                    tmpView.clearAnimation();
                    rootLayout.removeView(tmpView);
                }
            }
        }

        BubbleHelper.releaseResources();
        super.onDestroy();
    }



    /**
     * Varargs flag: nextPuzzle(), nextPuzzle(false) or a null array advance currentPuzzle by one,
     * while nextPuzzle(true) keeps it.
     */
    public final void nextPuzzle(Boolean... calledFirst) {
        if(isFinishing)return;

        if(calledFirst==null || calledFirst.length==0 || !calledFirst[0])
        {
            currentPuzzle++;
        }

        pieceCount =rows*columns;

        // Any earlier crack or claps sound is stopped and released, with its completion listener
        // removed, before a new one is made.
        if(mPlayerStatic!=null){
            mPlayerStatic.setOnCompletionListener(null);
            mPlayerStatic.stop();
            mPlayerStatic.release();
            mPlayerStatic=null;
        }

        // playCount++ runs only when puzzles is non-null, and the size test runs only after it.
        // With playCount at 1 the test passes and leaves it at 2, so the next call goes to the
        // celebration branch unless playCount is reset first. An index past the end also lands
        // there, after playCount has grown.
        if(puzzles!=null&&playCount++<=1&&puzzles.size()>currentPuzzle)
        {

            // MediaPlayer.create returns null when the sound cannot be prepared, hence the check
            // before start.
            mPlayerStatic = MediaPlayer.create(PuzzlePartGameActivity.this, R.raw.effect_elements_crack);
            if(mPlayerStatic!=null)mPlayerStatic.start();
            if(!isFinishing)
            {

                if(puzzles!=null&&puzzles.size()==currentPuzzle) {
                    currentPuzzle = 0;
                }else{

                    // connectCount restarts so the first snap of the new puzzle creates a fresh
                    // connect player. The tile builder is posted to imageView so it runs later on
                    // the UI thread instead of inside this call.
                    connectCount=0;

                    int imageResId = puzzles.get(currentPuzzle).puzzleResId;
                    imageView.post(new PuzzleTileBuilder(this, imageResId));
                }
            }
        }else{
            mPlayerStatic = MediaPlayer.create(PuzzlePartGameActivity.this, R.raw.main_claps);
            if(mPlayerStatic!=null && !mPlayerStatic.isPlaying())mPlayerStatic.start();
            // currentPuzzle wraps to 0 once it reaches the end of puzzles; for example, with 10
            // puzzles an index of 10 becomes 0.
            if(puzzles.size()<=currentPuzzle) {
                currentPuzzle = 0;
            }

            boolean isRocket;
            // nextInt(2) is 0 or 1, so the remainder equals that value and rockets are chosen half
            // of the time.
            if(((new Random().nextInt(2)) % 2)==0)//50% random
            {
                isRocket = true;
            }
            else
            {
                isRocket = false;
            }

            int bubblePicker;

            ImageButton bubble;
            int position;
            // removedBalloonCount restarts at 0 for each new set of 14 balloons.
            removedBalloonCount=0;
            int standardBubbleCount = 14;
            for(int bn=0 ;bn<standardBubbleCount ;bn++)
            {
                //randomize bubbles
                position = 0;
                bubble = new ImageButton(PuzzlePartGameActivity.this);
                // The returned index picks one of five images below. Any value outside 0 to 4
                // keeps the first image of the chosen kind.
                bubblePicker = BubbleHelper.tagAndCycleIndex(bn,999,bubble,bn,5);

                int drawable_res = R.drawable.bg_selected_bubble_1;

                if(isRocket)
                {
                    switch(bubblePicker)
                    {
                        case 0:
                            drawable_res = R.drawable.bg_selected_rocket_1;
                            break;
                        case 1:
                            drawable_res = R.drawable.bg_selected_rocket_2;
                            break;
                        case 2:
                            drawable_res = R.drawable.bg_selected_rocket_3;
                            break;
                        case 3:
                            drawable_res = R.drawable.bg_selected_rocket_4;
                            break;
                        case 4:
                            drawable_res = R.drawable.bg_selected_rocket_5;
                            break;
                        default:
                            drawable_res = R.drawable.bg_selected_rocket_1;
                            break;
                    }
                }
                else
                {
                    switch(bubblePicker)
                    {
                        case 0:
                            drawable_res = R.drawable.bg_selected_bubble_1;
                            break;
                        case 1:
                            drawable_res = R.drawable.bg_selected_bubble_2;
                            break;
                        case 2:
                            drawable_res = R.drawable.bg_selected_bubble_3;
                            break;
                        case 3:
                            drawable_res = R.drawable.bg_selected_bubble_4;
                            break;
                        case 4:
                            drawable_res = R.drawable.bg_selected_bubble_5;
                            break;
                    }
                }
                bubble.setImageDrawable(ContextCompat.getDrawable(PuzzlePartGameActivity.this, drawable_res));
                // Each click listener gets the rocket flag and its own button.
                bubble.setOnClickListener(new PuzzlePartBalloonClickListener(PuzzlePartGameActivity.this, isRocket,bubble));

                bubble.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The layout params make each button screenWidth/6 wide and screenWidth/3 tall,
                // for example 180 by 360 pixels on a 1080-pixel-wide screen. The value returned by
                // randomOffset becomes the button's fixed horizontal translation.
                int startingXPos = BubbleHelper.randomOffset(screenHeight, -512, BubbleHelper.addToLayout(bubble, new ViewGroup.LayoutParams(screenWidth / 6, screenWidth / 3), rootLayout, bubble, position), 256);
                int totalBubbleAnimationDuration = BubbleHelper.randomInRange( 9000,   4000);
                // The button starts at a translationY equal to screenWidth and moves to -300 over
                // the duration returned by randomInRange.
                moveIntoPlace(bubble, totalBubbleAnimationDuration, startingXPos, screenWidth, -300);

            }
        }
    }


    /**
     * Drags puzzle pieces and snaps them into their correct place.
     */
    public class PieceTouchListener implements View.OnTouchListener {
        /**
         * mOffsetX and mOffsetY hold the finger's distance from the piece's margins at
         * ACTION_DOWN, and every ACTION_MOVE reuses them until the next down.
         */
        public float mOffsetX;
        public float mOffsetY;
        /**
         * Divisor for the snap tolerance: a drop counts as placed when it lies within one ninth of
         * the piece's diagonal on each axis.
         */
        public double minAllowedDistance = 9;


        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final float x = event.getRawX();
            final float y = event.getRawY();

            double dimension = Math.pow(view.getWidth() , 2.0);
            double dimension2 = Math.pow(view.getHeight() , 2.0);
            // Example: a 200 by 150 piece has a diagonal of 250, so the tolerance is about 27.8
            // pixels on each axis.
            double snapTolerance = java.lang.Math.sqrt(dimension + dimension2);
            snapTolerance = snapTolerance/minAllowedDistance;

            PuzzlePieceView piece = (PuzzlePieceView) view;
            // Locked pieces still consume the event by returning true, so they cannot be dragged
            // again.
            if (!piece.draggable)
                return true;
            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();

            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    // Storing the offset keeps the point under the finger fixed on the piece,
                    // instead of jumping the piece's corner to the finger. bringToFront draws the
                    // piece above the others while it is dragged.
                    mOffsetX = x - lParams.leftMargin;
                    mOffsetY = y - lParams.topMargin;
                    piece.bringToFront();

                    break;

                case MotionEvent.ACTION_MOVE:
                    int xPos = (int) (x - mOffsetX);
                    int yPos = (int) (y - mOffsetY);


                    // Clamps the drag so at most half a piece leaves the area. For example, with
                    // screenWidth 1080 and pieceWidth 200, xPos stays within -100..980.
                    int maxSlotW = screenWidth - piece.pieceWidth/2;
                    if (xPos > maxSlotW) xPos = maxSlotW;
                    int maxSlotH = screenHeight - piece.pieceHeight/2;
                    if (yPos > maxSlotH) yPos = maxSlotH;
                    int minSlotW = -piece.pieceWidth/2;
                    if (xPos < minSlotW) xPos = minSlotW;
                    int minSlotH = -piece.pieceHeight/2;
                    if (yPos < minSlotH) yPos = minSlotH;

                    lParams.leftMargin = xPos;
                    lParams.topMargin = yPos;

                    view.setLayoutParams(lParams);
                    break;

                case MotionEvent.ACTION_UP:

                    // Each axis is tested separately against the tolerance, so the snap area is a
                    // square, not a circle. A drop outside it leaves the piece where it was
                    // released.
                    int xDiff = StrictMath.abs(piece.correctLeft - lParams.leftMargin);
                    int yDiff = StrictMath.abs(piece.correctTop - lParams.topMargin);
                    if (xDiff <= snapTolerance &&
                            yDiff <= snapTolerance) {
                        lParams.leftMargin = piece.correctLeft ;
                        lParams.topMargin = piece.correctTop ;
                        piece.setLayoutParams(lParams);
                        // Locks the piece. The completion check below relies on draggable being
                        // false only for placed pieces.
                        piece.draggable = false;

                        // The piece stays locked even if the activity is closing, but nothing
                        // further is recorded or played.
                        if(isFinishing)return true;

                        // check whether all pieces are placed
                        boolean allPlaced = true;

                        for(Iterator<PuzzlePieceView> i = pieces.iterator(); i.hasNext(); ) {
                            PuzzlePieceView item = i.next();
                            if(item.draggable)
                            {
                                allPlaced = false;
                                break;
                            }
                        }

                        if(allPlaced)
                        {
                            {
                                if(solvedPuzzles!=null){
                                    // indexOf is used because passing currentPuzzle as an int to
                                    // remove would remove by position, not by value. Removing and
                                    // then adding keeps each index in the list once, moved to the
                                    // end.
                                    if(solvedPuzzles.contains(currentPuzzle))
                                        solvedPuzzles.remove(solvedPuzzles.indexOf(currentPuzzle));
                                    solvedPuzzles.add(currentPuzzle);
                                    if(prefKey!=null && !prefKey.isEmpty()){
                                        // Progress is saved only when a preferences key was passed
                                        // to this activity.
                                        MainActivity.saveIntList(PuzzlePartGameActivity.this, prefKey, solvedPuzzles);
                                    }
                                }
                                // mPlayer still holds the connect sound from the earlier
                                // placements, or is made here when this was the only piece. Its
                                // completion listener is attached only here.
                                if(mPlayer==null) mPlayer = MediaPlayer.create(PuzzlePartGameActivity.this, R.raw.effect_connect);
                                if(mPlayer!=null ){
                                    mPlayer.start();
                                    mPlayer.setOnCompletionListener(new PuzzlePartCompletionListener(PuzzlePartGameActivity.this));
                                }
                            }
                        }
                        else {
                            //Animate as user setup puzzle
                            piece.startAnimation(zoomOutPuzzlePartAnim);
                            // The listener is set on the single shared animation after the piece
                            // starts it, so each new drop replaces the listener with one for the
                            // latest piece.
                            zoomOutPuzzlePartAnim.setAnimationListener( new PieceLayerListener(PuzzlePartGameActivity.this, piece));

                            // The first snap of a puzzle creates a new connect player, and an old
                            // one is released only if it is still playing. Later snaps rewind and
                            // replay the same player.
                            if(connectCount==0){

                                if(mPlayer!=null) {
                                    if(mPlayer.isPlaying()){
                                        mPlayer.stop();
                                        mPlayer.reset();
                                        mPlayer.release();
                                    }
                                }

                                mPlayer = MediaPlayer.create(PuzzlePartGameActivity.this, R.raw.effect_connect);
                                if(mPlayer!=null){
                                    mPlayer.seekTo(0);
                                    mPlayer.start();
                                    // Clearing the completion listener keeps the end-of-puzzle
                                    // listener from an earlier round from firing on an ordinary
                                    // snap.
                                    mPlayer.setOnCompletionListener(null);
                                }
                            }else{
                                if(mPlayer!=null){
                                    mPlayer.seekTo(0);
                                    mPlayer.start();
                                }
                            }
                            connectCount++;

                        }

                    }
                    break;
            }
            return true;
        }
    }

    /**
     * The pivot sits 66 dp from the left edge, on the top edge; for example, a density of 3 puts
     * it 198 pixels in. With a density of 0 or less, the pivot is left as it was.
     */
    public final void animateButtonIn(View view, float scalex, float scaley, long dura, float screenDensity)
    {
        if(screenDensity>0) {
            view.setPivotX(screenDensity * 66.0f);
            view.setPivotY(0.0f);
        }


        // ViewPropertyAnimator scales both axes together and starts at once.
        view.animate().scaleX(scalex).scaleY(scaley).setDuration(dura).start();
    }

    /**
     * startX is the fixed translationX; the view travels from startY to endY.
     */
    public final void moveIntoPlace(View view, int duration, int startX,int startY, int endY){
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        // The animator changes no view by itself; each value reaches the view through
        // PuzzlePartBalloonRiseListener, which is also given endY. AccelerateInterpolator makes
        // the movement start slowly and speed up.
        ValueAnimator move_animate = ValueAnimator.ofFloat(startY, endY);
        move_animate.setInterpolator(new AccelerateInterpolator());
        move_animate.setDuration(duration);
        move_animate.addUpdateListener(new PuzzlePartBalloonRiseListener(PuzzlePartGameActivity.this, view, endY));
        move_animate.start();
    }



    /**
     * Produces values from 'from' to 'to' with ValueAnimator's default accelerate-decelerate
     * timing, handing each one to FloatUpdateListener for the given view.
     */
    public final void animateValue(View view, int duration, float from, float to){
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(new FloatUpdateListener(PuzzlePartGameActivity.this, view));
        animator.start();
    }


    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, not only at creation, so the system UI is hidden again each time
        // the activity returns to the foreground.
        MainActivity.hideSystemUi(PuzzlePartGameActivity.this);
    }

    @Override
    public void onBackPressed(){
        // Set before the activity finishes, so nextPuzzle and the touch listener stop even before
        // onDestroy runs.
        isFinishing=true;
        super.onBackPressed();
    }

}
