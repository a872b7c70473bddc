/*
 * Starts multi-select mode on a long press: sets multiSelect, clears pendingSelect, selects the
 * pressed row through selectItem, and returns true to consume the press so no click follows it.
 */
package app.lock.fakecover;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {

    public final MultiSelectAdapter adapter;
    public final MultiSelectAdapter.ItemHolder holder;
    public final int position;

    public ItemLongClickListener(MultiSelectAdapter adapter, MultiSelectAdapter.ItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.multiSelect = Boolean.TRUE;
        adapter.pendingSelect = Boolean.FALSE;
        MultiSelectAdapter.selectItem(adapter, holder, position);
        return true;
    }
}
