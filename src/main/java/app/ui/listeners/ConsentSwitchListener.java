/*
 * Maps the About screen's consent switch to a consent status: checked becomes PERSONALIZED and
 * unchecked NON_PERSONALIZED, each passed to AboutFragment.setConsent. Every change is also logged
 * at error level under the tag aaa-consent.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.CompoundButton;

import com.google.ads.consent.ConsentStatus;

public class ConsentSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AboutFragment fragment;

    public ConsentSwitchListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Log.e("aaa-consent", ""+isChecked);
        if (isChecked)
            AboutFragment.setConsent(fragment, ConsentStatus.PERSONALIZED);
        else
            AboutFragment.setConsent(fragment, ConsentStatus.NON_PERSONALIZED);
    }
}
