package fr.pcsoft.wdjava.core.codepage;

/**
 * A Runnable task that notifies all waiting threads after completion.
 */
public abstract class NotifyingTask<T> extends ResultTask<T> {

  /**
   * Runs the task and then notifies all waiting threads.
   * The notification happens in a finally block to ensure it occurs
   * even if the task throws an exception.
   */
  @Override
  public void run() {
    try {
      super.run();
    } finally {
      synchronized (this) {
        this.notifyAll();
      }
    }
  }
}
