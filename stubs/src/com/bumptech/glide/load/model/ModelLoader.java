// Stands in for com.bumptech.glide.load.model.ModelLoader (Glide is not on the class path; same
// package and name, only the members used here). No member of it is called by the files here; it
// only types what ModelLoaderFactory.build returns.
package com.bumptech.glide.load.model;

public interface ModelLoader<Model, Data> {}
