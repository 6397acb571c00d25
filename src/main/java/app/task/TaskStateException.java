/*
 * IllegalStateException subclass with message-only and message-with-cause constructors;
 * DEFAULT_STATE is a zero constant the class never reads.
 */
package app.task;

public final class TaskStateException extends IllegalStateException {

    public static final int DEFAULT_STATE = 0;

    public TaskStateException(String message) {
        super(message);
    }

    public TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
