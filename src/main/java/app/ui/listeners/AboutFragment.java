/*
 * Builds the About screen: version and developer text, three connection values from AppConstants,
 * an ad banner, a consent switch and an HTML disclaimer read from the app's assets. onCreateView
 * reads the stored consent status from ConsentInformation and passes it to applyConsent. Only then
 * does it attach ConsentSwitchListener, which calls back through setConsent each time the switch
 * flips. applyConsent keeps the switch, its label, AppConstants.consentStatusName and the
 * AdManager settings in step with one status.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AppConstants;

import com.IdeaDesign.CutePuppyKitten.R;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.io.IOException;
import java.io.InputStream;

public class AboutFragment extends Fragment {

    /**
     * These three fields and disclaimerView are assigned in onCreateView, and applyConsent
     * dereferences three of them, so applyConsent must not run before the view has been created.
     */
    public TextView adTypeText;
    public Switch consentSwitch;
    public AdManager consentHelper;
    public WebView disclaimerView;

    public AboutFragment() { }

    /**
     * Static entry point used by ConsentSwitchListener; it only forwards to applyConsent on the
     * given fragment.
     */
    public static void setConsent(AboutFragment aboutFragment,
                                      ConsentStatus consentStatus) {
        aboutFragment.applyConsent(consentStatus);
    }

    /**
     * Only NON_PERSONALIZED takes the first branch; any other status, including UNKNOWN, is
     * treated as personalized.
     */
    public final void applyConsent(ConsentStatus consentStatus) {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            consentSwitch.setChecked(false);
            adTypeText.setText("Show Non-Personalized Ads");
            AppConstants.consentStatusName = "NON_PERSONALIZED";
            // When appVariant is "SS", the choice is not written back to ConsentInformation; the
            // switch, label, consentStatusName and AdManager still change.
            if (!AppConstants.appVariant.equals("SS")) {
                ConsentInformation.getInstance(getActivity()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
            }

            // Non-personalized maps to false, "0" and false here, and the personalized branch
            // below maps to true, "1" and true.
            consentHelper.setStartAppConsent(Boolean.FALSE);
            consentHelper.setConsentString("0");
            consentHelper.setPersonalizedAds(Boolean.FALSE);

        } else {
            consentSwitch.setChecked(true);
            adTypeText.setText("Show Personalized Ads");
            AppConstants.consentStatusName = "PERSONALIZED";
            if (!AppConstants.appVariant.equals("SS")) {
                ConsentInformation.getInstance(getActivity()).setConsentStatus(ConsentStatus.PERSONALIZED);
            }

            consentHelper.setStartAppConsent(Boolean.TRUE);
            consentHelper.setConsentString("1");
            consentHelper.setPersonalizedAds(Boolean.TRUE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        TextView versionNumText, copyRightText;
        View rootView = inflater.inflate(R.layout.about, container, false);

        versionNumText = rootView.findViewById(R.id.text_version);
        // Concatenates versionPrefix, lastAdFreeState, activeHostTag and the first character of
        // appVariant; substring(0, 1) throws if appVariant is empty.
        versionNumText.setText(AppConstants.versionPrefix + AppConstants.lastAdFreeState + AppConstants.activeHostTag +
                AppConstants.appVariant.substring(0, 1));
        copyRightText = rootView.findViewById(R.id.text_copyright);
        copyRightText.setText(AppConstants.developerName);

        this.setHasOptionsMenu(true);
        // consentHelper must exist before applyConsent runs further down, because both branches of
        // applyConsent call it.
        consentHelper = new AdManager(getActivity());
        consentHelper.setupBanner(rootView);

        TextView textConnect0 = rootView.findViewById(R.id.text_conn0);
        TextView textConnect1 = rootView.findViewById(R.id.text_conn1);
        TextView textConnect2 = rootView.findViewById(R.id.text_conn2);

        // For example, a networkCountryIso of "xx" gives the text "[xx] Connect".
        String sConnect0 = new StringBuilder("[").
                append(AppConstants.networkCountryIso).append("] Connect").toString();
        textConnect0.setText(sConnect0);
        textConnect1.setText(Double.toString(AppConstants.firstFetchSeconds));
        textConnect2.setText(Double.toString(AppConstants.retryFetchSeconds));

        getActivity();
        LinearLayout linearLayout = rootView.findViewById(R.id.ll_consent);

        consentSwitch = rootView.findViewById(R.id.switch_consent);
        adTypeText = rootView.findViewById(R.id.text_consent_adtype);

        ConsentStatus consentStatus = ConsentInformation.getInstance(getActivity()).getConsentStatus();
        // This runs before the listener is attached on the next statement, so setting the switch's
        // starting state does not fire ConsentSwitchListener.
        applyConsent(consentStatus);

        consentSwitch.setOnCheckedChangeListener(new ConsentSwitchListener(this));

        disclaimerView = rootView.findViewById(R.id.webView1);
        InputStream is;
        try {
            is = getActivity().getAssets().open("disclaimer.html");
            // The buffer is sized from available() and filled with a single read call, then
            // decoded with new String(buffer) using the platform's default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // On API level N (24) and above the page goes through loadDataWithBaseURL with a null
            // base URL; older versions use loadData.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                disclaimerView.loadDataWithBaseURL(null, new String(buffer),
                        "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                disclaimerView.loadData(new String(buffer), "text/html;charset=UTF-8", "UTF-8");
            }
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the view is still returned, with
            // the disclaimer WebView left empty.
            e.printStackTrace();
        }

        return rootView;
    }
}
