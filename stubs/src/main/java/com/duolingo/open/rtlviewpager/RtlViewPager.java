// Stand-in for Duolingo's RtlViewPager: an androidx ViewPager (the library's right-to-left page
// reordering is not rebuilt; pages keep left-to-right order).
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class RtlViewPager extends ViewPager {
    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
