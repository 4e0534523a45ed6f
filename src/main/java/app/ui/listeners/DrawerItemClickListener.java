/*
 * Callback that receives the position of the drawer row that was clicked.
 */
package app.ui.listeners;

public interface DrawerItemClickListener {
    void onItemSelected(int position);
}
