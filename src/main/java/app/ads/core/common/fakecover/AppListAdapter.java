/*
 * Adapts a list of installed packages to text rows of the platform's select_dialog_item layout,
 * adding each app's label and icon when the row is drawn.
 */
package app.ads.core.common.fakecover;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The app picker rows of the face-down setting: each installed app's icon and name, in the order
 * of the list the picker's listener reads.
 */
public class AppListAdapter extends ArrayAdapter<PackageInfo> {
    public AppListAdapter(Context context, List<PackageInfo> apps) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent adapter recycles or inflates the row and fills text1 from the item's
        // toString, which the next lines overwrite with the app label.
        TextView row = (TextView) super.getView(position, convertView, parent);
        PackageManager pm = getContext().getPackageManager();
        PackageInfo app = getItem(position);
        row.setText(app.applicationInfo.loadLabel(pm));
        Drawable icon = app.applicationInfo.loadIcon(pm);
        // Icons are scaled to 32 dp: at a density of 3.0 that is 96 px square, with a 48 px gap
        // before the text.
        int size = (int) (32 * getContext().getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
        row.setCompoundDrawables(icon, null, null, null);
        row.setCompoundDrawablePadding(size / 2);
        return row;
    }
}
