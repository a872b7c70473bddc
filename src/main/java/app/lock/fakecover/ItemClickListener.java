/*
 * Handles a tap on a MultiSelectAdapter row. While the adapter's multiSelect flag is set, the tap
 * toggles selection through the static selectItem, using the holder and position captured when the
 * listener was built.
 */
package app.lock.fakecover;

import android.view.View;

import java.util.ArrayList;

public class ItemClickListener implements View.OnClickListener {
    public final MultiSelectAdapter adapter;
    public final MultiSelectAdapter.ItemHolder holder;
    public final int position;

    public ItemClickListener(MultiSelectAdapter adapter, MultiSelectAdapter.ItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.multiSelect)
            MultiSelectAdapter.selectItem(adapter, holder, position);
        else {
            ArrayList<String> selectedItems = adapter.selectedItems;
        }
    }
}
