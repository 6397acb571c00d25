/*
 * Callback given a finished Task; TaskDispatcher mode 1 wraps one to run on an executor.
 */
package app.task;

public interface OnCompleteListener {
    void onComplete(Task task);
}
