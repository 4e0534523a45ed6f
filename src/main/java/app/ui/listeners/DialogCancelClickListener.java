package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

/**
 * Cancels the given dialog on click. Only the dialog is stored.
 */
public class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelClickListener(NavigationDrawerMain main, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
