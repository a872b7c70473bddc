/*
 * Click handler for a movie album tile. It starts PhotoActivity from the adapter's context,
 * passing a boolean video_file_path extra set to true and the movie's parentDir as parent_dir.
 */
package app.evnemex.views;

import android.content.Intent;
import android.view.View;

import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;

public class HideMovieClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final HideMovie movie;

    public HideMovieClickListener(AlbumAdapter adapter, HideMovie movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.context, PhotoActivity.class);
        // FLAG_ACTIVITY_NO_USER_ACTION stops the activity being left from receiving its
        // onUserLeaveHint callback.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        i.putExtra("video_file_path", true);
        i.putExtra("parent_dir", movie.getParentDir());
        adapter.context.startActivity(i);
    }
}
