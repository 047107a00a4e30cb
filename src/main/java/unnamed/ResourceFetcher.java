/*
 * Glide fetcher that opens one resource id through a ResourceOpener with the given Theme and
 * Resources. It passes the result to Glide's callback and keeps it, so cleanup can close it later
 * through the same opener.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

public final class ResourceFetcher
  implements DataFetcher {

  public final ResourceOpener loader;
  public final int resId;
  public final Resources resources;
  public final Resources.Theme theme;
  public Object data;

  @Override
  public final void loadData(Priority priority, DataCallback callback) {
    try {
      // data is stored before the callback so that cleanup can close it. Only
      // Resources.NotFoundException goes to onLoadFailed, and other exceptions propagate to the
      // caller.
      this.data = this.loader.open(this.theme, this.resources, this.resId);
      callback.onDataReady(this.data);
    } catch (Resources.NotFoundException e) {
      callback.onLoadFailed(e);
    }
  }

  public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceOpener loader, int resId) {
    this.theme = theme;
    this.resources = resources;
    this.loader = loader;
    this.resId = resId;
  }

  @Override
  public final Class getDataClass() {
    return this.loader.getDataClass();
  }

  @Override
  public final void cancel() {
  }

  @Override
  public final void cleanup() {
    // Releases previously loaded data if there is any. An IOException from close is ignored.
    Object data = this.data;
    if (data != null) {
      try {
        this.loader.close(data);
      }
      catch (IOException iOException) {}
    }
  }

  @Override
  public final DataSource getDataSource() {
    // Always reports LOCAL.
    return DataSource.LOCAL;
  }
}
