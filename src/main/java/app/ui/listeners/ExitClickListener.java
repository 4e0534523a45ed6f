/*
 * Click handler that finishes the given activity and then ends the whole process with
 * System.exit(0).
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

public class ExitClickListener implements View.OnClickListener {

    public final Activity main;

    public ExitClickListener(Activity main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        main.finish();
        System.exit(0);
    }
}
