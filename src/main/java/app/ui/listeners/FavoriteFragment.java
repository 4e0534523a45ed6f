/*
 * The grid's click listener goes through the fragment's AdManager, and FavoriteFragmentCallback
 * opens the viewer once the ad flow ends. onResume rebuilds the adapter from a fresh
 * FavoriteDbHelper query, using each item's title as the folder and its path as the file. Image
 * URLs are therefore primaryHost + imagePathPrefix + title + / + path.
 */
package app.ui.listeners;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.ads.AdManager;
import app.database.FavoriteDbHelper;

import com.IdeaDesign.CutePuppyKitten.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite wallpapers: the rows of FavoriteDbHelper, read again each time the screen resumes so
 * that changes made in the viewer show.
 */
public class FavoriteFragment extends Fragment {

    public AdManager adManager;
    public GridView gridView;

    /**
     * Reads the adapter set by the latest onResume, so position refers to the list as it was then
     * drawn.
     */
    public static void openImage(FavoriteFragment fragment, int position) {
        ((ImageGridAdapter) fragment.gridView.getAdapter()).openViewer(fragment.getActivity(), position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_grid, container, false);
        gridView = rootView.findViewById(R.id.grid);
        gridView.setOnItemClickListener(new FavoriteItemClickListener(this));
        adManager = new AdManager(getActivity(), new FavoriteFragmentCallback(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<String> folders = new ArrayList<>();
        List<String> files = new ArrayList<>();
        // A new helper on each resume; an empty table gives an empty grid.
        for (FavoriteItem item : new FavoriteDbHelper(getActivity()).getFavorites()) {
            folders.add(item.title);
            files.add(item.path);
        }
        // onResume always follows onCreateView, so gridView is already set here.
        gridView.setAdapter(new ImageGridAdapter(getActivity(), folders, files));
    }
}
