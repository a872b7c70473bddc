/*
 * Supplies ViewPager pages, one per Intruder record, each showing the record's photo and a single
 * date-time label. instantiateItem inflates the page, adds it to the container itself and returns
 * that view as the page key. isViewFromObject matches pages by identity, and destroyItem removes
 * the same view, so the three methods depend on each other. A PackageManager looks up each
 * record's app, and failures are only printed.
 */
package app.intruder.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class IntruderPagerAdapter extends PagerAdapter {

    public final Context context;
    /**
     * The page count is read from this list's size on each call.
     */
    public final ArrayList<Intruder> intruders;
    public final PackageManager packageManager;


    public IntruderPagerAdapter(Context context, ArrayList<Intruder> intruders) {
        this.context = context;
        this.intruders = intruders;

        packageManager = context.getPackageManager();
    }

    @Override
    public int getCount() {
        return intruders.size();
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The page is inflated unattached and added to the container below, once it is filled
            // in.
            View convertView = LayoutInflater.from(context).inflate(R.layout.intruder_item, container, false);

            ImageView mImage = convertView.findViewById(R.id.alertImage);
            // With no size override, Glide sizes the image to the ImageView.
            Glide.with(context).load(intruders.get(position).getFilePath())
                    .apply(new RequestOptions().set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).placeholder(R.drawable.ic_logo))
                    .into(mImage);
            Date date = new Date(intruders.get(position).getTime());
            // Date and time share one label, on a 12-hour clock with its AM/PM marker.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy hh:mm:ss a");

            TextView timeText = convertView.findViewById(R.id.timeText);
            // For example, a time of 14:05:09 shows after the date as 02:05:09 PM.
            timeText.setText(sdf.format(date));

            try {
                // A package that is not installed throws NameNotFoundException, which is printed;
                // the page is still returned.
                ApplicationInfo info = packageManager.getApplicationInfo(intruders.get(position).getAppPackageName(), 0);
                info.loadIcon(packageManager);
                info.loadIcon(packageManager);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }



        // The pager does not attach pages itself, so without this call the page stays invisible.
        container.addView(convertView);

        return convertView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object view) {
        // The cast holds because instantiateItem returned the View as the page object.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
