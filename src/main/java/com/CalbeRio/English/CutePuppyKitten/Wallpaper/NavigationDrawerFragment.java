/*
 * Builds and drives the side navigation list. It inflates a vertical RecyclerView of LabeledIcon
 * rows, whose set depends on AppConstants.longDrawerMenu, and turns each row tap into selectItem.
 * selectItem closes the drawer, forwards the position to the host activity and moves the adapter's
 * highlight. The host must implement DrawerItemClickListener, since onAttach casts it into
 * callbacks, and must call setUp once the view exists to hand over the DrawerLayout and toolbar.
 * The chosen position survives recreation through the saved-instance Bundle, and a
 * default-preferences flag decides whether the drawer opens by itself on first launch.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConstants;
import app.ui.listeners.DrawerAdapter;
import app.ui.listeners.DrawerItemClickListener;
import app.ui.listeners.DrawerRunnable;
import app.ui.listeners.DrawerToggleListener;
import app.ui.listeners.LabeledIcon;

import com.IdeaDesign.CutePuppyKitten.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment implements DrawerItemClickListener {

    /**
     * Bundle key for currentPosition, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Default SharedPreferences key read in onCreate; an absent value counts as false, which
     * leaves setUp free to open the drawer by itself.
     */
    public static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    public RecyclerView drawerList;
    public View drawerView;
    public DrawerLayout drawerLayout;
    public DrawerItemClickListener callbacks;
    public ActionBarDrawerToggle drawerToggle;
    public boolean userLearnedDrawer;
    public boolean fromSavedInstanceState;
    /**
     * Starting row when nothing was saved; in the short menu row 2 is the single category entry,
     * so that page is selected first.
     */
    public int currentPosition = 2;

    public NavigationDrawerFragment() {
        // Required empty public constructor
    }

    /**
     * Static form of reading userLearnedDrawer, taking the fragment as an argument.
     */
    public static boolean isUserLearnedDrawer(NavigationDrawerFragment fragment) {
        return fragment.userLearnedDrawer;
    }

    /**
     * Only sets the in-memory field and echoes the value back; nothing is written to preferences
     * here.
     */
    public static boolean setUserLearnedDrawer(NavigationDrawerFragment fragment, boolean userLearnedDrawer) {
        fragment.userLearnedDrawer = userLearnedDrawer;
        return userLearnedDrawer;
    }

    public static ActionBarDrawerToggle getDrawerToggle(NavigationDrawerFragment fragment) {
        return fragment.drawerToggle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before any view work, so that setUp, which runs later, knows whether to open
        // the drawer on its own.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);
        // A non-null Bundle means the fragment is being recreated: the saved row is restored, and
        // fromSavedInstanceState stops setUp from opening the drawer again.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstanceState = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        drawerList = (RecyclerView) view.findViewById(R.id.drawerList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        drawerList.setLayoutManager(layoutManager);
        drawerList.setHasFixedSize(true);

        List<LabeledIcon> navigationItems = getNavigationItems();
        DrawerAdapter adapter = new DrawerAdapter(navigationItems);
        // Setting the fragment as the item listener routes row taps to onItemSelected and from
        // there to selectItem.
        adapter.itemListener = this;
        drawerList.setAdapter(adapter);
        // The initial selection also notifies the host through callbacks, which onAttach has
        // already set, so the first content page loads here. The long menu starts at row 0
        // whatever position was restored.
        if (!AppConstants.longDrawerMenu)
            selectItem(currentPosition);
        else
            selectItem(0);

        TextView textTitle = (TextView) view.findViewById(R.id.txtTitle);
        textTitle.setText(getString(R.string.app_name));

        TextView textDeveloper = (TextView) view.findViewById(R.id.txtDev);
        textDeveloper.setText(AppConstants.developerName);

        return view;
    }

    /**
     * Returns false until setUp has supplied drawerLayout, so callers can ask before setup without
     * a null failure.
     */
    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    /**
     * Both openDrawer and closeDrawer need setUp to have set drawerLayout and drawerView first.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(drawerView);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(drawerView);

    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        // The drawer view is the parent of the fragment's container view, found by fragmentId in
        // the activity layout; DrawerLayout opens and closes that child.
        drawerView = (View) getActivity().findViewById(fragmentId).getParent();
        this.drawerLayout = drawerLayout;
        this.drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.myPrimaryDarkColor));

        drawerToggle = new DrawerToggleListener(
                this,
                getActivity(),
                this.drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close);

        // The drawer opens on its own only on a fresh start, for a user whose preference flag is
        // still false.
        if (!userLearnedDrawer && !fromSavedInstanceState) {
            this.drawerLayout.openDrawer(drawerView);
        }
        // post queues the runnable on the drawer view, so it runs after this method returns; the
        // toggle then becomes the drawer listener.
        this.drawerLayout.post(new DrawerRunnable(this));
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Row order here fixes the positions the host's onItemSelected switches on. Recent is 0 and
     * favorite is 1, then come either 22 category pages at 2 to 23 or one category entry at 2.
     * Privacy and about come last: 24 and 25 in the long menu, 3 and 4 in the short one.
     */
    public List<LabeledIcon> getNavigationItems() {
        List<LabeledIcon> items = new ArrayList<>();
        items.add(new LabeledIcon(getString(R.string.recent_wallpaper), getResources().getDrawable(R.drawable.ic_recent)));
        items.add(new LabeledIcon(getString(R.string.favorite_wallpaper), getResources().getDrawable(R.drawable.ic_favorite)));

        if (AppConstants.longDrawerMenu) {

            items.add(new LabeledIcon(getString(R.string.category_cpage1), getResources().getDrawable(R.drawable.ic_en)));
            items.add(new LabeledIcon(getString(R.string.category_cpage2), getResources().getDrawable(R.drawable.ic_de)));
            items.add(new LabeledIcon(getString(R.string.category_cpage3), getResources().getDrawable(R.drawable.ic_es)));
            items.add(new LabeledIcon(getString(R.string.category_cpage4), getResources().getDrawable(R.drawable.ic_fr)));
            items.add(new LabeledIcon(getString(R.string.category_cpage5), getResources().getDrawable(R.drawable.ic_it)));
            items.add(new LabeledIcon(getString(R.string.category_cpage6), getResources().getDrawable(R.drawable.ic_pt)));
            items.add(new LabeledIcon(getString(R.string.category_cpage7), getResources().getDrawable(R.drawable.ic_ru)));
            items.add(new LabeledIcon(getString(R.string.category_cpage8), getResources().getDrawable(R.drawable.ic_ar)));
            items.add(new LabeledIcon(getString(R.string.category_cpage9), getResources().getDrawable(R.drawable.ic_cn)));
            items.add(new LabeledIcon(getString(R.string.category_cpage10), getResources().getDrawable(R.drawable.ic_jp)));
            items.add(new LabeledIcon(getString(R.string.category_cpage11), getResources().getDrawable(R.drawable.ic_th)));
            items.add(new LabeledIcon(getString(R.string.category_cpage12), getResources().getDrawable(R.drawable.ic_id)));
            items.add(new LabeledIcon(getString(R.string.category_cpage13), getResources().getDrawable(R.drawable.ic_hi)));
            items.add(new LabeledIcon(getString(R.string.category_cpage14), getResources().getDrawable(R.drawable.ic_pl)));
            items.add(new LabeledIcon(getString(R.string.category_cpage15), getResources().getDrawable(R.drawable.ic_nl)));
            items.add(new LabeledIcon(getString(R.string.category_cpage16), getResources().getDrawable(R.drawable.ic_tr)));
            items.add(new LabeledIcon(getString(R.string.category_cpage17), getResources().getDrawable(R.drawable.ic_fi)));
            items.add(new LabeledIcon(getString(R.string.category_cpage18), getResources().getDrawable(R.drawable.ic_sw)));
            items.add(new LabeledIcon(getString(R.string.category_cpage19), getResources().getDrawable(R.drawable.ic_bn)));
            items.add(new LabeledIcon(getString(R.string.category_cpage20), getResources().getDrawable(R.drawable.ic_cs)));
            items.add(new LabeledIcon(getString(R.string.category_cpage21), getResources().getDrawable(R.drawable.ic_pa)));
            items.add(new LabeledIcon(getString(R.string.category_cpage22), getResources().getDrawable(R.drawable.ic_af)));

        } else {
            items.add(new LabeledIcon(getString(R.string.category_wallpaper), getResources().getDrawable(R.drawable.ic_category)));
        }
        items.add(new LabeledIcon(getString(R.string.menu_privacy), getResources().getDrawable(R.drawable.ic_privacy)));
        items.add(new LabeledIcon(getString(R.string.menu_about), getResources().getDrawable(R.drawable.ic_about)));

        return items;
    }


    @Override
    public void onItemSelected(int position) {

        selectItem(position);

    }

    /**
     * Closing is skipped while drawerLayout is still null, as during the first call from
     * onCreateView, which runs before setUp.
     */
    public final void selectItem(int position) {
        currentPosition = position;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerView);
        }
        if (callbacks != null) {
            callbacks.onItemSelected(position);
        }
        // The adapter keeps the highlighted row, and both the old and the new row are rebound.
        // Example: moving from 2 to 0 notifies rows 2 and 0; reselecting 2 notifies row 2 twice.
        DrawerAdapter drawerAdapter = (DrawerAdapter) drawerList.getAdapter();
        int lastSelectedPosition = drawerAdapter.selectedPosition;
        drawerAdapter.selectedPosition = position;
        drawerAdapter.notifyItemChanged(lastSelectedPosition);
        drawerAdapter.notifyItemChanged(position);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement DrawerItemClickListener, otherwise attaching fails with
        // a ClassCastException.
        try {
            callbacks = (DrawerItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that selectItem stops forwarding to a detached activity; the null check there
        // relies on this.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, currentPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is created in setUp, so this expects setUp to have run; the toggle is
        // passed the new configuration so it can refresh its state.
        ActionBarDrawerToggle toggle = drawerToggle;
        toggle.onConfigurationChanged(newConfig);
    }


}
