package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The Close button of AdManager.showAlert: finishes the activity and ends the process, as
 * ExitDialogClickListener does.
 */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final AdManager manager;

    public ExitDialogListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) manager.context).finish();
        System.exit(0);
    }
}
