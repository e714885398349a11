package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Decodes drawable resources at a reduced size so that large pictures fit in memory.
 */
public class BitmapUtils {

    /**
     * Decodes the resource downsampled by the largest power of two that keeps both sides at or
     * above the requested size. The result is not resized exactly; callers scale it themselves.
     * A resource that is not a bitmap (a vector or other XML drawable) is drawn into a bitmap of
     * the requested size instead.
     *
     * @param res       Resources to read from.
     * @param resId     Drawable resource id.
     * @param reqWidth  Requested width in pixels; 0 or less means no bound.
     * @param reqHeight Requested height in pixels; 0 or less means no bound.
     * @return The decoded bitmap.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        if (bitmap == null) {
            bitmap = drawableToBitmap(ResourcesCompat.getDrawable(res, resId, null), reqWidth, reqHeight);
        }
        return bitmap;
    }

    /**
     * Returns the largest power of two that, as a sample size, keeps both sides at or above the
     * requested size. A request of 0 or less in either axis gives 1.
     */
    static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap of the requested size, or of the drawable's
     * own size when the request is 0 or less. Returns null for a null drawable.
     */
    static Bitmap drawableToBitmap(Drawable drawable, int reqWidth, int reqHeight) {
        if (drawable == null) {
            return null;
        }
        int width = reqWidth > 0 ? reqWidth : Math.max(1, drawable.getIntrinsicWidth());
        int height = reqHeight > 0 ? reqHeight : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
