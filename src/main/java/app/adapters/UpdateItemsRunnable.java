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
        adapter.a_5.a();
        // The range covers every item in the list as sized when this runs, not when it was
        // created.
        int itemCount = items.size();
        adapter.a_5.b(0, itemCount);
        adapter.a_5.a();
    }
}
