/*
 * Pairs a ViewModelProvider.Factory with the CreationExtras to pass to it, so a caller gets both
 * from one object.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public interface FactoryAndExtras {

    ViewModelProvider.Factory getFactory();

    CreationExtras getExtras();
}
