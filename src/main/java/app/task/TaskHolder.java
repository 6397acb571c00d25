/*
 * TaskBase subclass that creates and owns one TaskImpl, exposed through its final task field.
 */
package app.task;

public final class TaskHolder extends TaskBase {

    public final TaskImpl task;

    public TaskHolder() {
        this.task = new TaskImpl();
    }
}
