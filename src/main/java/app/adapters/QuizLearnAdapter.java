/*
 * Shows the quiz answer pictures in a grid whose columns come from spanCount and whose rows come
 * from cellCount; cellCount also splits totalWidth into cell heights. Each bind decodes the
 * picture, sizes the cell and slides the thumbnail in, and answered blocks taps until
 * SlideEndListener clears it. A tap shrinks and restores the thumbnail through animateScale and
 * ScaleOnEndListener, compares the item's levelId with correctAnswer and plays a sound on the
 * single shared mediaPlayer. The result icon then fades through animateFade, and only a correct
 * answer lets QuizAnswerAnimationListener reload the grid.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.model.LevelInfo;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.views.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.Random;

public class QuizLearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only checked for null and cast to QuizLearnActivity by QuizAnswerAnimationListener.
     */
    public QuizItemClickListener listener;
    /**
     * One player shared by all cells; each new sound stops and releases the previous one first.
     */
    public MediaPlayer mediaPlayer;
    public ArrayList<LevelInfo> items;
    public Context context;
    /**
     * itemCount is what getItemCount() returns and is kept apart from items, so whoever replaces
     * items must update it too, as QuizAnswerAnimationListener does.
     */
    public int itemCount = 0, spanCount = 2, cellCount = 1,
            correctAnswer = -1, totalWidth = 1;
    public boolean largeThumbs = false;

    public interface QuizItemClickListener {
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * True from bind until the slide-in ends, and again after the first tap, so each cell
         * takes one answer per bind.
         */
        public boolean answered = false;
        public ImageView thumb, resultIcon;
        public CheckableRelativeLayout checkableLayout;
        public RelativeLayout mainLayout;

        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();


            // Taps during the slide-in, repeat taps and positions past the end of the list fall
            // through to answered = true with no other effect.
            if (!answered && items != null && items.size() > position) {
                LevelInfo item = items.get(position);
                // The 0.75 shrink starts from full size, and ScaleOnEndListener then brings the
                // thumbnail back to 1 over 300 ms.
                thumb.setScaleX(1f);
                thumb.setScaleY(1f);

                animateScale(QuizLearnAdapter.this, thumb, .75f,
                        .75f, 400, true);

                if(item != null && item.levelId == correctAnswer) {
                    resultIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_correct));
                    resultIcon.setVisibility(View.VISIBLE);
                    // Passing true here is what lets the fade's end listener advance the quiz.
                    animateFade(QuizLearnAdapter.this, resultIcon, 800,
                            1f, 0f, true);

                    // This generic correct-answer sound applies unless the item's region is
                    // "Bitmap".
                    int soundRes = R.raw.effect_ting_ting;
                    if(item.region != null && item.region.equals("Bitmap")) {
                        // For "Bitmap" items, soundResId is used as the raw sound resource id.
                        soundRes = item.soundResId;
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    mediaPlayer = MediaPlayer.create(context, soundRes);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }

                    // Set before returning because this path never reaches the shared assignment
                    // at the end.
                    answered = true;
                    return;
                }
                // wrong answer
                resultIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_wrong));
                resultIcon.setVisibility(View.VISIBLE);
                // false keeps the quiz on the same grid; only the icon fades.
                animateFade(QuizLearnAdapter.this, resultIcon, 800,
                        1f, 0f, false);

                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(context, R.raw.effect_wrong6);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                }
            }
            answered = true;
        }

        public QuizViewHolder(View v) {
            super(v);
            this.thumb = v.findViewById(R.id.thumb);
            this.resultIcon = v.findViewById(R.id.imgResult);
            this.checkableLayout = v.findViewById(R.id.rl_checkable);
            this.mainLayout = v.findViewById(R.id.mainLayout);
            v.setOnClickListener(this);
        }
    }

    /**
     * Every grid value is passed in here, and QuizAnswerAnimationListener later overwrites these
     * fields directly.
     */
    public QuizLearnAdapter(ArrayList<LevelInfo> items,
                            Context context,
                            int spanCount,
                            int cellCount,
                            int totalWidth,
                            int correctAnswer,
                            boolean largeThumbs) {

        this.totalWidth = totalWidth;
        this.correctAnswer = correctAnswer;
        this.spanCount = spanCount;
        this.cellCount = cellCount;
        this.items = items;
        // An empty or null list still reports one item, and onBindViewHolder() then skips binding for it.
        this.itemCount = (this.items != null && this.items.size() > 0) ?
                this.items.size() : 1;
        this.context = context;
        this. largeThumbs = largeThumbs;
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder ignores viewType and the type check
        // in onBindViewHolder always passes.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only positions that have an item behind them and holders whose view type is 0.
        if(this.items != null && this.items.size() > position && holder.getItemViewType() == 0) {
            LevelInfo item = this.items.get(position);
            if (item != null) {

                QuizViewHolder qv = (QuizViewHolder) holder;

                // cellCount 1 with spanCount 2 (product 2) decodes at 256, or 192 with
                // largeThumbs, and fits centred. cellCount 2 with spanCount 2 (product 4) keeps
                // those sizes but crops to fill. Only products above 4 drop to 192, or 128.
                int w = (largeThumbs ? 192 : 256) , h = (largeThumbs ? 192 : 256);

                if(this.cellCount * this.spanCount > 4) {
                    w = largeThumbs ? 128 : 192;
                    h = largeThumbs ? 128 : 192;
                }

                qv.thumb.setImageBitmap(BitmapUtils.decodeSampledBitmap(context.getResources(),
                        item.pictureResId, w, h));

                qv.thumb.setScaleType(
                        ((this.cellCount * this.spanCount) >= 4)
                                ? ImageView.ScaleType.CENTER_CROP
                                : ImageView.ScaleType.FIT_CENTER);

                // Blocks taps while the picture slides in; SlideEndListener sets it back to false.
                qv.answered = true;

                qv.resultIcon.setVisibility(View.GONE);
                // Cell height is an equal share of totalWidth per row: 1080 with cellCount 2 gives
                // 540 px, while the width fills the column.
                int size = this.totalWidth / cellCount;
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, size);

                qv.mainLayout.setLayoutParams(ll);

                // nextInt(500) gives 0 to 499, so each cell slides for 800 to 1299 ms and cells
                // finish at different times.
                int delay = new Random().nextInt(500) + 800;
                boolean slide_right_left = position % 2 == 0;

                // Before the first layout the width is 0, so the cell height is used as the slide
                // distance instead.
                int pivot_x = qv.thumb.getWidth();
                pivot_x = pivot_x > 0 ? pivot_x : size;
                // Even positions start one width to the right and odd ones one width to the left;
                // both end at their laid-out place.
                TranslateAnimation giftTop = new TranslateAnimation(
                        slide_right_left ? pivot_x : -pivot_x, 0,
                        0, 0);

                giftTop.setDuration(delay);
                giftTop.setInterpolator(new FastOutSlowInInterpolator());
                giftTop.setAnimationListener(new SlideEndListener(this, qv));
                qv.thumb.startAnimation(giftTop);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder resVH = null;
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_learn, parent, false);
        resVH = new QuizViewHolder(root);

        return resVH;
    }

    /**
     * Scales the view and the animation listener handles the animation at current scale
     */
    public static void animateScale(QuizLearnAdapter adapter, View view, float scaleX, float scaleY, long duration,
                                    boolean animateOnEnd) {

        // The final scales of a view are scaleX and scaleY.
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration)
                // animateOnEnd decides whether the view scales back to 1 afterwards.
                .setListener(new ScaleOnEndListener(adapter, animateOnEnd, view)).start();
    }

    /**
     * Fades and scales the view from initValue to endValue over the given duration; when it ends
     * the view is reset and, if showFeedback is set, the quiz moves on.
     */
    public static void animateFade(QuizLearnAdapter adapter, View view, int duration, float initValue, float endValue,
                                    boolean showFeedback) {
        // initValue also serves as the value the view is reset to when the fade ends, so after
        // being hidden the icon returns to its starting alpha and scale.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(initValue, endValue);
        valueAnimator.setDuration(duration);

        // Updates scale and alpha as the animation proceeds.
        valueAnimator.addUpdateListener(new ScaleAlphaUpdateListener(adapter, view));
        // Does what happens when value animation is over.
        valueAnimator.addListener(new QuizAnswerAnimationListener(adapter, showFeedback, view, initValue));
        // Start the value animation.
        valueAnimator.start();
    }
}
