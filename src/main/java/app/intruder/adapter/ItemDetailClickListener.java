/*
 * Opens IntruderDetailActivity for the row at a fixed adapter position, passing the Intruder
 * record and its index as extras.
 */
package app.intruder.adapter;

import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.intruder.IntruderDetailActivity;

public class ItemDetailClickListener implements View.OnClickListener {

  public final IntruderAdapter adapter;

  public final int position;

  public ItemDetailClickListener(IntruderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;

  }

  @Override
  public void onClick(View v) {
    // This guards against a stale position: with 3 items and the last one deleted, the size
    // becomes 2 and position 2 opens nothing.
    if(adapter.items.size() > position) {
      Intent intentFolder = new Intent(adapter.context, IntruderDetailActivity.class);
      // Intruder must be Parcelable or Serializable for putExtra to accept it.
      intentFolder.putExtra("intruderExtra", adapter.items.get(position));
      intentFolder.putExtra("position", position);
      // This flag stops the current activity from getting onUserLeaveHint for this launch.
      intentFolder.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
      adapter.context.startActivity(intentFolder);
    }
  }
}
