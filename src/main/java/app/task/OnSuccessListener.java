/*
 * Callback given a result object; TaskDispatcher and TaskForwarder implement it by setting it on
 * their target task.
 */
package app.task;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
