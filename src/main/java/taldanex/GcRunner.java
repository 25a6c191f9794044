package taldanex;

public final class GcRunner implements Runnable {
	
	private final int index;
	
	private static int[] state = { 0, 1 };
	
	GcRunner(final int index) {
		
		this.index = index;
		
	}
	
	public final void run() {
        
       try {
         // A negative index falls back to the first entry; an index past the end clamps to the
         // last one. An empty queue still yields minus one.
         int target = this.index;
         if (target < 0)
           target = state[0];
         if (target >= TaskQueue.queue.size())
           target = TaskQueue.queue.size() - state[1];
         TaskQueue.process(target);
       } catch (final Exception error) {
         error.printStackTrace();
       }
  	  
        // Runs even when processing throws, since the exception is caught above.
        System.gc();
        
        if (SettingsHolder.getHost().active)
           TaskManager.getInstance().update();
        
        TaskState.onTaskFinished();
		
      // state[0] is zero and never reassigned here, so this always marks the task as no longer running.
      TaskState.taskRunning = state[0] != 0;
        
	}
	
}
