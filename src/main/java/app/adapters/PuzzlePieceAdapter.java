/*
 * Feeds jigsaw piece bitmaps into a RecyclerView, one image per piece. Each bind sets the picture,
 * stores the piece's offsets as text in the view's tag, and attaches a fresh PieceTouchListener
 * from the game activity, so the offsets travel with the view that listener is attached to.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PieceBitmap;
import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity1;

import java.util.ArrayList;
import java.util.List;

public class PuzzlePieceAdapter extends RecyclerView.Adapter {
    public List<PieceBitmap> pieces = new ArrayList<>();
    /**
     * A snapshot of the list size at construction. getItemCount returns this value, not the live
     * size.
     */
    public int itemCount = 1;

    public PuzzlePieceAdapter(Context ctx, List<PieceBitmap> pieceList) {
        pieces = pieceList;
        itemCount = pieceList.size();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PieceViewHolder holder = (PieceViewHolder) viewHolder;
        holder.image.setImageBitmap(pieces.get(position).image);
        // The tag is built through BubbleHelper's builder from offsetX, a comma and offsetY, in
        // that order.
        holder.image.setTag(BubbleHelper.newBuilder("").append(pieces.get(position).offsetX).append(",").append(pieces.get(position).offsetY).toString());
        // A new listener on each bind replaces the one left from the view's previous piece.
        holder.image.setOnTouchListener(new JigsawPuzzleGameActivity1.PieceTouchListener());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PieceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.puzzle_item, parent, false));
    }

    public class PieceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PieceViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }
}
