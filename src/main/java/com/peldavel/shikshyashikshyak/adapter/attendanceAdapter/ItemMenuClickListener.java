/*
 * Handles the popup menu opened by ItemLongClickListener. The item with id delete passes the
 * record at the stored position to the adapter's listener through showRecordDetail.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.peldavel.shikshyashikshyak.R;

class ItemMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    final ItemLongClickListener longClickListener;

    ItemMenuClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.delete:
                longClickListener.adapter.listener.showRecordDetail(longClickListener.adapter.records.get(longClickListener.position));
                return true;
            // Other ids return false, leaving the item unhandled.
            default:
                return false;
        }
    }
}
