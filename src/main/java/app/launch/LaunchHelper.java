/*
 * The method body is empty, so the call in Activity_Main.onCreate has no effect on start-up.
 */
package app.launch;

import com.CalbeRio.English.CutePuppyKitten.Wallpaper.Activity_Main;

/**
 * Hook run at the end of Activity_Main.onCreate, once the home screen is built. The splash screen
 * has already done every start-up step before opening it, so nothing is left to do here.
 */
public class LaunchHelper {

    public static void onMainCreated(Activity_Main activity) {
    }
}
