// Stand-in for the kinetic core SDK's launch configuration builder (vendor SDK, not served).
package app.sdk.core.kit.manager.builder;

public class AdConfigBuilder {
    private boolean cache;
    private boolean network;
    private boolean preload = true;
    private boolean logEnabled;

    /** Logging on, everything else off until set. */
    public AdConfigBuilder withDefaults() {
        logEnabled = true;
        cache = false;
        network = false;
        return this;
    }

    public AdConfigBuilder withCache() {
        cache = true;
        return this;
    }

    public AdConfigBuilder withNetwork() {
        network = true;
        return this;
    }

    public AdConfigBuilder withPreload(boolean preload) {
        this.preload = preload;
        return this;
    }

    public Config build() {
        return new Config(cache, network, preload, logEnabled);
    }

    /** How the core is launched: ad cache, network, preloading, logging. */
    public static final class Config {
        public final boolean cache;
        public final boolean network;
        public final boolean preload;
        public final boolean logEnabled;

        Config(boolean cache, boolean network, boolean preload, boolean logEnabled) {
            this.cache = cache;
            this.network = network;
            this.preload = preload;
            this.logEnabled = logEnabled;
        }
    }
}
