// Stands in for com.bumptech.glide.load.model.ResourceUriLoader (Glide is not on the class path;
// same package and name, only the members used here): a ModelLoader for android.resource Uris that
// delegates to a loader for resource ids. Only the constructor is called by the files here.
package com.bumptech.glide.load.model;

import android.content.Context;

public final class ResourceUriLoader<DataT> implements ModelLoader<android.net.Uri, DataT> {
  public final Context context;
  public final ModelLoader<Integer, DataT> delegate;

  public ResourceUriLoader(Context context, ModelLoader<Integer, DataT> delegate) {
    this.context = context.getApplicationContext();
    this.delegate = delegate;
  }
}
