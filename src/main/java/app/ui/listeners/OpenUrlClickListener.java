package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AppConstants;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.NavigationDrawerMain;

public class OpenUrlClickListener implements View.OnClickListener {

    public final NavigationDrawerMain main;

    public OpenUrlClickListener(NavigationDrawerMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        // Sends AppConstants.bannerAdUnit as a VIEW intent. startActivity throws if no app can
        // handle that URI.
        main.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(AppConstants.bannerAdUnit)));
    }
}
