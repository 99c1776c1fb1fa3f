// Stand-in for com.leochuan.CenterSnapHelper (ViewPagerLayoutManager library, not on Maven Central):
// after a scroll or fling, settles the item nearest the centre in the centre (the RecyclerView
// library's LinearSnapHelper does exactly that for ScaleLayoutManager's linear layout).
package com.leochuan;

import androidx.recyclerview.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
