package com.peldavel.shikshyashikshyak.utility;

import android.content.Context;
import android.util.AttributeSet;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

/**
 * A MaterialBetterSpinner whose drop-down always lists every item. The base class filters its
 * adapter by the current text, so once an item (or a hint such as "Select Section") is set, the
 * other items would no longer be offered.
 */
public class CustomMaterialSpinner extends MaterialBetterSpinner {

    public CustomMaterialSpinner(Context context) {
        super(context);
    }

    public CustomMaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        super.performFiltering("", keyCode);
    }
}
