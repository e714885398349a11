/*
 * Lists puzzle thumbnails in a RecyclerView, drawing each Bounds entry's width field as a drawable
 * resource id. A tap goes through clickListener, which must be a PuzzleListGameActivity: the
 * adapter replays the activity's sound from the start and, unless a selection is pending, stores
 * the tapped position in the activity's selectedPosition and runs its button animation.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

import java.util.ArrayList;

import app.model.Bounds;

// Puzzle items list adapter
public class PuzzleListAdapter extends RecyclerView.Adapter {
    public ArrayList<Bounds> items;
    public Context context;
    /**
     * Used as a pixel length for the item width, not as a count, e.g. 1000 gives items 666 px
     * wide.
     */
    public int columns = 1;
    public PuzzleItemClickListener clickListener;
    public PuzzleListAdapter(ArrayList<Bounds> items, Context context, int columns, int rows) {
        this.items = items;
        this.context = context;
        this.columns = columns;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Type 4 stands for an empty list and inflates the item_no_item placeholder.
        return (items != null && items.size() != 0) ? 1 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PuzzleListAdapter.PuzzleItemViewHolder viewHolder;
        Bounds bounds;
        // Null entries are skipped and their holder is not bound.
        if ((bounds = items.get(position)) != null) {
            viewHolder = (PuzzleListAdapter.PuzzleItemViewHolder) holder;
            viewHolder.thumbImage.setImageDrawable(context.getResources().getDrawable(bounds.width));
            // columns / 3 is integer division before doubling: 1000 / 3 = 333, times 2 = 666 px;
            // the height fills the parent.
            viewHolder.itemLayout.setLayoutParams(new ViewGroup.LayoutParams(columns / 3 * 2, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 4) {
            return new PuzzleListAdapter.PuzzleItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_list, parent, false));
        } else {
            return new PuzzleListAdapter.EmptyItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false));
        }
    }

    public class EmptyItemViewHolder extends RecyclerView.ViewHolder {
        public EmptyItemViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface PuzzleItemClickListener {}

    public class PuzzleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbImage;
        public LinearLayout itemLayout;

        public PuzzleItemViewHolder(View itemView) {
            super(itemView);

            thumbImage = itemView.findViewById(R.id.thumb_image);
            itemLayout = itemView.findViewById(R.id.ll_main);
            itemView.setOnClickListener(this);
        }

        // Item click handler
        @Override
        public void onClick(View v) {
            // Nothing happens until clickListener is set; it is cast to PuzzleListGameActivity to
            // reach its player and selection state.
            PuzzleItemClickListener listener = PuzzleListAdapter.this.clickListener;
            if (listener != null) {
                int pos = getAdapterPosition();
                PuzzleListGameActivity activity = (PuzzleListGameActivity) listener;
                if (activity.mediaPlayer != null) {
                    // seekTo(0) before start replays the sound from the beginning even if it is
                    // still playing.
                    activity.mediaPlayer.seekTo(0);
                    activity.mediaPlayer.start();
                }

                // The position is checked against the activity's pieceItems, not this adapter's
                // items; a detached holder's NO_POSITION (-1) fails the pos >= 0 test.
                if (activity.pieceItems != null && pos >= 0 && activity.pieceItems.size() > pos) {
                    if (!activity.isSelectionPending) {
                        // The tapped position is stored in selectedPosition, and the tapped view
                        // animates only when that happens.
                        activity.selectedPosition = pos;
                        if (v != null) {
                            v.startAnimation(activity.buttonClickAnimation);
                        }
                    }
                }
            }
        }
    }
}
