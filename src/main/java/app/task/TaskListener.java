/*
 * Callback given a finished Task; StateHolder.dispatch calls each queued one in order.
 */
package app.task;

public interface TaskListener {
    void onComplete(Task task);
}
