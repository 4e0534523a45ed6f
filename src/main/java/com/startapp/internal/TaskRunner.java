/*
 * Receives, through its one method, the result when a task stops.
 */
package com.startapp.internal;

public interface TaskRunner {

    /**
     * Called by TaskStopper with the result of the task it stopped.
     */
    void onTaskStopped(Object result);
}
