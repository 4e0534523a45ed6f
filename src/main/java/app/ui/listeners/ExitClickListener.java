package app.ui.listeners;

import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

public class ExitClickListener implements View.OnClickListener {

    public final NavigationDrawerMain main;

    public ExitClickListener(NavigationDrawerMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // Finishes the activity, then ends the whole process with status 0.
        main.finish();
        System.exit(0);
    }
}
