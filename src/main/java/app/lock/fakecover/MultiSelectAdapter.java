/*
 * Binds a list of AppListInfo rows to items with a checkbox and an icon, and keeps two separate
 * states. The first is each app's isLocked flag, which the checkbox writes to memory and to the
 * database through setLocked. The second is a selection of package names, which selectItem toggles
 * and onBindViewHolder paints grey. Selection is keyed by package name rather than by position, so
 * a rebound row keeps its highlight.
 */
package app.lock.fakecover;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.stmt.UpdateBuilder;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every app of the AppListInfo table with its lock box; ticking writes "islocked". A long press
 * starts selecting (ItemLongClickListener), then taps add or remove apps (ItemClickListener).
 */
public class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.ItemHolder> {
    public final Context context;
    public final DatabaseHelper databaseHelper;
    public List<AppListInfo> apps;
    /**
     * In this class it is only ever set false, here and in selectItem once the selection empties.
     */
    public Boolean multiSelect = Boolean.FALSE;
    public Boolean pendingSelect = Boolean.FALSE;
    /**
     * Each package name appears at most once, because selectItem adds a name only when removing it
     * failed.
     */
    public ArrayList<String> selectedItems = new ArrayList<String>();

    public MultiSelectAdapter(Context context, DatabaseHelper databaseHelper, List<AppListInfo> apps) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.apps = apps;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckBox lockCheckbox;
        public final ImageView appIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            lockCheckbox = itemView.findViewById(R.id.lockAppCheckbox);
            appIcon = itemView.findViewById(R.id.app_icon);
        }
    }

    /** Adds the app at position to the selection or takes it out; no selection left ends selecting. */
    public static void selectItem(MultiSelectAdapter adapter, ItemHolder holder, int position) {
        String packageName = adapter.apps.get(position).packageName;
        // remove both tests for the name and deletes it in one call, so only an absent name is
        // added. Example: with [a, b], toggling a leaves [b], and toggling c then gives [b, c].
        if (!adapter.selectedItems.remove(packageName)) {
            adapter.selectedItems.add(packageName);
        }
        if (adapter.selectedItems.isEmpty()) {
            adapter.multiSelect = Boolean.FALSE;
        }
        // Only this row is repainted, directly rather than through a notify call. The cast
        // requires context to be an Activity, whose options menu is then rebuilt.
        holder.itemView.setBackgroundColor(adapter.selectedItems.contains(packageName) ? Color.LTGRAY : Color.TRANSPARENT);
        ((Activity) adapter.context).invalidateOptionsMenu();
    }

    /** Stores the lock state of these packages. */
    public void setLocked(List<String> packageNames, boolean locked) {
        // Every loaded app is scanned. Each match is changed in memory first, then written with
        // one update filtered on the package_name column.
        for (AppListInfo app : apps) {
            if (packageNames.contains(app.packageName)) {
                app.isLocked = locked;
                try {
                    UpdateBuilder<AppListInfo, Integer> updateBuilder = databaseHelper.getAppListDao().updateBuilder();
                    updateBuilder.where().eq("package_name", app.packageName);
                    updateBuilder.updateColumnValue("islocked", locked);
                    updateBuilder.update();
                } catch (SQLException e) {
                    // A failed write is printed and the loop goes on; the in-memory flag set above
                    // stays changed.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.default_applist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final AppListInfo app = apps.get(position);
        // The listener is detached first because a recycled holder still has the previous row's
        // listener. setChecked would otherwise fire it and lock or unlock that other package.
        holder.lockCheckbox.setOnCheckedChangeListener(null);
        holder.lockCheckbox.setText(app.getAppName());
        holder.lockCheckbox.setChecked(app.isLocked);
        try {
            holder.appIcon.setImageDrawable(context.getPackageManager().getApplicationIcon(app.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled package has no icon. Clearing the image stops a recycled view from
            // showing the previous app's icon.
            holder.appIcon.setImageDrawable(null);
        }
        holder.itemView.setBackgroundColor(selectedItems.contains(app.packageName) ? Color.LTGRAY : Color.TRANSPARENT);
        holder.lockCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ArrayList<String> one = new ArrayList<String>();
                one.add(app.packageName);
                setLocked(one, isChecked);
            }
        });
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
    }
}
