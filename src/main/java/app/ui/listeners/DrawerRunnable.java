package app.ui.listeners;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerFragment;

/**
 * Calls syncState() on the fragment's drawer toggle, which is looked up when run, not when built.
 */
public class DrawerRunnable implements Runnable {

    public final NavigationDrawerFragment fragment;
    public DrawerRunnable(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        NavigationDrawerFragment.getDrawerToggle(fragment).syncState();
    }
}
