/*
 * Runnable that stops one task and then reports that task's result to its runner.
 */
package com.startapp.internal;

public class TaskStopper implements Runnable {

    public final TaskRunner taskRunner;
    public final Task task;

    public TaskStopper(TaskRunner taskRunner, Task task) {
        this.taskRunner = taskRunner;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.stop();
        // The result is read only after stop has returned.
        this.taskRunner.onTaskStopped(task.getResult());
    }
}
