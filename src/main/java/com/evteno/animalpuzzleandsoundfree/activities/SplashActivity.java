/*
 * Shows the splash screen, fills the shared MainActivity.themeItems list with 103 LevelInfo
 * entries when it is still null or empty, and posts a SplashToMainRunnable to run 999 ms later.
 * The work happens once, in onCreate: system UI is hidden, the splash layout is set, the static
 * list is built if needed, and the delayed runnable is queued. Because themeItems is static, a
 * later onCreate, such as after the activity is recreated, finds the list already filled and skips
 * the rebuild. Back presses are swallowed, so during the delay the shown code gives the user no
 * way back out of this screen.
 */
package com.evteno.animalpuzzleandsoundfree.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.puzzle.game.ui.AnimalZebra;
import app.puzzle.game.ui.AnimalGoat;
import app.puzzle.game.ui.AnimalElephant;
import app.puzzle.game.ui.AnimalBeaver;
import app.puzzle.game.ui.AnimalEagle;
import app.puzzle.game.ui.AnimalSheep;
import app.puzzle.game.ui.AnimalHedgehog;
import app.puzzle.game.ui.AnimalJaguar;
import app.puzzle.ui.BeeAnimal;
import app.puzzle.ui.KoalaAnimal;
import app.puzzle.ui.BirdInfo;
import app.puzzle.ui.RhinocerosInfo;
import app.puzzle.ui.AnimalOstrich;
import app.puzzle.ui.PenguinItem;
import app.puzzle.ui.HorseCard;
import app.puzzle.ui.DogCard;
import app.puzzle.ui.PigeonSplashItem;
import app.puzzle.ui.LlamaSplashItem;
import app.puzzle.ui.MeerkatItem;
import app.puzzle.ui.ScorpionInfoItem;
import app.puzzle.ui.CatAnimalItem;
import app.puzzle.ui.CowAnimalItem;
import app.puzzle.ui.HamsterCategory;
import app.puzzle.ui.HenCategory;
import app.puzzle.ui.PigAnimalItem;
import app.puzzle.ui.AnimalRooster;
import app.puzzle.ui.AnimalChick;
import app.puzzle.ui.DonkeyCard;
import app.puzzle.ui.RabbitCard;
import app.puzzle.ui.GooseItem;
import app.puzzle.ui.SwanAnimal;
import app.puzzle.ui.CrabAnimal;
import app.puzzle.ui.AnimalManatee;
import app.puzzle.ui.AnimalManta;
import app.puzzle.ui.OctopusItem;
import app.puzzle.ui.SeahorseItem;
import app.puzzle.ui.SealCard;
import app.puzzle.ui.SharkCard;
import app.puzzle.ui.SquidSplashItem;
import app.puzzle.ui.StarfishSplashItem;
import app.puzzle.ui.SeaLionItem;
import app.puzzle.ui.ParrotInfoItem;
import app.puzzle.ui.WhaleAnimalItem;
import app.puzzle.ui.AntelopeCategory;
import app.puzzle.ui.BatCategory;
import app.puzzle.ui.BearAnimalItem;
import app.puzzle.ui.WildBoarAnimalItem;
import app.puzzle.ui.AnimalBuffalo;
import app.puzzle.ui.AnimalCockroach;
import app.puzzle.ui.CrocodileCard;
import app.puzzle.ui.ChimpanzeeCard;
import app.puzzle.ui.CrowItem;
import app.puzzle.ui.FoxAnimal;
import app.puzzle.ui.FrogAnimal;
import app.puzzle.ui.StorkInfo;
import app.puzzle.ui.AnimalWoodpecker;
import app.puzzle.ui.AnimalHyena;
import app.puzzle.ui.GorillaItem;
import app.puzzle.ui.GiraffeItem;
import app.puzzle.ui.LionCard;
import app.puzzle.ui.LizardCard;
import app.puzzle.ui.MonkeySplashItem;
import app.puzzle.ui.MouseItem;
import app.puzzle.ui.DuckInfoItem;
import app.puzzle.ui.ChameleonAnimalItem;
import app.puzzle.ui.OtterAnimalItem;
import app.puzzle.ui.OwlCategory;
import app.puzzle.ui.PandaCategory;
import app.puzzle.ui.PeacockAnimalItem;
import app.puzzle.ui.SnakeAnimalItem;
import app.puzzle.ui.AnimalSquirrel;
import app.puzzle.ui.SlothCard;
import app.puzzle.ui.VultureCard;
import app.puzzle.ui.WolfItem;
import app.puzzle.ui.WormAnimal;
import app.puzzle.ui.SpiderAnimal;
import app.puzzle.ui.SnailInfo;
import app.puzzle.ui.AnimalQuail;
import app.puzzle.ui.AnimalDuckling;
import app.puzzle.ui.TurkeyCard;
import app.puzzle.ui.FlamingoCard;
import app.puzzle.ui.AntCard;
import app.puzzle.ui.DeerSplashItem;
import app.puzzle.ui.GrasshopperSplashItem;
import app.puzzle.ui.IguanaItem;
import app.puzzle.ui.MosquitoInfoItem;
import app.puzzle.ui.PorcupineAnimalItem;
import app.puzzle.ui.FlyAnimalItem;
import app.puzzle.ui.PelicanCategory;
import app.puzzle.ui.PythonAnimalItem;
import app.puzzle.ui.ReindeerAnimalItem;
import app.puzzle.ui.AnimalToad;
import app.puzzle.ui.AnimalWeasel;
import app.puzzle.ui.AnimalDragonfly;
import app.puzzle.ui.ButterflyAnimalItem;
import app.puzzle.ui.LadybugInfo;
import app.puzzle.ui.KangarooAnimalItem;
import app.puzzle.ui.CamelSplashItem;
import app.puzzle.ui.AnimalLeopard;
import app.puzzle.ui.RaccoonItem;
import app.puzzle.ui.DolphinCategory;
import app.puzzle.ui.TigerCard;
import app.puzzle.ui.HippoItem;
import app.puzzle.ui.SplashToMainRunnable;
import app.model.LevelInfo;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;

/**
 * Splash screen that runs before MainActivity's static themeItems list is used and hands off to
 * SplashToMainRunnable after a fixed delay.
 */
public class SplashActivity extends Activity {
    /**
     * Counter that starts at 0 for each new instance; within this file only incrementClickCount
     * changes it.
     */
    public int clickCount = 0;

    /**
     * Static helper that bumps the given activity's counter with a post-increment, so it returns
     * the value from before the bump: with clickCount at 0 it returns 0 and leaves the field at 1.
     * It reads the field straight away, so a null activity raises a NullPointerException.
     */
    public static int incrementClickCount(SplashActivity activity) {
        return activity.clickCount++;
    }

    /**
     * Back presses do nothing on this screen because the body is empty.
     */
    @Override
    public void onBackPressed() {
        // Do not call super class on back to make back button disable
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, before any window or layout call on this activity.
        super.onCreate(savedInstanceState);

        // The system bars are hidden before the layout is inflated, so the splash content is laid
        // out for the hidden-bar window.
        MainActivity.hideSystemUi(this);
        setContentView(R.layout.activity_splash);
        // Initiate data
        if (MainActivity.themeItems == null || MainActivity.themeItems.size() == 0) {
            // The list is built in a local variable and only published to the static field at the
            // end. If any constructor below throws, themeItems stays null or empty, and the next
            // onCreate tries again instead of leaving a partial list behind. Each entry receives
            // this activity as its constructor argument.
            ArrayList<LevelInfo> items = new ArrayList<LevelInfo>();
            // Entries are added in a fixed order, and that insertion order becomes the order of
            // MainActivity.themeItems. For example, the first entry added here ends up at index 0
            // and the last at index 102.
            items.add(new ButterflyAnimalItem(this));
            items.add(new LadybugInfo(this));
            items.add(new KangarooAnimalItem(this));
            items.add(new AnimalElephant(this));
            items.add(new CamelSplashItem(this));
            items.add(new AnimalLeopard(this));
            items.add(new RaccoonItem(this));
            items.add(new DolphinCategory(this));
            items.add(new TigerCard(this));
            items.add(new HippoItem(this));
            items.add(new AnimalZebra(this));
            items.add(new AnimalEagle(this));
            items.add(new BeeAnimal(this));
            items.add(new KoalaAnimal(this));
            items.add(new BirdInfo(this));
            items.add(new RhinocerosInfo(this));
            items.add(new AnimalOstrich(this));
            items.add(new PenguinItem(this));
            items.add(new HorseCard(this));
            items.add(new DogCard(this));
            items.add(new PigeonSplashItem(this));
            items.add(new LlamaSplashItem(this));
            items.add(new MeerkatItem(this));
            items.add(new ScorpionInfoItem(this));
            items.add(new CatAnimalItem(this));
            items.add(new CowAnimalItem(this));
            items.add(new HamsterCategory(this));
            items.add(new HenCategory(this));
            items.add(new PigAnimalItem(this));
            items.add(new AnimalRooster(this));
            items.add(new AnimalChick(this));
            items.add(new DonkeyCard(this));
            items.add(new RabbitCard(this));
            items.add(new GooseItem(this));
            items.add(new AnimalGoat(this));
            items.add(new AnimalSheep(this));
            items.add(new SwanAnimal(this));
            items.add(new CrabAnimal(this));
            items.add(new AnimalManatee(this));
            items.add(new AnimalManta(this));
            items.add(new OctopusItem(this));
            items.add(new SeahorseItem(this));
            items.add(new SealCard(this));
            items.add(new SharkCard(this));
            items.add(new SquidSplashItem(this));
            items.add(new StarfishSplashItem(this));
            items.add(new SeaLionItem(this));
            items.add(new ParrotInfoItem(this));
            items.add(new WhaleAnimalItem(this));
            items.add(new AntelopeCategory(this));
            items.add(new BatCategory(this));
            items.add(new BearAnimalItem(this));
            items.add(new WildBoarAnimalItem(this));
            items.add(new AnimalBuffalo(this));
            items.add(new AnimalCockroach(this));
            items.add(new CrocodileCard(this));
            items.add(new ChimpanzeeCard(this));
            items.add(new CrowItem(this));
            items.add(new AnimalHedgehog(this));
            items.add(new FoxAnimal(this));
            items.add(new FrogAnimal(this));
            items.add(new StorkInfo(this));
            items.add(new AnimalWoodpecker(this));
            items.add(new AnimalHyena(this));
            items.add(new GorillaItem(this));
            items.add(new GiraffeItem(this));
            items.add(new LionCard(this));
            items.add(new LizardCard(this));
            items.add(new MonkeySplashItem(this));
            items.add(new MouseItem(this));
            items.add(new DuckInfoItem(this));
            items.add(new ChameleonAnimalItem(this));
            items.add(new OtterAnimalItem(this));
            items.add(new OwlCategory(this));
            items.add(new PandaCategory(this));
            items.add(new PeacockAnimalItem(this));
            items.add(new SnakeAnimalItem(this));
            items.add(new AnimalSquirrel(this));
            items.add(new SlothCard(this));
            items.add(new VultureCard(this));
            items.add(new WolfItem(this));
            items.add(new AnimalBeaver(this));
            items.add(new AnimalJaguar(this));
            items.add(new WormAnimal(this));
            items.add(new SpiderAnimal(this));
            items.add(new SnailInfo(this));
            items.add(new AnimalQuail(this));
            items.add(new AnimalDuckling(this));
            items.add(new TurkeyCard(this));
            items.add(new FlamingoCard(this));
            items.add(new AntCard(this));
            items.add(new DeerSplashItem(this));
            items.add(new GrasshopperSplashItem(this));
            items.add(new IguanaItem(this));
            items.add(new MosquitoInfoItem(this));
            items.add(new PorcupineAnimalItem(this));
            items.add(new FlyAnimalItem(this));
            items.add(new PelicanCategory(this));
            items.add(new PythonAnimalItem(this));
            items.add(new ReindeerAnimalItem(this));
            items.add(new AnimalToad(this));
            items.add(new AnimalWeasel(this));
            items.add(new AnimalDragonfly(this));
            // A single assignment publishes the full list of 103 items. From then on the
            // null-or-empty check above is false, so later launches reuse this list.
            MainActivity.themeItems = items;
        }
        //Do delay show main activity
        Handler handler = new Handler();
        // A Handler made with no arguments is bound to the looper of the current thread, which is
        // the main thread inside onCreate. The SplashToMainRunnable therefore runs on the UI
        // thread about 999 ms after this call. It is built with this activity, so it acts on the
        // same instance that created it.
        handler.postDelayed(new SplashToMainRunnable(this), 999);
    }

    @Override
    public void onDestroy() {
        // Only the framework teardown runs here. No handler callbacks are removed and no fields
        // are cleared.
        super.onDestroy();
    }
}
