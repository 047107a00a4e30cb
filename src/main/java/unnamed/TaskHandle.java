package unnamed;

/**
 * Contract for a task that can be started, cancelled and queried for status.
 */
public interface TaskHandle {
  int getStatus();

  Class getServiceClass();

  void setListener(LoadPriority listener, LoadCallback superFirst);

  void start();

  void cancel();
}
