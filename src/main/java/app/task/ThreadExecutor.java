/*
 * Executor that runs a command inline on the caller's thread in mode 0, and on a new Thread in any
 * other mode.
 */
package app.task;

import java.util.concurrent.Executor;

public final class ThreadExecutor implements Executor {
    public final int mode;

    public ThreadExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            default: {
                // Each call starts a fresh thread, with no pooling or limit on how many run.
                new Thread(command).start();
                return;
            }
            case 0: {
                command.run();
            }
        }
    }
}
