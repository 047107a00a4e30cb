package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView.Adapter adapter;
    public final boolean isHeading;
    public final int position;

    public HeaderAccessibilityDelegate(RecyclerView.Adapter adapter, int position, boolean isHeading) {
        this.adapter = adapter;
        this.position = position;
        this.isHeading = isHeading;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        // The default setup runs first, so the item info set below replaces any it wrote.
        super.onInitializeAccessibilityNodeInfo(view, info);
        // The menu adapter of the NavigationMenuPresenter, which is this delegate's adapter.
        RecyclerView.Adapter menuAdapter = this.adapter;
        // Example: position 5 with positions 1 and 3 of view type 2 gives itemIndex 3.
        int itemIndex = position;
        // Earlier positions of view type 2 (subheader) or 3 (separator) are not counted.
        for (int earlier = 0; earlier < position; earlier++) {
            if (menuAdapter.getItemViewType(earlier) == 2 || menuAdapter.getItemViewType(earlier) == 3) {
                itemIndex--;
            }
        }
        // The adjusted count is passed first, together with the heading flag and the view's
        // selection state.
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(itemIndex, 1, 1, 1, this.isHeading, view.isSelected()));
    }
}
