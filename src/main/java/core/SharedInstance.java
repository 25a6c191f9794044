package core;

public final class SharedInstance implements taldanex.Module {

    private static SharedInstance instance;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static SharedInstance getInstance() {
        // Later calls skip creation and return the same object.
        if (instance == null) {
            instance = new SharedInstance();
        }
        return instance;
    }
}
