/*
 * Wires the title bar inside the activity's current layout; every call looks the view up again, so
 * the layout must already be set.
 */
package com.velmera.fkb.customview;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velmera.fkb.R;

/**
 * 标题栏（布局 title_bar）
 */
public class TitleHelp {
    private final Activity activity;

    public TitleHelp(Activity activity) {
        this.activity = activity;
    }

    public TitleHelp back() {
        // Finishes the host activity on tap; this listener does not go through BaseActivity's
        // fast-click filter.
        activity.findViewById(R.id.titleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return this;
    }

    public TitleHelp setTitle(String title) {
        ((TextView) activity.findViewById(R.id.titleText)).setText(title);
        return this;
    }
}
