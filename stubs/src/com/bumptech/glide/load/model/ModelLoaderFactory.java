// Stands in for com.bumptech.glide.load.model.ModelLoaderFactory (Glide is not on the class path;
// same package and name, only the members used here): builds a ModelLoader, possibly from other
// loaders of the registry.
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {
  ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory);
}
