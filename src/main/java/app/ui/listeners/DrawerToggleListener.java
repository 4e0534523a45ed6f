/*
 * Drawer toggle for NavigationDrawerFragment. After the base class handles opening or closing, it
 * refreshes the host activity's options menu. On the first open it also records that the user has
 * seen the drawer, both on the fragment and in default shared preferences.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerFragment;

/**
 * Both callbacks call the super method first, so the toggle's own open and close handling always
 * runs, even when the fragment is detached.
 */
public class DrawerToggleListener extends ActionBarDrawerToggle {
    public final NavigationDrawerFragment fragment;
    public DrawerToggleListener(NavigationDrawerFragment fragment, Activity activity, DrawerLayout drawerLayout,
                                   Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.fragment = fragment;
    }

    // Drawer opened
    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

        // The drawer can report an event after the fragment has been detached, when getActivity()
        // may return null, so the callback stops here.
        if (!fragment.isAdded()) return;

        // Only the first open writes the flag. It is kept on the fragment and under
        // PREF_USER_LEARNED_DRAWER in default preferences, so it lasts across restarts.
        if (!NavigationDrawerFragment.isUserLearnedDrawer(fragment)) {
            NavigationDrawerFragment.setUserLearnedDrawer(fragment, true);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            // apply() saves the preference in the background without blocking the drawer callback.
            sp.edit().putBoolean(NavigationDrawerFragment.PREF_USER_LEARNED_DRAWER, true).apply();
        }

        // Invalidating makes the activity rebuild its options menu so it matches the drawer's new
        // state; onDrawerClosed does the same below.
        fragment.getActivity().invalidateOptionsMenu();
    }

    // Drawer closed
    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

        if (!fragment.isAdded()) return;

        fragment.getActivity().invalidateOptionsMenu();
    }
}
