package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for a direct executor: runs each task at once on the calling thread. */
public enum xt0 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
