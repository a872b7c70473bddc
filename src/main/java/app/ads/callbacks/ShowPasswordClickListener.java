/*
 * Reverses HidePasswordClickListener on the unlock screen. It shows the check layout, hides the
 * uncheck layout, sets the field's input type to the password variation, sets the card shape to 1
 * and moves the cursor to the end.
 */
package app.ads.callbacks;

import android.text.InputType;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import app.ads.helpers.AppLog;

public class ShowPasswordClickListener implements View.OnClickListener {

    private final AuthByFingerPrint activity;

    public ShowPasswordClickListener(AuthByFingerPrint activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.checkLayout.setVisibility(View.VISIBLE);
        activity.uncheckLayout.setVisibility(View.GONE);
        activity.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.checkAuthCard.setShapeType(1);
        AppLog.placeCursorAtEnd(activity.passwordEdit);
    }
}
