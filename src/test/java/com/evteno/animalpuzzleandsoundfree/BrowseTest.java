/*
 * Runs the app under Robolectric on a 640 by 360 dp landscape screen and drives it as a user
 * would. Tiles are tapped, pages are dragged with synthetic touch events, and the main looper is
 * stepped in 16 ms frames, so timed sounds, animations and screen changes happen at fixed clock
 * points. Each test starts from AppHost.mainScreen and follows each started Intent to the next
 * screen. Sounds are checked by the resource a MediaPlayer was given and by its shadow state.
 */
package com.evteno.animalpuzzleandsoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.QuizLearnAdapter;
import app.model.LevelInfo;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;
import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Jobs 1, 2 and 19: browse a category's animals and hear them, the quick quiz after the last page,
 * and the More tile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-hdpi")
public class BrowseTest {

    /**
     * Adapter positions in the main screen's tile list; the tile at position 2 is expected to
     * browse exactly the animals whose category is Desert.
     */
    private static final int DESERT = 2;
    private static final int MORE = 7;

    @Before
    public void setUp() {
        // The host's part: frames follow the clock, so the endless hand and picture animations
        // neither stall the looper nor stand still.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // The paused flag is static on the shadow, so it is set back for whatever runs next in the
        // same process.
        ShadowChoreographer.setPaused(false);
        // The quiz marks the animals it has asked for in the shared list.
        if (MainActivity.themeItems != null) {
            for (LevelInfo item : MainActivity.themeItems) {
                // Without this, flags set by one test's quiz would carry into the next, since
                // themeItems is static.
                item.unlocked = false;
            }
        }
    }

    @Test
    public void categoryTileBrowsesItsAnimalsWithNameThenSound() throws Exception {
        MainActivity main = AppHost.mainScreen();
        main.selectedMode = 12;
        PlayActivity play = openTile(main, DESERT);

        // Each Desert animal gives two pages, a bonus page and then its animal page, both with the
        // same levelId; the loop steps by two to check each pair and collects the ids.
        assertEquals(desertIds().size() * 2, play.pageItems.size());
        Set<Integer> shown = new HashSet<>();
        for (int i = 0; i < play.pageItems.size(); i += 2) {
            LevelInfo bonus = play.pageItems.get(i);
            LevelInfo animal = play.pageItems.get(i + 1);
            assertEquals(1, bonus.bonus);
            assertEquals(animal.levelId, bonus.levelId);
            shown.add(animal.levelId);
        }
        assertEquals(desertIds(), shown);
        // Page 0 is a bonus page, so opening the screen is expected to start its name sound.
        assertPlays(play.pageItems.get(0).nameSoundResId, play.voicePlayer);
        // Child 1, a page beside the one shown, is expected to stand turned 90 degrees about Y.
        assertEquals("RotateY transformer from settings", 90f, play.viewPager.getChildAt(1).getRotationY(), 0f);

        play.slideShowButton.performClick();
        // Real 20 ms sleeps let time pass outside the looper, and run(16) then handles what was
        // posted; after 100 tries, about 2 s of real time, the loop gives up and the assertion
        // below fails.
        for (int i = 0; i < 100 && play.viewPager.getCurrentItem() == 0; i++) {
            Thread.sleep(20);
            run(16);
        }
        assertEquals(1, play.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, play.progressBar.getVisibility());
        assertTrue(play.progressBar.getProgress() > 0);
        LevelInfo animal = play.pageItems.get(1);
        // An animal page plays its name first, and 600 ms later its own sound on the same player.
        assertPlays(animal.nameSoundResId, play.voicePlayer);
        run(600);
        assertPlays(animal.soundResId, play.voicePlayer);

        pageShown(play).performClick();
        assertEquals(View.VISIBLE, play.slideShowButton.getVisibility());
        // The bar's updates queue up meanwhile; stopped and closed, the screen goes before them.
        Thread.sleep(20);
        play.slideShowButton.performClick();
        assertFalse(play.slideShowRunning);
        play.closeButton.performClick();
        assertTrue(play.isFinishing());
        // Robolectric does not destroy a finishing activity by itself, so onDestroy is called here
        // before the last frame lets the queued updates run.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(play);
        run(16);
    }

    @Test
    public void pagesFollowTheirRules() {
        MainActivity main = AppHost.mainScreen();
        PlayActivity play = openTile(main, 0);
        assertEquals("All: every animal, each with its bonus page", 103 * 2, play.pageItems.size());
        assertEquals(View.VISIBLE, play.handGuideImage.getVisibility());

        // AppHost gives every media a length of 500 ms, so after 600 ms more the bonus page's name
        // has ended and no second sound has followed on the player.
        run(600);
        assertEquals("a bonus page plays its name alone", play.pageItems.get(0).nameSoundResId,
                Shadows.shadowOf(play.voicePlayer).getSourceResId());
        assertFalse(play.voicePlayer.isPlaying());
        swipe(play, -1);
        assertEquals(1, play.viewPager.getCurrentItem());
        assertEquals("the hand hint goes with the first swipe", View.INVISIBLE, play.handGuideImage.getVisibility());
        assertEquals(View.INVISIBLE, play.closeButton.getVisibility());
        swipe(play, -1);
        swipe(play, 1);
        assertEquals(1, play.viewPager.getCurrentItem());
        assertEquals("going back shows the buttons", View.VISIBLE, play.closeButton.getVisibility());
        play.closeButton.performClick();
    }

    @Test
    public void quizAfterLastPageMarksPicksAndEndsAfterLastAnimal() {
        MainActivity main = AppHost.mainScreen();
        PlayActivity play = openTile(main, DESERT);
        // Starting from page 0, one swipe fewer than the page count reaches the last page.
        for (int i = 1; i < play.pageItems.size(); i++) {
            swipe(play, -1);
        }
        assertEquals(play.pageItems.size() - 1, play.viewPager.getCurrentItem());
        // 6.7 s of looper time after the last page is reached, the quiz picture is expected to
        // show and the browsing screen to be finishing.
        run(4500 + 2000 + 200);
        assertEquals(View.VISIBLE, play.rightQuizImage.getVisibility());
        assertTrue(play.isFinishing());
        // The quiz is built from the Intent the browsing screen started, and the animals extra of
        // that Intent must hold the browsed Desert ids.
        QuizLearnActivity quiz = AppHost.next(play, QuizLearnActivity.class);
        Set<Integer> quizIds = new HashSet<>();
        for (LevelInfo item : quiz.getIntent().<LevelInfo>getParcelableArrayListExtra("animals")) {
            quizIds.add(item.levelId);
        }
        assertEquals("the browsed animals", desertIds(), quizIds);
        run(2000 + 500 + 1300);
        // Expected rows by columns for each of the five rounds; each round must show exactly rows
        // times columns pictures.
        String[] grids = {"1x2", "2x1", "1x2", "2x1", "2x2"};
        for (int round = 0; round < grids.length; round++) {
            assertEquals("Choose the", quiz.chooseTitleText.getText().toString());
            assertEquals(grids[round], quiz.rowCount + "x" + quiz.spanCount);
            assertEquals(quiz.rowCount * quiz.spanCount, quiz.recyclerView.getChildCount());
            for (int i = 0; i < quiz.recyclerView.getChildCount(); i++) {
                View picture = quiz.recyclerView.getChildAt(i);
                int[] at = new int[2];
                picture.getLocationInWindow(at);
                assertTrue("picture " + i + " of round " + round + " off the screen", at[0] >= 0 && at[1] >= 0
                        && at[0] + picture.getWidth() <= quiz.mainLayout.getWidth()
                        && at[1] + picture.getHeight() <= quiz.mainLayout.getHeight());
            }
            assertPlays(animal(quiz.correctAnimalId).nameSoundResId, quiz.animalSoundPlayer);
            // Only the first round also checks the replay button and a wrong pick; a wrong pick
            // shows the wrong icon, and a second later the grid is unchanged.
            if (round == 0) {
                quiz.replayText.performClick();
                assertTrue("replay plays the name again", quiz.animalSoundPlayer.isPlaying());
                QuizLearnAdapter.QuizViewHolder wrong = cell(quiz, false);
                wrong.itemView.performClick();
                assertEquals(R.drawable.ic_wrong, Shadows.shadowOf(wrong.resultIcon.getDrawable()).getCreatedFromResId());
                run(1000);
                assertEquals("a wrong pick keeps the round", grids[0], quiz.rowCount + "x" + quiz.spanCount);
            }
            QuizLearnAdapter.QuizViewHolder right = cell(quiz, true);
            right.itemView.performClick();
            assertEquals(R.drawable.ic_correct, Shadows.shadowOf(right.resultIcon.getDrawable()).getCreatedFromResId());
            run(800 + 500 + 1300);
        }
        assertEquals("Count and choose the", quiz.chooseTitleText.getText().toString());
        assertEquals(View.VISIBLE, quiz.rightImage.getVisibility());

        quiz.quitButton.performClick();
        // The first tap on quit leaves the quiz open; only the second one finishes it.
        assertFalse(quiz.isFinishing());
        quiz.quitButton.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void moreTileOpensTheStoreOrElseTheWebPage() {
        MainActivity main = AppHost.mainScreen();
        // With activity checking on, starting an Intent that no resolve info matches throws
        // ActivityNotFoundException, so the two resolvers below decide which target can open.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = Shadows.shadowOf(main.getPackageManager());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Studio"));
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio"));
        packages.addResolveInfoForIntent(market, resolver("store"));
        packages.addResolveInfoForIntent(web, resolver("browser"));
        // The tile at position 7 has to be scrolled into view and laid out before
        // findViewHolderForAdapterPosition returns its holder.
        main.recyclerView.scrollToPosition(MORE);
        run(100);

        main.recyclerView.findViewHolderForAdapterPosition(MORE).itemView.performClick();
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(market.filterEquals(started));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // With the store resolver gone, only the web address resolves, and the same tap is
        // expected to start that one.
        packages.removeResolveInfosForIntent(market, "store");
        main.recyclerView.findViewHolderForAdapterPosition(MORE).itemView.performClick();
        assertTrue(web.filterEquals(Shadows.shadowOf(main).getNextStartedActivity()));
    }

    /** Taps a category tile and opens PlayActivity; the covered main screen pauses, as the system would. */
    private static PlayActivity openTile(MainActivity main, int position) {
        // 600 ms of looper time passes before the tile's holder is looked up and tapped, and 500
        // ms more before the covered screen is paused.
        run(600);
        main.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(500);
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        PlayActivity play = AppHost.next(main, PlayActivity.class);
        run(100);
        return play;
    }

    /** Lets the looper run frame by frame, so that animations advance with the clock. */
    private static void run(long millis) {
        // Steps in 16 ms frames and rounds up: run(600) idles 38 frames, which is 608 ms, and
        // run(0) does nothing.
        for (long time = 0; time < millis; time += 16) {
            AppHost.idle(16);
        }
    }

    /** A finger drag across the pager: -1 to the next page, 1 to the previous one. */
    private static void swipe(PlayActivity play, int direction) {
        View pager = play.viewPager;
        float y = pager.getHeight() / 2f;
        // Starts a third of the width to the side opposite the motion; on a 960 px pager a forward
        // swipe goes down at 800 and moves 120 px per step, ending at 200.
        float from = pager.getWidth() / 2f - direction * pager.getWidth() / 3f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int step = 1; step <= 5; step++) {
            run(16);
            pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    from + direction * step * pager.getWidth() / 8f, y, 0));
        }
        // The finger lifts where the last move ended, five eighths of the width from the start,
        // and 800 ms let the page settle.
        pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                from + direction * 5 * pager.getWidth() / 8f, y, 0));
        run(800);
    }

    /** The page on screen. */
    private static View pageShown(PlayActivity play) {
        ViewGroup pager = play.viewPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side and the pager scrolls over them, so the page whose left edge
            // equals the scroll offset is the one shown.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    private static QuizLearnAdapter.QuizViewHolder cell(QuizLearnActivity quiz, boolean right) {
        for (int position = 0; position < quiz.adapter.items.size(); position++) {
            if ((quiz.adapter.items.get(position).levelId == quiz.correctAnimalId) == right) {
                return (QuizLearnAdapter.QuizViewHolder) quiz.recyclerView.findViewHolderForAdapterPosition(position);
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " cell");
    }

    /** The sound the player was started with. */
    private static void assertPlays(int rawId, MediaPlayer player) {
        assertNotNull("nothing plays", player);
        assertEquals(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(rawId),
                RuntimeEnvironment.getApplication().getResources().getResourceEntryName(
                        Shadows.shadowOf(player).getSourceResId()));
        ShadowMediaPlayer.State state = Shadows.shadowOf(player).getState();
        // A 500 ms sound may already have finished, so a completed player also counts as started.
        assertTrue("not started: " + state, state == ShadowMediaPlayer.State.STARTED
                || state == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    private static LevelInfo animal(int levelId) {
        for (LevelInfo item : MainActivity.themeItems) {
            if (item.levelId == levelId) {
                return item;
            }
        }
        throw new AssertionError("no animal " + levelId);
    }

    private static Set<Integer> desertIds() {
        Set<Integer> ids = new HashSet<>();
        for (LevelInfo item : MainActivity.themeItems) {
            if ("Desert".equals(item.category)) {
                ids.add(item.levelId);
            }
        }
        return ids;
    }

    private static ResolveInfo resolver(String packageName) {
        // A resolver needs an activity with a package and a class name; the package names only
        // have to differ between the two entries, as removal goes by package name.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }
}
