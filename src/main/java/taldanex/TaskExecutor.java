package taldanex;

public class TaskExecutor extends TaskQueue {
}
