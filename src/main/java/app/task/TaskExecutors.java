/*
 * Shared executors: MAIN_THREAD posts to a handler on the main Looper, and DIRECT runs each
 * command on the calling thread.
 */
package app.task;

public abstract class TaskExecutors {

    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
    public static final ThreadExecutor DIRECT = new ThreadExecutor(0);


}
