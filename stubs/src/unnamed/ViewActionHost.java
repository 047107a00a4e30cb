// Stands in for the private parts of androidx.fragment.app.SpecialEffectsController (fragment
// 1.6.2) that the completion listeners of its operations (the copy in ViewActionTask) use: the
// pending and running operation lists, and DefaultSpecialEffectsController's
// applyContainerChanges (attach).
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewActionHost {
    /** Operations enqueued and not yet executed. */
    public final List<SpecialEffectsController.Operation> pending = new ArrayList<>();

    /** Operations executing their special effects. */
    public final List<SpecialEffectsController.Operation> active = new ArrayList<>();

    /** Applies the operation's final state to its fragment's view in the container. */
    public abstract void attach(SpecialEffectsController.Operation operation);
}
