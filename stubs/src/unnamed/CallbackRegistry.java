// Stands in for androidx.viewpager2.widget.ViewPager2.PageAwareAccessibilityProvider (private in
// viewpager2 1.1.0) as its page-forward accessibility command (the copy in CodecDelegate.perform)
// reads it: target is the ViewPager2 it belongs to.
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class CallbackRegistry {
    public final ViewPager2 target;

    public CallbackRegistry(ViewPager2 target) {
        this.target = target;
    }
}
