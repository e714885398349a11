package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

/**
 * Starts the first round once the layout is up. Later rounds are started by
 * WoodPuzzleBalloonLauncher.
 */
public class WoodPuzzleStepRunnable implements Runnable {
    public final WoodPuzzleGameActivity activity;

    public WoodPuzzleStepRunnable(WoodPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing once the activity is destroyed.
        if (activity.destroyed || activity.animals == null) return;
        // retryCount is the round index, 0 here. Distractors may be any other animal, so a list of
        // just 2 (or 3 on the hard level) animals still has enough of them.
        activity.setupRound(activity.retryCount, activity.animals.size());
    }
}
