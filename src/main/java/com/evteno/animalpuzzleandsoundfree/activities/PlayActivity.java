/*
 * Shows a swipeable pager of picture pages built from MainActivity.themeItems, plays sounds tied
 * to the selected page, and can run a timed slide show. setupPager filters the items by category,
 * optionally shuffles them, then places a bonus-flagged copy before each item, so the page count
 * is twice the number of matching items. onPageSelected drives the audio: a bonus page plays only
 * the name sound, while any other page follows the name sound with its looping soundResId. The
 * slide show is a java.util.Timer whose ticks post autoAdvanceRunnable to the UI thread. onPause,
 * onResume and onDestroy stop, rebuild and release the timer and the two MediaPlayer fields.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPagerCustomDuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evteno.animalpuzzleandsoundfree.R;

import app.util.BubbleHelper;
import app.game.core.callbacks.SlidePreparedListener;
import app.puzzle.ui.QuizLaunchListener;
import app.puzzle.ui.ProgressUpdateRunnable;
import app.puzzle.ui.HintRevealTask;
import app.adapters.ImagePagerAdapter;
import app.model.LevelInfo;
import app.pager.transform.PageTransformerBase;
import app.pager.transform.RotateYTransformer;
import app.pager.transform.NoOpTransformer;
import app.pager.transform.ScaleFadeTransformer;
import app.pager.transform.ZoomOutTransformer;
import app.pager.transform.ZoomOutSlideTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, ImagePagerAdapter.PagerClickListener {
    public ArrayList<LevelInfo> pageItems;
    /**
     * Chooses the pager transformer in setupPager. Values 10 to 14 pick a specific transformer,
     * and any other value falls back to NoOpTransformer, as 13 does.
     */
    public int transformerType = 13;
    public int currentPage = 0;
    /**
     * Tick counter for the slide show. A page advances on the tick where the counter goes past 4.
     * Starting it at 4 makes the first advance happen on the first tick, about 100 ms after start.
     * After the reset to 0, later advances come every fifth tick, about every five seconds.
     */
    public int autoAdvanceTicks = 4;
    public ProgressBar progressBar;
    public ImageButton slideShowButton;
    public ImageButton closeButton;
    public boolean paused = false;
    public boolean randomizeItems = true;
    public boolean lockScreen = true;
    public MediaPlayer voicePlayer;
    public MediaPlayer musicPlayer;
    public String typeName = "All";
    public int levelId = 0;
    public String logTag = PlayActivity.class.getSimpleName();
    public Handler handler = new Handler();
    public int slideProgress = 0;
    public ViewPagerCustomDuration viewPager;
    public ImagePagerAdapter pagerAdapter;
    public FrameLayout mainLayout;
    /**
     * Mirrors the selected state of slideShowButton. onResume reads it to decide whether to
     * rebuild the timer that onPause cancelled.
     */
    public boolean slideShowRunning = false;
    /**
     * Set by onDestroy and onBackPressed. Once it is set, slideSideImage does nothing.
     */
    public boolean activityDestroyed = false;
    public ImageView handGuideImage;
    public Timer slideTimer;
    /**
     * Makes sure HintRevealTask is posted at most once per activity instance, whether the last
     * page is reached by hand in onPageSelected or by the slide show in autoAdvanceRunnable.
     */
    public boolean endSequenceStarted = false;
    public ImageView leftQuizImage;
    public ImageView rightQuizImage;
    /**
     * These three fields are copied from MainActivity's statics when the activity is constructed.
     * onCreate recomputes them only when the height or width is not positive.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public float screenDensity = MainActivity.screenDensity;

    /**
     * Slides a view horizontally by its own width. For example, with width 300, slide-in from the
     * right goes from 300 to 0, slide-in from the left from -300 to 0, slide-out to the left from
     * 0 to -300, and slide-out to the right from 0 to 300. A view that has not been laid out has
     * width 0 and does not move.
     */
    public static void slideSideImage(PlayActivity activity, View view, int duration, boolean fromRight, boolean slideIn) {
        if (!activity.activityDestroyed) {
            // Only the right-hand slide plays the completion effect, which replaces whatever the
            // voice player was playing.
            if (fromRight) {
                activity.releasePlayer(activity.voicePlayer);
                activity.voicePlayer = MediaPlayer.create(activity, R.raw.sound_effect_completed_3);
                if (activity.voicePlayer != null) {
                    activity.voicePlayer.setLooping(false);
                    activity.voicePlayer.start();
                    activity.voicePlayer.setOnPreparedListener(new SlidePreparedListener(activity));
                }
            }
            view.setVisibility(View.VISIBLE);
            int width = view.getWidth();
            TranslateAnimation animation = new TranslateAnimation(
                    slideIn ? (fromRight ? (float) width : -width) : 0.0f,
                    slideIn ? 0.0f : (fromRight ? (float) -width : width), 0.0f, 0.0f);
            animation.setDuration(duration);
            // Keeps the view at its end position after the animation, so a slid-out view stays off
            // screen even though it remains VISIBLE.
            animation.setFillAfter(true);
            view.startAnimation(animation);
            animation.setAnimationListener(new QuizLaunchListener(activity, fromRight));
        }
    }

    /**
     * Stores the pixel height, pixel width and density, then returns the display height from
     * Display.getSize. The fields are read from the metrics returned by BubbleHelper before
     * display.getMetrics refills that object, so those later values do not reach the fields.
     * onCreate ignores the return value.
     */
    public final int computeScreenSize(){
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = BubbleHelper.getDisplayMetrics(display);
        float density = this.getResources().getDisplayMetrics().density;
        this.screenHeight = outMetrics.heightPixels;
        this.screenWidth = outMetrics.widthPixels;
        this.screenDensity = density;
        display.getMetrics(outMetrics);
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Order matters here: readIntent supplies the filter, shuffle and transformer settings
        // that setupPager uses, and the screen size must be known before setupPager hands width
        // and density to the adapter. Any exception is only logged, which leaves the activity open
        // with whatever was set up so far.
        try {
            readIntent();
            if(this.screenHeight<=0||this.screenWidth<=0){
                this.computeScreenSize();
            }
            setContentView(R.layout.activity_play);
            bindViews();
            setupPager();
            // Incremented only when every setup step above completed without throwing.
            MainActivity.launchCounter ++;
        }catch (Exception e){
            Log.d(logTag, BubbleHelper.newBuilder("onCreate: ").append(e.getMessage()).toString());
        }
    }

    /**
     * Reads launch extras with defaults. A missing type name, or one shorter than two characters,
     * becomes "All", which disables category filtering in setupPager.
     */
    public final void readIntent(){
        Intent passedIntent = this.getIntent();
        this.levelId = passedIntent.getIntExtra("current_level_game",0);
        this.transformerType = passedIntent.getIntExtra("transformer",13);
        this.randomizeItems = passedIntent.getBooleanExtra("randomizeItem",true);
        this.lockScreen = passedIntent.getBooleanExtra("lockScreen",true);
        this.typeName =  passedIntent.getStringExtra("tye_name");
        if(this.typeName == null||this.typeName.length()<2) this.typeName = "All";
    }

    public final void bindViews(){
        this.mainLayout = this.findViewById(R.id.fl_main);
        this.progressBar = this.findViewById(R.id.progressBar);
        this.leftQuizImage = this.findViewById(R.id.iv_left_quiz);
        // Both quiz images stay hidden until slideSideImage makes them visible.
        this.leftQuizImage.setVisibility(View.INVISIBLE);
        this.rightQuizImage = this.findViewById(R.id.iv_right_quiz);
        this.rightQuizImage.setVisibility(View.INVISIBLE);
        this.slideShowButton = this.findViewById(R.id.btnSlideShow);
        this.slideShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any use of the slide show button also dismisses the hand hint.
                if(handGuideImage!=null && handGuideImage.getVisibility() == View.VISIBLE) { handGuideImage.clearAnimation(); handGuideImage.setVisibility(View.INVISIBLE); }
                slideShowButton.setSelected(!slideShowButton.isSelected());
                slideShowRunning = slideShowButton.isSelected();
                // The old timer is cancelled on every toggle. Without this, switching the show off
                // would leave it ticking, and switching it on again would add a second timer.
                if(null != slideTimer){
                    slideTimer.cancel();slideTimer.purge();slideTimer=null;
                }
                if(slideShowRunning){
                    if(lockScreen){ getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); }
                    // Timer tasks run on a background thread, so autoAdvanceRunnable, which
                    // touches views, is posted with runOnUiThread.
                    slideTimer = new Timer();//timer
                    autoAdvanceTicks = 4;
                    slideTimer.schedule(new TimerTask(){
                        @Override
                        public void run() {
                            runOnUiThread(autoAdvanceRunnable);
                        }
                    }, 100, 1000);//100 ms delay, 1000 ms interval
                    progressBar.setVisibility(View.VISIBLE);
                    new Thread(new ProgressUpdateRunnable(PlayActivity.this)).start();
                }else{
                    // The keep-screen-on flag is added and cleared only when lockScreen is set, so
                    // with lockScreen false the window flag is never changed here.
                    if(lockScreen) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
        this.closeButton = this.findViewById(R.id.btnClose);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayActivity.this.finish();
            }
        });
        // The hand hint animation starts when the views are bound. It is stopped either by the
        // slide show button or by dragging the first page in onPageScrolled.
        handGuideImage = this.findViewById(R.id.iv_hand_guide);
        Animation animation = AnimationUtils.loadAnimation(PlayActivity.this, R.anim.slide_repeat);
        handGuideImage.startAnimation(animation);
    }

    /**
     * Stops, resets and releases the player but leaves the caller's field pointing at it. Every
     * caller here assigns a new player to the field right after the call.
     */
    public final void releasePlayer(MediaPlayer player){
        if(player!=null){
            player.stop();
            player.reset();
            player.release();
        }
    }

    public final void setupPager(){
        // Items are collected only if none are present yet. Entries that are null or have no
        // category are skipped, and the others are kept when the filter is "All" or equals their
        // category exactly.
        if(this.pageItems== null || this.pageItems.size()==0){
            if (MainActivity.themeItems!= null && MainActivity.themeItems.size()>0){
                for(int m = 0; m < MainActivity.themeItems.size(); m++){
                    if (this.pageItems== null) this.pageItems = new ArrayList<>();
                    LevelInfo objLevel = MainActivity.themeItems.get(m);
                    if(objLevel != null && objLevel.category != null){
                        if(this.typeName!=null && (this.typeName.equals("All") || objLevel.category.equals(this.typeName)) ){
                            this.pageItems.add(objLevel);
                        }
                    }
                }
            }
        }
        if(this.pageItems!= null && this.pageItems.size()>0){
            // Shuffling happens before duplication, so each bonus copy stays directly in front of
            // its original. For example, shuffled items [B, A] become [B*, B, A*, A], where *
            // marks bonus = 1.
            if(this.randomizeItems) Collections.shuffle(this.pageItems);
            //each item is preceded by a copy flagged with bonus = 1
            ArrayList<LevelInfo> itemsExtra = new ArrayList<LevelInfo>();
            for(int n = 0; n < this.pageItems.size(); n++){
                final LevelInfo item = this.pageItems.get(n);
                // The copy is made field by field through an anonymous LevelInfo subclass. Any
                // LevelInfo field not listed here keeps its default value in the copy.
                itemsExtra.add(new LevelInfo(){{
                    levelId = item.levelId;
                    title = item.title;
                    subtitle = item.subtitle;
                    imagePath = item.imagePath;
                    thumbPath = item.thumbPath;
                    pictureResId = item.pictureResId;
                    soundResId = item.soundResId;
                    nameSoundResId = item.nameSoundResId;
                    extraPath = item.extraPath;
                    note = item.note;
                    audioPath = item.audioPath;
                    origin = item.origin;
                    tag = item.tag;
                    heightUnits = item.heightUnits;
                    depthUnits = item.depthUnits;
                    bonus = 1;
                    category = item.category;
                    region = item.region;
                    shadowResId = item.shadowResId;
                    puzzleResId = item.puzzleResId;
                }});
                itemsExtra.add(item);
            }
            this.pageItems = itemsExtra;
        }
        //pager
        this.viewPager = findViewById(R.id.viewPager);
        // Slows pager scrolling. autoAdvanceRunnable lowers the factor briefly for its jump and
        // then restores this value.
        this.viewPager.setScrollDurationFactor(3.0);
        // Passes the screen width in density-independent units. For example, 1080 px at density
        // 2.625 gives about 411.4.
        this.pagerAdapter = new ImagePagerAdapter(this, this.pageItems, ((float)this.screenWidth / this.screenDensity));
        this.pagerAdapter.listener = this;
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.addOnPageChangeListener(this);
        PageTransformerBase transformer;
        switch (this.transformerType) {
            case 10:
                transformer = new ZoomOutTransformer();
                break;
            case 11:
                transformer = new ZoomOutSlideTransformer();
                break;
            case 12:
                transformer = new RotateYTransformer();
                break;
            case 13:
                transformer = new NoOpTransformer();
                break;
            case 14:
                transformer = new ScaleFadeTransformer();
                break;
            default: transformer = new NoOpTransformer(); break;
        }
        this.viewPager.setPageTransformer(true, transformer);
        //voice
        if(this.pageItems!= null && this.pageItems.size()>0){//get first page
            releasePlayer(this.voicePlayer);
            // The pager does not fire onPageSelected for the page it starts on, so the first
            // page's sound is started here.
            this.voicePlayer = MediaPlayer.create(this, this.pageItems.get(0).nameSoundResId);
            if (this.voicePlayer != null) {
                this.voicePlayer.setLooping(false);
                this.voicePlayer.start();
            }
        }
    }

    /**
     * Only a drag of the first page counts, so swiping later pages leaves the hint alone.
     */
    @Override  // OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The hand hint is dismissed once the first page is dragged more than 200 px.
        if(position==0 && positionOffsetPixels>200 && this.handGuideImage!=null && this.handGuideImage.getVisibility() == View.VISIBLE) { this.handGuideImage.clearAnimation(); this.handGuideImage.setVisibility(View.INVISIBLE); }
    }

    @Override  // OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        // user started dragging: restart the auto-advance countdown
        if(state == ViewPager.SCROLL_STATE_DRAGGING){
            // With one tick per second, the next automatic advance now comes about five seconds
            // after the drag began.
            autoAdvanceTicks = 0;
        }
    }


    /**
     * Runs for every page change, including those made by autoAdvanceRunnable through
     * setCurrentItem.
     */
    @Override  // OnPageChangeListener
    public void onPageSelected(final int position) {
        try{
            // Going back to an earlier page shows the slide show and close buttons. Moving
            // forward, or reselecting the same index, hides them.
            if(this.currentPage > position){
                if(slideShowButton.getVisibility() == View.INVISIBLE){
                    slideShowButton.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
            else{
                if(slideShowButton.getVisibility() == View.VISIBLE){
                    slideShowButton.setVisibility(View.INVISIBLE);
                    closeButton.setVisibility(View.INVISIBLE);
                }
            }
            this.currentPage = position;
            // Reaching the last page by hand while no slide show is running posts the end task
            // after 4.5 s. When the slide show is running, autoAdvanceRunnable handles the end
            // instead.
            if (this.pageItems!=null && this.pageItems.size()>0 && position == (this.pageItems.size() -1) && !this.slideShowRunning ) {
                if( !this.endSequenceStarted) {
                    this.endSequenceStarted = true;
                    new Handler().postDelayed(new HintRevealTask(this), 4500);
                }
            }
            //stop current voice
            this.releasePlayer(this.voicePlayer);
            this.releasePlayer(this.musicPlayer);
            this.voicePlayer = MediaPlayer.create(this, this.pageItems.get(position).nameSoundResId);
            if (this.voicePlayer != null) {
                this.voicePlayer.setLooping(false);
                this.voicePlayer.start();
                this.voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
            }
            // Bonus copies play only the name sound. For example, in [B*, B], selecting index 0
            // plays B's name, while selecting index 1 plays B's name and then loops B's
            // soundResId.
            if(this.pageItems.get(position).bonus ==1){
                this.voicePlayer.setOnCompletionListener(null);
            }else {
                this.voicePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        try {
                            releasePlayer(voicePlayer);
                            // Uses the captured position, so the loop belongs to the page that
                            // started the name sound.
                            voicePlayer = MediaPlayer.create(PlayActivity.this, pageItems.get(position).soundResId);
                            if (voicePlayer != null) {
                                voicePlayer.setLooping(true);
                                voicePlayer.start();
                                voicePlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                        mediaPlayer.start();
                                    }
                                });
                            }
                        } catch (RuntimeException e) {
                        }
                    }
                });
            }
        }catch (Exception e){
            Log.d(logTag, BubbleHelper.newBuilder("Media player error: ").append(e.getMessage()).toString());
        }
    }



    /**
     * Runs once per timer tick on the UI thread. Only every fifth tick does real work, after the
     * counter rises past 4 and is reset.
     */
    public Runnable autoAdvanceRunnable = new Runnable() {
        @Override
        public void run() {
            autoAdvanceTicks ++;
            if(autoAdvanceTicks > 4){
                autoAdvanceTicks = 0;
                if(viewPager!=null && pageItems!=null && pageItems.size()>0){
                    currentPage ++ ;
                    // With four pages, moving from index 3 gives 4, which ends the show. It
                    // deselects the button, cancels the timer, clears the screen flag and rewinds
                    // currentPage to 0 without moving the pager.
                    if(currentPage >= pageItems.size()){
                        if(slideShowButton!=null) {
                            slideShowButton.setSelected(false);
                            slideShowRunning = false;
                        }
                        if(slideTimer!=null){ slideTimer.cancel(); slideTimer.purge(); slideTimer = null; }
                        if(lockScreen) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        currentPage = 0;
                        if( !endSequenceStarted){
                            endSequenceStarted = true;
                            // Posts the same end task as onPageSelected, but after 3 s instead of
                            // 4.5 s.
                            new Handler().postDelayed(new HintRevealTask(PlayActivity.this), 3000);
                        }
                    }else {
                        // The low factor makes the automatic jump nearly instant. Restoring 3.0
                        // right afterwards keeps manual swipes slow.
                        viewPager.setScrollDurationFactor(0.04);
                        viewPager.setCurrentItem(currentPage, currentPage > 0 ? true : false);
                        viewPager.setScrollDurationFactor(3.0);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.hideSystemUi(this);
        //timer
        if(slideShowRunning){
            slideShowButton.setSelected(true);
            if(this.lockScreen){ getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); }
            slideTimer = new Timer();
            autoAdvanceTicks = 4;
            slideTimer.schedule(new TimerTask(){
                @Override
                public void run() {
                    runOnUiThread(autoAdvanceRunnable);
                }
            }, 100, 1000);//100 ms delay, 1000 ms interval
            progressBar.setVisibility(View.VISIBLE);
            new Thread(new ProgressUpdateRunnable(PlayActivity.this)).start();
        }else {
            if(this.lockScreen) getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        paused = false;
    }

    @Override
    public void onPause() {
        //timer
        if(null != slideTimer){
            slideTimer.cancel();
            slideTimer.purge();
            slideTimer=null;
        }
        //stop sound
        if(null != voicePlayer && voicePlayer.isPlaying()){
            voicePlayer.pause();
        }
        //stop music
        if(null != musicPlayer && musicPlayer.isPlaying()){
            musicPlayer.pause();
        }
        paused = true;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Setting this first stops slideSideImage from creating players or animations while
        // teardown runs.
        activityDestroyed = true;
        // stop the sound
        //voice
        if(null != this.voicePlayer){
            this.voicePlayer.stop();
            this.voicePlayer.release();
            this.voicePlayer = null;
        }
        //music
        if(null != this.musicPlayer){
            this.musicPlayer.stop();
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
        //timer
        if(null != this.slideTimer){
            this.slideTimer.cancel();
            this.slideTimer.purge();
            this.slideTimer = null;
        }
        //memory clean
        if(null != this.progressBar){ this.progressBar = null; }
        // The drawable callback is cleared and the button reference dropped only when the button
        // has a drawable.
        if(null != slideShowButton && null != slideShowButton.getDrawable()){ slideShowButton.getDrawable().setCallback(null); slideShowButton = null;}
        if(null != closeButton && null != closeButton.getDrawable()){ closeButton.getDrawable().setCallback(null); closeButton = null;}
        BubbleHelper.releaseResources();
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // Marks the activity before finishing so that slideSideImage stops acting from this point
        // on.
        activityDestroyed = true;
        super.onBackPressed();
    }

}
