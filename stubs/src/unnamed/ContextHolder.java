// Stands in for androidx.activity.contextaware.ContextAwareHelper (its context is private): the
// context an activity has once it is available, cleared when the activity is destroyed.
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
