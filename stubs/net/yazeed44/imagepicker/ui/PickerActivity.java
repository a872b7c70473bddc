/* Stand-in for net.yazeed44.imagepicker (not served): a plain list of the device's images or videos to tick and hand back. */
package net.yazeed44.imagepicker.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {
    private final List<ImageEntry> entries = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Picker picker = Picker.current;
        boolean videos = picker != null && picker.videosEnabled;
        Uri uri = videos ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<String> names = new ArrayList<>();
        // Every item is listed flat by its file path, with no album grouping or thumbnails as in
        // the library's screens.
        try (Cursor c = getContentResolver().query(uri, new String[]{"_id", "_data"}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                entries.add(new ImageEntry(c.getInt(0), c.getString(1), videos));
                names.add(c.getString(1));
            }
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<ImageEntry> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < entries.size(); i++) {
                if (checked.get(i)) picked.add(entries.get(i));
            }
            finish();
            if (picker != null) picker.listener.onPickedSuccessfully(picked);
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Picker.current != null) Picker.current.listener.onCancel();
    }
}
