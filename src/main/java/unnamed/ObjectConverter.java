package unnamed;

/**
 * Turns objects of the class returned by getType into an i40.
 */
public interface ObjectConverter
{
    Class getType();

    i40 convert(final Object data);
}
