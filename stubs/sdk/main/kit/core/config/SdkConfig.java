// Stand-in for the kinetic core SDK's settings (vendor SDK, not served). The vendor fills these from
// its own config; none is shipped here, so: no app id, no automatic MM start, and no paid buy
// channel support (a buy-channel query is answered at once).
package sdk.main.kit.core.config;

import android.app.Application;

import com.brilavan.core.kinetic.common.param.Utils;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    private Application application;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isAutoMmc() {
        return false;
    }

    public boolean isBuyChannel() {
        return !Utils.buyChannelSetting().isEmpty();
    }

    public String getAppId() {
        return "";
    }
}
