/*
 * When run, refreshes a PuzzlePieceAdapter three times: a full change notice, a range change over
 * positions 0 up to the list size, then a second full notice. RecyclerView requires these calls on
 * the main thread.
 */
package app.adapters;

import java.util.List;

public class UpdateItemsRunnable implements Runnable {
    public final PuzzlePieceAdapter adapter;
    public final List items;

    public UpdateItemsRunnable(PuzzlePieceAdapter adapter, PuzzlePieceAdapter piecesAdapter, List items) {
        this.adapter = piecesAdapter;
        this.items = items;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
        int itemCount = items.size();
        adapter.notifyItemRangeChanged(0, itemCount);
        adapter.notifyDataSetChanged();
    }
}
