/*
 * Loads a native ad into a drawer row's ad container once posted to that container's queue; the
 * context must be an Activity and the holder a NavDrawerAdapter.NavViewHolder, or the casts in run
 * throw.
 */
package app.lock.fakecover;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.AdLoader;

public class AdManagerRunnable implements Runnable {

    public final Context context;
    public final RecyclerView.ViewHolder holder;

    public AdManagerRunnable(NavDrawerAdapter adapter, Context contextF, RecyclerView.ViewHolder holder) {
        this.context = contextF;
        this.holder = holder;
    }

    @Override
    public void run() {
        AdLoader.loadNativeAd((Activity) context, context.getResources().getString(R.string.native_ad_home_admanger), ((NavDrawerAdapter.NavViewHolder) holder).adContainer);
    }
}
