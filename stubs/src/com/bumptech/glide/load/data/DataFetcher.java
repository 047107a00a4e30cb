// Stands in for com.bumptech.glide.load.data.DataFetcher (Glide is not on the class path; same
// package and name, only the members used here): loads one piece of data for a model and hands it
// to a callback. ResourceFetcher implements it.
package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {

  /** Receives the loaded data, or the failure. */
  interface DataCallback<T> {
    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }

  void loadData(Priority priority, DataCallback<? super T> callback);

  void cleanup();

  void cancel();

  Class<T> getDataClass();

  DataSource getDataSource();
}
