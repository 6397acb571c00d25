/*
 * Owns a TaskHolder, and on reset completes its task with a null result through trySetResult.
 */
package app.task;

public final class PendingTask {

    public final TaskHolder source;

    public PendingTask() {
        this.source = new TaskHolder();
    }

    public final void reset() {
        this.source.task.trySetResult(null);
    }
}
