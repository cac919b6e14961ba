package queues;

import java.util.concurrent.Executor;

/** A queue that message handlers may run on. */
public interface WorkQueue extends Executor {
}
