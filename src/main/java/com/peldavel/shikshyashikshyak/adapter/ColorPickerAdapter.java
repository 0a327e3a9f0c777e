/*
 * Shows a list of colours as round swatches in a RecyclerView and reports a tapped colour to one
 * optional listener. onCreateViewHolder inflates an item whose holder finds the swatch view and
 * attaches a click handler once. onBindViewHolder then paints that swatch for the colour at the
 * bound position. The holder is an inner class, so its click handler reads the adapter's colors
 * list and current listener at the moment of the tap.
 */
package com.peldavel.shikshyashikshyak.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavel.shikshyashikshyak.R;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    private List<Integer> colors;
    private LayoutInflater inflater;
    private OnColorSelectedListener listener;
    private Context context;

    /**
     * Notified with the colour of a swatch when it is clicked
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerAdapter(Context context,
                              List<Integer> colors) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.colors = colors;
    }

    /**
     * Builds a two-layer background with the white oval as the bottom layer. Its 10-pixel padding
     * makes LayerDrawable inset the coloured oval drawn above it, so the colour shows inside a
     * white ring. As a view background both layers are stretched to the view's bounds, so the 20
     * and 5 pixel sizes set here do not fix the drawn size.
     */
    private void applySwatchColor(final View swatch, final int color) {
        swatch.setVisibility(View.VISIBLE);
        ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
        mDrawable.setIntrinsicHeight(20);
        mDrawable.setIntrinsicWidth(20);
        mDrawable.setBounds(new Rect(0, 0, 20, 20));
        mDrawable.getPaint().setColor(color);

        ShapeDrawable mDrawable2 = new ShapeDrawable(new OvalShape());
        mDrawable2.setIntrinsicHeight(5);
        mDrawable2.setIntrinsicWidth(5);
        mDrawable2.setBounds(new Rect(0, 0, 5, 5));
        mDrawable2.getPaint().setColor(Color.WHITE);
        mDrawable2.setPadding(10, 10, 10, 10);

        Drawable[] drawables = new Drawable[]{mDrawable2, mDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        swatch.setBackgroundDrawable(layerDrawable);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        applySwatchColor(holder.swatch, colors.get(position));
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.color_picker_item_list, parent, false);
        return new ColorViewHolder(root);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }


    class ColorViewHolder extends RecyclerView.ViewHolder {

        View swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.color_picker_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked on each tap, so it may be set or replaced after
                    // holders exist. getAdapterPosition gives the item's current position rather
                    // than the one it was bound at.
                    if (listener != null)
                        listener.onColorSelected(colors.get(getAdapterPosition()));
                }
            });
        }
    }
}
