/*
 * Unchecked exception that only wraps a cause and takes its message from that cause.
 */
package app.task;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
