/*
 * Static helpers that screens call during setup: logging a flag, reading and positioning EditText
 * input, and building and showing the app's dialogs. Dialog helpers work in two steps, build then
 * show, so the caller can set texts and listeners in between; showCentered and showHelpDialog both
 * give the window a transparent background before showing it.
 */
package app.ads.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvito.securesafefolderlock.evnemex.R;

/**
 * Small shared helpers: debug logging, edit-text and window set-up.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logBoolean(String message, boolean value, String tag) {
        // The value is appended straight to the message, so ("locked: ", true) logs "locked: true"
        // at debug level.
        Log.d(tag, message + value);
    }

    /** Loads a native ad of the given unit into the frame and returns the unit for the next frame. */
    public static String loadNativeAndGetString(Activity activity, String adUnitId, FrameLayout frame, int nextAdUnitRes) {
        // The ad loads asynchronously, so the next unit id is returned before this frame is
        // filled.
        AdLoader.loadNativeAd(activity, adUnitId, frame);
        return activity.getString(nextAdUnitRes);
    }

    public static boolean isEmpty(EditText editText) {
        // Trimming makes a field holding only spaces count as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static void placeCursorAtEnd(EditText editText) {
        // Setting the selection at the text length puts the cursor after the last character.
        editText.setSelection(editText.getText().length());
    }

    public static void configurePasswordInput(EditText editText) {
        // The password variation masks the characters; the cursor then moves to the end so typing
        // continues after any existing text.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        placeCursorAtEnd(editText);
    }

    public static void setWindowBackground(int color, Window window) {
        // A color of 0 is fully transparent, so only the dialog's own layout is visible, without
        // the default window background.
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /** A screen's help dialog: faq_alert_yout (select, search, start and stop rows hidden by default) with the rows that do not apply to the screen hidden. */
    public static Dialog helpDialog(Activity activity, int... hiddenRows) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.faq_alert_yout);
        for (int row : hiddenRows) {
            // Every id given must exist in faq_alert_yout: findViewById returns null for any other
            // id, and the call then throws.
            dialog.findViewById(row).setVisibility(View.GONE);
        }
        return dialog;
    }

    /** The app's alert (alert_dialog_main) with its title and message; the caller sets text_ok's and text_close's listeners. */
    public static View alertLayout(Activity activity, CharSequence title, CharSequence message) {
        View layout = activity.getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
        ((TextView) layout.findViewById(R.id.text_title)).setText(title);
        ((TextView) layout.findViewById(R.id.text_data)).setText(message);
        return layout;
    }

    /** Shows a dialog in the middle of the screen on a see-through window. */
    public static void showCentered(Dialog dialog) {
        setWindowBackground(0, dialog.getWindow());
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /** Shows a help dialog from helpDialog once its texts are set: the close button, a cancelable, see-through window. */
    public static void showHelpDialog(Dialog dialog, View.OnClickListener closeListener) {
        dialog.findViewById(R.id.close).setOnClickListener(closeListener);
        dialog.setCancelable(true);
        setDialogWindow(0, dialog.getWindow(), dialog);
    }

    /** The options menu of a screen that only offers its help: vault_switch_menu without the delete item. */
    public static void helpMenu(Activity activity, Menu menu) {
        activity.getMenuInflater().inflate(R.menu.vault_switch_menu, menu);
        menu.findItem(R.id.action_delete).setVisible(false);
    }

    public static void setDialogWindow(int color, Window window, Dialog dialog) {
        setWindowBackground(color, window);
        dialog.show();
    }

    public static View inflate(ViewGroup parent, int layoutRes) {
        // Inflating with the parent but attachToRoot false gives the view its parent's layout
        // params without adding it, as adapters need for their rows.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public static void setupTitleBar(AppCompatActivity activity, int titleRes, android.content.Context context) {
        // The title string is resolved from the given context, and setupToolbar does the rest.
        FacebookAdHelper.setupToolbar(activity, context.getString(titleRes));
    }
}
