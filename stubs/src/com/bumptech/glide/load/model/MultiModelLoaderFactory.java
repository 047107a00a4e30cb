// Stands in for com.bumptech.glide.load.model.MultiModelLoaderFactory (Glide is not on the class
// path), Glide's registry of model loaders. Only the lookup the files here call is kept, as an
// interface: the registry itself belongs to Glide.
package com.bumptech.glide.load.model;

public interface MultiModelLoaderFactory {
  <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass);
}
