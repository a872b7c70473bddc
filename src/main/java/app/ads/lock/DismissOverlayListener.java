/*
 * Click handler that takes the receiver's overlay view off the window manager. It does nothing
 * when that view is null or not shown, so a second tap is harmless.
 */
package app.ads.lock;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.receiver.PackageAddReceiver;

public class DismissOverlayListener implements View.OnClickListener {
    public final PackageAddReceiver receiver;

    public DismissOverlayListener(PackageAddReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        if (receiver.dialogView != null && receiver.dialogView.isShown()) {
            receiver.windowManager.removeViewImmediate(receiver.dialogView);
        }
    }
}
