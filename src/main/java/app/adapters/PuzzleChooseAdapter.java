/*
 * Feeds a RecyclerView with one puzzle thumbnail per LevelInfo and decides, for each position,
 * whether the cell shows as played, locked or premium-locked. Binding decodes a thumbnail. Levels
 * not yet unlocked then get a piece-count mask drawable and overlay alphas. Unlocked levels get
 * the well-done star, which plays starAnimation once when animatedPosition matches. A tap is
 * handled inside the view holder by casting the listener to PuzzleChooseContentListGameActivity:
 * locked content opens a purchase dialog, and otherwise the activity's current position is set and
 * its click animation runs. The activity writes public fields, and the adapter reads them on the
 * next bind.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LevelInfo;
import app.puzzle.ui.ChooseContentCancelListener;
import app.puzzle.ui.ChooseContentDismissListener;
import app.puzzle.ui.ChooseContentShowListener;
import app.puzzle.ui.PuzzleChooseDialogClickListener;
import app.puzzle.ui.PuzzleDialogDismissListener;
import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

import java.util.ArrayList;

public class PuzzleChooseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<LevelInfo> items;
    /**
     * itemWidth is halved for each cell's width in onBindViewHolder. thumbWidth and thumbHeight
     * are the decode target sizes set in the constructor. pieceCount picks the mask drawable and
     * is compared with premiumLimit.
     */
    public int itemWidth = 1, thumbWidth, thumbHeight, pieceCount = 2;
    /**
     * When true, no cell gets the premium lock overlay, whatever its position or piece count.
     */
    public boolean premium = false;
    /**
     * 2 makes the thumbnail come from puzzleResId instead of pictureResId. For some piece counts,
     * 0 and 1 choose between mask drawable sets.
     */
    public int maskStyle = 0;
    public Animation starAnimation;
    /**
     * -1 means no star animation is pending. onBindViewHolder() plays it once for this position and then resets
     * it to -1.
     */
    public int animatedPosition = -1;
    /**
     * Unless premium is set, positions greater than freeLimit get the premium lock look; with 9,
     * positions 0 to 9 stay free and 10 is locked. premiumLimit works the same way on pieceCount.
     */
    public int freeLimit = 9;
    public int premiumLimit = 19;

    /**
     * Only null-checked and cast to PuzzleChooseContentListGameActivity on click, so it must be
     * that activity.
     */
    public PuzzleItemClickListener listener;
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Holds the thumbnail, mask image, overlay view, star and lock icon of one cell, and handles
     * the cell's taps itself.
     */
    public class PuzzleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumb, mask, wellDoneStar, premiumLock;
        public View maskView;
        public RelativeLayout mainLayout;

        @Override
        public void onClick(View view) {
            if (listener != null) {
                int position = getBindingAdapterPosition();
                PuzzleChooseContentListGameActivity activity = (PuzzleChooseContentListGameActivity) listener;
                // The position is checked against the activity's own items list. Content counts as
                // locked when nothing is purchased and any of these holds: the position is over 9,
                // the grid has more than 19 cells, or pieceType is 3 with more than 4 cells. For
                // example, position 10, a 4 by 5 grid (20 cells) or pieceType 3 on 3 by 2 (6
                // cells) each open the dialog. These limits are written inline, independent of the
                // adapter's freeLimit and premiumLimit.
                if (activity.items != null && activity.items.size() > position) {
                    // locked content: offer the in-app purchase
                    if (!MainActivity.purchasedIaps && (position > 9 || activity.rowCount * activity.columnCount > 19 || (activity.pieceType == 3 && activity.rowCount * activity.columnCount > 4))) {
                        LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View prompt = (View) li.inflate(R.layout.dialog_inapp_purchase, null);
                        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.DialogTheme)).create();

                        // A transparent window background lets the inflated layout draw its own
                        // shape without the default dialog frame behind it.
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        alert.setTitle(null);
                        alert.setView(prompt);

                        alert.setCancelable(true);
                        alert.setOnShowListener(new ChooseContentShowListener(activity));
                        // show() comes before the findViewById calls below. An AlertDialog
                        // installs its content view, including the prompt, only once it is
                        // created, so looking up the buttons earlier would return null.
                        alert.show();
                        alert.setOnCancelListener(new ChooseContentCancelListener(activity));
                        alert.setOnDismissListener(new ChooseContentDismissListener(activity));

                        Button btnClose = (Button) alert.findViewById(R.id.btn_close);
                        btnClose.setOnClickListener(new PuzzleDialogDismissListener(activity, alert));

                        Button btnPurchase = (Button) alert.findViewById(R.id.btn_purchase);
                        if (MainActivity.purchasedIaps) {
                            btnPurchase.setEnabled(false);
                        }
                        btnPurchase.setOnClickListener(new PuzzleChooseDialogClickListener(activity, alert, activity));
                    } else if (!activity.isLoading) {
                        // Only records the choice and starts buttonClickAnimation on the tapped
                        // view; this adapter triggers nothing else.
                        activity.currentPosition = position;
                        if (view != null) {
                            view.startAnimation(activity.buttonClickAnimation);
                        }
                    }
                }
            }
        }

        public PuzzleViewHolder(View v) {
            super(v);
            this.thumb = (ImageView) v.findViewById(R.id.thumb_image);
            this.mask = (ImageView) v.findViewById(R.id.mask);
            this.wellDoneStar = (ImageView) v.findViewById(R.id.iv_star_well_done);
            this.maskView = v.findViewById(R.id.view_mask);
            this.premiumLock = (ImageView) v.findViewById(R.id.iv_premium_lock);
            mainLayout = v.findViewById(R.id.ll_main);

            v.setOnClickListener(this);
        }
    }

    /**
     * Copies the limits and style settings into the public fields. starAnimation is loaded once
     * here and reused for every star that plays.
     */
    public PuzzleChooseAdapter(ArrayList<LevelInfo> items, Context context, int itemWidth, boolean largeThumbs, int pieceCount, int grid, int maskStyle, boolean premium, int freeLimit, int premiumLimit) {
        this.items = items;
        this.context = context;
        this.itemWidth = itemWidth;
        this.freeLimit = freeLimit;
        this.pieceCount = pieceCount;
        this.maskStyle = maskStyle;
        this.premium = premium;
        this.premiumLimit = premiumLimit;

        // set image size based on largeThumbs
        this.thumbWidth = largeThumbs ? 128 : 256;
        // With largeThumbs true the decode target is 128 by 128; otherwise it is 256 by 256.
        this.thumbHeight = largeThumbs ? 128 : 256;
        starAnimation = AnimationUtils.loadAnimation(this.context, R.anim.ghost_1);
    }

    @Override
    public int getItemCount() {
        // Reads items directly, so the list must be non-null once the adapter is attached.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for every position when there are items, and 4 when the list is null or empty.
        // onCreateViewHolder() inflates the empty layout for 4.
        if (this.items != null && this.items.size() != 0) {
            this.items.get(position).equals(LevelInfo.class);
            return 1;
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LevelInfo item = this.items.get(position);
        if (item != null) {
            // Non-null items always use PuzzleViewHolder. For an empty list getItemCount() is 0,
            // so no position reaches this cast while the empty layout type is in use.
            PuzzleViewHolder thumb = (PuzzleViewHolder) holder;
            // load bitmap into imageview
            thumb.thumb.setImageBitmap(BitmapUtils.decodeSampledBitmap(context.getResources(), maskStyle == 2 ? item.puzzleResId : item.pictureResId, thumbWidth, thumbHeight));

            // Padding in pixels around the cell: 32 for levels still to play, reset to 0 in the
            // unlocked branch.
            int padding = 32;

            // Holders are recycled, so each branch explicitly sets the star, overlay view, lock
            // icon and mask alpha, undoing whatever the other branch left on this holder. The
            // visibility checks only skip calls that would change nothing.
            if (!item.unlocked) {
                if (thumb.wellDoneStar.getVisibility() != View.GONE) {
                    thumb.wellDoneStar.setVisibility(View.GONE);
                }
                if (thumb.maskView.getVisibility() != View.VISIBLE) {
                    thumb.maskView.setVisibility(View.VISIBLE);
                }
                // With freeLimit 9 and premiumLimit 19, for example, position 12 or a pieceCount
                // of 20 gets the lock icon, a strong overlay (0.49) and a faint mask (0.149).
                // Otherwise the overlay is faint (0.149) and the mask stronger (0.69).
                if (!premium && ((position > freeLimit) || (pieceCount > premiumLimit))) {
                    thumb.maskView.setAlpha(.49f);
                    thumb.mask.setAlpha(.149f);
                    if (thumb.premiumLock.getVisibility() != View.VISIBLE) {
                        thumb.premiumLock.setVisibility(View.VISIBLE);
                    }
                } else {
                    thumb.maskView.setAlpha(.149f);
                    thumb.mask.setAlpha(.69f);
                    if (thumb.premiumLock.getVisibility() != View.GONE) {
                        thumb.premiumLock.setVisibility(View.GONE);
                    }
                }
                // This fallback drawable stays for any pieceCount the switch does not list, such
                // as 10. It also stays for the combinations below that set nothing: pieceCount 2
                // with maskStyle other than 0, and pieceCount 4 with maskStyle 2.
                int mask = R.drawable.ic_puzzle_choose_content_mask_part;
                switch (pieceCount) {
                    case 2:
                        if (maskStyle == 0) {
                            mask = R.drawable.ic_puzzle_choose_content_mask_2;
                        }
                        break;
                    case 3:
                        // pieceCount 3 uses the no-bump variant for every maskStyle except 0.
                        mask = (maskStyle == 0) ? R.drawable.ic_puzzle_choose_content_mask_3 : R.drawable.ic_puzzle_choose_content_mask_no_bump_3;
                        break;
                    case 4:
                        if (maskStyle == 0) {
                            mask = R.drawable.ic_puzzle_choose_content_mask_4;
                        } else if (maskStyle == 1) {
                            mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_4;
                        } else if (maskStyle != 2) {
                            mask = R.drawable.ic_puzzle_choose_content_mask_slide_4;
                        }
                        break;
                    case 5:
                        mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_5;
                        break;
                    case 6:
                        mask = R.drawable.ic_puzzle_choose_content_mask_6;
                        break;
                    case 8:
                        mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_8;
                        break;
                    case 9:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_9;
                        break;
                    case 12:
                        mask = R.drawable.ic_puzzle_choose_content_mask_12;
                        break;
                    case 15:
                        mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_15;
                        break;
                    case 16:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_16;
                        break;
                    case 20:
                        mask = R.drawable.ic_puzzle_choose_content_mask_20;
                        break;
                    case 24:
                        mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_24;
                        break;
                    case 25:
                        mask = R.drawable.ic_puzzle_choose_content_mask_slide_25;
                        break;
                    case 30:
                        mask = R.drawable.ic_puzzle_choose_content_mask_30;
                        break;
                    case 40:
                        mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_40;
                        break;
                    case 48:
                        mask = R.drawable.ic_puzzle_choose_content_mask_48;
                        break;
                    case 54:
                        mask = R.drawable.ic_puzzle_choose_content_mask_no_bump_54;
                        break;
                    case 72:
                        mask = R.drawable.ic_puzzle_choose_content_mask_72;
                        break;
                    case 99:
                        mask = R.drawable.ic_puzzle_choose_content_mask_99;
                        break;
                }
                // The mask is replaced on every bind, so a recycled holder never keeps the
                // previous level's piece mask.
                thumb.mask.setImageDrawable(context.getResources().getDrawable(mask));
            } else {
                padding = 0;
                if (thumb.premiumLock.getVisibility() != View.GONE) {
                    thumb.premiumLock.setVisibility(View.GONE);
                }
                if (thumb.maskView.getVisibility() != View.GONE) {
                    thumb.maskView.setVisibility(View.GONE);
                }
                thumb.mask.setAlpha(1f);
                if (thumb.wellDoneStar.getVisibility() != View.VISIBLE) {
                    thumb.wellDoneStar.setVisibility(View.VISIBLE);
                }
                int bg = position % 3;
                int mask = R.drawable.ic_bg_item_1;
                thumb.mask.setImageDrawable(context.getResources().getDrawable(mask));
                if (position == animatedPosition) {
                    animatedPosition = -1;
                    thumb.wellDoneStar.startAnimation(starAnimation);
                }
            }

            // Each cell is half of itemWidth wide and fills the parent's height. With itemWidth
            // 1000, a cell is 500 px wide, with 32 px of padding on each side when locked.
            thumb.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
            thumb.mainLayout.setPadding(padding, padding, padding, padding);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder resVH = null;
        // Any type other than 4 gets the puzzle cell layout; getItemViewType() only returns 1 or
        // 4.
        if (viewType != 4) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_choose_content_list, parent, false);
            PuzzleViewHolder puzzleVH = new PuzzleViewHolder(root);
            resVH = puzzleVH;
        } else {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
            EmptyViewHolder emptyVH = new EmptyViewHolder(root);
            resVH = emptyVH;
        }

        return resVH;
    }

    /**
     * Declares no methods; onClick only checks it for null and casts it to the activity.
     */
    public static interface PuzzleItemClickListener {
    }
}
