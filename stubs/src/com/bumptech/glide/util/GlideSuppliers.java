// Stands in for com.bumptech.glide.util.GlideSuppliers (Glide is not on the class path; same
// package and name, only the members used here).
package com.bumptech.glide.util;

public final class GlideSuppliers {

  /** Supplies a value on demand. */
  public interface GlideSupplier<T> {
    T get();
  }

  private GlideSuppliers() {}
}
