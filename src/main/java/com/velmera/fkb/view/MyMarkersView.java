/*
 * Chart marker that shows the touched point's value in kilograms.
 */
package com.velmera.fkb.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.velmera.fkb.R;

/**
 * 折线图上点中的体重
 */
public class MyMarkersView extends MarkerView {
    private final TextView markerText;

    public MyMarkersView(Context context) {
        super(context, R.layout.marker_view);
        // The lookup works here because the MarkerView constructor has already inflated the
        // layout.
        markerText = findViewById(R.id.markerText);
    }

    @Override
    public void refreshContent(Entry e) {
        // Float-to-text concatenation: 65.5f shows "65.5kg" and 70f shows "70.0kg".
        markerText.setText(e.getY() + "kg");
    }
}
