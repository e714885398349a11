/*
 * When the animation it listens to ends, starts its stored animation on an ImageHolder's picture;
 * ImagePagerAdapter sets it on the zoom-in of an animal page so zoom-out follows.
 */
package app.adapters;

import android.view.animation.Animation;

public class ItemAnimationRestarter implements Animation.AnimationListener {
    public final ImagePagerAdapter.ImageHolder holder;
    public final Animation animation;

    public ItemAnimationRestarter(ImagePagerAdapter outerInstance, ImagePagerAdapter.ImageHolder holder, Animation animation) {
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
