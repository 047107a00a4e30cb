// Stands in for com.bumptech.glide.Priority (Glide is not on the class path; same package and name,
// only the members used here): the priority a DataFetcher load is started with.
package com.bumptech.glide;

public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW
}
