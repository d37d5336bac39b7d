// Stand-in for the kinetic core SDK's mini-game config (vendor SDK, not served): keeps the config
// text it was given.
package sdk.main.kit.core.config;

public class XyxConfig {
    private String text = "";

    public void parse(String text) {
        this.text = text == null ? "" : text;
    }
}
