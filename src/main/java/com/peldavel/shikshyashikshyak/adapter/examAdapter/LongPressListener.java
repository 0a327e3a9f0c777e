/*
 * On a long press of a saved marks entry card, shows a popup menu anchored to that card. Menu
 * clicks go to a DeleteItemListener that holds this listener, through which it reaches the
 * adapter, the holder and the entry meta.
 */
package com.peldavel.shikshyashikshyak.adapter.examAdapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.exam.marksEntry.MarksEntryMeta;

class LongPressListener implements View.OnLongClickListener {
    final MarksEntrySHAdapter adapter;
    final MarksEntrySHAdapter.ViewHolder holder;
    final MarksEntryMeta meta;

    LongPressListener(MarksEntrySHAdapter adapter, MarksEntrySHAdapter.ViewHolder holder, MarksEntryMeta meta) {
        this.adapter = adapter;
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.clMarksEntry);
        popupMenu.inflate(R.menu.item_menu);
        popupMenu.setOnMenuItemClickListener(new DeleteItemListener(this));
        popupMenu.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;

    }
}
