/*
 * Listener that copies an outcome onto its own TaskImpl: success sets the result, failure sets the
 * exception, and cancel marks the task canceled.
 */
package app.task;

import com.google.mlkit.common.sdkinternal.zzg;

import exec.ListenerRunnable;

public final class TaskForwarder implements OnSuccessListener, OnFailureListener, OnCanceledListener, TaskListener {
    public final zzg handler;
    public final TaskImpl task;

    public TaskForwarder(zzg handler, TaskImpl task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void onCanceled() {
        task.setCanceled();
    }

    @Override
    public final void onComplete(Task task) {
        // Runs the ListenerRunnable at once on the completing thread, without any executor.
        new ListenerRunnable(1, this, task, false).run();
    }

    @Override
    public final void onFailure(Exception e) {
        task.setException(e);
    }

    @Override
    public final void onSuccess(Object result) {
        task.setResult(result);
    }
}
