/*
 * An AdFallback that holds a reference to the splash activity and declares no methods of its own.
 */
package app.ui.listeners;

import app.callback.AdFallback;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Splash;

public class SplashViewHandler implements AdFallback {
    public final Activity_Splash splash;

    public SplashViewHandler(Activity_Splash splash) {
        this.splash = splash;
    }


}
