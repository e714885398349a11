/*
 * Feeds a RecyclerView grid of puzzle levels from a list of Tile objects. Each bound row shows a
 * decoded thumbnail, a star image picked from the tile's rowSpan and flipped flag, and the
 * one-based level number. It also shows one of three overlays: a light mask, a heavier mask with a
 * premium lock, or no mask for flipped tiles. Row height and text size come from gridSize, scale
 * and density, all given once to the constructor. Taps reach the hosting
 * LevelGameChooseListActivity through the listener field: premium levels open the in-app purchase
 * dialog, and other levels record the chosen position on the activity and animate the tapped row,
 * unless the activity is mid-animation.
 */
package app.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.ui.LevelChooseCancelListener;
import app.puzzle.ui.LevelChooseDismissListener;
import app.puzzle.ui.LevelDialogDismissListener;
import app.puzzle.ui.DismissAndRunListener;
import app.puzzle.ui.LevelChooseShowListener;

import app.model.Tile;

import app.util.BitmapUtils;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import java.util.ArrayList;

public class LevelChooseAdapter extends RecyclerView.Adapter
{


    /**
     * Divisor for both text size and row height; it must be nonzero, because the row height at
     * bind time uses integer division by it.
     */
    public int density;
    /**
     * Multiplied by density and compared with premiumThreshold; a product above the threshold
     * locks every unflipped level, whatever its position.
     */
    public int unlockedCount;
    /**
     * When true, no unflipped level shows the lock, regardless of freeLimit or premiumThreshold.
     */
    public boolean allUnlocked;
    /**
     * Loaded once and shared by all rows; it is started on the star of the row whose position
     * equals selectedPosition.
     */
    public Animation starAnimation;
    /**
     * Requested decode size for both thumbnails and star images: 256 when isLarge, 512 otherwise.
     */
    public int thumbWidth;
    public int thumbHeight;
    /**
     * Must be a LevelGameChooseListActivity at runtime, because onClick casts it; while null, taps
     * do nothing.
     */
    public LevelSelectHost listener;
    /**
     * Row height in pixels before division by density, and also the numerator of the level number
     * text size.
     */
    public int gridSize;
    public float scale;
    public ArrayList<Tile> levels;
    public Context context;
    /**
     * -1 means no pending star animation; binding the matching flipped row plays it once and
     * resets this to -1.
     */
    public int selectedPosition;
    /**
     * Positions greater than this, not equal to it, are locked at bind time; with 4, positions 0
     * through 4 stay open.
     */
    public int freeLimit;
    public int premiumThreshold;

    public LevelChooseAdapter(ArrayList<Tile> levels, Context context, int columns, int size, float scale, boolean isLarge, int density, int unlockedCount, int level, int totalLevels, boolean allUnlocked, int freeLimit, int premiumThreshold)
    {
        // These defaults are overwritten by the arguments below, so the instance ends with the
        // caller's values; the star animation is loaded here so every bind reuses one Animation.
        this.gridSize = 1;
        this.scale = 1.0F;
        this.density = 1;
        this.unlockedCount = 1;
        this.allUnlocked = false;
        this.selectedPosition = -1;
        this.freeLimit = 4;
        this.premiumThreshold = 19;
        this.levels = levels;
        this.context = context;
        this.gridSize = size;
        this.scale = scale;
        this.freeLimit = freeLimit;
        this.density = density;
        this.unlockedCount = unlockedCount;
        this.allUnlocked = allUnlocked;
        this.premiumThreshold = premiumThreshold;
        this.thumbWidth = isLarge ? 256 : 512;
        this.thumbHeight = isLarge ? 256 : 512;
        this.starAnimation = AnimationUtils.loadAnimation(this.context, R.anim.ghost_1);
    }

    @Override
    public int getItemCount()
    {
        return levels.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Type 4 makes onCreateViewHolder inflate the placeholder layout; a non-empty list gives
        // every position type 1, so the cast to LevelViewHolder in onBindViewHolder holds.
        return levels != null && levels.size() != 0 ? 1 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        Tile tile = levels.get(position);
        // Null entries are skipped, leaving the recycled holder showing whatever it last
        // displayed.
        if(tile != null)
        {
            LevelChooseAdapter.LevelViewHolder viewHolder = (LevelChooseAdapter.LevelViewHolder)holder;
            viewHolder.thumbImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(this.context.getResources(), tile.y, this.thumbWidth, this.thumbHeight));
            // Default star: three stars when flipped with rowSpan above 3, one star when flipped
            // otherwise, none when not flipped. The switch replaces this for rowSpan 0 to 3, so
            // the default decides only other values: rowSpan 5 flipped gives three stars, rowSpan
            // -1 flipped gives one.
            int resId = tile.flipped ? (tile.rowSpan > 3 ? R.drawable.ic_level_game_star_3 : R.drawable.ic_level_game_star_1) : R.drawable.ic_level_game_star_0;
            switch(tile.rowSpan)
            {
            case 0:
                resId = R.drawable.ic_level_game_star_0;
                break;
            case 1:
                resId = R.drawable.ic_level_game_star_1;
                break;
            case 2:
                resId = R.drawable.ic_level_game_star_2;
                break;
            case 3:
                resId = R.drawable.ic_level_game_star_3;
            }

            viewHolder.starImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(this.context.getResources(), resId, this.thumbWidth, this.thumbHeight));
            // Tile x is zero-based, so x 0 is displayed as level 1.
            viewHolder.levelNumber.setText(String.valueOf(tile.x + 1));
            // A scale below 1 counts as 1. Example: gridSize 300, scale 0.8, density 2 gives 300 /
            // (1 * 2 * 3) = 50.
            float textSize = (float)this.gridSize / (Math.max(this.scale, 1.0F) * (float)this.density * 3.0F);
            viewHolder.levelNumber.setTextSize(textSize);
            Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/BungeeInline-Regular.ttf");
            viewHolder.levelNumber.setTypeface(typeface);
            if (!tile.flipped)
            {
                // Visibility changes only when it differs, and each branch sets every overlay it
                // relies on, because recycled holders arrive in the state of their previous level.
                if (viewHolder.maskImage.getVisibility() != View.VISIBLE)
                {
                    viewHolder.maskImage.setVisibility(View.VISIBLE);
                }

                // Levels outside the free range show the premium lock unless everything is unlocked
                if (!this.allUnlocked && (position > this.freeLimit || this.unlockedCount * this.density > this.premiumThreshold))
                {
                    // Locked look: for example freeLimit 4 with position 5, or unlockedCount 10
                    // with density 2 against threshold 19 (20 > 19) at any position.
                    viewHolder.maskImage.setAlpha(0.49F);
                    if (viewHolder.lockImage.getVisibility() != View.VISIBLE)
                    {
                        viewHolder.lockImage.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    // Open but not yet flipped: a light mask and no lock.
                    viewHolder.maskImage.setAlpha(0.149F);
                    if (viewHolder.lockImage.getVisibility() != View.GONE)
                    {
                        viewHolder.lockImage.setVisibility(View.GONE);
                    }
                }
            }
            else
            {
                if (viewHolder.lockImage.getVisibility() != View.GONE)
                {
                    viewHolder.lockImage.setVisibility(View.GONE);
                }

                if (viewHolder.maskImage.getVisibility() != View.GONE)
                {
                    viewHolder.maskImage.setVisibility(View.GONE);
                }

                viewHolder.maskImage.setAlpha(1.0F);
                if (position == this.selectedPosition)
                {
                    // Reset before starting, so only this bind plays the animation and later
                    // rebinds of the same position skip it.
                    this.selectedPosition = -1;
                    viewHolder.starImage.startAnimation(this.starAnimation);
                }
            }

            // Integer division: gridSize 301 with density 2 gives a 150-pixel row.
            viewHolder.container.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.gridSize / this.density));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType != 4)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_game_choose_list, parent, false);
            return new LevelChooseAdapter.LevelViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
            return new LevelChooseAdapter.EmptyViewHolder(view);
        }
    }

    /**
     * Empty marker type for the listener; onClick reaches the activity's fields by casting
     * instead.
     */
    public interface LevelSelectHost
    {
    }

    /**
     * Holder for the placeholder layout used by view type 4; it binds nothing.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder
    {
        public EmptyViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public ImageView thumbImage;
        public ImageView maskImage;
        public ImageView starImage;
        public ImageView lockImage;
        public RelativeLayout container;
        public TextView levelNumber;

        public LevelViewHolder(View view)
        {
            super(view);
            this.thumbImage = (ImageView)view.findViewById(R.id.thumb_image);
            this.maskImage = (ImageView)view.findViewById(R.id.mask);
            this.starImage = (ImageView)view.findViewById(R.id.iv_star_well_done);
            this.lockImage = (ImageView)view.findViewById(R.id.iv_premium_lock);
            this.levelNumber = (TextView)view.findViewById(R.id.tv_level_number);
            this.container = (RelativeLayout)view.findViewById(R.id.ll_main);
            // The whole row is clickable, and the holder itself handles the tap.
            view.setOnClickListener(this);
        }

        public void onClick(View v)
        {
            if (listener != null)
            {
                // The holder's adapter position at tap time, checked against the activity's own
                // levelList size rather than the adapter's list.
                int pos = this.getBindingAdapterPosition();
                LevelGameChooseListActivity act = (LevelGameChooseListActivity)listener;
                if (act.levelList != null && act.levelList.size() > pos)
                {
                    // Premium levels open the purchase dialog instead of starting the level
                    if (!MainActivity.purchasedIaps && (pos > 3 || act.gridColumns * act.gridRows > 19))
                    {
                        // This premium rule uses fixed values: position above 3, or more than 19
                        // grid cells. For example, 4 columns by 5 rows gives 20 cells and shows
                        // the dialog even for the first level.
                        LayoutInflater inflater = (LayoutInflater)act.getSystemService("layout_inflater");
                        View dialogView = inflater.inflate(R.layout.dialog_inapp_purchase, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(act, R.style.DialogTheme));
                        AlertDialog dialog = builder.create();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setTitle(null);
                        dialog.setView(dialogView);
                        dialog.setCancelable(true);
                        dialog.setOnShowListener(new LevelChooseShowListener(act));
                        dialog.show();
                        // The dialog's findViewById calls come after show(), because AlertDialog
                        // installs the view passed to setView only when it is created during show;
                        // the cancel and dismiss listeners are attached at this point too.
                        dialog.setOnCancelListener(new LevelChooseCancelListener(act));
                        dialog.setOnDismissListener(new LevelChooseDismissListener(act));
                        Button closeBtn = (Button)dialog.findViewById(R.id.btn_close);
                        closeBtn.setOnClickListener(new LevelDialogDismissListener(act, dialog));
                        Button payBtn = (Button)dialog.findViewById(R.id.btn_purchase);
                        if (MainActivity.purchasedIaps)
                        {
                            payBtn.setEnabled(false);
                        }
                        payBtn.setOnClickListener(new DismissAndRunListener(act, dialog, act));
                    }
                    else
                    {
                        if (!act.isAnimating)
                        {
                            // Only records the choice on the activity and animates the tapped
                            // view; taps while act.isAnimating is true are dropped.
                            act.selectedLevelChallenge = pos;
                            if (v != null)
                            {
                                v.startAnimation(act.clickAnimation);
                            }
                        }
                    }
                }
            }
        }
    }
}
