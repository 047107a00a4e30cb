package unnamed;

/**
 * Supplies a view model factory together with the extras meant for it.
 */
public interface FactoryAndExtras {

    ViewModelFactory getFactory();

    ModelExtras getExtras();
}
