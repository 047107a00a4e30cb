// Stands in for Glide's DirectResourceLoader.ResourceOpener (private in Glide 4.16): opens a
// resource id as the data ResourceFetcher (a copy of Glide's resource fetcher) hands on, and closes it.
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceOpener {
  Object open(Resources.Theme theme, Resources resources, int resourceId);

  void close(Object data) throws IOException;

  Class getDataClass();
}
