/*
 * Holds an executor, a lock object, a running flag and a task list for serial execution; a null
 * executor throws NullPointerException in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialExecutorQueue {
   public final Executor executor;
   public final Object lock;
   public boolean running;
   public final ArrayList tasks;

   public SerialExecutorQueue(Executor executor, Runnable workLoop) {
      executor.getClass();
      this.executor = executor;
      this.lock = new Object();
      this.tasks = new ArrayList();
   }
}
