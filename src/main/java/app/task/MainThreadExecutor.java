/*
 * Executor whose mode decides how a Runnable runs. Mode 0 posts it to a TaskHandler. Mode 1 hands
 * it to a Dispatcher, or runs it inline when no dispatch is needed. Any other mode wraps it in a
 * SwitchRunnable and passes it to a target Executor. The no-argument constructor builds mode 0 on
 * a handler for the main Looper.
 */
package app.task;

import android.os.Looper;

import dispatch.Dispatcher;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Object target;

    public MainThreadExecutor(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                ((handler.TaskHandler) this.target).post(runnable);
                return;
            }
            case 1: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                // When the dispatcher reports no dispatch is needed, the runnable runs at once on
                // the calling thread.
                if (dispatcher.isDispatchNeeded()) {
                    dispatcher.dispatch(context.EmptyContext.INSTANCE, runnable);
                    return;
                }
                runnable.run();
                return;
            }
            // Any mode other than 0 and 1 falls through to the wrapped hand-off after the switch.
            default: 
        }
        ((Executor) this.target).execute(new SwitchRunnable(15, runnable));
    }

    @Override
    public final String toString() {
        // Only mode 1 reports the Dispatcher's text; every other mode uses Object.toString.
        switch (this.mode) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        return ((Dispatcher) this.target).toString();
    }

    public MainThreadExecutor() {
        this.mode = 0;
        handler.TaskHandler mainHandler = new handler.TaskHandler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = mainHandler;
    }
}
