/*
 * Callback that takes one value and returns a new Task from then.
 */
package app.task;

public interface Continuation {
    public Task then(Object param);
}
