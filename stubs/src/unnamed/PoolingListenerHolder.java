// Stands in for androidx.customview.poolingcontainer.PoolingContainerListenerHolder (package-private
// in customview-poolingcontainer 1.0.0): the listeners a view keeps under the
// pooling_container_listener_holder_tag tag.
package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

public final class PoolingListenerHolder {
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
}
