package unnamed;

/** A repeating timer's state: started, paused by the user or the app, cancelled or stopped. */
public final class RepeatTimer implements Stoppable {
    public boolean running;
    public boolean paused;

    public void start() {
        running = true;
        paused = false;
    }

    public void pause(boolean byUser) {
        if (running) paused = true;
    }

    public void resume(boolean byUser) {
        paused = false;
    }

    public void cancel() {
        stop();
    }

    @Override
    public void stop() {
        running = false;
        paused = false;
    }
}
