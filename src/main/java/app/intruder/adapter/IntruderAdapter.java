/*
 * Binds a list of Intruder records to RecyclerView rows. Each row shows the record's photo, loaded
 * by Glide from its file path, with a date and a time formatted from its timestamp. Tapping the
 * row or the photo opens IntruderDetailActivity through ItemDetailClickListener, and the check
 * card opens DeleteDialogClickListener's confirmation. Those listeners work on this adapter's
 * public state: they read and shrink items, delete through intruderDao, and keep the open dialog
 * in deleteDialog. The constructor obtains the ORMLite DatabaseHelper from OpenHelperManager and
 * takes the DAO from it.
 */
package app.intruder.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.database.DatabaseHelper;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import soup.neumorphism.NeumorphCardView;

public class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.ViewHolder> {

    /**
     * Pixel size of the gallery_item_height dimension; Glide requests each thumbnail at 500 pixels
     * wide by this many pixels high.
     */
    public final int itemHeight;

    /**
     * The current delete confirmation; DeleteDialogClickListener replaces it each time it opens,
     * and its buttons dismiss it.
     */
    public AlertDialog deleteDialog;

    public DatabaseHelper databaseHelper = null;

    public final Dao<Intruder, Integer> intruderDao;

    /**
     * Holds the list object handed to the constructor, so removals made by the delete listener
     * also show in the caller's list.
     */
    public ArrayList<Intruder> items = new ArrayList<>();

    public final Context context;

    public final PackageManager packageManager;

    @NonNull
    @Override
    public IntruderAdapter.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = inflater.inflate(R.layout.intruder_items_layout, parent, false);
        return new IntruderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final IntruderAdapter.ViewHolder holder, final int position) {
        // The cast requires the adapter's context to be an Activity.
        final Activity owner = (Activity) this.context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        owner.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The photo loads from its file path with animation disabled, so a GIF shows a still
        // frame; the logo drawable is shown until the load finishes.
        Glide.with(context).load(items.get(position).getFilePath())
                .apply(new RequestOptions().override(500, itemHeight).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE).placeholder(R.drawable.ic_logo))
                .listener(new ImageLoadListener(this))
                .into(holder.imageView);
        // getTime is taken as milliseconds since the epoch, as Date(long) expects.
        Date date = new Date(items.get(position).getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yy");
        holder.dateText.setText(sdf.format(date));
        // hh is a 12-hour clock with no AM/PM marker, so 14:05:09 shows as 02:05:09.
        SimpleDateFormat stf = new SimpleDateFormat("hh:mm:ss");
        holder.timeText.setText(stf.format(date));

        try {
            // A package that is not installed throws NameNotFoundException, which is printed; the
            // row is still bound normally.
            ApplicationInfo info = packageManager.getApplicationInfo(items.get(position).getAppPackageName(), 0);
            info.loadIcon(packageManager);
            info.loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // When clicking on one of the list items, create an intent to open a unique item detailed view:
        holder.itemLayout.setOnClickListener(new ItemDetailClickListener(this, position));
        // The photo opens the same detail view as the rest of the row.
        holder.imageView.setOnClickListener(new ItemDetailClickListener(this, position));

        // The position is fixed at bind time; after a deletion, notifyDataSetChanged rebinds the
        // rows so these listeners get current positions.
        holder.checkCard.setOnClickListener(new DeleteDialogClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, which the delete listener shrinks.
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public NeumorphCardView checkCard;
        public final TextView dateText, timeText;
        public final RelativeLayout itemLayout;

        public ViewHolder(View v) {
            super(v);
            dateText = v.findViewById(R.id.text_date);
            imageView = v.findViewById(R.id.alertImage);
            ImageView deleteImage = v.findViewById(R.id.intru_delete);
            checkCard = v.findViewById(R.id.check);
            timeText = v.findViewById(R.id.timeText);
            itemLayout = v.findViewById(R.id.intruderLayout);
        }
    }

    /**
     * @param context   Activity that shows the list
     * @param intruders Intruder records to display
     */
    public IntruderAdapter(final Context context, ArrayList<Intruder> intruders) {
        this.context = context;
        // Replaces the empty list from the field initializer with the caller's list object.
        this.items = intruders;
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.gallery_item_height);

        // Package manager used to look up the icons of the recorded apps
        packageManager = context.getPackageManager();

        if (databaseHelper == null) {
            // The helper comes from OpenHelperManager; the DAO taken from it below is what
            // DeleteDialogClickListener deletes through.
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
        intruderDao = databaseHelper.getIntruderDao();
    }
}
