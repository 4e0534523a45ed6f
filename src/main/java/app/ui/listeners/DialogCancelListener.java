/*
 * Dialog button handler that cancels the dialog whichever button was pressed. The constructor
 * ignores its activity argument.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Main;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(Activity_Main mainActivity) {

    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
