// Stands in for Navigation's lambdas merged into one class (a kind byte per lambda).
// MiscUtils.findLastItem uses kind 29, the step of NavGraph.findStartDestination's sequence: from a
// graph to the node of its start destination, and no further from a destination that is not a
// graph.
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.jvm.functions.Function1;

public final class NavDestinationStep implements Function1<Object, Object> {
    public final byte kind;

    public NavDestinationStep(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object destination) {
        switch (kind) {
            case 29:
                if (destination instanceof NavGraph) {
                    NavGraph graph = (NavGraph) destination;
                    return graph.findNode(graph.getStartDestinationId());
                }
                return null;
            default:
                throw new UnsupportedOperationException("No step of kind " + kind);
        }
    }
}
