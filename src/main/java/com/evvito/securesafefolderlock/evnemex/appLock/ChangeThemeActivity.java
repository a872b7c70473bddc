/*
 * Loads the theme list from the JSON under pref_themes and shows one row per theme. Tapping a row
 * marks only that theme selected, stores it alone under pref_theme and the whole list back under
 * pref_themes, then rebinds every row. With nothing saved the list stays empty and no rows appear.
 * The shared layout's wallet views are hidden so that only the list shows.
 */
package com.evvito.securesafefolderlock.evnemex.appLock;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.FaceDownDetectActivity;
import app.ads.helpers.ActivityHelper;
import app.ads.helpers.AppLog;
import app.ads.helpers.FacebookAdHelper;
import app.lock.listeners.ChangeThemeListToken;

import com.google.gson.Gson;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.model.Theme;

import java.util.ArrayList;

/** The lock themes seeded in pref_themes; a pick becomes pref_theme, which both pattern screens draw. */
public class ChangeThemeActivity extends FaceDownDetectActivity {
    public ArrayList<Theme> themes = new ArrayList<Theme>();
    public ActivityHelper settings;
    public RecyclerView recycler;

    /**
     * position must be a valid index; it comes from the row that was bound and clicked.
     */
    public void choose(int position) {
        for (int i = 0; i < themes.size(); i++) {
            themes.get(i).setSelected(i == position);
        }
        Gson gson = new Gson();
        // This first put has no commit of its own; the commit chained on the next put saves both
        // values.
        settings.putString(R.string.pref_theme, gson.toJson(themes.get(position)));
        settings.putString(R.string.pref_themes, gson.toJson(themes)).commit();
        recycler.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_view_detail);
        FacebookAdHelper.setupToolbar(this, getString(R.string.title_themes));
        findViewById(R.id.wallet_item).setVisibility(View.GONE);
        findViewById(R.id.wallet_empty).setVisibility(View.GONE);
        settings = new ActivityHelper(this);
        String saved = settings.getString(R.string.pref_themes);
        if (saved != null) {
            // Gson needs the generic list type from ChangeThemeListToken so that each element is
            // read back as a Theme.
            themes = new Gson().fromJson(saved, new ChangeThemeListToken(this).getType());
        }
        recycler = findViewById(R.id.item_detail_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(AppLog.inflate(parent, R.layout.list_item_layout)) {
                };
            }

            // notifyDataSetChanged in choose rebinds every row, so the position each click
            // listener holds matches the list again.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                // The icon uses the theme's "_selected" mipmap, the same naming
                // ApplicationLockActivity uses for its pattern cells.
                Theme theme = themes.get(position);
                ((TextView) holder.itemView.findViewById(R.id.item_title)).setText(theme.getName());
                ((TextView) holder.itemView.findViewById(R.id.item_subtitle)).setText(theme.isSelected() ? getString(R.string.selected_theme) : "");
                ((ImageView) holder.itemView.findViewById(R.id.item_icon)).setImageResource(
                        getResources().getIdentifier(theme.getName() + "_selected", "mipmap", getPackageName()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(position);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return themes.size();
            }
        });
    }
}
