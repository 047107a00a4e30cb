package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Turns objects of the class returned by getType into a DataRewinder.
 */
public interface ObjectConverter
{
    Class getType();

    DataRewinder convert(final Object data);
}
