/*
 * Listener that restarts the image zoom each time an animation ends, keeping the holder and
 * animation it was built with.
 */
package app.adapters;

import android.view.animation.Animation;

// Restart Animation listener when finished
public class ItemZoomInRestarter implements Animation.AnimationListener {
    public final ImagePagerAdapter.ImageHolder holder;
    public final Animation animation;
    public ItemZoomInRestarter(ImagePagerAdapter outerInstance, ImagePagerAdapter.ImageHolder holder, Animation animation) {
        this.holder = holder;
        this.animation = animation;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        // Starts the stored animation rather than the ended one, so reusing one instance loops it
        // continuously.
        holder.image.startAnimation(this.animation);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
