/*
 * Click listener for an AlbumAdapter item that opens PhotoActivity from the adapter's context,
 * passing the tapped photo's parent directory as "parent_dir".
 */
package app.evnemex.views;

import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;

public class PhotoOpenClickListener implements View.OnClickListener {
    public final AlbumAdapter owner;
    public final HidePhoto photo;

    public PhotoOpenClickListener(AlbumAdapter albumAdapter, HidePhoto photo) {
        this.owner = albumAdapter;
        this.photo = photo;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, PhotoActivity.class);
        // FLAG_ACTIVITY_NO_USER_ACTION keeps this launch from counting as the user leaving, so the
        // current activity gets no onUserLeaveHint.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // The value stored under this key is a boolean true, not a path; the folder travels in
        // parent_dir.
        intent.putExtra("image_file_path", true);
        intent.putExtra("parent_dir", this.photo.getParentDir());
        this.owner.context.startActivity(intent);
    }
}
