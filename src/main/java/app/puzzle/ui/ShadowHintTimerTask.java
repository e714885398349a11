/*
 * Forwards each scheduled run to ShadowPuzzleGameActivity.onGuideTick and keeps no state of its
 * own. As a TimerTask, it runs on the Timer's thread.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

import java.util.TimerTask;

public class ShadowHintTimerTask extends TimerTask {
    public final ShadowPuzzleGameActivity activity;

    public ShadowHintTimerTask(ShadowPuzzleGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        ShadowPuzzleGameActivity.onGuideTick(activity);
    }
}
