/*
 * Robolectric tests of the main activity in a 640x360dp landscape configuration, each one starting
 * from AppHost.mainScreen. They check the animal list, a tap on a category tile, the mode overlay
 * of a game button, the settings dialog, the upgrade button and the int-list helpers. Screens are
 * reached through clicks and read back through public fields, the intents they start and the
 * latest dialog or toast. AppHost.idle is called between steps so that the screens' posted and
 * delayed work has run before the checks. Static MainActivity state such as themeItems and
 * purchasedIaps is read directly.
 */
package com.evteno.animalpuzzleandsoundfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.model.LevelInfo;

/** The start and the main screen: the animals, the category strip, the game buttons and the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class MainScreenTest {

    @Test
    public void startReachesTheMainScreenWithEveryAnimalAndItsResources() {
        MainActivity main = AppHost.mainScreen();
        assertEquals(103, MainActivity.themeItems.size());
        // Two sets catch duplicates: with 103 animals, both sets reach 103 only if no two animals
        // share a level id or a shadow resource.
        Set<Integer> ids = new HashSet<>(), shadows = new HashSet<>();
        Resources resources = main.getResources();
        for (LevelInfo animal : MainActivity.themeItems) {
            ids.add(animal.levelId);
            shadows.add(animal.shadowResId);
            // Picture, spoken name, sound, shadow and wood piece: each one a resource of the app.
            for (int resource : new int[] {animal.pictureResId, animal.nameSoundResId, animal.soundResId, animal.shadowResId, animal.puzzleResId}) {
                // getResourceEntryName throws Resources.NotFoundException for an id the app lacks,
                // which fails the test, so the call alone is the check and its name is discarded.
                resources.getResourceEntryName(resource);
            }
        }
        assertEquals(103, ids.size());
        assertEquals("each animal has its own silhouette", 103, shadows.size());
        // The category strip holds 8 tiles, and music is already playing once the start has
        // finished.
        assertEquals(8, main.levelAdapter.getItemCount());
        assertTrue(main.backgroundMusic.isPlaying());
    }

    @Test
    public void categoryTileOpensPlayWithItsExtras() {
        MainActivity main = AppHost.mainScreen();
        // The wait lets the RecyclerView lay out, because findViewHolderForAdapterPosition returns
        // null for a position it has not bound yet.
        AppHost.idle(600);
        main.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppHost.idle(500);
        Intent intent = AppHost.started(main, PlayActivity.class);
        // Each extra mirrors a piece of the main screen's state at the time of the tap: tile
        // position, its category, the selected mode and the current level index.
        assertEquals(3, intent.getIntExtra("position", -1));
        assertEquals(main.levelList.get(3).category, intent.getStringExtra("tye_name"));
        assertEquals(main.selectedMode, intent.getIntExtra("transformer", -1));
        assertEquals(main.levelIndex, intent.getIntExtra("current_level_game", -1));
        assertTrue(intent.getBooleanExtra("randomizeItem", false));
        assertTrue(intent.getBooleanExtra("lockScreen", false));
    }

    @Test
    public void aGameButtonFirstShowsTheModeOverlayAndLaterOpensItsScreen() {
        MainActivity main = AppHost.mainScreen();
        View shadowButton = main.findViewById(R.id.btn_shadow);
        // The first tap only shows the overlay, and tapping the overlay hides it without starting
        // anything.
        shadowButton.performClick();
        assertEquals(View.VISIBLE, main.selectModeLayout.getVisibility());
        main.selectModeLayout.performClick();
        assertEquals(View.GONE, main.selectModeLayout.getVisibility());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // The second tap on the same screen skips the overlay and starts the level picker with
        // game_type 0.
        shadowButton.performClick();
        assertEquals(View.GONE, main.selectModeLayout.getVisibility());
        assertEquals(0, AppHost.started(main, LevelGameChooseListActivity.class).getIntExtra("game_type", -1));
    }

    @Test
    public void settingsAreSavedAndReadBackWhenTheDialogOpensAgain() {
        MainActivity main = AppHost.mainScreen();
        View screen = main.getWindow().getDecorView();
        // Clearing every system UI flag first means the flag seen after the dialog opens can only
        // have been set by the dialog.
        screen.setSystemUiVisibility(0);
        AlertDialog settings = openSettings(main);
        AppHost.idle(100);
        assertTrue("shown, the dialog hides the bars again",
                (screen.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        // Defaults on a fresh install: easy, the default transformer, music on and random items
        // on.
        assertTrue(checked(settings, R.id.radio_easy));
        assertTrue(checked(settings, R.id.radio_DefaultTransformer));
        assertTrue(checked(settings, R.id.cbx_background_music));
        assertEquals("a ticked Music box: music plays", "Music",
                ((CompoundButton) settings.findViewById(R.id.cbx_background_music)).getText().toString());
        assertTrue(main.backgroundMusic.isPlaying());
        assertTrue(checked(settings, R.id.cbx_randomize_item));
        // Clicking a radio button selects it, while clicking a checkbox flips it, so both boxes
        // end up unticked.
        for (int id : new int[] {R.id.radio_hard, R.id.radio_CubeOutTransformer, R.id.cbx_background_music, R.id.cbx_randomize_item}) {
            settings.findViewById(id).performClick();
        }
        // Unticking music releases the player at once, which leaves the field null, before OK is
        // pressed.
        assertNull("the music stops", main.backgroundMusic);
        settings.findViewById(R.id.btn_okSetting).performClick();
        assertFalse(settings.isShowing());

        // A second main screen in the same test shares the preferences just saved, so it must
        // start muted and the dialog must show the saved choices.
        MainActivity again = AppHost.mainScreen();
        assertNull("muted, the new start plays no music", again.backgroundMusic);
        settings = openSettings(again);
        assertTrue(checked(settings, R.id.radio_hard));
        assertTrue(checked(settings, R.id.radio_CubeOutTransformer));
        assertFalse(checked(settings, R.id.cbx_background_music));
        assertFalse(checked(settings, R.id.cbx_randomize_item));
        // selectedMode is read from the saved settings on the new screen, not from the defaults.
        assertEquals(12, again.selectedMode);
    }

    @Test
    public void upgradeWithTheBillingStandInLeavesPremiumLocked() {
        MainActivity main = AppHost.mainScreen();
        Button upgrade = openSettings(main).findViewById(R.id.btn_upgrade);
        // With no billing connection the upgrade reports an error toast, leaves purchasedIaps
        // false and keeps the button enabled.
        upgrade.performClick();
        AppHost.idle(100);
        assertEquals("Unable to connect to the Google Play Store.", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.purchasedIaps);
        assertTrue(upgrade.isEnabled());
    }

    @Test
    public void intListsComeBackInTheirOrderAndAnUnknownKeyGivesAnEmptyList() {
        MainActivity main = AppHost.mainScreen();
        // The order is kept, and an empty list saved over a full one reads back empty.
        MainActivity.saveIntList(main, "history", new ArrayList<>(Arrays.asList(31, 7, 12)));
        assertEquals(Arrays.asList(31, 7, 12), MainActivity.loadIntList(main, "history"));
        MainActivity.saveIntList(main, "history", new ArrayList<>());
        assertTrue(MainActivity.loadIntList(main, "history").isEmpty());
        // A key never saved gives an empty list, not null.
        assertTrue(MainActivity.loadIntList(main, "unknown").isEmpty());
    }

    private static AlertDialog openSettings(MainActivity main) {
        main.findViewById(R.id.btn_setting).performClick();
        // The dialog is taken from ShadowAlertDialog as the latest shown, and it must already be
        // showing when the click returns.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static boolean checked(AlertDialog dialog, int id) {
        // The cast to CompoundButton serves both the radio buttons and the checkboxes of the
        // dialog.
        return ((CompoundButton) dialog.findViewById(id)).isChecked();
    }
}
