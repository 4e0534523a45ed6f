/*
 * The grid is first drawn from the local table, so stored images appear before any network answer.
 * A ListFetchTask then asks latest.php for this package's list. onResult inserts each item into
 * Latesttable, skipping URLs already stored, and redraws from the table. Taps go through the
 * AdManager, and LatestFragmentCallback opens the viewer at the tapped position.
 */
package app.ui.listeners;

import android.app.Fragment;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.ads.AdManager;
import app.ads.AppConstants;
import app.callback.BooleanCallback;
import app.database.LatestDbHelper;
import app.loader.ListFetchTask;

import com.IdeaDesign.CutePuppyKitten.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent wallpapers: the backend's newest images are kept in LatestDbHelper's table, one row per
 * image, and the grid lists that table.
 */
public class LatestFragment extends Fragment implements BooleanCallback {

    public AdManager adManager;
    public GridView gridView;
    public LatestDbHelper latestDbHelper;
    public ListFetchTask fetchTask;

    /**
     * Uses the adapter current at tap time; showImages replaces it after each successful fetch.
     */
    public static void openImage(LatestFragment fragment, int position) {
        ((ImageGridAdapter) fragment.gridView.getAdapter()).openViewer(fragment.getActivity(), position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_grid, container, false);
        gridView = rootView.findViewById(R.id.grid);
        gridView.setOnItemClickListener(new LatestItemClickListener(this));
        adManager = new AdManager(getActivity(), new LatestFragmentCallback(this));
        // Must exist before showImages, which reads from it.
        latestDbHelper = new LatestDbHelper(getActivity());
        showImages();

        fetchTask = new ListFetchTask(this, "HDwalllatest");
        // Example: with packageName a.b the query is latest.php?pk=a.b, and the list is read from
        // the HDwalllatest key.
        fetchTask.execute(AppConstants.primaryHost + "/latest.php?pk=" + AppConstants.packageName);
        return rootView;
    }

    public final void showImages() {
        List<String> folders = new ArrayList<>();
        List<String> files = new ArrayList<>();
        // name becomes the adapter folder and url the file, giving primaryHost + imagePathPrefix +
        // name + / + url.
        for (LatestEntry entry : latestDbHelper.getLatest()) {
            folders.add(entry.name);
            files.add(entry.url);
        }
        gridView.setAdapter(new ImageGridAdapter(getActivity(), folders, files));
    }

    @Override
    public void onResult(Boolean success) {
        // A failed answer leaves the table, and so the grid, as it was.
        if (!success || !isAdded()) return;
        // isAdded keeps a result that arrives after detach away from the database and the grid.
        // One writable handle serves the whole loop, with each row inserted on its own.
        SQLiteDatabase db = latestDbHelper.getWritableDatabase();
        for (JSONObject item : fetchTask.items) {
            ContentValues values = new ContentValues();
            // optString stores a missing field as an empty string rather than throwing.
            values.put("imagelatestname", item.optString("name"));
            values.put("imageurl", item.optString("url"));
            // UNIQUE(imageurl): an image already stored keeps its row.
            db.insertWithOnConflict("Latesttable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
        // Redrawn from the table, so stored and new rows show together, each URL once.
        showImages();
    }

    @Override
    public void onDone() {
    }
}
