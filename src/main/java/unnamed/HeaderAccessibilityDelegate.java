package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView.Adapter adapter;
    public final boolean isHeading;
    public final int spanCount;

    public HeaderAccessibilityDelegate(RecyclerView.Adapter adapter, int i, boolean z) {
        this.adapter = adapter;
        this.spanCount = i;
        this.isHeading = z;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The default setup runs first, so the item info set below replaces any it wrote.
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The menu adapter of the NavigationMenuPresenter, which is this delegate's adapter.
        RecyclerView.Adapter gridLayoutAdapter = this.adapter;
        int i = this.spanCount;
        // Example: i = 5 with positions 1 and 3 of view type 2 gives i2 = 3.
        int i2 = i;
        // Earlier positions of view type 2 (subheader) or 3 (separator) are not counted.
        for (int i3 = 0; i3 < i; i3++) {
            if (gridLayoutAdapter.getItemViewType(i3) == 2 || gridLayoutAdapter.getItemViewType(i3) == 3) {
                i2--;
            }
        }
        // The adjusted count is passed first, together with the heading flag and the view's
        // selection state.
        accessibilityNodeInfoCompat.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(i2, 1, 1, 1, this.isHeading, view.isSelected()));
    }
}
