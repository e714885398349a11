/*
 * Shows a list of Position items in a RecyclerView as thumbnails, each decoded from the resource
 * id held in the item's y value and sized to two thirds of itemWidth. View type 1 inflates
 * item_sub_list rows and type 4 the item_no_item placeholder. A tap runs ItemViewHolder.onClick,
 * which treats listener as the SubListGameActivity, checks its items list and isAnimating flag,
 * then sets its selectedIndex and plays its buttonAnimation on the tapped view.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;

import app.model.Position;
import app.util.BitmapUtils;

import java.util.ArrayList;

public class SubListAdapter extends RecyclerView.Adapter {

    /**
     * Must be a SubListGameActivity once set, since onClick casts it to that class; while null,
     * taps do nothing.
     */
    public SubListListener listener;
    public ArrayList<Position> items;

    public Context context;

    public int itemWidth= 1;
    public int imageHeight,imageWidth;
    /**
     * Keeps a reference to rowItems rather than a copy; thumbnails are always decoded with a fixed
     * 256 by 256 target.
     */
    public SubListAdapter(final ArrayList<Position> rowItems, Context context, int itemWidth, boolean preview, float scaleFactor) {
        this.items = rowItems;
        this.context = context;
        this.itemWidth=itemWidth;
        this.imageWidth = 256;
        this.imageHeight=256;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder treats 4 as the empty placeholder and any other type as a normal row.
        if (items != null && items.size() != 0)
            return 1;
        else
            return 4;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType != 4) {

            /* Create a new view, which defines the UI of the list item */
            return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sub_list, parent, false));
        } else {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_no_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Position item = items.get(position);
        if (item == null)
            return;
        // Rows are only bound when items is non-empty, where the view type is 1, so the holder
        // here is an ItemViewHolder.
        ItemViewHolder itemHolder= (ItemViewHolder) holder;

        itemHolder.thumbImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(context.getResources(), item.y, this.imageWidth, this.imageHeight));
        // Example: itemWidth 101 gives 101 / 3.0 * 2.0 = 67.3, which the cast turns into 67 px;
        // integer math would give 66.
        itemHolder.mainLayout.setLayoutParams(new RelativeLayout.LayoutParams( (int)(itemWidth / 3.0F * 2.0F), RelativeLayout.LayoutParams.MATCH_PARENT));

    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        public ImageView thumbImage;
        public RelativeLayout mainLayout;
        public ItemViewHolder(View v) {
            super(v);

            thumbImage = (ImageView) v.findViewById(R.id.thumb_image);
           mainLayout = (RelativeLayout) v.findViewById(R.id.ll_main);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // This value indexes the activity's items list directly, so the two lists must
                // keep the same order.
                int position = getBindingAdapterPosition();
                SubListGameActivity activity = (SubListGameActivity) listener;
                ArrayList<Position> activityItems = activity.items;
                // Ignore clicks outside the list or while the activity is busy
                if (activityItems != null && activityItems.size() > position && !activity.isAnimating) {
                    activity.selectedIndex = position;
                    if (v != null) {
                        v.startAnimation(activity.buttonAnimation);
                    }
                }
            }
        }
    }


    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);

        }
    }

    public interface SubListListener {
    }
}
