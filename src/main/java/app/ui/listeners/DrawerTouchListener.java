/*
 * Touch handler that marks a drawer row as pressed on finger down and clears the mark on up or
 * cancel.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public class DrawerTouchListener implements View.OnTouchListener {
    public final DrawerAdapter.DrawerViewHolder holder;
    public final DrawerAdapter adapter;

    public DrawerTouchListener(DrawerAdapter adapter, DrawerAdapter.DrawerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Returning false for down, move, up and cancel lets the view go on to its own click handling.
     * Any other action returns true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // highlight the row at the holder's current layout position
                DrawerAdapter.setPressedPosition(adapter, holder.getLayoutPosition());
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the mark, then falls through into the move case's break.
                DrawerAdapter.setPressedPosition(adapter, -1);
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                DrawerAdapter.setPressedPosition(adapter, -1);
                break;
            default:
                return true;
        }
        return false;
    }
}
