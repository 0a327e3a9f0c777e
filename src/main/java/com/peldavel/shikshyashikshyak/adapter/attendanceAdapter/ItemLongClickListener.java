/*
 * Opens a popup menu anchored on an attendance card when the card is long-pressed. It passes
 * itself to the menu's click handler, which reads the adapter, holder and position stored here.
 */
package com.peldavel.shikshyashikshyak.adapter.attendanceAdapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.peldavel.shikshyashikshyak.R;

class ItemLongClickListener implements View.OnLongClickListener {
    final StAttendanceHSAdapter.NoticeViewHolder holder;
    final StAttendanceHSAdapter adapter;
    final int
            position;

    ItemLongClickListener(StAttendanceHSAdapter adapter, StAttendanceHSAdapter.NoticeViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, holder.cvAttendance);
        popup.inflate(R.menu.item_menu);
        popup.setOnMenuItemClickListener(new ItemMenuClickListener(this));
        popup.show();
        // Returning true consumes the long press, so the card's ordinary click does not fire as
        // well.
        return true;
    }
}
