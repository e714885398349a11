/*
 * Animation listener that chains a picture's pulse: when the animation it listens to ends, it
 * starts its stored animation on the holder's image. ImagePagerAdapter attaches it to zoom-in so
 * that zoom-out follows.
 */
package app.adapters;

import android.view.animation.Animation;

// Restart Holder Animation
public class HolderAnimationRestarter implements Animation.AnimationListener {
    public final ImagePagerAdapter.ImageTextHolder holder;
    public final Animation animation;
    public HolderAnimationRestarter(ImagePagerAdapter outerInstance, ImagePagerAdapter.ImageTextHolder holder, Animation animation) {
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
