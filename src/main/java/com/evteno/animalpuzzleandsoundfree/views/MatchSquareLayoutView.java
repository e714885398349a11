package com.evteno.animalpuzzleandsoundfree.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A square drop target: its height follows its width. Its last child is the hidden picture shown
 * when the matching piece is dropped on it.
 */
public class MatchSquareLayoutView extends RelativeLayout {

    public MatchSquareLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
