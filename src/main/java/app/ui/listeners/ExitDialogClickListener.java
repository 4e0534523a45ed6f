/*
 * Dialog button handler that finishes the given activity and then ends the process with
 * System.exit(0), whichever button was pressed.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity main;

    public ExitDialogClickListener(Activity main) {
        this.main = main;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        main.finish();
        System.exit(0);
    }
}
