// Stand-in for the kinetic core SDK's native library locator (vendor SDK, not served): no library
// is unpacked here, so a library is found under its own name.
package sdk.main.kit.core.loader;

public class SoLocator {
    private static final SoLocator INSTANCE = new SoLocator();

    public static SoLocator getInstance() {
        return INSTANCE;
    }

    public String findLibrary(String name) {
        return name;
    }
}
