package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;

/**
 * The first click slides the clicked view down and marks the quit button as selected;
 * the next click closes the activity.
 */
public class MemorySlideOrExitListener implements OnClickListener {

    public final MemoryGameActivity activity;

    /**
     * Instantiates a new memory slide-or-exit listener.
     *
     * @param activity                the activity
     */
    public MemorySlideOrExitListener(MemoryGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The quit button's selected state makes this a two-click exit: the first click only
        // animates, the second finishes.
        if(!activity.quitButton.isSelected()) {
            // Stop and release any previous player before replacing it, so a sound already playing
            // is cut off and not leaked.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.stop();
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null when the sound cannot be prepared; the click still
            // proceeds silently.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.start();
            }

            activity.quitButton.setSelected(true);

            // The slide distance scales with the view: a 200 px tall view moves 80 px down, and 20
            // px left.
            float translationY = v.getHeight() * 0.4F;
            // animation a view
            ValueAnimator animatorQuickTap = ValueAnimator.ofFloat(0f, translationY);
            animatorQuickTap.setDuration(500);
            animatorQuickTap.setInterpolator(new AccelerateDecelerateInterpolator());

            // on animation update listener
            animatorQuickTap.addUpdateListener(new MemoryQuitSlideListener(activity,v));
            animatorQuickTap.start();
            // Animate scale
            activity.animateScale(v, 1.0F, 1.0F, 500L, activity.density);

        } else {
            // isDestroyed is set before finish() so the activity's own code can see the exit was
            // requested here.
            activity.isDestroyed = true;
            activity.finish();

        }
    }
}
