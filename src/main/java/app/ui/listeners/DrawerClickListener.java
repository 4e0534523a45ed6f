/*
 * Click handler for a drawer row that sends the row's layout position at click time to the
 * adapter's itemListener. It does nothing when no listener is set.
 */
package app.ui.listeners;

import android.view.View;

public class DrawerClickListener implements View.OnClickListener {
    public final DrawerAdapter adapter;
    public final DrawerAdapter.DrawerViewHolder holder;


    public DrawerClickListener(DrawerAdapter adapter, DrawerAdapter.DrawerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemSelected(holder.getLayoutPosition());
        }
    }
}
