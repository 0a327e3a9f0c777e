/*
 * Shows schools in a RecyclerView and narrows them by a search string. The list passed to the
 * constructor is kept whole in schools, while shownSchools holds the current matches. getItemCount
 * and onBindViewHolder read only shownSchools, and each filter call rebuilds it from schools. Each
 * bound row passes its school to the SchoolSelectionView when tapped.
 */
package com.peldavel.shikshyashikshyak.ui.schoolSelection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;
import com.peldavel.shikshyashikshyak.model.SchoolInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The school list. filter keeps the schools whose name or address contains the search text,
 * ignoring case; a tapped row goes to SchoolSelectionView.showSchoolDetail.
 */
public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.SchoolViewHolder> {
    /**
     * Held by reference, not copied. filter always starts again from it, so narrowing a search
     * never loses schools.
     */
    private List<SchoolInfo> schools;
    /**
     * Starts out holding every school, so all of them show before any search.
     */
    private List<SchoolInfo> shownSchools = new ArrayList<>();
    private SchoolSelectionView listener;

    public SchoolListAdapter(List<SchoolInfo> schools, SchoolSelectionView listener) {
        this.schools = schools;
        this.listener = listener;
        this.shownSchools.addAll(schools);
    }

    public void filter(String text) {
        // Example: "KATH" matches the name "Kathmandu Model School". Empty text is contained in
        // every string, so it brings back every school with a non-null name or address; a school
        // whose name and address are both null never shows.
        String search = text.toLowerCase();
        shownSchools.clear();
        for (SchoolInfo school : schools) {
            if ((school.getName() != null && school.getName().toLowerCase().contains(search))
                    || (school.getAddress() != null && school.getAddress().toLowerCase().contains(search))) {
                shownSchools.add(school);
            }
        }
        // Refreshes the whole list, since matches can appear or disappear anywhere in it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shownSchools.size();
    }

    @Override
    public void onBindViewHolder(SchoolViewHolder holder, int position) {
        final SchoolInfo school = shownSchools.get(position);
        holder.tvName.setText(school.getName());
        holder.tvAddress.setText(school.getAddress());
        // The default logo shows while the school's logo loads and replaces it if the load fails.
        Glide.with(holder.ivLogo.getContext())
                .load(school.getLogo())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(holder.ivLogo);
        // Set on every bind because a recycled row can now show a different school. The final
        // local captures this row's school.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.showSchoolDetail(school);
            }
        });
    }

    @Override
    public SchoolViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_school, viewGroup, false);
        return new SchoolViewHolder(view);
    }

    /**
     * Looks up its three views once per row, not once per bind.
     */
    public static class SchoolViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        TextView tvAddress;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }
}
