/*
 * Adapter whose mode, fixed by the constructor used, decides what onComplete does with a finished
 * task. Modes 1 and 4 always post a runnable to the executor. Modes 0, 2 and 3 post only when the
 * task was canceled, failed without cancellation, or succeeded. The onSuccess, onFailure and
 * onCanceled methods copy an outcome onto listener cast to TaskImpl, so they apply only when
 * listener holds one.
 */
package app.task;

import java.util.concurrent.Executor;

import exec.ListenerRunnable;

public final class TaskDispatcher implements TaskListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int mode;
    /**
     * A private monitor in modes 0 to 3; in mode 4 it holds the Continuation instead.
     */
    public final Object lock;
    public final Object listener;
    public final Executor executor;

    public TaskDispatcher(Executor executor, OnCanceledListener onCanceledListener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCanceledListener;
    }

    @Override
    public final void onCanceled() {
        ((TaskImpl) this.listener).setCanceled();
    }

    @Override
    public void onComplete(Task task) {
        switch (this.mode) {
            case 0: {
                if (((TaskImpl) task).canceled) {
                    // waits for any current holder of the lock
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new SwitchRunnable(0, this));
                    return;
                }
                return;
            }
            case 1: {
                synchronized (this.lock) {
                }
                this.executor.execute(new ListenerRunnable(2, this, task, false));
                return;
            }
            case 2: {
                // Failure listeners skip both success and cancellation, so of modes 0 to 3 a
                // canceled task reaches only mode 0.
                if (task.isSuccessful()) return;
                if (((TaskImpl) task).canceled) return;
                Object object = this.lock;
                synchronized (object) {
                    // A null listener leaves nothing to notify, so no runnable is posted.
                    if (this.listener == null) {
                        return;
                    }
                }
                this.executor.execute(new ListenerRunnable(3, this, task, false));
                return;
            }
            case 3: {
                if (!task.isSuccessful()) return;
                synchronized (this.lock) {
                }
                this.executor.execute(new ListenerRunnable(4, this, task, false));
                return;
            }
            // Mode 4 posts for every outcome, including failure and cancellation.
            default: {
                Task forwardingTask = task;
                ListenerRunnable runnable = new ListenerRunnable(5, this, forwardingTask, false);
                this.executor.execute(runnable);
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        ((TaskImpl) this.listener).setException(e);
    }

    @Override
    public final void onSuccess(Object e) {
        ((TaskImpl) this.listener).setResult(e);
    }

    public TaskDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    public TaskDispatcher(Executor executor, OnFailureListener onFailureListener) {
        this.mode = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onFailureListener;
    }

    public TaskDispatcher(Executor executor, OnSuccessListener onSuccessListener) {
        this.mode = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    /**
     * The Continuation is kept in lock, so this mode has no private monitor, and the default
     * branch takes no lock.
     */
    public TaskDispatcher(Executor executor, Continuation continuation, TaskImpl forwardingTask) {
        this.mode = 4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = forwardingTask;
    }
}
