/*
 * Opens a confirmation dialog for deleting one intruder record from IntruderAdapter's list.
 * onClick inflates the shared alert layout, fills in the title and message, and wires the OK and
 * Close buttons. It then creates and shows the dialog, storing it in adapter.deleteDialog so both
 * buttons can dismiss it. Confirming deletes the row through the adapter's DAO, deletes the photo
 * file, drops the list entry and notifies the RecyclerView. Once the list is empty, it asks
 * IntruderActivity to show its empty view.
 */
package app.intruder.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ads.helpers.AppLog;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.intruder.IntruderActivity;

import java.sql.SQLException;

public class DeleteDialogClickListener implements View.OnClickListener {

  public final IntruderAdapter adapter;

  /**
   * Adapter index captured when the row was bound; OK uses it unchanged when pressed.
   */
  public final int position;

  public DeleteDialogClickListener(IntruderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.adapter.context);
    // The adapter's context is cast to Activity to reach its inflater, so the adapter must be
    // built with an Activity; the root is null because the dialog supplies the parent.
    @SuppressLint("InflateParams") View layout = ((Activity) this.adapter.context).getLayoutInflater().inflate(R.layout.alert_dialog_main, null);
    dialogBuilder.setView(layout);

    TextView txtDialogTitle = layout.findViewById(R.id.text_title);
    TextView textOk = layout.findViewById(R.id.text_ok);
    TextView textClose = layout.findViewById(R.id.text_close);
    TextView textData = layout.findViewById(R.id.text_data);

    txtDialogTitle.setText(this.adapter.context.getResources().getString(R.string.delete_intruder));
    textData.setText(this.adapter.context.getResources().getString(R.string.delete_datas));

    textOk.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                try {
                  // With a null list nothing is deleted and the dialog stays open.
                  if (adapter.items != null) {
                    adapter.deleteDialog.dismiss();
                    // delete the selected item and its photo, and refresh the list adapter
                    adapter.intruderDao.delete(adapter.items.get(position));
                    // The entry must still be in the list here, so its path is read before the
                    // removal below; File.delete returns false rather than throwing when the file
                    // is absent.
                    new java.io.File(adapter.items.get(position).getFilePath()).delete();
                    adapter.items.remove(position);
                    // notifyItemRemoved animates the one row; notifyDataSetChanged then rebinds
                    // every row, so the positions captured by the other rows' listeners match the
                    // shortened list.
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    // For example, with one entry left, the size drops to 0 and the adapter's
                    // context, which must be an IntruderActivity, switches to its empty view.
                    if(adapter.items.size() == 0) {
                      IntruderActivity activity = (IntruderActivity) adapter.context;
                      activity.showEmptyView();
                    }
                  }
                } catch (SQLException sqlException) {
                  sqlException.printStackTrace();
                } catch (Exception exception) {
                  exception.printStackTrace();
                }
              }
            });

    textClose.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                // Cancelling rebinds the list before closing the dialog.
                adapter.notifyDataSetChanged();
                adapter.deleteDialog.dismiss();
              }
            });

    // create the dialog
    adapter.deleteDialog = dialogBuilder.create();
    // The button handlers read adapter.deleteDialog only when clicked, so it must be assigned
    // before they run. It is not cancelable, so back presses and outside taps do not close it.
    adapter.deleteDialog.setCancelable(false);

    Window window = adapter.deleteDialog.getWindow();
    AppLog.setWindowBackground(0, window);
    // The dialog window is centred on screen.
    adapter.deleteDialog.getWindow().setGravity(Gravity.CENTER);

    // display dialog
    adapter.deleteDialog.show();
  }
}
