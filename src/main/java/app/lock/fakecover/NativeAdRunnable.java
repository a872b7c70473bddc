/*
 * Loads a Facebook native ad into a drawer row's NativeAdLayout; NavDrawerAdapter posts it to that
 * layout only when the remote ad type is fb_native, so it runs on the main thread after binding.
 */
package app.lock.fakecover;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.evvito.securesafefolderlock.evnemex.R;

import app.ads.helpers.FacebookAdHelper;
import app.ads.helpers.NativeAdLoadListener;

public class NativeAdRunnable implements Runnable {

    public final Context context;
    public final RecyclerView.ViewHolder holder;

    public NativeAdRunnable(NavDrawerAdapter adapter, Context contextF, RecyclerView.ViewHolder holder) {
        this.context = contextF;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Both casts throw unless the context is an Activity and the holder a NavViewHolder.
        Activity activity = (Activity) context;
        NativeAdLayout nativeAdLayout = ((NavDrawerAdapter.NavViewHolder) holder).nativeAdLayout;
        String adUnitId = FacebookAdHelper.adUnitId;
        // The placement comes from the fb_native_menu string resource; NativeAdLoadListener gets
        // the ad, activity and target layout, and loading starts through the config that attaches
        // it.
        NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_native_menu));
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(nativeAd, activity, nativeAdLayout);
        NativeAd.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig().withAdListener(nativeAdLoadListener).build();
        nativeAd.loadAd(loadAdConfig);
    }
}
