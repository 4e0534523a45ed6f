/*
 * Both lists are indexed together: cell i shows primaryHost + imagePathPrefix + folders[i] + / +
 * files[i]. getCount uses files alone, so folders must be at least as long. The first adapter
 * created initialises the shared ImageLoader with default settings and later ones reuse it.
 * openViewer passes the same two lists on to SlideImageActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.SlideImageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * Grid of backend images, given as parallel lists of category folders and file names, each cell
 * loaded by the Universal Image Loader.
 */
public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public List<String> folders;
    public List<String> files;

    public ImageGridAdapter(Context context, List<String> folders, List<String> files) {
        this.context = context;
        this.folders = folders;
        this.files = files;
        // The loader is process-wide; the application context is used so it does not hold on to
        // this screen's context.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        // Example: with imagePathPrefix /img/, folder Dogs and file a.jpg, the URL is primaryHost
        // + /img/Dogs/a.jpg. Prefix and folder are joined with no separator between them.
        return AppConstants.primaryHost + AppConstants.imagePathPrefix + folders.get(position) + "/" + files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a cell only within the current adapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A recycled cell is reused as it is; a new one gets a fixed height of 300 pixels and a
        // centre crop so the rows line up.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Also runs for recycled views, so the loader replaces the image left from the cell's
        // previous position.
        ImageLoader.getInstance().displayImage((String) getItem(position), imageView);
        return imageView;
    }

    /**
     * Opens the viewer at position with the file names and their category folders, the arrays
     * SlideImageActivity builds each image's url from.
     */
    public void openViewer(Activity activity, int position) {
        Intent intent = new Intent(activity, SlideImageActivity.class);
        // toArray copies the lists, so later changes to them do not reach the viewer.
        intent.putExtra("IMAGE_ARRAY", files.toArray(new String[0]));
        intent.putExtra("IMAGE_CATNAME", folders.toArray(new String[0]));
        intent.putExtra("POSITION_ID", position);
        activity.startActivity(intent);
    }
}
