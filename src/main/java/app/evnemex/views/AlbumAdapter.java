/*
 * RecyclerView adapter that draws one album tile per entry of either a photo list or a movie list,
 * never both at once. The constructor keeps only one list, and getItemCount and binding both
 * follow that choice. Binding a tile does several things: it sizes the row from the RecyclerView's
 * measured width and loads the entry's thumbnail with Glide. It then queries the database for
 * every stored item sharing the entry's parentDir to show a count, and attaches a click listener
 * built from this adapter and the entry.
 */
package app.evnemex.views;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;

import java.sql.SQLException;
import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Holds the result of the most recent photo folder query made in onBindViewHolder, and is
     * overwritten on each photo bind.
     */
    public     ArrayList<HidePhoto> hidePhotos;
    public ArrayList<HidePhoto> photoList;
    /**
     * Holds the result of the most recent movie folder query made in onBindViewHolder, and is
     * overwritten on each movie bind.
     */
    public     ArrayList<HideMovie> movies;
    public ArrayList<HideMovie> movieList;
    public RecyclerView recyclerView;
    public DatabaseHelper databaseHelper = null;

    public AlbumAdapter(Context context, ArrayList<HidePhoto> photoList, ArrayList<HideMovie> movieList, RecyclerView recyclerView, DatabaseHelper databaseHelper) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        // A null photo list selects movie mode. When both lists are non-null, only the photo list
        // is kept and movieList stays null, so at most one list is ever set.
        if (photoList == null)
            this.movieList = movieList;
        else
            this.photoList = photoList;
        this.recyclerView = recyclerView;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.element_album, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;

        View itemView = albumViewHolder.itemView;
        // Each tile is as tall as one column is wide. For example, a list 1080 pixels wide with 3
        // columns gives rows 360 pixels high.
        int size = recyclerView.getMeasuredWidth() / recyclerView.getResources().getInteger(R.integer.num_columns_albums);
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));

        HidePhoto photo = null;
        HideMovie movie = null;
        // movieList is checked first, which is consistent with the constructor leaving at most one
        // of the two lists non-null.
        if (movieList != null) {
            movie = movieList.get(position);
        } else if (photoList != null) {
            photo = photoList.get(position);
        }

        if (photo != null) {
            albumViewHolder.nameView.setText(photo.getParentDir());
            loadImage(photo.getNewPathUrl(), albumViewHolder.thumbnail);
            String parentDirId = photo.getParentDir();
            try {
                // Gets the count by loading every stored photo row whose parentDir equals this
                // entry's. The cast assumes the DAO returns an ArrayList.
                hidePhotos = (ArrayList<HidePhoto>) databaseHelper.getHidePhotoDao().queryBuilder().where().eq("parentDir", parentDirId).query();
                Log.i("TAG", "gethidePhotos: " + hidePhotos.size());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Only a non-null result sets the count text and the thumbnail's click listener.
            if (hidePhotos != null) {
                albumViewHolder.countView.setText("" + hidePhotos.size());
                albumViewHolder.thumbnail.setOnClickListener(new PhotoOpenClickListener(this, photo));
            }
            // Photo tiles hide the video badge and movie tiles show it. Both branches must set it
            // because holders are recycled across positions.
            albumViewHolder.videoIcon.setVisibility(View.GONE);
        } else if (movie != null) {
            albumViewHolder.videoIcon.setVisibility(View.VISIBLE);
            albumViewHolder.nameView.setText(movie.getParentDir());
            loadImage(movie.getNewPathUrl(), albumViewHolder.thumbnail);
            String parentDirId = movie.getParentDir();
            try {
                // Loads every stored movie row sharing this entry's parentDir, and the list's size
                // becomes the tile's count.
                movies = (ArrayList<HideMovie>) databaseHelper.getHideMovieDao().queryBuilder().where().eq("parentDir", parentDirId).query();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (movies != null) {
                albumViewHolder.countView.setText("" + movies.size());
                albumViewHolder.thumbnail.setOnClickListener(new HideMovieClickListener(this, movie));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Relies on the constructor having kept one non-null list. If both lists were null, this
        // dereferences a null movieList.
        return photoList == null ? movieList.size() : photoList.size();
    }

    /**
     * Looks up the four child views of one element_album tile once, so binding does not search the
     * layout again.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        public final ImageView videoIcon;
        public final ImageView thumbnail;
        public final TextView countView;
        public final TextView nameView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.album_thumbnail);
            countView = itemView.findViewById(R.id.album_count);
            nameView = itemView.findViewById(R.id.album_name);
            videoIcon = itemView.findViewById(R.id.image_video_icon);
        }
    }

    // Loads the image at the given path into the target view.
    public final void loadImage(String url, ImageView target) {
        // centerCrop scales the image to fill the thumbnail and trims the overflow. The request is
        // tied to the adapter's context.
        com.bumptech.glide.Glide.with(context).load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(target);
    }
}
