/*
 * Drives a memory-match grid in which each LevelProgress entry is one card: locked means face up,
 * timeSeconds holds its picture resource, label its text and stars its sound resource. Binding
 * draws the current face and plays a short entry flip, and a tap toggles locked and runs a
 * two-stage flip that swaps the face at the edge-on midpoint. When a card ends face up, the
 * adapter looks for one other face-up unmatched card. A match marks both completed, raises the
 * host's score and plays sounds; a mismatch lowers the score and rebinds both cards face down.
 * isFlipping and the two MediaPlayer fields are shared by all holders.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LevelProgress;

import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class MemoryCardAdapter extends RecyclerView.Adapter
{
    /**
     * Set when any card starts flipping and cleared when its second half ends; while true, taps on
     * every card are ignored, so only one flip runs at a time.
     */
    public boolean isFlipping;
    public boolean imageMode;
    /**
     * Selects the smaller decode size and the 24 base for cardSize, and keeps card backs from
     * having their corner radius halved.
     */
    public boolean isLarge;
    /**
     * Stays 2, so each row is height / 2 pixels tall.
     */
    public int rowCount;
    /**
     * Snapshot of the list size at construction; getItemCount reports it, so cards added or
     * removed later are not counted.
     */
    public int cardCount;
    public float scale;
    /**
     * Corner radius in pixels for the rounded cards drawn outside image mode.
     */
    public int cardSize;
    /**
     * Total height in pixels, divided among the rows.
     */
    public int height;
    public  MemoryGameHost host;
    /**
     * Plays the matched card's own sound; it is replaced on each match, and its completion
     * triggers MemoryCompletionListener.
     */
    public  MediaPlayer cardSoundPlayer;
    /**
     * Plays the slide, match and wrong effects; the previous player is stopped and released before
     * a new one is created.
     */
    public  MediaPlayer effectPlayer;
    public  ArrayList<LevelProgress> cards;
    public  Context context;

    public MemoryCardAdapter(ArrayList cards, Context context, boolean imageMode, boolean isLandscape, int rowCount, int height, boolean isLarge)
    {
        this.isFlipping = false;
        this.imageMode = false;
        this.isLarge = false;
        this.rowCount = 2;
        this.cardCount = 1;
        this.scale = 1.0F;
        this.cardSize = 1;
        this.cards = cards;
        // A null list gives a count of 0.
        this.cardCount = cards != null ? cards.size() : 0;
        this.context = context;
        this.imageMode = imageMode;
        this.height = height;
        this.isLarge = isLarge;
        float baseWidth = isLarge ? 24.0F : 48.0F;
        // scale is still 1.0 here, so cardSize is 24 when isLarge and 48 otherwise.
        this.cardSize = (int)(baseWidth * Math.max(1.0F, this.scale));
    }

    @Override
    public int getItemCount()
    {
        return this.cardCount;
    }

    @Override
    public int getItemViewType(int position)
    {
        return this.cards != null && this.cards.size() != 0 ? 1 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder container, int position)
    {
        MemoryCardViewHolder holder = (MemoryCardViewHolder)container;
        // Each card is sized on every bind: height 800 with rowCount 2 gives 400-pixel rows.
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.height / this.rowCount);
        holder.cardLayout.setLayoutParams(ll);
        LevelProgress card = this.cards.get(position);
        int size;
        if (this.imageMode)
        {
            // Image mode shows the picture from timeSeconds once the card is completed or face up,
            // and the circle back otherwise; size here holds a drawable id, not a size.
            size = !card.completed && !card.locked ? R.drawable.ic_memory_card_circle_49 : card.timeSeconds;
            // Both conditions state the same rule: 128 when isLarge or the grid has 20 cards, 256
            // otherwise. With 12 cards and isLarge false, the decode asks for 256 by 256.
            int width = !this.isLarge && this.cardCount != 20 ? 256 : 128;
            int height = this.isLarge || this.cardCount == 20 ? 128 : 256;
            holder.thumbImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(this.context.getResources(), size, width, height));
        }
        else
        {
            int resource = R.drawable.ic_memory_card_rectangle_49;
            // size becomes the corner radius: face-up cards keep cardSize, while backs on a
            // non-large grid use half of it, so 48 becomes 24.
            size = this.cardSize;
            if (card.locked)
            {
                resource = card.timeSeconds;
            }
            else if (!this.isLarge)
            {
                size /= 2;
            }

            holder.thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
            int imgWidth = !this.isLarge && this.cardCount != 20 ? 256 : 128;
            int imgHeight = this.isLarge || this.cardCount == 20 ? 128 : 256;
            // The decoded bitmap is redrawn into a rounded copy with a 1 dp border before being
            // shown.
            holder.thumbImage.setImageBitmap(this.roundBitmapWithBorder(BitmapUtils.decodeSampledBitmap(this.context.getResources(), resource, imgWidth, imgHeight), -6697729, size, 1, this.context));
        }

        // Every bind resets to picture visible and label hidden, since a recycled holder may still
        // show the label from a played card.
        if (holder.thumbImage.getVisibility() != View.VISIBLE)
        {
            holder.thumbImage.setVisibility(View.VISIBLE);
        }

        holder.nameText.setText(card.label);
        if (holder.nameText.getVisibility() != View.GONE)
        {
            holder.nameText.setVisibility(View.GONE);
        }

        holder.nameText.setBackgroundResource(this.imageMode ? 0 : R.drawable.bg_rounded_check_correct_normal);
        // Every bind, including the rebinds after a mismatch, swings the card in from edge-on at
        // 65% size to flat full size over 700 ms.
        ObjectAnimator flip1 = ObjectAnimator.ofFloat(holder.cardLayout, "rotationY", new float[]{-90.0F, 0.0F});
        ObjectAnimator scale1 = ObjectAnimator.ofFloat(holder.cardLayout, "scaleX", new float[]{0.65F, 1.0F});
        ObjectAnimator scale2 = ObjectAnimator.ofFloat(holder.cardLayout, "scaleY", new float[]{0.65F, 1.0F});
        flip1.setDuration(700L);
        scale1.setDuration(700L);
        scale2.setDuration(700L);
        AnimatorSet sets = new AnimatorSet();
        sets.playTogether(new Animator[]{scale1, scale2, flip1});
        sets.start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // getItemViewType returns 4 only when the card list is empty.
        if (viewType != 4)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_memory, parent, false);
            viewHolder = new MemoryCardAdapter.MemoryCardViewHolder(view, this.cardSize);
        }
        else
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
            viewHolder = new MemoryCardAdapter.MemoryEmptyViewHolder(view);
        }

        return viewHolder;
    }

    // Clips the bitmap to a rounded rectangle and draws a border around it
    public final Bitmap roundBitmapWithBorder(Bitmap bitmap, int borderColor, int cornerRadiusDp, int borderWidthDp, Context context)
    {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output matches the source's size, so a 128 by 128 decode gives a 128 by 128 rounded
        // card.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 1 dp becomes 2 px at density 2.0; the corner
        // radius, by contrast, is used as pixels unchanged.
        int borderWidthPx = (int)TypedValue.applyDimension(1, (float)borderWidthDp, context.getResources().getDisplayMetrics());
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        // Starts fully transparent, so everything outside the rounded shape stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, (float)cornerRadiusDp, (float)cornerRadiusDp, paint);
        // SRC_IN keeps source pixels only where the opaque white rounded shape was drawn, which
        // clips the bitmap to the rounded corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The stroke is centred on the rectangle edge, so about half of the border width falls
        // outside the bitmap and is cut off.
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)borderWidthPx);
        canvas.drawRoundRect(rectF, (float)cornerRadiusDp, (float)cornerRadiusDp, paint);
        return output;
    }

    /**
     * One card view; size is the corner radius used when its face is redrawn mid-flip.
     */
    public class MemoryCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public int size;
        public TextView nameText;
        public RelativeLayout cardLayout;
        public ImageView thumbImage;

        public MemoryCardViewHolder(View itemView, int size)
        {
            super(itemView);
            this.size = 1;
            this.nameText = (TextView)itemView.findViewById(R.id.txt_name);
            this.thumbImage = (ImageView)itemView.findViewById(R.id.thumb_image);
            this.cardLayout = (RelativeLayout)itemView.findViewById(R.id.rl_memoryItem);
            // The scale type follows the adapter mode at creation time; binds outside image mode
            // set FIT_XY again anyway.
            if (MemoryCardAdapter.this.imageMode)
            {
                this.thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            else
            {
                this.thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            this.size = size;
            itemView.setOnClickListener(this);
        }

        public void onClick(View v)
        {
            int pos = this.getBindingAdapterPosition();
            final LevelProgress card = (LevelProgress)MemoryCardAdapter.this.cards.get(pos);
            // Taps on completed cards, and any tap while a flip runs, are ignored.
            if (card != null && !card.completed && !MemoryCardAdapter.this.isFlipping)
            {
                if (MemoryCardAdapter.this.effectPlayer != null)
                {
                    MemoryCardAdapter.this.effectPlayer.stop();
                    MemoryCardAdapter.this.effectPlayer.release();
                    MemoryCardAdapter.this.effectPlayer = null;
                }

                // MediaPlayer.create returns null when it fails, hence the check before start.
                MemoryCardAdapter.this.effectPlayer = MediaPlayer.create(MemoryCardAdapter.this.context, R.raw.main_sound_slide_short);
                if (MemoryCardAdapter.this.effectPlayer != null)
                {
                    MemoryCardAdapter.this.effectPlayer.start();
                }

                MemoryCardAdapter.this.isFlipping = true;
                // locked is toggled before the animators are built, so both the direction and the
                // midpoint face use the new state. Tapping a face-down card sets locked to true,
                // so the first half rotates from 0 to -90 and the second from 90 to 0.
                card.locked = !card.locked;
                // First half of the flip turns the card edge-on, the second half turns it back with the new face
                ObjectAnimator flip1 = ObjectAnimator.ofFloat(this.cardLayout, "rotationY", new float[]{0.0F, !card.locked ? 90.0F : -90.0F});
                ObjectAnimator scale1 = ObjectAnimator.ofFloat(this.cardLayout, "scaleX", new float[]{1.0F, 0.65F});
                ObjectAnimator scale2 = ObjectAnimator.ofFloat(this.cardLayout, "scaleY", new float[]{1.0F, 0.65F});
                final ObjectAnimator flip2 = ObjectAnimator.ofFloat(this.cardLayout, "rotationY", new float[]{!card.locked ? -90.0F : 90.0F, 0.0F});
                final ObjectAnimator scale3 = ObjectAnimator.ofFloat(this.cardLayout, "scaleX", new float[]{0.65F, 1.0F});
                final ObjectAnimator scale4 = ObjectAnimator.ofFloat(this.cardLayout, "scaleY", new float[]{0.65F, 1.0F});
                flip1.setDuration(500L);
                flip2.setDuration(500L);
                final AnimatorSet leftSet = new AnimatorSet();
                leftSet.setInterpolator(new DecelerateInterpolator());
                leftSet.playTogether(new Animator[]{scale1, scale2, flip1});
                // The shrink takes 250 ms while the rotation takes 500 ms, so the card reaches 65%
                // size halfway through turning; the decelerate interpolator applies to the first
                // set only.
                scale1.setDuration(250L);
                scale2.setDuration(250L);
                scale3.setDuration(500L);
                scale4.setDuration(500L);
                final AnimatorSet rightSet = new AnimatorSet();
                rightSet.playTogether(new Animator[]{scale3, scale4, flip2});
                  // The listener sits on flip1, the longest animator of the first set, so it fires
                  // when the card is edge-on and the face can be swapped unseen.
                  flip1.addListener(new AnimatorListenerAdapter(){
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        // Unplayed cards swap bitmaps by the same rules as onBindViewHolder.
                        // Played cards instead toggle which of picture and label is visible, and
                        // face up shows the label.
                        if (!card.played)
                        {
                            int size;
                            int resId;
                            if (MemoryCardAdapter.this.imageMode)
                            {
                                // In this branch size holds the drawable id and resId the decode
                                // width.
                                size = card.locked ? card.timeSeconds : R.drawable.ic_memory_card_circle_49;
                                resId = !MemoryCardAdapter.this.isLarge && MemoryCardAdapter.this.cardCount != 20 ? 256 : 128;
                                int imgHeight = MemoryCardAdapter.this.isLarge || MemoryCardAdapter.this.cardCount == 20 ? 128 : 256;
                                MemoryCardViewHolder.this.thumbImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(MemoryCardAdapter.this.context.getResources(), size, resId, imgHeight));
                            }
                            else
                            {
                                size = MemoryCardViewHolder.this.size;
                                if (card.locked)
                                {
                                    resId = card.timeSeconds;
                                }
                                else
                                {
                                    resId = R.drawable.ic_memory_card_rectangle_49;
                                    if (!MemoryCardAdapter.this.isLarge)
                                    {
                                        size /= 2;
                                    }
                                }

                                MemoryCardViewHolder.this.thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                int width = !MemoryCardAdapter.this.isLarge && MemoryCardAdapter.this.cardCount != 20 ? 256 : 128;
                                int height = MemoryCardAdapter.this.isLarge || MemoryCardAdapter.this.cardCount == 20 ? 128 : 256;
                                MemoryCardViewHolder.this.thumbImage.setImageBitmap(MemoryCardAdapter.this.roundBitmapWithBorder(BitmapUtils.decodeSampledBitmap(MemoryCardAdapter.this.context.getResources(), resId, width, height), -6697729, size, 1, MemoryCardAdapter.this.context));
                            }
                        }
                        else
                        {
                            MemoryCardViewHolder.this.thumbImage.setVisibility(card.locked ? View.GONE : View.VISIBLE);
                            MemoryCardViewHolder.this.nameText.setVisibility(card.locked ? View.VISIBLE : View.GONE);
                        }

                        // The end listener is added right after start(); it still fires, because
                        // the second half ends on a later frame.
                        rightSet.start();
                       flip2.addListener(new AnimatorListenerAdapter()
                       {
                            public void onAnimationEnd(Animator animation)
                            {
                                super.onAnimationEnd(animation);
                                // Cleared before the match check, so the next tap is accepted as
                                // soon as this card settles, even while match sounds play.
                                MemoryCardAdapter.this.isFlipping = false;
                                // Only a card that just turned face up takes part in matching, and
                                // turning one face down ends here. If no other face-up unmatched
                                // card exists, this card is the first of a pair and stays up.
                                if (card.locked)
                                {
                                    // Look for another face-up card that is not matched yet
                                    LevelProgress chooseItem = null;
                                    Iterator iterator = MemoryCardAdapter.this.cards.iterator();

                                    while(iterator.hasNext())
                                    {
                                        LevelProgress comparisonCard = (LevelProgress)iterator.next();
                                        if (card.index != comparisonCard.index && !comparisonCard.completed && comparisonCard.locked)
                                        {
                                            chooseItem = comparisonCard;
                                            break;
                                        }
                                    }

                                    int chooseIndex;
                                    if (chooseItem != null)
                                    {
                                        // Cards match when they show the same picture resource.
                                        if (chooseItem.timeSeconds == card.timeSeconds)
                                        {
                                            chooseItem.completed = true;
                                            card.completed = true;
                                            // stars holds the raw sound resource played for the
                                            // matched card.
                                            chooseIndex = card.stars;
                                            if (MemoryCardAdapter.this.host != null)
                                            {
                                                ++((MemoryGameActivity)MemoryCardAdapter.this.host).score;
                                            }

                                            if (MemoryCardAdapter.this.effectPlayer != null)
                                            {
                                                MemoryCardAdapter.this.effectPlayer.stop();
                                                MemoryCardAdapter.this.effectPlayer.release();
                                                MemoryCardAdapter.this.effectPlayer = null;
                                            }

                                            MemoryCardAdapter.this.effectPlayer = MediaPlayer.create(MemoryCardAdapter.this.context, R.raw.effect_ting_ting);
                                            if (MemoryCardAdapter.this.effectPlayer != null)
                                            {
                                                MemoryCardAdapter.this.effectPlayer.start();
                                            }

                                            if (MemoryCardAdapter.this.cardSoundPlayer != null)
                                            {
                                                MemoryCardAdapter.this.cardSoundPlayer.stop();
                                                MemoryCardAdapter.this.cardSoundPlayer.release();
                                                MemoryCardAdapter.this.cardSoundPlayer = null;
                                            }

                                            MemoryCardAdapter.this.cardSoundPlayer = MediaPlayer.create(MemoryCardAdapter.this.context, chooseIndex);
                                            if (MemoryCardAdapter.this.cardSoundPlayer != null)
                                            {
                                                MemoryCardAdapter.this.cardSoundPlayer.start();
                                                // When this sound ends, MemoryCompletionListener
                                                // checks whether every card is now completed.
                                                MemoryCardAdapter.this.cardSoundPlayer.setOnCompletionListener(new MemoryCompletionListener(MemoryCardAdapter.this));
                                            }
                                            // Return skips the mismatch steps below.
                                            return;
                                        }

                                        // A mismatch lowers score but never below zero.
                                        if (MemoryCardAdapter.this.host != null && ((MemoryGameActivity)MemoryCardAdapter.this.host).score > 0)
                                        {
                                            --((MemoryGameActivity)MemoryCardAdapter.this.host).score;
                                        }

                                        if (MemoryCardAdapter.this.effectPlayer != null)
                                        {
                                            MemoryCardAdapter.this.effectPlayer.stop();
                                            MemoryCardAdapter.this.effectPlayer.release();
                                            MemoryCardAdapter.this.effectPlayer = null;
                                        }

                                        MemoryCardAdapter.this.effectPlayer = MediaPlayer.create(MemoryCardAdapter.this.context, R.raw.effect_wrong6);
                                        if (MemoryCardAdapter.this.effectPlayer != null)
                                        {
                                            MemoryCardAdapter.this.effectPlayer.start();
                                        }

                                        // No match: turn both cards face down again
                                        chooseItem.locked = false;
                                        // Both cards are set face down before their positions are
                                        // passed to notifyItemChanged.
                                        card.locked = false;
                                        // notifyItemChanged rebinds both positions, which draws
                                        // their backs and plays the entry flip from
                                        // onBindViewHolder.
                                        MemoryCardAdapter.this.notifyItemChanged(MemoryCardViewHolder.this.getBindingAdapterPosition());
                                        // chooseItem is found by its place in the list, since only
                                        // the tapped card's holder is at hand.
                                        chooseIndex = MemoryCardAdapter.this.cards.indexOf(chooseItem);
                                        MemoryCardAdapter.this.notifyItemChanged(chooseIndex);
                                    }
                                }

                            }
                        });
                    }
                });
                leftSet.start();
            }
        }
    }

    public class MemoryEmptyViewHolder extends RecyclerView.ViewHolder
    {
        public MemoryEmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Empty marker type: the adapter casts host to MemoryGameActivity to change the score, and a
     * null host skips scoring.
     */
    public interface MemoryGameHost
    {
    }
}
