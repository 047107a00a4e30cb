/*
 * Task contract: a status, a service class, a Glide priority with a data callback, and start and
 * cancel.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public interface TaskHandle {
  int getStatus();

  Class getServiceClass();

  void setListener(Priority priority, DataFetcher.DataCallback callback);

  void start();

  void cancel();
}
