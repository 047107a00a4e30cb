// Stands in for com.bumptech.glide.load.DataSource (Glide is not on the class path; same package
// and name, only the members used here): where a DataFetcher's data came from. Only LOCAL is used
// here.
package com.bumptech.glide.load;

public enum DataSource {
  LOCAL
}
