/*
 * Handles a choice in the popup menu that a long press on a list row opens. It reads the adapter
 * and row position kept by the long-click listener. For the delete entry, it hands the item at
 * that position to the homework or exam listener, chosen by the adapter's listType.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.peldavel.shikshyashikshyak.R;

class HomeWorkListAdapter$ItemLongClickListener$MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final HomeWorkListAdapter$ItemLongClickListener longClickListener;

    HomeWorkListAdapter$ItemLongClickListener$MenuItemClickListener(HomeWorkListAdapter$ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                // listType 1 sends the homework item to onHomeworkSaved; any other value sends the
                // exam item to openExamDetail.
                if (longClickListener.adapter.listType == 1)
                    longClickListener.adapter.homeworkListener.onHomeworkSaved(longClickListener.adapter.homeworkItems.get(longClickListener.position));
                else
                    longClickListener.adapter.examListener.openExamDetail(longClickListener.adapter.examItems.get(longClickListener.position));
                return true;
            // Other menu ids return false, leaving them unhandled.
            default:
                return false;
        }
    }
}
