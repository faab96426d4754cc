package com.talrefen.adblockplusvpn.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The address bar: an address or search words, with suggestions under it.
 */
public class SearchView extends AppCompatAutoCompleteTextView {
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
