/*
 * Builds the pages of a swipeable picture pager from a list of LevelInfo items, one FrameLayout
 * per position, holding a picture, a name label or both. Each picture pulses through a pair of
 * ScaleAnimations whose end listeners start each other, so the loop runs until destroyItem
 * detaches a listener and clears the animation. Tapping any page hands off to
 * ShowButtonClickListener, which reaches the activity through the listener field.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import java.util.ArrayList;

import app.model.LevelInfo;
import app.util.BitmapUtils;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<LevelInfo> items;
    public Context context;
    public PagerClickListener listener;
    public float scale = 1.0F;
    /**
     * Copied from MainActivity.lowMemoryDevice at creation; when true, bonus pages show text only
     * and decode no bitmap.
     */
    public boolean showLabels = MainActivity.lowMemoryDevice;
    /**
     * Stays 1 when the list is null or empty, so the pager still shows one blank, clickable page.
     */
    public int pageCount = 1;

    public ImagePagerAdapter(Context context, ArrayList<LevelInfo> areas, float scale) {
        this.context = context;
        items = areas;

        if (areas != null && areas.size() > 0) {
            pageCount = areas.size();
        }

        this.scale = scale;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * A bonus page (the name copy before each animal) shows the name with the picture, or the name
     * alone when showLabels is set; the animal page shows the picture. Pictures pulse, zooming in
     * and out in turn. A tap on a page brings back the slide-show and close buttons.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        // Covers the empty-list case: with pageCount forced to 1 and no items, position 0 has no
        // item and the page is left empty.
        LevelInfo item = items != null && position < items.size() ? items.get(position) : null;
        if (item != null) {
            // Grows the view by 10% around its centre (pivot at 0.5 of its own size) over 1500 ms;
            // zoomOut shrinks it back, so one full pulse lasts 3000 ms.
            Animation zoomIn = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoomIn.setDuration(1500);
            Animation zoomOut = new ScaleAnimation(1.1f, 1f, 1.1f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            zoomOut.setDuration(1500);
            if (item.bonus == 1 && showLabels) {
                TextHolder holder = new TextHolder();
                holder.label = newLabel(item, Gravity.CENTER);
                page.addView(holder.label);
            } else if (item.bonus == 1) {
                ImageTextHolder holder = new ImageTextHolder();
                holder.image = newImage(item);
                holder.label = newLabel(item, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                page.addView(holder.image);
                page.addView(holder.label);
                // Each listener starts the other animation when its own ends, forming an endless
                // in-out cycle on this image.
                zoomIn.setAnimationListener(new HolderAnimationRestarter(this, holder, zoomOut));
                zoomOut.setAnimationListener(new HolderZoomInRestarter(this, holder, zoomIn));
                holder.image.startAnimation(zoomIn);
            } else {
                ImageHolder holder = new ImageHolder();
                holder.image = newImage(item);
                page.addView(holder.image);
                zoomIn.setAnimationListener(new ItemAnimationRestarter(this, holder, zoomOut));
                zoomOut.setAnimationListener(new ItemZoomInRestarter(this, holder, zoomIn));
                holder.image.startAnimation(zoomIn);
            }
        }
        page.setOnClickListener(new ShowButtonClickListener(this, position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FrameLayout page = (FrameLayout) object;
        // The listener is dropped first, so ending the pulse does not start its other half.
        for (int i = 0; i < page.getChildCount(); i++) {
            // Only views with a running pulse have an animation here; a text-only label is
            // skipped.
            Animation animation = page.getChildAt(i).getAnimation();
            if (animation != null) {
                animation.setAnimationListener(null);
                page.getChildAt(i).clearAnimation();
            }
        }
        container.removeView(page);
    }

    public final ImageView newImage(LevelInfo item) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Passes 512 by 512 as the requested size to BitmapUtils.decodeSampledBitmap; the image
        // then fills the page, scaled to fit while keeping its aspect ratio.
        image.setImageBitmap(BitmapUtils.decodeSampledBitmap(context.getResources(), item.pictureResId, 512, 512));
        image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return image;
    }

    /**
     * The text size follows the screen width in dp (scale): a tenth of it, e.g. 73 dp on 730.
     */
    public final TextView newLabel(LevelInfo item, int gravity) {
        TextView label = new TextView(context);
        label.setText(item.title);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scale / 10f);
        label.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return label;
    }

    /**
     * Holders only group the views of one page for the animation listeners; a new one is made per
     * page and never reused.
     */
    public class ImageHolder {
        public ImageView image;
    }
    public class TextHolder {
        public TextView label;
    }
    public class ImageTextHolder {
        public ImageView image;
        public TextView label;
    }
    public interface PagerClickListener {}
}
