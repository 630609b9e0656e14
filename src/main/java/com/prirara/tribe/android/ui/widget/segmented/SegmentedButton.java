package com.prirara.tribe.android.ui.widget.segmented;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * One label of a {@link SegmentedButtonGroup}, which draws its selector behind the button.
 */
public class SegmentedButton extends AppCompatTextView {

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
