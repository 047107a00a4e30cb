package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public final class ResourceFetcher
  implements TaskHandle {

  public final ResourceLoader loader;
  public final int resId;
  public final Resources resources;
  public final Resources.Theme theme;
  public Object data;

  @Override
  public final void setListener(DataListener listener, DataCallback callback) {
    try {
      this.data = this.loader.load(this.resId, this.theme, this.resources);
      callback.onDataReady(this.data);
    } catch (Resources.NotFoundException e) {
      callback.onLoadFailed(e);
    }
  }

  public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceLoader loader, int resId) {
    this.theme = theme;
    this.resources = resources;
    this.loader = loader;
    this.resId = resId;
  }

  @Override
  public final Class getServiceClass() {
    return this.loader.getServiceClass();
  }

  @Override
  public final void cancel() {
  }

  @Override
  public final void start() {
    // Releases previously loaded data if there is any. An IOException from release is ignored.
    Object data = this.data;
    if (data != null) {
      try {
        this.loader.release(data);
      }
      catch (IOException iOException) {}
    }
  }

  @Override
  public final int getStatus() {
    // Always reports status 1.
    return 1;
  }
}
