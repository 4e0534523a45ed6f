/*
 * Dialog button handler that cancels the dialog it belongs to; the NavigationDrawerMain passed to
 * the constructor is not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public CancelDialogClickListener(NavigationDrawerMain main) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
