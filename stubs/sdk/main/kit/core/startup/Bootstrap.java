// Stand-in for the kinetic core SDK's start-up step (vendor SDK, not served): nothing to prepare
// without the native core.
package sdk.main.kit.core.startup;

public class Bootstrap {
    private static volatile boolean started;

    public static void init() {
        started = true;
    }
}
