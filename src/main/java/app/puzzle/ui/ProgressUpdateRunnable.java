/*
 * Reads and writes fields that PlayActivity shares with the posted UI runnable: progressBar,
 * slideShowRunning, paused and slideProgress. The loop ends when the bar is null, the slideshow
 * stops, or the thread is interrupted.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;

/**
 * Background loop that counts slideProgress up while the slideshow runs. Every 3 ms it posts the
 * value to the progress bar through the handler.
 */
public class ProgressUpdateRunnable implements Runnable {

    public final PlayActivity activity;

    public ProgressUpdateRunnable(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.progressBar != null && activity.slideShowRunning) {
            // At 1000 the count wraps: it is set to 0, then incremented to 1. One cycle is
            // therefore 1000 steps, roughly 3 seconds. While paused, each pass holds the value at
            // 1.
            if (activity.slideProgress == 1000 || activity.paused) {
                activity.slideProgress = 0;
            }
            activity.slideProgress++;
            // The posted runnable reads slideProgress when it runs, not when it is posted. It also
            // hides the bar if the slideshow stopped in between.
            activity.handler.post(new Runnable() {
                @Override
                public void run() {
                    ProgressBar bar = activity.progressBar;
                    if (bar != null) {
                        bar.setProgress(activity.slideProgress);
                    }
                    if (bar != null && !activity.slideShowRunning) {
                        bar.setVisibility(View.INVISIBLE);
                    }
                }
            });

            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
