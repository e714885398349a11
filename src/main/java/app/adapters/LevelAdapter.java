/*
 * Shows each level as a tile holding its picture, and on tap starts that level through the hosting
 * MainActivity. Each holder reads the level list, current level index and mode flags straight from
 * MainActivity, so the listener field must be set to that activity before taps do anything. One
 * fixed tile position opens the store listing instead of a level.
 */
package app.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LevelInfo;
import app.puzzle.ui.IntentStartAnimationListener;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;

import java.util.ArrayList;

/**
 * The tiles show the drawable held in each item's pictureResId. Each tile is one third of the width
 * passed in as dimension.
 */
public class LevelAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The width the tiles share. Each tile gets a third of it.
     */
    public int itemWidth = 1;
    /**
     * Only checked for null here. On tap it is cast to MainActivity, so it must be that activity.
     */
    public LevelClickListener listener;
    public ArrayList<LevelInfo> items;

    public LevelAdapter(ArrayList<LevelInfo> items, int dimension,Context context) {
        this.items = items;
        this.context = context;
        itemWidth = dimension;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4:
                return new NoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false));
            default:
                return new LevelItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 for any populated list. Type 4, the empty-list layout, applies only when there
        // are no items.
        if (items != null && items.size() != 0) {
            items.get(position).equals(LevelInfo.class);
            return 1;
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on a populated list, where every type is 1.
        LevelItemHolder holder = (LevelItemHolder) viewHolder;
        holder.thumbImage.setImageDrawable(context.getResources().getDrawable(items.get(position).pictureResId));
        // Example: a dimension of 900 gives tiles 300 pixels wide that fill the parent's height.
        holder.layout.setLayoutParams(new ViewGroup.LayoutParams(itemWidth / 3, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public class LevelItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbImage;
        public LinearLayout layout;

        public LevelItemHolder(View view) {
            super(view);
            thumbImage = (ImageView) view.findViewById(R.id.thumb_image);
            layout = (LinearLayout) view.findViewById(R.id.ll_main);
            // The holder is its own click listener, so every tile routes its taps to onClick
            // below.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Read at tap time, so the position reflects the holder's current place in the
                // list.
                int position = getBindingAdapterPosition();
                MainActivity activity = (MainActivity) listener;
                ArrayList<LevelInfo> levels = activity.levelList;
                // The list checked and indexed here is MainActivity's level list, not this
                // adapter's items.
                if (levels != null && levels.size() > 0) {
                    // this tile opens the developer's page in the store instead of a level
                    if (position == 7) {
                        Uri uri = Uri.parse("market://developer?id=Example+Studio");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK
                        // with NEW_DOCUMENT opens it in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));
                        }
                    } else {
                        // The extras carry the activity's current level index, the tapped
                        // position, that level's category, the selected mode, and the randomize
                        // and lock-screen flags.
                        Intent intent = new Intent(activity, PlayActivity.class);
                        intent.putExtra("current_level_game", activity.levelIndex);
                        intent.putExtra("position", position);
                        intent.putExtra("tye_name", activity.levelList.get(position).category);
                        intent.putExtra("transformer", activity.selectedMode);
                        intent.putExtra("randomizeItem", activity.randomizeItems);
                        intent.putExtra("lockScreen", activity.lockScreen);
                        // The launch is deferred: the intent goes to IntentStartAnimationListener
                        // on clickAnimation, replacing any listener set by an earlier tap, and
                        // that animation is then played on the main layout.
                        activity.clickAnimation.setAnimationListener(new IntentStartAnimationListener(activity, intent));
                        activity.mainLayout.startAnimation(activity.clickAnimation);
                    }
                }
            }
        }
    }

    public class NoItemHolder extends RecyclerView.ViewHolder {
        public NoItemHolder(View view) {
            super(view);
        }
    }

    /**
     * An empty marker type. The adapter needs the object behind it to be a MainActivity.
     */
    public interface LevelClickListener {
    }
}
