/*
 * Hosts the navigation drawer fragment and a content container, and turns each drawer position
 * into a page swap or a new activity. onCreate inflates the layout that declares the drawer
 * fragment, then hands the fragment the DrawerLayout and toolbar through setUp. The fragment calls
 * back into onItemSelected with row positions whose meaning depends on
 * AppConstants.longDrawerMenu. Content pages are fragments looked up by tag and created when
 * absent. The toolbar menu starts ad removal through AdManager, opens the store listing or shares
 * a link. Back presses show an exit dialog or close the drawer, according to AppConstants flags.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppConstants;
import app.ui.listeners.AboutFragment;
import app.ui.listeners.CategoryFragment;
import app.ui.listeners.CancelDialogClickListener;
import app.ui.listeners.DialogCancelClickListener;
import app.ui.listeners.DrawerItemClickListener;
import app.ui.listeners.ExitClickListener;
import app.ui.listeners.ExitDialogClickListener;
import app.ui.listeners.FavoriteFragment;
import app.ui.listeners.LatestFragment;
import app.ui.listeners.NavigationDrawerMainCallback;
import app.ui.listeners.OpenUrlClickListener;

import com.IdeaDesign.CutePuppyKitten.R;

public class NavigationDrawerMain extends AppCompatActivity implements DrawerItemClickListener {

    /**
     * Taken from the layout in onCreate; every drawer query and open or close request in this
     * activity goes through it.
     */
    public NavigationDrawerFragment navigationDrawerFragment;
    public Toolbar toolbar;
    /**
     * Built in onCreate; the no-ads menu entry calls it, and its context is used for the purchase
     * Toast.
     */
    public AdManager billingHelper;
    /**
     * Last content page placed in the container or found by tag; the privacy rows leave it
     * unchanged.
     */
    public Fragment currentFragment;

    /**
     * Static form of openBillingActivity, taking the activity as an argument.
     */
    public static void openBilling(NavigationDrawerMain main) {
        main.openBillingActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: the drawer fragment is declared in it, so findFragmentById
        // can only return the fragment afterwards, and setUp needs the DrawerLayout from the same
        // layout.
        setContentView(R.layout.drawer_activity_main);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The callback object is built with this activity, giving AdManager a reference back to
        // it.
        billingHelper = new AdManager(this, new NavigationDrawerMainCallback(this));
        // getFragmentManager is the framework manager, which matches the framework Fragment that
        // the drawer fragment extends.
        navigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        // setUp may open the drawer for a first-time user; the branch below then settles the state
        // by menu type.
        navigationDrawerFragment.setUp(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), toolbar);
        // With the long menu the drawer is opened if it does not report open; with the short menu
        // it is closed if it does.
        if (AppConstants.longDrawerMenu) {
            if (!navigationDrawerFragment.isDrawerOpen())
                navigationDrawerFragment.openDrawer();
        } else {
            if (navigationDrawerFragment.isDrawerOpen())
                navigationDrawerFragment.closeDrawer();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are inflated only while the drawer is closed, so an open drawer gets the
        // superclass menu without them.
        if (!navigationDrawerFragment.isDrawerOpen()) {

            getMenuInflater().inflate(R.menu.main, menu);

            // The first item of R.menu.main is hidden once ads are purchased or removeAdsAllowed
            // is set.
            if (AppConstants.isPurchased || AppConstants.removeAdsAllowed) {
                MenuItem item = menu.getItem(0);
                item.setVisible(false);
            }
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case R.id.menu_noads:
                // Without a purchase the request goes to billingHelper.showInterstitialAd with the
                // arguments 0, Billing and true; with a purchase only a Toast is shown.
                if (!AppConstants.isPurchased)
                    billingHelper.showInterstitialAd(0, "Billing", true);
                else
                    Toast.makeText(billingHelper.context, "You already Purchased Ads Removal. ^_^", Toast.LENGTH_LONG).show();

                // Returning true marks the item as handled, so the superclass does not see it.
                return true;

            case R.id.menu_rateapp:
                // If no installed app can open storeAppUrl, it falls back to storeWebUrl.
                try {
                    // Each store URL is opened through ACTION_VIEW, and the catch only covers a
                    // missing handler for the first one.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.storeAppUrl)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.storeWebUrl)));
                }
                return true;

            case R.id.menu_shareapp:

                // The share intent carries plain text only; no stream or subject is attached.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT asks the system to open the receiving activity as its
                // own document task rather than inside this one.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text is three lines: the share_app string, the app name in double
                // quotes, then storeWebUrl. For example: Check this out / "Wallpapers" / followed by
                // the storeWebUrl value.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConstants.storeWebUrl);
                // The chooser, titled Share link!, lets the user pick a target on each share.
                startActivity(Intent.createChooser(sendIntent, "Share link!"));
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemSelected(int position) {

        // Positions come from the drawer fragment and must follow the row order of its
        // getNavigationItems for the same longDrawerMenu value. Each content case looks up its
        // tag, builds the fragment when it is absent and replaces the container. The transactions
        // are not added to the back stack, so a replaced page leaves the manager. The lookup
        // therefore finds a fragment mainly when that page is already shown or was restored with
        // the activity.
        if (AppConstants.longDrawerMenu) {
            switch (position) {
                case 0:
                    // The tag fragment_latest is shared with the short menu's position 0, so
                    // either menu resolves to the same instance.
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
                    if (currentFragment == null) {
                        currentFragment = new LatestFragment();
                    }
                    // replace removes whatever fragment sits in R.id.container and adds this one
                    // under its tag; commit schedules the change rather than running it at once.
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_latest").commit();
                    break;

                case 1:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
                    if (currentFragment == null) {
                        currentFragment = new FavoriteFragment();
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_favorite").commit();
                    break;

                // Position 2 is the first category page, tagged fragment_category.
                case 2:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category");
                    // Reached only when no fragment holds the tag; categoryId is a String set only
                    // on this new instance, so a fragment found by tag keeps its own id.
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "1";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category").commit();
                    break;

                // From here on, each position p up to 23 uses the tag fragment_category followed
                // by p minus 1, and categoryId p minus 1. Example: position 5 gives
                // fragment_category4 and 4; position 23 gives fragment_category22 and 22.
                case 3:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category2");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "2";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category2").commit();
                    break;

                case 4:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category3");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "3";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category3").commit();
                    break;

                case 5:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category4");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "4";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category4").commit();
                    break;

                case 6:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category5");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "5";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category5").commit();
                    break;

                case 7:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category6");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "6";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category6").commit();
                    break;

                case 8:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category7");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "7";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category7").commit();
                    break;

                case 9:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category8");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "8";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category8").commit();
                    break;

                case 10:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category9");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "9";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category9").commit();
                    break;

                case 11:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category10");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "10";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category10").commit();
                    break;

                case 12:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category11");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "11";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category11").commit();
                    break;

                case 13:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category12");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "12";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category12").commit();
                    break;

                case 14:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category13");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "13";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category13").commit();
                    break;

                case 15:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category14");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "14";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category14").commit();
                    break;

                case 16:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category15");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "15";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category15").commit();
                    break;

                case 17:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category16");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "16";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category16").commit();
                    break;

                case 18:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category17");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "17";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category17").commit();
                    break;

                case 19:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category18");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "18";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category18").commit();
                    break;

                case 20:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category19");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "19";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category19").commit();
                    break;

                case 21:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category20");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "20";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category20").commit();
                    break;

                case 22:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category21");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "21";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category21").commit();
                    break;

                case 23:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category22");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = "22";
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category22").commit();
                    break;

                // Privacy opens a separate activity instead of a fragment, so the container and
                // currentFragment stay as they were.
                case 24:
                    startActivity(new Intent(this, ActivityPrivacy.class));
                    break;

                // Position 25 is the last row; any other position matches no case and changes
                // nothing.
                case 25:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
                    if (currentFragment == null) {
                        currentFragment = new AboutFragment();
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_about").commit();
                    break;
            }
        } else {
            // The short menu has five rows: latest 0, favorite 1, the single category 2, privacy 3
            // and about 4.
            switch (position) {

                case 0:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_latest");
                    if (currentFragment == null) {
                        currentFragment = new LatestFragment();
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_latest").commit();
                    break;

                case 1:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_favorite");
                    if (currentFragment == null) {
                        currentFragment = new FavoriteFragment();
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_favorite").commit();
                    break;

                case 2:
                    // This shares the tag "fragment_category" with the long menu's first page but
                    // gets its categoryId from AppConstants.defaultCategoryId. A reused fragment
                    // keeps whichever id it was created with.
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_category");
                    if (currentFragment == null) {
                        currentFragment = new CategoryFragment();
                        ((CategoryFragment) currentFragment).categoryId = AppConstants.defaultCategoryId;
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_category").commit();
                    break;

                // Handled the same way as position 24 in the long menu: an activity start that
                // leaves currentFragment untouched.
                case 3:
                    startActivity(new Intent(this, ActivityPrivacy.class));
                    break;

                case 4:
                    currentFragment = getFragmentManager().findFragmentByTag("fragment_about");
                    if (currentFragment == null) {
                        currentFragment = new AboutFragment();
                    }
                    getFragmentManager().beginTransaction().replace(R.id.container, currentFragment, "fragment_about").commit();
                    break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Declared here but assigned only in the custom-dialog branch.
        Dialog dialog;
        // There are three back behaviours. With both flags set, a standard confirm dialog appears.
        // With only drawerAsHome set, a custom dialog appears. Otherwise back first closes an open
        // drawer.
        if (AppConstants.drawerAsHome) {
            // plainExitDialog is consulted only when drawerAsHome is set; without drawerAsHome it
            // has no effect.
            if (AppConstants.plainExitDialog) {
                // The builder gets the dark Holo theme, and setCancelable(false) stops back
                // presses and outside touches from dismissing the dialog, so only the yes and no
                // buttons act.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NavigationDrawerMain.this, AlertDialog.THEME_HOLO_DARK);
                alertDialog.setCancelable(false);
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setTitle(R.string.app_name);
                alertDialog.setMessage(getString(R.string.confirm_exit));
                // Yes and no each get a listener holding this activity; what they do lives in
                // those listener classes.
                alertDialog.setPositiveButton(getString(R.string.yes), new ExitDialogClickListener(NavigationDrawerMain.this));
                alertDialog.setNegativeButton(getString(R.string.no), new CancelDialogClickListener(NavigationDrawerMain.this));
                alertDialog.create().show();
            } else {
                // A plain Dialog with the custom layout; its buttons and promo views are looked up
                // inside the dialog, not in the activity.
                dialog = new Dialog(NavigationDrawerMain.this);
                dialog.setContentView(R.layout.custom_exit_dialog);
                Button dialogButton = (Button) dialog.findViewById(R.id.button_yes);
                Button dialogButton1 = (Button) dialog.findViewById(R.id.button_no);
                dialogButton.setOnClickListener(new ExitClickListener(this));
                // The no listener also receives the dialog itself, while the yes listener gets
                // only the activity.
                dialogButton1.setOnClickListener(new DialogCancelClickListener(this, dialog));
                // dialog_ads wraps the promo content and is the view that is hidden when no promo
                // applies.
                RelativeLayout ads = (RelativeLayout) dialog.findViewById(R.id.dialog_ads);
                // The promo box appears only for non-purchasers when the market is available and
                // both promoTitle and promoUrl are non-null; otherwise it is removed from
                // the layout.
                if (!AppConstants.isPurchased && AppConstants.exitPromoEnabled && AppConstants.promoTitle != null && AppConstants.promoUrl != null) {
                    // These three views are looked up only when a promo will be shown.
                    TextView txtTopAppTitle = (TextView) dialog.findViewById(R.id.text_ads_title);
                    TextView txtTopAppDescription = (TextView) dialog.findViewById(R.id.text_ads_body);
                    LinearLayout adsClick = (LinearLayout) dialog.findViewById(R.id.ads_box);
                    // The promo title comes from promoTitle and the body from promoBody.
                    txtTopAppTitle.setText(AppConstants.promoTitle);
                    txtTopAppDescription.setText(AppConstants.promoBody);
                    // A tap anywhere in the promo box goes to OpenUrlClickListener with this
                    // activity.
                    adsClick.setOnClickListener(new OpenUrlClickListener(this));
                } else {
                    // GONE rather than INVISIBLE, so the promo box takes no space in the dialog.
                    ads.setVisibility(View.GONE);
                }
                // Shown in both promo cases, after the promo box has been filled or hidden.
                dialog.show();
            }

        } else {
            // super.onBackPressed runs only when the drawer is already closed.
            if (navigationDrawerFragment.isDrawerOpen())
                navigationDrawerFragment.closeDrawer();
            else {
                super.onBackPressed();
            }
        }
    }

    public final void openBillingActivity() {
        // The intent names Activity_Billing with the application context supplying the package;
        // startActivity is still called on this activity.
        Intent billingIntent = new Intent(getApplicationContext(), Activity_Billing.class);
        startActivity(billingIntent);

    }

}
