/*
 * Binds level details into a grid for a matching game. Each bind sizes the cell from gridSize and
 * columns, fills it by the cell's half and displayMode, and then slides the content in vertically.
 * Setting expandedPosition or selectedPosition before a position is rebound turns that one bind
 * into a zoom-out animation with no redraw. The rounded and silhouette modes draw a new bitmap
 * with Porter-Duff modes on every bind.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.model.LevelDetail;
import app.util.BitmapUtils;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;

import java.util.ArrayList;

/**
 * The first half of the positions show puzzle pictures aligned to the top. The second half shows, by
 * displayMode, the title text, a rounded picture, or a puzzle silhouette aligned to the
 * bottom.
 */
public class ConnectingGameAdapter extends RecyclerView.Adapter {

    public int gridSize = 1;
    public float scale = 1.0f;
    /**
     * Fixed at construction from the list size. getItemCount reports this value, so later changes
     * to the list only show once this field is updated.
     */
    public int itemCount = 0;
    public Context context;
    public boolean roundCorners = false;
    /**
     * A position whose next bind only plays the zoom-out on the picture and then resets this to
     * -1. -1 means none.
     */
    public int expandedPosition = -1;
    /**
     * Like expandedPosition, but the zoom-out plays on the title when the title is visible, and
     * otherwise on the picture.
     */
    public int selectedPosition = -1;
    public int columns = 2;
    /**
     * Levels 1 and 2 give the largest title text, 3 a middle size, and anything above 3 the
     * smallest. See the divisor in onBindViewHolder.
     */
    public int textSizeLevel = 1;
    public int displayMode = 0;
    public ArrayList<LevelDetail> items;
    public Animation zoomOutAnimation;
    /**
     * The requested size passed to every bitmap decode in this adapter.
     */
    public int thumbWidth = 128;
    public int thumbHeight = 128;

    public ConnectingGameAdapter(ArrayList<LevelDetail> itemArrayList, Context context, int gridSize, int columns, int displayMode, float scale, boolean roundedCorners) {
        items = itemArrayList;
        this.context = context;
        // A null or empty list gives 0, so RecyclerView asks for no rows.
        itemCount = (itemArrayList != null && itemArrayList.size() > 0) ? itemArrayList.size() : 0;
        this.gridSize = gridSize;
        this.scale = scale;
        this.columns = columns;
        this.displayMode = displayMode;
        roundCorners = roundedCorners;
        // Loaded once and shared by every holder's one-shot zoom-out.
        zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out_sorted_item);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Any populated list gives type 1 for every position. Type 0 comes only from a null or
        // empty list.
        if (items != null && items.size() != 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case 0:
                return new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false));
            default:
                return new GameItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connecting_game_top, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Returns before the holder cast when the list has no entry for this position.
        if (items == null || items.size() <= position) {
            return;
        }
        LevelDetail setupdetail = items.get(position);
        if (setupdetail == null) {
            return;
        }
        GameItemHolder holder = (GameItemHolder) viewHolder;
        // Checked before any layout work, so a one-shot bind leaves the cell's size, content and
        // gravity as they were.
        if (position == expandedPosition) {
            expandedPosition = -1;
            holder.thumbImage.startAnimation(zoomOutAnimation);
            return;
        }
        if (position == selectedPosition) {
            selectedPosition = -1;
            if (holder.numberText.getVisibility() == View.VISIBLE) {
                holder.numberText.startAnimation(zoomOutAnimation);
            } else if (holder.thumbImage.getVisibility() == View.VISIBLE) {
                holder.thumbImage.startAnimation(zoomOutAnimation);
            }
            return;
        }
        // Cells are as tall as a column is wide. For example, gridSize 1080 over 2 columns gives
        // rows 540 pixels high.
        int itemWidth = gridSize / columns;
        int adjustedWidth = itemWidth;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adjustedWidth);
        holder.itemLayout.setLayoutParams(params);

        // Integer halving: with 7 items, 7 / 2 = 3, so positions 0–2 are top cells and 3–6 are
        // bottom cells. The bottom half takes the odd item.
        if (position < itemCount / 2) {
            if (holder.numberText.getVisibility() != View.GONE) {
                holder.numberText.setVisibility(View.GONE);
            }
            if (holder.thumbImage.getVisibility() != View.VISIBLE) {
                holder.thumbImage.setVisibility(View.VISIBLE);
            }
            holder.thumbImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(context.getResources(), setupdetail.puzzleResId, thumbWidth, thumbHeight));
            holder.gameLayout.setGravity(Gravity.TOP);
        } else {
            // Values other than 0, 1 and 2 change neither view, so a recycled holder keeps its
            // previous content. Only the gravity below is set for them.
            switch (displayMode) {
                case 0:
                    if (holder.numberText.getVisibility() != View.VISIBLE) {
                        holder.numberText.setVisibility(View.VISIBLE);
                    }
                    if (holder.thumbImage.getVisibility() != View.GONE) {
                        holder.thumbImage.setVisibility(View.GONE);
                    }
                    holder.numberText.setText(setupdetail.title);
                    // Level 1 or 2 adds 0, level 3 adds 3, and level 4 and above add 6.
                    int additionalSize = textSizeLevel <= 2 ? 0 : textSizeLevel <= 3 ? 3 : 6;
                    // Example: gridSize 1080, scale 3 and level 1 give 360 / 9 = 40. Level 4 gives
                    // 360 / 15 = 24. setTextSize(float) reads the value as sp.
                    float textSize = (gridSize / scale) / (9.0f + additionalSize);
                    holder.numberText.setTextSize(textSize);
                    break;
                case 1:
                    if (holder.numberText.getVisibility() != View.GONE) {
                        holder.numberText.setVisibility(View.GONE);
                    }
                    if (holder.thumbImage.getVisibility() != View.VISIBLE) {
                        holder.thumbImage.setVisibility(View.VISIBLE);
                    }
                    // A scale below 1 is raised to 1, so the corner radius is at least 32 pixels.
                    // Scale 3 gives 96.
                    float maxRadius = Math.max(1, scale);
                    int inset = (int) ((maxRadius * 16) + (maxRadius * 16));
                    Bitmap source = BitmapUtils.decodeSampledBitmap(context.getResources(), setupdetail.pictureResId, thumbWidth, thumbHeight);
                    int width = source.getWidth();
                    int height = source.getHeight();
                    Bitmap roundedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    Canvas roundCanvas = new Canvas(roundedBitmap);
                    // The border width is 1 dp converted to pixels and truncated, for example 3 on
                    // a density-3 screen.
                    int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
                    Paint roundPaint = new Paint();
                    Rect rect = new Rect(0, 0, width, height);
                    RectF rectF = new RectF(rect);
                    roundPaint.setAntiAlias(true);
                    roundPaint.setColor(-1);
                    roundPaint.setStyle(Paint.Style.FILL);
                    // Clears the new bitmap to fully transparent, so the corners outside the
                    // rounded rectangle stay see-through.
                    roundCanvas.drawARGB(0, 0, 0, 0);
                    float radius = inset;
                    // rounded mask, the picture clipped to it, then a rounded border
                    roundCanvas.drawRoundRect(rectF, radius, radius, roundPaint);
                    // SRC_IN keeps picture pixels only where the rounded fill was already drawn.
                    roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    roundCanvas.drawBitmap(source, rect, rect, roundPaint);
                    // The paint still has SRC_IN set, so the stroke only lands on pixels that are
                    // already opaque.
                    roundPaint.setColor(-6697729);
                    roundPaint.setStyle(Paint.Style.STROKE);
                    roundPaint.setStrokeWidth(strokeWidth);
                    roundCanvas.drawRoundRect(rectF, radius, radius, roundPaint);
                    holder.thumbImage.setImageBitmap(roundedBitmap);
                    break;
                case 2:
                    if (holder.numberText.getVisibility() != View.GONE) {
                        holder.numberText.setVisibility(View.GONE);
                    }
                    if (holder.thumbImage.getVisibility() != View.VISIBLE) {
                        holder.thumbImage.setVisibility(View.VISIBLE);
                    }
                    // The silhouette uses the same puzzle drawable as the top half. Under DST_IN the
                    // picture contributes only its alpha, never its colours.
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(context.getResources(), setupdetail.puzzleResId, thumbWidth, thumbHeight);
                    // A fresh ARGB_8888 bitmap the size of the decoded picture, so the result has
                    // an alpha channel to cut the silhouette into.
                    Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas maskCanvas = new Canvas(resultBitmap);
                    Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                    // translucent dark fill kept only where the picture is opaque: a silhouette
                    maskCanvas.drawColor(-1728053248);
                    maskCanvas.drawBitmap(bitmap, 0.0f, 0.0f, maskPaint);
                    holder.thumbImage.setImageBitmap(resultBitmap);
            }

            holder.gameLayout.setGravity(Gravity.BOTTOM);
        }
        View gameView = holder.gameLayout;
        // The duration comes from BubbleHelper, with both bounds set to 500.
        int duration = BubbleHelper.randomInRange(500, 500);
        boolean evenPosition = position % 2 == 0;
        if (gameView != null) {
            // Before the first layout the height is 0, so the slide distance stays at the cell
            // height from above. Once laid out, it is half the content height: a height of 400
            // gives a 200-pixel slide.
            int halfHeight = gameView.getHeight() / 2;
            if (halfHeight > 0) {
                adjustedWidth = halfHeight;
            }
            // even rows slide in from below, odd rows from above
            TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, evenPosition ? adjustedWidth : -adjustedWidth, 0.0f);
            animation.setDuration(duration);
            animation.setInterpolator(new FastOutSlowInInterpolator());
            gameView.startAnimation(animation);
        }
    }

    /**
     * Looks up the four views once per inflated cell. onBindViewHolder switches numberText and
     * thumbImage between VISIBLE and GONE, so exactly one of them shows per mode.
     */
    public class GameItemHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImage;
        public RelativeLayout itemLayout;
        public TextView numberText;
        public LinearLayout gameLayout;

        public GameItemHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_main_item_layout);
            thumbImage = view.findViewById(R.id.thumb_image);
            numberText = view.findViewById(R.id.tv_number);
            gameLayout = view.findViewById(R.id.ll_game_item);
        }
    }

    /**
     * Holder for view type 0, which arises only from a null or empty list. In that case itemCount
     * is 0.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }
}
