/*
 * Grid adapter that shows thumbnails for hidden photos or for hidden movies, whichever list the
 * constructor keeps, and tracks which items are picked. Binding loads each thumbnail with Glide,
 * sets the cell height to the grid width divided by num_columns_images, and styles the cell
 * selected or cleared according to selectedPhotos or selectedMovies. A long press turns on
 * tap-to-select; after that, taps go to updateSelection, which edits the selection list and
 * rebinds. Without it, a tap opens PhotosPagerActivity or MoviePlayerActivity for a result.
 * selectItem, clearItem and refreshToolbar show or hide the host PhotoActivity's selectionToolbar,
 * so the context must be a PhotoActivity.
 */
package app.evnemex.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotoActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.PhotosPagerActivity;
import com.evvito.securesafefolderlock.evnemex.photoVallet.moviePlayerHelper.MoviePlayerActivity;

import java.util.ArrayList;

public class PhotoThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Set to true by a long press; selectItem and clearItem change the toolbar directly only while
     * this is true.
     */
    public Boolean selectionActive = Boolean.FALSE;
    public final Context context;
    /**
     * The constructor fills at most one of photos and movies, and the other stays null; the
     * methods branch on which one is set to tell photo mode from movie mode.
     */
    public ArrayList<HidePhoto> photos;
    public ArrayList<HideMovie> movies;
    /**
     * These hold items taken from photos or movies and are checked with contains and remove, so
     * the equals method of HidePhoto and HideMovie decides membership.
     */
    public ArrayList<HidePhoto> selectedPhotos = new ArrayList();
    public ArrayList<HideMovie> selectedMovies = new ArrayList();
    /**
     * Set to the position passed to the latest updateSelection call, by whichever branch of its
     * closing check runs.
     */
    public int lastPosition;
    /**
     * Holder most recently bound in onBindViewHolder. The click handlers pass their own holder to
     * updateSelection.
     */
    public ThumbnailViewHolder lastHolder;
    /**
     * Once true, a plain tap toggles selection instead of opening the item; only the long-press
     * listener sets it.
     */
    public Boolean clickSelectMode = Boolean.FALSE;
    /**
     * Starts true and is cleared by clearItem on any unselected bind. updateSelection sets it
     * again when the selection list is as long as the full list. While it is true, the next select
     * copies the whole list instead of adding one item.
     */
    public Boolean allSelected = Boolean.TRUE;
    /**
     * The grid this adapter fills; its measured width sizes the cells and its context inflates
     * them.
     */
    public final RecyclerView recyclerView;
    /**
     * The check-mark drawable shown on selected cells.
     */
    public final Drawable checkedDrawable;


    public PhotoThumbnailAdapter(Context context, ArrayList<HidePhoto> photos, ArrayList<HideMovie> movies, RecyclerView recyclerView) {
        this.context = context;
        // Movies take precedence: when movies is non-null, the photos argument is ignored and
        // photos stays null.
        if (movies != null) {
            this.movies = movies;
        } else {
            this.photos = photos;
        }
        this.recyclerView = recyclerView;
        Drawable drawable = context.getResources().getDrawable(R.drawable.selected, null);
        // DrawableCompat.wrap gives a tint-able drawable; a null drawable is stored as it is.
        this.checkedDrawable = drawable != null ? androidx.core.graphics.drawable.DrawableCompat.wrap(drawable) : drawable;
    }

    /**
     * Counts photos if that list is set, otherwise movies, and returns 0 when neither list was
     * given.
     */
    public int getItemCount() {
        if (this.photos != null) {
            return this.photos.size();
        }
        if (this.movies != null) {
            return this.movies.size();
        }
        return 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        // Stored before anything else, so the allSelected block at the end acts on this same
        // holder.
        this.lastHolder = thumbnailViewHolder;
        View view = thumbnailViewHolder.itemView;
        // Width -1 is MATCH_PARENT, and the height is the grid width over the column count; for
        // example, 1080 px over 3 columns gives 360 px cells. Before the grid has been measured,
        // its width is 0, so the cells get zero height.
        view.setLayoutParams(new AbsListView.LayoutParams(-1, this.recyclerView.getMeasuredWidth() / this.recyclerView.getResources().getInteger(R.integer.num_columns_images)));
        Log.d("PHOTOTHUMB12", "onBindViewHolder: ");
        if (this.movies != null) {
            Log.d("PHOTOTHUMB11", "onBindViewHolder: ");
            loadThumbnail(thumbnailViewHolder, this.movies.get(position).getNewPathUrl());
            // Movie cells show a play icon over the frame. Photo cells hide it explicitly, because
            // a recycled holder may still have it visible.
            ImageView imageView = thumbnailViewHolder.videoIcon;
            imageView.setImageDrawable(imageView.getContext().getDrawable(R.drawable.ic_playvideo));
            thumbnailViewHolder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            if (this.photos != null) {
                loadThumbnail(thumbnailViewHolder, this.photos.get(position).getNewPathUrl());
                thumbnailViewHolder.videoIcon.setVisibility(View.GONE);
            }
        }
        // Restyles the cell from the selection lists, because a recycled holder may have been
        // styled for another item.
        if (this.movies != null) {
            Log.d("PHOTOTHUMB13", "onBindViewHolder: ");
            if (this.selectedMovies.contains(this.movies.get(position))) {
                selectItem(thumbnailViewHolder);
            } else {
                clearItem(thumbnailViewHolder);
            }
        } else {
            if (this.photos != null) {
                if (this.selectedPhotos.contains(this.photos.get(position))) {
                    selectItem(thumbnailViewHolder);
                } else {
                    clearItem(thumbnailViewHolder);
                }
            }
        }
        // When allSelected is set, a selected cell gets the check drawable again. In movie mode
        // the method returns here whether or not the movie is selected.
        if (this.allSelected.booleanValue()) {
            if (this.movies != null) {
                Log.d("PHOTOTHUMB14", "onBindViewHolder: ");
                if (this.selectedMovies.contains(this.movies.get(position))) {
                    selectItem(this.lastHolder);
                    this.lastHolder.check.setImageDrawable(this.checkedDrawable);
                    return;
                }
                return;
            }
            if (this.photos != null && this.selectedPhotos.contains(this.photos.get(position))) {
                selectItem(this.lastHolder);
                this.lastHolder.check.setImageDrawable(this.checkedDrawable);
            }
        }
    }

    /**
     * Inflates element_photo with the grid's context and does not attach it, because RecyclerView
     * adds the view itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThumbnailViewHolder(LayoutInflater.from(this.recyclerView.getContext()).inflate(R.layout.element_photo, viewGroup, false));
    }

    /**
     * Holds one cell's thumbnail, check mark and video icon, plus its own selected flag, which
     * updateSelection reads to decide between adding and removing.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView check;
        public final ImageView videoIcon;
        /**
         * Follows the cell's look; only selectItem and clearItem change it.
         */
        public Boolean selected = Boolean.FALSE;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.image_thumbnail);
            this.check = view.findViewById(R.id.image_check);
            this.videoIcon = view.findViewById(R.id.image_video_icon);
            this.thumbnail.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    // In tap-to-select mode, a tap toggles only positions inside the current list,
                    // so NO_POSITION (-1), returned for a holder that is no longer bound, is
                    // ignored.
                    if (clickSelectMode) {
                        if (getAdapterPosition() >= 0 && getAdapterPosition() < (photos != null ? photos.size() : movies.size())) {
                            updateSelection(ThumbnailViewHolder.this, getAdapterPosition());
                            return;
                        }
                        return;
                    }
                    Log.e("PhotoThumbnailAdapter", "onClick: " + getSelectedCount());
                    // Photos open the pager at the tapped position with request code 1250, which
                    // lets PhotoActivity's onActivityResult tell this result apart.
                    if (photos != null) {
                        Intent intent = new Intent(context, PhotosPagerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                        intent.putExtra("image_file_path", photos.get(getAdapterPosition()).getParentDir());
                        intent.putExtra("position", getAdapterPosition());
                        ((PhotoActivity) context).startActivityForResult(intent, 1250);
                        return;
                    }
                    // Movies open the player with request code 5550 and pass the HideMovie itself
                    // as the "uri" extra, so that type must be Parcelable or Serializable.
                    Intent intent2 = new Intent(context, MoviePlayerActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    intent2.putExtra("position", getAdapterPosition());
                    intent2.putExtra("video_file_path", movies.get(getAdapterPosition()).getParentDir());
                    intent2.putExtra("uri", movies.get(getAdapterPosition()));
                    ((PhotoActivity) context).startActivityForResult(intent2, 5550);
                    Log.e("TAG111:", "onClick: groupByhideMovies" + movies.get(getAdapterPosition()));
                    Log.e("TAG111:", "onClick: " + getAdapterPosition());
                }
            });
            // A long press on the thumbnail (which takes the cell's touches) turns on
            // selectionActive and tap-to-select before toggling. Returning true consumes it, so no
            // tap follows that would toggle the item back.
            this.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    selectionActive = Boolean.TRUE;
                    clickSelectMode = Boolean.TRUE;
                    updateSelection(ThumbnailViewHolder.this, getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * Glide loads the path asynchronously, centre-cropped to fill the cell, and a new load into
     * the same ImageView replaces any earlier one when a holder is recycled.
     */
    public final void loadThumbnail(ThumbnailViewHolder thumbnailViewHolder, String path) {
        com.bumptech.glide.Glide.with(this.context).load(path)
                .apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(thumbnailViewHolder.thumbnail);
    }

    /**
     * Resets a cell to the unselected look: no padding, no tint and no check mark.
     */
    public final void clearItem(ThumbnailViewHolder thumbnailViewHolder) {
        thumbnailViewHolder.itemView.setPadding(0, 0, 0, 0);
        thumbnailViewHolder.thumbnail.setColorFilter(0);
        thumbnailViewHolder.check.setImageDrawable(null);
        if (this.selectionActive.booleanValue()) {
            ((PhotoActivity) this.context).selectionToolbar.setVisibility(View.GONE);
        }
        // One unselected bind is enough to turn off select-all copying in updateSelection.
        this.allSelected = Boolean.FALSE;
        thumbnailViewHolder.selected = Boolean.FALSE;
        // This runs last, so its count-based choice wins over the GONE set above; for example,
        // with 3 photos still selected, the toolbar stays visible.
        refreshToolbar();
    }

    /**
     * Insets the image by image_checked_padding on every side, shows the check mark and tints the
     * thumbnail with color_overlay.
     */
    public final void selectItem(ThumbnailViewHolder thumbnailViewHolder) {
        int dimensionPixelSize = this.recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.image_checked_padding);
        thumbnailViewHolder.itemView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        thumbnailViewHolder.check.setImageDrawable(this.checkedDrawable);
        if (this.selectionActive.booleanValue()) {
            ((PhotoActivity) this.context).selectionToolbar.setVisibility(View.VISIBLE);
        }
        thumbnailViewHolder.thumbnail.setColorFilter(androidx.core.content.res.ResourcesCompat.getColor(this.context.getResources(), R.color.color_overlay, null));
        thumbnailViewHolder.selected = Boolean.TRUE;
        // The toolbar ends up decided by the selection count, not only by the VISIBLE set above.
        refreshToolbar();
    }

    /**
     * Shows the selection toolbar when the active mode's list has at least one selected item and
     * hides it otherwise. A null photos list means movie mode, so 2 selected movies make it
     * VISIBLE and 0 make it GONE.
     */
    public final void refreshToolbar() {
        if (this.photos == null) {
            if (this.selectedMovies.size() <= 0) {
                ((PhotoActivity) this.context).selectionToolbar.setVisibility(View.GONE);
            } else {
                ((PhotoActivity) this.context).selectionToolbar.setVisibility(View.VISIBLE);
            }
        } else if (this.selectedPhotos.size() <= 0) {
            ((PhotoActivity) this.context).selectionToolbar.setVisibility(View.GONE);
        } else {
            ((PhotoActivity) this.context).selectionToolbar.setVisibility(View.VISIBLE);
        }
    }

    // Toggles the item at the given position; while allSelected is set, selecting copies the whole list.
    public final void updateSelection(ThumbnailViewHolder thumbnailViewHolder, int position) {
        // An unselected holder means add. If allSelected is set, the whole list is copied;
        // otherwise the one item is added and the cell is restyled.
        if (!thumbnailViewHolder.selected) {
            if (this.photos == null) {
                if (this.allSelected.booleanValue()) {
                    // Only the list is replaced here; the cells pick up the new selection when
                    // they are next bound.
                    this.selectedMovies = new ArrayList(this.movies);
                } else {
                    try {
                        // A position outside the list throws before anything is added, and the
                        // catch swallows it, so only the flag checks at the end run.
                        this.selectedMovies.add(this.movies.get(position));
                        selectItem(thumbnailViewHolder);
                    } catch (IndexOutOfBoundsException unused) {
                    }
                }
            } else {
                if (this.allSelected.booleanValue()) {
                    this.selectedPhotos = new ArrayList(this.photos);
                } else {
                    try {
                        this.selectedPhotos.add(this.photos.get(position));
                        selectItem(thumbnailViewHolder);
                    } catch (IndexOutOfBoundsException unused2) {
                    }
                }
                // Rebinds every cell, so each one is restyled from selectedPhotos.
                notifyDataSetChanged();
            }
        } else {
            // A selected holder means remove. The item is dropped from its list, which does
            // nothing if it was not there, and then the grid is rebound.
            try {
                if (this.photos != null) {
                    if (position >= 0 || position < this.photos.size()) {
                        this.selectedPhotos.remove(this.photos.get(position));
                    }
                } else if (position >= 0 || position < this.movies.size()) {
                    this.selectedMovies.remove(this.movies.get(position));
                }
                notifyDataSetChanged();
            } catch (IndexOutOfBoundsException unused3) {
            }
        }
        // Select-all is worked out again from the sizes: 5 of 5 photos selected sets allSelected,
        // and 4 of 5 clears it in the else branch below.
        if (this.selectedPhotos != null && this.selectedPhotos.size() != 0) {
            if (this.photos != null && this.photos.size() != 0 && this.selectedPhotos.size() == this.photos.size()) {
                this.allSelected = Boolean.TRUE;
                this.lastPosition = position;
            }
        }
        // In movie mode, selecting every movie sets allSelected; any other count falls to the else
        // branch, which clears it because photos is null.
        if (this.selectedMovies != null && this.selectedMovies.size() != 0 && this.movies.size() != 0 && this.movies != null && this.selectedMovies.size() == this.movies.size()) {
            this.lastPosition = position;
            this.allSelected = Boolean.TRUE;
        } else if (this.photos == null || this.selectedPhotos.size() != this.photos.size()) {
            // Not when every photo is selected: the photo check above has set it.
            this.lastPosition = position;
            this.allSelected = Boolean.FALSE;
        }
    }

    /**
     * Returns the size of the active mode's selection list, or 0 when the adapter holds neither
     * list; it is logged on each tap that opens an item.
     */
    public int getSelectedCount() {
        if (this.photos != null) {
            return this.selectedPhotos.size();
        }
        return this.movies != null ? this.selectedMovies.size() : 0;
    }
}
