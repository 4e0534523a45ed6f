/*
 * Grid screen for one category: onCreate wires tap handling and an AdManager with
 * CategoryCallback, then starts a ListFetchTask. The activity is that task's BooleanCallback, so
 * onResult fills the grid from the fetched items. The static helpers take the activity as an
 * argument, so code holding it can open an image, open billing or reach the AdManager.
 */
package com.CalbeRio.English.CutePuppyKitten.Wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppConstants;
import app.callback.BooleanCallback;
import app.loader.ListFetchTask;
import app.ui.listeners.CategoryCallback;
import app.ui.listeners.CategoryItemClickListener;
import app.ui.listeners.ImageGridAdapter;

import com.IdeaDesign.CutePuppyKitten.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of the category chosen on the drawer screen (its id is
 * AppConstants.selectedCategoryId, stored by CategoryClickListener), from the backend.
 */
public class Activity_CategoryItem extends AppCompatActivity implements BooleanCallback {

    public AdManager adManager;
    public GridView gridView;
    public ListFetchTask fetchTask;

    /**
     * Needs the adapter that a successful onResult sets; before that getAdapter returns null and
     * the call fails.
     */
    public static void openImage(Activity_CategoryItem activity, int position) {
        ((ImageGridAdapter) activity.gridView.getAdapter()).openViewer(activity, position);
    }

    public static void openBilling(Activity_CategoryItem activity) {
        activity.startActivity(new Intent(activity, Activity_Billing.class));
    }

    public static AdManager getAdManager(Activity_CategoryItem activity) {
        return activity.adManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_grid);
        gridView = findViewById(R.id.grid);
        gridView.setOnItemClickListener(new CategoryItemClickListener(this));
        adManager = new AdManager(this, new CategoryCallback(this));

        // The task is kept in a field because onResult reads its items. Example:
        // selectedCategoryId 12 requests primaryHost + "/images.php?cid=12".
        fetchTask = new ListFetchTask(this, "HDwallimg");
        fetchTask.execute(AppConstants.primaryHost + "/images.php?cid=" + AppConstants.selectedCategoryId);
    }

    @Override
    public void onResult(Boolean success) {
        // A failed answer leaves the grid empty.
        if (!success) return;
        List<String> folders = new ArrayList<>();
        List<String> files = new ArrayList<>();
        // Each item's name goes to the first list and its url to the second in the same order, so
        // index i of both belongs to grid position i; optString does not throw on a missing key.
        for (JSONObject item : fetchTask.items) {
            folders.add(item.optString("name"));
            files.add(item.optString("url"));
        }
        gridView.setAdapter(new ImageGridAdapter(this, folders, files));
    }

    @Override
    public void onDone() {
    }
}
