/*
 * Binds the navigation drawer rows: each row shows a NavDrawerItem's title and icon, the app
 * version when the title is "Version Info", and a label on the more-apps entry. Rows at positions
 * 1 and 4 also host a native ad, whose network is chosen by the remote config key native_menu and
 * loaded by one of the ad runnables posted to the row. Taps are dispatched by position alone to
 * share, store page, support email, developer page and FAQ actions, each closing MainActivity's
 * drawer first.
 */
package app.lock.fakecover;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evvito.securesafefolderlock.evnemex.FAQActivity;
import com.evvito.securesafefolderlock.evnemex.MainActivity;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.NavDrawerItem;

import app.ads.helpers.FacebookAdHelper;

import java.util.ArrayList;

public class NavDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; positions in it decide both the ad rows and the click action.
     */
    public final ArrayList<NavDrawerItem> items;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Refreshed on every bind and read by the support email action.
     */
    public String appVersion;
    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind, so onBindViewHolder can
     * read it.
     */
    public FirebaseRemoteConfig remoteConfig;

    public NavDrawerAdapter(ArrayList<NavDrawerItem> drawerItems, Context context) {

        items = drawerItems;

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Compared with a fixed English string, not a resource, so a translated title never shows
        // the version text.
        if (this.items.get(position).getTitle().equals("Version Info")) {
            ((NavViewHolder) holder).versionText.setVisibility(View.VISIBLE);

        } else {
            ((NavViewHolder) holder).versionText.setVisibility(View.GONE);
        }
        Log.e("TAG:Pos:", "onBindViewHolder: " + position);
        try {
            // Reading the version on every bind keeps appVersion set for the click handler; on
            // NameNotFoundException the previous value stays.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (this.items.size() > 0) {
            // Ads load only in rows 1 and 4, whatever items sit there.
            if (position == 1 || position == 4) {
                Context contextF = context;
                // "fb_native" picks NativeAdRunnable on nativeAdLayout, "admob_admanger" picks
                // AdManagerRunnable, "admob" picks AdMobRunnable, and any other value, empty
                // included, picks AdMobFallbackRunnable; each branch shows one container and hides
                // the other.
                String adType = remoteConfig.getString("native_menu");
                if (!adType.equals("fb_native")) {
                    if (!adType.equals("admob_admanger")) {
                        if (!adType.equals("admob")) {
                            ((NavViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                            ((NavViewHolder) holder).nativeAdLayout.setVisibility(View.GONE);

                            ((NavViewHolder) holder).adContainer.post(new AdMobFallbackRunnable(this, contextF, holder));
                        } else {
                            ((NavViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                            ((NavViewHolder) holder).nativeAdLayout.setVisibility(View.GONE);
                            ((NavViewHolder) holder).adContainer.post(new AdMobRunnable(this, contextF, holder));
                        }
                    } else {
                        ((NavViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                        ((NavViewHolder) holder).nativeAdLayout.setVisibility(View.GONE);
                        ((NavViewHolder) holder).adContainer.post(new AdManagerRunnable(this, contextF, holder));
                    }
                } else {
                    ((NavViewHolder) holder).adContainer.setVisibility(View.GONE);
                    ((NavViewHolder) holder).nativeAdLayout.setVisibility(View.VISIBLE);
                    ((NavViewHolder) holder).nativeAdLayout.post(new NativeAdRunnable(this, contextF, holder));
                }
            }
            // Title, icon and version text are set on every row; any exception here is only
            // logged.
            try {
                ((NavViewHolder) holder).titleText.setText(this
                        .items.get(position)
                        .getTitle());
                ((NavViewHolder) holder).iconView.setImageResource(this.items
                        .get(position).getImg());
                ((NavViewHolder) holder).versionText.setText(appVersion);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // Read back from titleText after it was set above, so the label follows the item now
        // bound.
        if (((NavViewHolder) holder).titleText.getText().toString().equals(context.getString(R.string.more_apps))) {
            ((NavViewHolder) holder).moreAppsLabel.setVisibility(View.VISIBLE);
        } else
            ((NavViewHolder) holder).moreAppsLabel.setVisibility(View.GONE);
        // A new listener is attached on each bind and captures position, so the action depends on
        // the row's index at bind time.
        Log.i("TAG", "onClick: " + position);
        ((NavViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i("TAG", "onClick: " + position);
                // Index mapping: 0 shares the app, 1 opens this app's store page, 2 sends a
                // support email, 3 opens the developer's store page, 4 opens FAQActivity;
                // reordering the items list changes what each row does.
                switch (position) {
                    case 0:
                        if (MainActivity.drawer != null && MainActivity.drawer.isDrawerOpen(Gravity.START)) {
                            MainActivity.drawer.closeDrawer(Gravity.START);
                        }
                        // Plain-text share of the app name with a store link built from this
                        // package name.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(
                                Intent.EXTRA_TEXT,
                                "Hey, I am using this amazing app"
                                        + context.getResources().getString(
                                        R.string.app_name)
                                        + " download this app at:" + '\n'
                                        + Uri.parse("http://play.google.com/store/apps/details?id="
                                        + context.getPackageName()));

                        intent.setType("text/plain");
                        ((Activity) context).startActivity(intent);
                        break;

                    case 1:
                        if (MainActivity.drawer != null && MainActivity.drawer.isDrawerOpen(Gravity.START)) {
                            MainActivity.drawer.closeDrawer(Gravity.START);
                        }
                        // Tries the market scheme first; when no app handles it,
                        // ActivityNotFoundException falls back to the web store page for the same
                        // package.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // These flags open the store as a separate document task and keep it out
                        // of the history stack.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                        break;
                    case 2:
                        if (MainActivity.drawer != null && MainActivity.drawer.isDrawerOpen(Gravity.START)) {
                            MainActivity.drawer.closeDrawer(Gravity.START);
                        }


                        // The mail body carries device model, SDK level, appVersion and package
                        // name so support can identify the install.
                        int Phone_version = Build.VERSION.SDK_INT;
                        Intent mailIntent = new Intent(Intent.ACTION_SEND);
                        mailIntent.setType("message/rfc822");
                        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@developer.example"});
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                        mailIntent.putExtra(Intent.EXTRA_TEXT, "Model: " + Build.MODEL + "\n Phone version: " + Phone_version + "\n Version: " + appVersion + "\nPakage :" + context.getPackageName());

                        try {
                            ((Activity) context).startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                        } catch (ActivityNotFoundException ex) {

                        }

                        break;


                    case 3:
                        if (MainActivity.drawer != null && MainActivity.drawer.isDrawerOpen(Gravity.START)) {
                            MainActivity.drawer.closeDrawer(Gravity.START);
                        }
                        // Opens the developer's listing with the same flags as the store page
                        // case.
                        Uri uri2 = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                        Intent goToMarket_more = new Intent(Intent.ACTION_VIEW, uri2);
                        goToMarket_more.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            context.startActivity(goToMarket_more);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                        }
                        break;
                    case 4:
                        if (MainActivity.drawer != null && MainActivity.drawer.isDrawerOpen(Gravity.START)) {
                            MainActivity.drawer.closeDrawer(Gravity.START);
                        }
                        // FAQActivity is started through the adapter's context after the drawer
                        // closes.
                        context.startActivity(new Intent(context, FAQActivity.class));
                        break;


                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        Activity contextF = (Activity) parent.getContext();
        remoteConfig = FacebookAdHelper.getRemoteConfig();
        return new NavViewHolder(v);
    }

    /**
     * Holds every view a drawer row may show; adContainer and nativeAdLayout both exist in each
     * row, and binding toggles which one is visible.
     */
    public class NavViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public TextView versionText, titleText;
        public FrameLayout adContainer;

        public TextView moreAppsLabel;
        public NativeAdLayout nativeAdLayout;

        public NavViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_title);
            moreAppsLabel = itemView.findViewById(R.id.txt);
            iconView = itemView.findViewById(R.id.img_icon);
            versionText = itemView.findViewById(R.id.txt_version_info);
            RelativeLayout layout = itemView.findViewById(R.id.layout_drawer_item);
            adContainer = itemView.findViewById(R.id.framcommon5);
            nativeAdLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }
}
