/*
 * Drives a memory card grid in a RecyclerView: each LevelProgress is one card, whose locked flag
 * marks it face up, completed marks it matched, timeSeconds is both the face drawable and the
 * value compared for a match, and stars is the sound played on a match. A tap plays a sound, sets
 * isBusy, toggles locked and starts a two-step scaleX flip; FlipAnimatorListener swaps the face at
 * the midpoint, and MatchResultListener, at the end, clears isBusy and compares the card with
 * another face-up card. Score changes and the next round go through the listener, which must be a
 * MemoryGameTextActivity.
 */
package app.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;

import java.util.ArrayList;

import app.util.BitmapUtils;
import app.model.LevelProgress;

public class MemoryTextCardAdapter extends RecyclerView.Adapter {
    public ArrayList<LevelProgress> cards;
    public MatchListener listener;
    public Context context;
    /**
     * One shared player for flip, match and wrong sounds; each new effect stops and releases the
     * previous one first, so effects cut each other off rather than overlap.
     */
    public MediaPlayer effectPlayer;
    /**
     * Plays the matched card's own sound; its completion listener checks whether the round is
     * finished.
     */
    public MediaPlayer narrationPlayer;
    /**
     * Set on a tap and cleared only when that card's flip-back ends, so a second tap is ignored
     * until then.
     */
    public boolean isBusy = false; // Prevents multiple taps
    public boolean useCircleShape = false;
    public int width;
    public int height;
    public boolean isLarge;
    public float scale = 1.0F;
    /**
     * Grid spans used only for sizing: rows are height / spanY tall, and the text size divides
     * width by spanX + spanY.
     */
    public int spanX = 2;
    public int spanY = 2;
    /**
     * Card count at construction; 20 cards, like isLarge, select the smaller 128-pixel bitmap
     * request.
     */
    public int itemCount = 1;

    public MemoryTextCardAdapter(ArrayList<LevelProgress> cardList, Context context, boolean useCircleShape, boolean isOutdoorLevels, int width, int height, boolean isLarge, float scale) {
        this.cards = cardList;
        this.itemCount = cardList != null ? cardList.size() : 0;
        this.context = context;
        this.useCircleShape = useCircleShape;
        this.width = width;
        this.height = height;
        this.isLarge = isLarge;
        this.scale = scale;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 4 means no cards and inflates the empty placeholder in onCreateViewHolder; any
        // other type gets a CardViewHolder.
        return (cards != null && cards.size() != 0) ? 1 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder viewHolder = (CardViewHolder) holder;

        // Each row gets an equal share of the given height, e.g. 1000 px over spanY 2 gives 500
        // px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height / spanY);
        viewHolder.cardLayout.setLayoutParams(params);

        LevelProgress memory = cards.get(position);

        Bitmap bitmap;
        if (useCircleShape) {
            // The back drawable shows unless the card is matched or face up, in which case its
            // face (timeSeconds) shows; the requested size is 256 by 256 unless isLarge is set or
            // there are 20 cards, then 128 by 128.
            bitmap = BitmapUtils.decodeSampledBitmap(context.getResources(), !memory.completed && !memory.locked ? R.drawable.ic_memory_card_circle_49 : memory.timeSeconds, (!isLarge && itemCount != 20) ? 256 : 128, isLarge || itemCount == 20 ? 128 : 256);
            viewHolder.thumbImage.setImageBitmap(bitmap);
        } else {
            bitmap = BitmapUtils.decodeSampledBitmap(context.getResources(), !memory.completed && !memory.locked ? R.drawable.ic_memory_card_rectangle_49 : memory.timeSeconds, (!isLarge && itemCount != 20) ? 256 : 128, isLarge || itemCount == 20 ? 128 : 256);
            // Only the rectangle style gets rounded corners (radius 45 px) and a 1 dp border;
            // circle art is used as decoded.
            bitmap = roundBitmapWithBorder(bitmap, 0xFF99CCFF, 45, 1, context);
            viewHolder.thumbImage.setImageBitmap(bitmap);
        }

        viewHolder.thumbImage.setVisibility(View.VISIBLE);
        viewHolder.nameText.setText(memory.label);

        int spanCount = spanX + spanY;
        // width / spanCount is integer division before the float math; e.g. width 1000, spans 2
        // and 2, scale 2.5 gives 250, then 100, then 25 passed to setTextSize, which takes sp.
        float textSize = width / spanCount;
        textSize = textSize / (float)scale;
        textSize = textSize / 4;
        viewHolder.nameText.setTextSize(textSize);
        // The name stays hidden after a bind; only FlipAnimatorListener shows it, for cards marked
        // played.
        viewHolder.nameText.setVisibility(View.GONE);
        viewHolder.nameText.setBackgroundResource(useCircleShape ? 0 : R.drawable.bg_rounded_check_correct_normal);

        // Animate card flip
        ObjectAnimator flipHalf = ObjectAnimator.ofFloat(viewHolder.cardLayout, "scaleX", 1.0F, 0.0F);
        // Every bind, including the rebinds from notifyItemChanged after a wrong pair, replays
        // this squash over 500 ms and unfold over 250 ms, so cards turned back face down visibly
        // flip.
        ObjectAnimator flipBack = ObjectAnimator.ofFloat(viewHolder.cardLayout, "scaleX", 0.0F, 1.0F);
        flipHalf.setInterpolator(new DecelerateInterpolator());
        flipHalf.setDuration(500);
        flipBack.setDuration(250);
        flipHalf.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                flipBack.start();
            }
        });
        flipHalf.start();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_memory, parent, false);
            return new CardViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
            return new EmptyCardViewHolder(view);
        }
    }

    // Round the corners of a bitmap and add a border
    public final Bitmap roundBitmapWithBorder(Bitmap source, int borderColor, int roundness, int borderWidth, Context context) {
        int targetWidth = source.getWidth();
        int targetHeight = source.getHeight();
        // The output matches the source size and uses ARGB_8888 so the cut corners can stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);
        // Only the border width is converted from dp to pixels, e.g. 1 dp becomes 3 px at density
        // 3; the corner radius is used as raw pixels.
        int canvasBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, context.getResources().getDisplayMetrics());

        float cornerRadius = (float) roundness;
        Paint paint = new Paint();
        Rect bitmapRect = new Rect(0, 0, source.getWidth(), source.getHeight());
        RectF drawRect = new RectF(bitmapRect);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
        // SRC_IN keeps source pixels only where the white rounded rectangle was painted, which
        // cuts off the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, bitmapRect, bitmapRect, paint);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(canvasBorderWidth);
        // The stroke is centred on the rectangle's edge, so about half its width falls outside the
        // bitmap and is clipped.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
        return output;
    }
    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView thumbImage;
        public RelativeLayout cardLayout;

        public CardViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_name);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            cardLayout = itemView.findViewById(R.id.rl_memoryItem);

            // CENTER_INSIDE keeps circle art at its aspect ratio without enlarging it; FIT_XY
            // stretches the rectangle bitmap to fill the card.
            if (useCircleShape) {
                thumbImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                thumbImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            LevelProgress card = cards.get(pos);
            // Matched cards and taps during a running flip are ignored; a face-up card can be
            // tapped again to turn it face down.
            if (card != null && !card.completed && !isBusy) {
                // Play flip sound
                if (effectPlayer != null) {
                    effectPlayer.stop();
                    effectPlayer.release();
                    effectPlayer = null;
                }
                // MediaPlayer.create returns null when the sound cannot be prepared, hence the
                // check before start.
                effectPlayer = MediaPlayer.create(context, R.raw.main_sound_slide_short);
                if (effectPlayer != null) {
                    effectPlayer.start();
                }

                isBusy = true;
                // Toggling the face-up flag before the animation lets the midpoint listener pick
                // the face to show.
                card.locked = !card.locked; // flip state

                // Animate flip
                ObjectAnimator flipHalf = ObjectAnimator.ofFloat(cardLayout, "scaleX", 1.0F, 0.0F);
                ObjectAnimator flipBack = ObjectAnimator.ofFloat(cardLayout, "scaleX", 0.0F, 1.0F);
                flipHalf.setInterpolator(new DecelerateInterpolator());
                // No duration is set on these animators, so they use the ObjectAnimator default,
                // unlike the 500 and 250 ms bind flip.
                flipHalf.addListener(new FlipAnimatorListener(card, flipBack));

                flipHalf.start();
            }
        }

        // Animation listener after flip
        public class FlipAnimatorListener extends AnimatorListenerAdapter {
            public final LevelProgress card;
            public final ObjectAnimator flipAnimator;

            public FlipAnimatorListener(LevelProgress card, ObjectAnimator flipAnimator) {
                this.card = card;
                this.flipAnimator = flipAnimator;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Cards marked played flip between picture and name text; other cards keep the
                // picture view and swap its bitmap between back and face.
                if (card.played) {
                    thumbImage.setVisibility(card.locked ? View.GONE : View.VISIBLE);
                    nameText.setVisibility(card.locked ? View.VISIBLE : View.GONE);
                } else {
                    Bitmap bmp;
                    if (useCircleShape) {
                        bmp = BitmapUtils.decodeSampledBitmap(context.getResources(), !card.locked ? R.drawable.ic_memory_card_circle_49 : card.timeSeconds, (!isLarge && itemCount != 20) ? 256 : 128, isLarge || itemCount == 20 ? 128 : 256);
                        thumbImage.setImageBitmap(bmp);
                    } else {
                        bmp = BitmapUtils.decodeSampledBitmap(context.getResources(), !card.locked ? R.drawable.ic_memory_card_rectangle_49 : card.timeSeconds, (!isLarge && itemCount != 20) ? 256 : 128, isLarge || itemCount == 20 ? 128 : 256);
                        bmp = roundBitmapWithBorder(bmp, 0xFF99CCFF, 45, 1, context);
                        thumbImage.setImageBitmap(bmp);
                    }
                }

                // The result listener is attached right after start and runs at the end, once the
                // card has fully unfolded.
                flipAnimator.start();
                flipAnimator.addListener(new MatchResultListener());
            }

            public class MatchResultListener extends AnimatorListenerAdapter {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    isBusy = false;

                    // Only a card just turned face up is compared; the loop skips the card itself
                    // by index, takes the first other unmatched face-up card and stops after it,
                    // match or not.
                    if (card.locked) {
                        for (LevelProgress other : cards) {
                            if (card.index != other.index && !other.completed && other.locked) {
                                // timeSeconds holds the face drawable, so equal values mean the
                                // two cards show the same picture.
                                if (other.timeSeconds == card.timeSeconds) {
                                    other.completed = true;
                                    card.completed = true;

                                    if (listener != null) {
                                        ((MemoryGameTextActivity) listener).totalPairs++;
                                    }

                                    // Play matched sound
                                    if (effectPlayer != null) {
                                        effectPlayer.stop();
                                        effectPlayer.release();
                                        effectPlayer = null;
                                    }
                                    effectPlayer = MediaPlayer.create(context, R.raw.effect_ting_ting);
                                    if (effectPlayer != null) effectPlayer.start();

                                    // Play the card's own sound
                                    if (narrationPlayer != null) {
                                        narrationPlayer.stop();
                                        narrationPlayer.release();
                                        narrationPlayer = null;
                                    }
                                    // card.stars is passed as the sound resource; when it
                                    // finishes, PlaybackCompletionListener counts completed cards
                                    // and may start the next round.
                                    narrationPlayer = MediaPlayer.create(context, card.stars);
                                    if (narrationPlayer != null) {
                                        narrationPlayer.start();
                                        narrationPlayer.setOnCompletionListener(new PlaybackCompletionListener(MemoryTextCardAdapter.this));
                                    }
                                }
                                else {
                                    if (listener != null) {
                                        MemoryGameTextActivity activity = (MemoryGameTextActivity) listener;
                                        // The score never drops below zero
                                        if (activity.totalPairs > 0) {
                                            activity.totalPairs--;
                                        }
                                    }

                                    // Play wrong match sound
                                    if (effectPlayer != null) {
                                        effectPlayer.stop();
                                        effectPlayer.release();
                                        effectPlayer = null;
                                    }
                                    effectPlayer = MediaPlayer.create(context, R.raw.effect_wrong6);
                                    if (effectPlayer != null) effectPlayer.start();

                                    // Both cards go face down and are rebound, which redraws their
                                    // backs through onBindViewHolder with its flip.
                                    other.locked = false;
                                    card.locked = false;
                                    // getAdapterPosition here is the tapped card's holder
                                    // position; the other card's position is its first index in
                                    // cards.
                                    notifyItemChanged(getAdapterPosition());
                                    int otherPos = cards.indexOf(other);
                                    notifyItemChanged(otherPos);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    public interface MatchListener {}

    public class EmptyCardViewHolder extends RecyclerView.ViewHolder {
        public EmptyCardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
