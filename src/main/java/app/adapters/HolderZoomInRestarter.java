/*
 * Closes the pulse loop for pictures with labels: ImagePagerAdapter sets it on zoom-out, so when
 * zoom-out ends it starts the stored zoom-in on the holder's image, and the two keep alternating.
 */
package app.adapters;

import android.view.animation.Animation;

// Restart Holder Animation when finished
public class HolderZoomInRestarter implements Animation.AnimationListener {
    public final ImagePagerAdapter.ImageTextHolder holder;
    public final Animation animation;
    public HolderZoomInRestarter(ImagePagerAdapter outerInstance, ImagePagerAdapter.ImageTextHolder holder, Animation animation) {
        this.holder = holder;
        this.animation = animation;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        holder.image.startAnimation(this.animation);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
