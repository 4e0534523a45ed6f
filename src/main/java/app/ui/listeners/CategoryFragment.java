/*
 * onCreateView wires the grid's click listener and an AdManager whose callback is
 * CategoryFragmentCallback. It then starts a ListFetchTask for category.php with this fragment as
 * its BooleanCallback. onResult turns the returned items into CategoryImageInfo entries and into
 * two parallel lists for ImageGridAdapter: names as folders and images as cover files. The static
 * accessors let the listener classes reach the selected category and the AdManager.
 * continueAfterAd runs once the ad flow ends.
 */
package app.ui.listeners;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.ads.AdManager;
import app.ads.AppConstants;
import app.callback.BooleanCallback;
import app.loader.ListFetchTask;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_CategoryItem;
import com.IdeaDesign.CutePuppyKitten.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of one drawer page (categoryId), from the backend, each shown by its cover
 * image. A tap goes through the interstitial to that category's images.
 */
public class CategoryFragment extends Fragment implements BooleanCallback {

    /**
     * Appended to the request as it stands, so it must be set before onCreateView; a null gives
     * id=null.
     */
    public String categoryId;
    /**
     * Parallel to the grid: entry i is cell i, since both are built in the same loop.
     */
    public List<CategoryImageInfo> categories = new ArrayList<>();
    public CategoryImageInfo selectedCategory;
    public AdManager adManager;
    public GridView gridView;
    /**
     * Kept so onResult can read its items; each onCreateView starts a new task.
     */
    public ListFetchTask fetchTask;

    public static void setSelectedCategory(CategoryFragment fragment, CategoryImageInfo category) {
        fragment.selectedCategory = category;
    }

    public static CategoryImageInfo getSelectedCategory(CategoryFragment fragment) {
        return fragment.selectedCategory;
    }

    public static AdManager getAdManager(CategoryFragment fragment) {
        return fragment.adManager;
    }

    /**
     * After the ad: the chosen category's images (CategoryClickListener stored its id).
     */
    public static void continueAfterAd(CategoryFragment fragment) {
        // Needs the fragment to still be attached when the ad flow ends, since getActivity()
        // returns null after detach.
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), Activity_CategoryItem.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_grid, container, false);
        gridView = rootView.findViewById(R.id.grid);
        gridView.setOnItemClickListener(new CategoryClickListener(this));
        // One AdManager per view creation, tied back to this fragment through its callback.
        adManager = new AdManager(getActivity(), new CategoryFragmentCallback(this));

        fetchTask = new ListFetchTask(this, "HDwallcat");
        // Example: with categoryId 3 the request is primaryHost + /category.php?id=3, and the list
        // is read from the HDwallcat key.
        fetchTask.execute(AppConstants.primaryHost + "/category.php?id=" + categoryId);
        return rootView;
    }

    @Override
    public void onResult(Boolean success) {
        // A failed answer leaves the grid empty.
        if (!success || !isAdded()) return;
        // isAdded drops a result that arrives after the fragment has left its activity. Clearing
        // makes a repeated result replace the list rather than append to it.
        categories.clear();
        List<String> folders = new ArrayList<>();
        List<String> covers = new ArrayList<>();
        for (JSONObject item : fetchTask.items) {
            // optString turns a missing field into an empty string instead of throwing, so every
            // item still gets a cell.
            CategoryImageInfo category = new CategoryImageInfo(item.optString("name"), item.optString("image"), null);
            category.id = item.optString("id");
            categories.add(category);
            folders.add(category.name);
            covers.add(category.url);
        }
        // Each cover's URL becomes primaryHost + imagePathPrefix + name + / + image.
        gridView.setAdapter(new ImageGridAdapter(getActivity(), folders, covers));
    }

    @Override
    public void onDone() {
    }
}
