/*
 * When a clip ends, clears the completion listener on activity.soundPlayer and, unless the
 * activity is exiting and only when hideOnEnd is true, hides the hand guide if shown and calls
 * nextRound.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

public class MatchingGameCompletionListener implements MediaPlayer.OnCompletionListener {

    public final MatchingGameActivity activity;
    public final boolean hideOnEnd;

    public MatchingGameCompletionListener(MatchingGameActivity activity, boolean hideOnEnd) {
        this.activity = activity;
        this.hideOnEnd = hideOnEnd;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {

        activity.soundPlayer.setOnCompletionListener(null);
        // The exit check comes after the listener is cleared, so an exiting activity still loses
        // the listener but starts no round.
        if (activity.isExiting)
            return;
        if (hideOnEnd) {
            if (activity.handGuide != null && activity.handGuide.getVisibility() != View.INVISIBLE) {
                activity.handGuide.setVisibility(View.INVISIBLE);
            }
            activity.nextRound();
        }
    }

}
