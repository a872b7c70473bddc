/*
 * Switches the unlock screen's password field back to masked input. It swaps the check and uncheck
 * layouts, sets a text password input type, sets the auth card shape to 0 and moves the cursor to
 * the end.
 */
package app.ads.callbacks;

import android.text.InputType;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import app.ads.helpers.AppLog;

public class HidePasswordClickListener implements View.OnClickListener{

    private final AuthByFingerPrint activity;

    public HidePasswordClickListener(AuthByFingerPrint activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkLayout.setVisibility(View.GONE);
        activity.uncheckLayout.setVisibility(View.VISIBLE);
        // Combining the TYPE_CLASS_TEXT class with the password variation makes the field mask
        // what is typed.
        activity.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.checkAuthCard.setShapeType(0);
        AppLog.placeCursorAtEnd(activity.passwordEdit);
    }
}
