/*
 * Handles clicks in the popup menu shown on a long press of a saved marks entry card. Choosing the
 * delete item hands that card's entry meta to the adapter's listener through onMarksEntrySelected.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.peldavel.shikshyashikshyak.R;

class DeleteItemListener implements PopupMenu.OnMenuItemClickListener {
    final LongPressListener longPressListener;

    DeleteItemListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.delete:
                longPressListener.adapter.listener.onMarksEntrySelected(longPressListener.meta);
                return true;

            // Any other menu item returns false, so this listener leaves the click unhandled.
            default:
                return false;
        }
    }
}
