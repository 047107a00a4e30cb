// Stands in for com.bumptech.glide.load.model.DirectResourceLoader (Glide is not on the class path;
// same package and name, only the members used here): a ModelLoader for resource ids that opens
// them through a ResourceOpener. Only the constructor and the ResourceOpener interface (private in
// Glide) are used by the files here.
package com.bumptech.glide.load.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;

public final class DirectResourceLoader<DataT> implements ModelLoader<Integer, DataT> {
  /** Opens, closes and names the data of a resource id. */
  public interface ResourceOpener<DataT> {
    DataT open(Resources.Theme theme, Resources resources, int resourceId);

    void close(DataT data) throws IOException;

    Class<DataT> getDataClass();
  }

  public final Context context;
  public final ResourceOpener<DataT> resourceOpener;

  public DirectResourceLoader(Context context, ResourceOpener<DataT> resourceOpener) {
    this.context = context.getApplicationContext();
    this.resourceOpener = resourceOpener;
  }
}
