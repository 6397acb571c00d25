/*
 * No-argument callback; TaskDispatcher and TaskForwarder implement it by marking their target task
 * canceled.
 */
package app.task;

public interface OnCanceledListener {
    void onCanceled();
}
