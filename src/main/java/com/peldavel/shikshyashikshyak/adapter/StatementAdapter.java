/*
 * Lists account statement entries as rows with a serial number, date, particulars, amount and
 * balance, and reports a tapped row to the AccountStatementListener. onCreateViewHolder inflates
 * item_statement and binds its views through StatementViewHolder. onBindViewHolder copies one
 * StatementItem into those views and colours the balance by its sign.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.itemModels.StatementItem;
import com.peldavel.shikshyashikshyak.ui.homeActivity.accountActivity.AccountStatementListener;

import java.util.List;

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementViewHolder> {
    List<StatementItem> items;
    AccountStatementListener listener;

    public StatementAdapter(List<StatementItem> items, AccountStatementListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StatementViewHolder holder, int position) {
        // The id is concatenated with an empty string so that setText receives text; passing an
        // int would make TextView treat it as a string resource id.
        holder.tvSn.setText("" + items.get(position).getId());
        holder.tvDate.setText(items.get(position).getDate());
        holder.tvParticulars.setText(items.get(position).getParticular());
        holder.tvAmount.setText(items.get(position).getAmountStr());

        // Zero or negative balances show their magnitude in one colour, and positive balances show
        // as-is in another; for a balance of -250 the minus sign is dropped. Both branches set the
        // colour, so a recycled row never keeps the previous row's colour.
        if (items.get(position).getBalance() <= 0) {
            holder.tvBalance.setTextColor(Color.parseColor("#118F18"));
            holder.tvBalance.setText(Math.abs(items.get(position).getBalance()) + "");
        } else {
            holder.tvBalance.setTextColor(Color.parseColor("#EB1810"));
            holder.tvBalance.setText(items.get(position).getBalance() + "");
        }

        holder.cvStatmentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up by the bound position when the tap happens, so it reflects
                // what the list holds at that index at that moment.
                listener.onStatementClick(items.get(position));
            }
        });
    }

    @Override
    public StatementViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.item_statement, viewGroup, false);
        StatementViewHolder statementViewHolder = new StatementViewHolder(view);
        return statementViewHolder;
    }

    public static class StatementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvStatementItem)
        ConstraintLayout cvStatmentItem;
        @BindView(R.id.tvSn)
        TextView tvSn;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvParticulars)
        TextView tvParticulars;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvBalance)
        TextView tvBalance;

        public StatementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
