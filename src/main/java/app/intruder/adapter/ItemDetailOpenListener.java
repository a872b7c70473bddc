package app.intruder.adapter;

import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.intruder.IntruderDetailActivity;

/**
 * Same launch as ItemDetailClickListener, attached to the thumbnail image instead of the whole
 * row.
 */
public class ItemDetailOpenListener implements View.OnClickListener {

  public final IntruderAdapter adapter;

  public final int position;

  public ItemDetailOpenListener(IntruderAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Skips the launch when the captured position is no longer inside the list.
    if(adapter.items.size() > position) {
      Intent intentFolder = new Intent(this.adapter.context, IntruderDetailActivity.class);
      intentFolder.putExtra("intruderExtra", adapter.items.get(position));
      intentFolder.putExtra("position", position);
      intentFolder.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
      this.adapter.context.startActivity(intentFolder);
    }
  }
}
