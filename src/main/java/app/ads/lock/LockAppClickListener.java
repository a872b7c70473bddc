/*
 * Updates the app-list database through the receiver's DAO, then removes the receiver's overlay
 * view. A failed update is only printed, so the overlay is removed whether or not the row changed.
 */
package app.ads.lock;

import android.view.View;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;
import com.evvito.securesafefolderlock.evnemex.receiver.PackageAddReceiver;

import java.sql.SQLException;

/** Marks the matched package as locked and removes the overlay view. */
public class LockAppClickListener implements View.OnClickListener {
    public final PackageAddReceiver receiver;

    public LockAppClickListener(PackageAddReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        try {
            UpdateBuilder<AppListInfo, Integer> builder =
                    receiver.getDatabaseHelper().getAppListDao().updateBuilder();
            // Every row whose package_name matches is updated, so duplicate rows for one package
            // all become locked. No match leaves the table unchanged.
            builder.where().eq("package_name", receiver.matchedPackageName);
            builder.updateColumnValue("islocked", Boolean.TRUE);
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // This guard keeps removeViewImmediate from being called on a view that is null or not
        // currently shown.
        if (receiver.dialogView != null && receiver.dialogView.isShown()) {
            receiver.windowManager.removeViewImmediate(receiver.dialogView);
        }
    }
}
