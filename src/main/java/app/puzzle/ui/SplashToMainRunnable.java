/*
 * When run, starts MainActivity from the stored splash activity with a plain intent that has no
 * extras or flags. The splash activity is not finished here.
 */
package app.puzzle.ui;

import android.content.Intent;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class SplashToMainRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashToMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
