package app.ui.listeners;

import android.content.DialogInterface;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final NavigationDrawerMain main;

    public ExitDialogClickListener(NavigationDrawerMain main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any dialog button finishes the activity and then ends the process, the same as the exit
        // button.
        main.finish();
        System.exit(0);
    }
}
