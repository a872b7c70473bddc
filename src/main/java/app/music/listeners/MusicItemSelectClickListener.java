/*
 * Toggles one music item's selection when its row is clicked, keeping the model's flag and the
 * row's indicator image in step. The adapter's activity supplies the resources for the two
 * drawables.
 */
package app.music.listeners;

import android.view.View;

import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.music.SelectMusicActivity;

public class MusicItemSelectClickListener implements View.OnClickListener {
    public final HideMusic music;
    public final SelectMusicActivity.MusicItemAdapter.ViewHolder holder;
    public final SelectMusicActivity.MusicItemAdapter owner;

    public MusicItemSelectClickListener(SelectMusicActivity.MusicItemAdapter musicItemAdapter, HideMusic hideMusic, SelectMusicActivity.MusicItemAdapter.ViewHolder viewHolder) {
        this.owner = musicItemAdapter;
        this.music = hideMusic;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped first and the image follows the new value. A first click on an
        // unselected item shows the selected drawable, and a second click puts back the
        // transparent one.
        this.music.setSelected(!this.music.isSelected());
        if (this.music.isSelected()) {
            this.holder.image.setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.selected));
        } else {
            this.holder.image.setImageDrawable(this.owner.activity.getResources()
                    .getDrawable(R.drawable.transparent));
        }
    }
}
