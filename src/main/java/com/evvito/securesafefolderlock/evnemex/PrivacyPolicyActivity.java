/*
 * Shows the app's privacy policy text under a toolbar, justified between words on Android 8.0 and
 * later.
 */
package com.evvito.securesafefolderlock.evnemex;

import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.widget.TextView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.FacebookAdHelper;

import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

public class PrivacyPolicyActivity extends FaceDownDetectActivity {
    public TextView privacyPolicyTxt;

    /**
     * Back and pause add nothing beyond the inherited FaceDownDetectActivity behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AuthByFingerPrint.applyStatusBarColor(this);
        setContentView(R.layout.activity_privacy_policy);
        FacebookAdHelper.setupToolbar(this,"Privacy Policy");

        privacyPolicyTxt = findViewById(R.id.text_view_privacy_policy);
        privacyPolicyTxt.setText(R.string.info_privacy_policy);
        // setJustificationMode exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            privacyPolicyTxt.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
