/*
 * Opens a popup menu anchored to a row's card when the row is long-pressed. It attaches a
 * menu-item handler that carries this listener's adapter and position. The adapter installs this
 * listener only when showActions is true.
 */
package com.peldavel.shikshyashikshyak.adapter.homeworkAdapter;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.peldavel.shikshyashikshyak.R;

class HomeWorkListAdapter$ItemLongClickListener implements View.OnLongClickListener {
    final HomeWorkListAdapter adapter;

    final HomeWorkListAdapter.HomeworkViewHolder holder;

    /**
     * Fixed when the row is bound. The menu handler uses it as an index into the adapter's
     * homework or exam list.
     */
    final int position;

    HomeWorkListAdapter$ItemLongClickListener(HomeWorkListAdapter adapter, HomeWorkListAdapter.HomeworkViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, holder.cvSubjectItem);
        //inflating menu from xml resource
        popup.inflate(R.menu.item_menu);
        //adding click listener
        popup.setOnMenuItemClickListener(new HomeWorkListAdapter$ItemLongClickListener$MenuItemClickListener(this));
        //displaying the popup
        popup.show();
        // Returning true consumes the long press, so the card's ordinary click does not also fire.
        return true;
    }
}
