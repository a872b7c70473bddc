/*
 * Supplies the pages of a ViewPager that lists fake lock covers, one page per entry of pageTitles,
 * each with a rank label, a cover image and an on/off switch. Each switch shows whether its page
 * matches the one-based cover number stored in preferences, which defaults to 3 when nothing is
 * stored. Switching a page on opens FakeLockCoverActivity for a result on the first two pages, or
 * stores cover 3 directly on the third. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page, so the switches are re-read from preferences.
 * rankNames and coverImageIds are indexed by the same position and must be at least as long as
 * pageTitles.
 */
package app.lock.fakecover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.helpers.ActivityHelper;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.appLock.FakeLockCoverActivity;

public class FakeCoverPagerAdapter extends PagerAdapter {
    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * Only its length is read here: getCount returns it, so it decides how many pages exist.
     */
    public String[] pageTitles;
    /**
     * Drawable resource ids, one per page position.
     */
    public int[] coverImageIds;
    public String[] rankNames;
    /**
     * Holds the stored cover selection that each switch is compared against and that page 2
     * writes.
     */
    public ActivityHelper prefs;

    public FakeCoverPagerAdapter(Context context, String[] pageTitles, String[] rankNames, int[] coverImageIds) {
        this.context = context;
        this.pageTitles = pageTitles;
        this.rankNames = rankNames;
        this.coverImageIds = coverImageIds;
        this.prefs = new ActivityHelper(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so this cast holds only while the
        // inflated item layout's root is a RelativeLayout.
        RelativeLayout contentLayout = (RelativeLayout) object;
        ViewPager vp = (ViewPager) container;
        vp.removeView(contentLayout);
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison, because instantiateItem returns the page view itself as the key
        // object.
        return view == (RelativeLayout) object;
    }

    // This is the method responsible to set/populate the UI views with data/elements
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The inflater is fetched again on every call and stored in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the pager explicitly below, before it
        // is returned.
        View itemView = layoutInflater.inflate(R.layout.view_pager_item_layout, container, false);

        TextView txtRank = itemView.findViewById(R.id.text_rank);

        ImageView imageCover = itemView.findViewById(R.id.image_fake_cover);

        SwitchCompat switchCompat = itemView.findViewById(R.id.switch_on_off);
        switchCompat.setText("");
        txtRank.setText(rankNames[position]);
        switchCompat.setText("");

        // The stored cover selection is one-based
        if (prefs.getInt(R.string.pref_is_fake_cover_selected, 3) == position + 1) {
            Log.i("TAG", "instantiateItem: " + prefs.getInt(R.string.pref_is_fake_cover_selected, 3));
            // Example: with the default of 3, position 2 (the third page) matches 2 + 1 and is
            // checked, while positions 0 and 1 fall to the else branch.
            switchCompat.setChecked(true);
            switchCompat.setText("");
        } else {
            Log.i("TAG", "instantiateItem: else " + prefs.getInt(R.string.pref_is_fake_cover_selected, 3));

            switchCompat.setChecked(false);
            switchCompat.setText("");
        }

        // The listener is attached after setChecked, so the initial state set above does not
        // trigger it.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during a user touch, so programmatic setChecked calls are
                // ignored here.
                if (buttonView.isPressed()) {
                    // Switching a page off does nothing; the stored selection stays as it was.
                    if (isChecked) {
                        switch (position) {
                            case (0): {
                                // Pages 0 and 1 defer the choice to FakeLockCoverActivity, passing
                                // the position and request code 1200. The cast requires the
                                // adapter's context to be an Activity.
                                Intent intent = new Intent(context, FakeLockCoverActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                intent.putExtra("POSITION", position);
                                ((Activity) context).startActivityForResult(intent, 1200);
                            }
                            break;
                            case (1): {
                                Intent intent = new Intent(context, FakeLockCoverActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                                intent.putExtra("POSITION", position);
                                ((Activity) context).startActivityForResult(intent, 1200);
                                break;
                            }
                            case (2): {
                                // Page 2 needs no extra screen: it stores its one-based number 3
                                // at once, and apply writes it asynchronously.
                                prefs.putInt(R.string.pref_is_fake_cover_selected, 3).apply();
                                // Rebuilds all pages, through POSITION_NONE, so the previously
                                // checked switch is shown off.
                                notifyDataSetChanged();
                                break;
                            }
                            // Positions above 2 have no action.
                            default:
                                break;
                        }
                    }
                }
            }
        });
        imageCover.setImageResource(coverImageIds[position]);
        ViewPager vp = (ViewPager) container;
        // The view must be added by hand since it was inflated without attaching. The same view is
        // returned as the key that destroyItem later removes.
        vp.addView(itemView);
        return itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes the pager destroy and re-instantiate all pages on
        // each notifyDataSetChanged.
        return POSITION_NONE;
    }
}
