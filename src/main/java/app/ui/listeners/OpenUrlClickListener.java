package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AppConstants;

public class OpenUrlClickListener implements View.OnClickListener {

    public final Activity main;

    public OpenUrlClickListener(Activity main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // Sends AppConstants.promoUrl as a VIEW intent. startActivity throws if no app can
        // handle that URI.
        main.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(AppConstants.promoUrl)));
    }
}
