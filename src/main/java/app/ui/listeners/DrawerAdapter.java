/*
 * RecyclerView adapter for a drawer built from LabeledIcon items, each shown as a text row with
 * its icon on the left. A row is painted gray when it is the selected row or the one being
 * pressed. The touch listener updates the pressed row through setPressedPosition. The click
 * listener forwards the tapped position to itemListener.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.IdeaDesign.CutePuppyKitten.R;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<LabeledIcon> items;
    public DrawerItemClickListener itemListener;
    /**
     * -1 means that no row is pressed.
     */
    public int touchedPosition = -1;

    /**
     * This defaults to 0, so the first row shows as selected until the value is changed. Assigning
     * it does not repaint any rows by itself.
     */
    public int selectedPosition;

    /**
     * Example: pressing row 3 while row 1 was pressed notifies rows 1 and 3. Passing -1 notifies
     * only the previously pressed row.
     */
    public static void setPressedPosition(DrawerAdapter adapter, int pressedPosition) {
        int previousPosition = adapter.touchedPosition;
        adapter.touchedPosition = pressedPosition;
        // refresh the previously and the newly pressed rows
        if (previousPosition >= 0) {
            adapter.notifyItemChanged(previousPosition);
        }
        if (pressedPosition >= 0) {
            adapter.notifyItemChanged(pressedPosition);
        }
    }

    public DrawerAdapter(List<LabeledIcon> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.drawer_row, parent, false);
        DrawerViewHolder viewHolder = new DrawerViewHolder(view);
        // Listeners are attached once per holder and read the holder's position only when they
        // fire, so a recycled holder reports its current row.
        viewHolder.itemView.setOnTouchListener(new DrawerTouchListener(this, viewHolder));
        viewHolder.itemView.setOnClickListener(new DrawerClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DrawerViewHolder viewHolder = (DrawerViewHolder) holder;
        viewHolder.titleView.setText(items.get(position).label);
        viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(items.get(position).icon, null, null, null);
        if (selectedPosition == position || touchedPosition == position) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.selected_gray));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
