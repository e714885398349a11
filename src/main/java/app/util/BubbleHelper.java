package app.util;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Small shared steps of the celebration bursts, display and log helpers, and the edge fractions
 * used to outline jigsaw pieces.
 */
public class BubbleHelper {

    /**
     * Returns a new DisplayMetrics already filled from the display.
     */
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    /**
     * Tags the view with index + tagBase, so onDestroy can find it by a tag of at least tagBase,
     * and returns cycleIndex modulo cycleLength.
     */
    public static int tagAndCycleIndex(int index, int tagBase, View view, int cycleIndex, int cycleLength) {
        view.setTag(Integer.valueOf(index + tagBase));
        return cycleIndex % cycleLength;
    }

    /**
     * Sets the layout params on view, adds child to parent and sets child's background color.
     * Returns a new Random for the follow-up randomOffset call.
     */
    public static Random addToLayout(View view, ViewGroup.LayoutParams params, ViewGroup parent, View child, int backgroundColor) {
        view.setLayoutParams(params);
        parent.addView(child);
        child.setBackgroundColor(backgroundColor);
        return new Random();
    }

    /**
     * Returns random.nextInt(span + delta) + margin. The bound is kept at 1 or more, so a span
     * smaller than -delta gives margin.
     */
    public static int randomOffset(int span, int delta, Random random, int margin) {
        return random.nextInt(Math.max(1, span + delta)) + margin;
    }

    /**
     * Returns a random int from min (inclusive) to min + bound (exclusive).
     */
    public static int randomInRange(int bound, int min) {
        return new Random().nextInt(bound) + min;
    }

    /**
     * Asks the runtime for a garbage collection; called at the end of onDestroy.
     */
    public static void releaseResources() {
        Runtime.getRuntime().gc();
    }

    /**
     * Returns a new StringBuilder that starts with s.
     */
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Returns (total - start) / div + add.
     */
    public static float partOf(float total, float start, float div, float add) {
        return (total - start) / div + add;
    }

    /**
     * Returns (total - start) / div * mul + add.
     */
    public static float partsOf(float total, float start, float div, float mul, float add) {
        return (total - start) / div * mul + add;
    }

    /**
     * Returns (total - start) / div + add + extra.
     */
    public static float partOfPlus(float total, float start, float div, float add, float extra) {
        return (total - start) / div + add + extra;
    }
}
