package adapter;

/** Implemented by the screen that shows the task list. */
public interface TaskListener {
}
