/*
 * Holds app-wide SDK state. It tracks the current and last activity from lifecycle callbacks,
 * starts the native core once, and loads ad, XYX and MM channel configuration from a cached XML
 * preferences file and from native callbacks. Config outcomes go to ConfigListener instances, and
 * MM channel outcomes go to ResultListener instances, which are cleared after a success value of
 * 1. Buy-channel values are stored through OpenPackData and pushed to BuyChannelListener
 * instances. applicationAttachBaseContext must run before anything that reads preferences, because
 * readPrefValue dereferences application outside its try block. enableMmc called before init only
 * sets autoMmc, which init acts on later.
 */
package core.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.base.IBase;
import com.qq.e.base.IInApp;
import com.qq.e.base.IOutApp;
import com.qq.e.base.IStart;
import com.brilavan.core.kinetic.api.Constant;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.ADConfig;
import com.brilavan.core.kinetic.jni.ADNative;
import com.brilavan.core.kinetic.jni.CoreNative;
import com.brilavan.core.kinetic.jni.MmChnlManager;
import com.brilavan.core.kinetic.jni.UmengNative;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import sdk.main.kit.common.util.OpenPackData;
import sdk.main.kit.common.util.AdLogUtil;
import sdk.main.kit.common.util.AdThreadUtil;
import sdk.main.kit.common.util.DelayedExecutor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import app.singleton.ComponentRegistry;
import sdk.main.kit.common.web.WebDialog;
import sdk.main.kit.core.config.AdSlot2;
import sdk.main.kit.core.config.SdkConfig;
import sdk.main.kit.core.config.XyxConfig;
import sdk.main.kit.core.loader.SoLocator;
import sdk.main.kit.core.page.AdManager;
import sdk.main.kit.core.startup.Bootstrap;
import sdk.main.kit.core.ui.PageLauncher;
import sdk.main.kit.core.ui.PopupScenes;
import sdk.plugin.app.AdInitializer;

/**
 * obtain() returns the instance ComponentRegistry.getInstance yields for this class, cast to
 * CoreManager, so callers share the fields below through it.
 */
public class CoreManager extends ComponentRegistry {
    public Application application = null;
    /**
     * currentActivity only ever receives activities implementing IBase, while lastActivity
     * receives every activity passed to the create, resume and set methods.
     */
    public Activity currentActivity = null;
    public Activity lastActivity = null;
    /**
     * nativeActive is set true at the start of init's native setup, before that setup succeeds. It
     * both blocks a second init and gates the nativeSetActive calls. initialized becomes true only
     * after CoreNative.init returns without an exception.
     */
    public boolean nativeActive = false;
    /**
     * Guards initNetMmc so nativeInitNetMMC runs at most once per instance.
     */
    public boolean netMmcInited = false;
    public boolean userAgreed = false;
    /**
     * Records an MMC request made before init, which init reads after native setup completes.
     */
    public boolean autoMmc = false;
    public boolean initialized = false;
    public final XyxConfig xyxConfig = new XyxConfig();
    public ArrayList<ConfigListener> configListeners = new ArrayList<>();
    public ADConfig adConfig = null;
    public AdSlot2 mmChannel = null;
    /**
     * Shown through CoreNative.showUpdate on the next resume of an IBase activity and then emptied
     * rather than nulled, so later resumes pass an empty map.
     */
    public HashMap<String, String> pendingUpdate = null;
    public boolean extraFlag = false;
    /**
     * Vector is used for both listener lists; buy-channel listeners are never removed.
     */
    public Vector<BuyChannelListener> buyChannelListeners = new Vector<>();
    public Vector<ResultListener> resultListeners = new Vector<>();
    public boolean logEnabled = true;

    /**
     * Non-IBase activities still become lastActivity, so getActivity can fall back to them. An
     * IStart activity requests MMC, which is deferred if native setup has not happened yet.
     */
    public void activityOnCreate(Activity activity) {
        if (activity instanceof IBase) {
            currentActivity = activity;
        }
        lastActivity = activity;
        if (activity instanceof IStart) {
            enableMmc();
        }
        Utils.get_oaid();
        AdLogUtil.log("core-manager", "activityOnCreate ");
    }

    public void activityOnPause(Activity activity) {
        // Reports the app as inactive to native code only once init has started it.
        if (nativeActive) {
            CoreNative.nativeSetActive(0);
            AdLogUtil.log("core-manager", "nativeSetActive :0");
        }
    }

    public void init() {
        if (nativeActive) return;
        AdLogUtil.log("core-manager", "init");
        // On any channel not containing "google", agreement is recorded and persisted
        // automatically. On google channels the value restored in applicationOnCreate stands.
        if (!isGoogleChannel()) markUserAgreed();
        // Set before the try, so a failure during native setup still prevents any later init from
        // retrying.
        nativeActive = true;
        try {
            Bootstrap.init();
            if (SdkConfig.getInstance().isAutoMmc()) {
                try {
                    // System.loadLibrary wants the bare name, so a located "libvigame.so" becomes
                    // "vigame". Names without both the prefix and the suffix are passed unchanged.
                    String key = SoLocator.getInstance().findLibrary("libvigame.so");
                    // System.loadLibrary expects the name without the "lib" prefix and ".so" suffix
                    if (key.startsWith("lib") && key.endsWith(".so")) {
                        key = key.substring(3);
                        key = key.substring(0, key.length() - 3);
                    }
                    AdLogUtil.log("core-manager", "so key:" + key);
                    System.loadLibrary(key);
                } catch (Exception ignored) {
                }
            }

            CoreNative.init();
            // The native log flag is 1 when logging is enabled here or the DNSDK-NATIVE tag is
            // loggable at DEBUG, and 0 otherwise.
            CoreNative.setLogFlag(logEnabled || Log.isLoggable("DNSDK-NATIVE", Log.DEBUG) ? 1 : 0);
            AdLogUtil.log("core-manager", "init   ,autoMMC : " + autoMmc);
            initialized = true;
            // Picks up an MMC request that enableMmc deferred because it arrived before init.
            if (autoMmc) {
                initNetMmc();
            }
        } catch (Exception ignored) {
        }
        // Runs even when native setup threw, so cached configs and their listener notifications
        // still happen.
        loadCachedConfigs();
        Utils.delaySetBuyChannel2();
    }

    public void activityOnResume(Activity activity) {
        AdLogUtil.log("core-manager", "activityOnResume :" + activity.getLocalClassName());
        lastActivity = activity;
        if (activity instanceof IBase) {
            currentActivity = activity;
            // Native code is told the app is active unless the activity is IOutApp without also
            // being IInApp.
            if (!(activity instanceof IOutApp) || activity instanceof IInApp) {
                if (nativeActive) {
                    CoreNative.nativeSetActive(1);
                    AdLogUtil.log("core-manager", "nativeSetActive :1");
                }
            }
            if (pendingUpdate != null) {
                CoreNative.showUpdate(pendingUpdate);
                pendingUpdate.clear();
            }
        }
    }

    /**
     * Must run first, since readPrefValue builds its path from application.getFilesDir().
     */
    public void applicationAttachBaseContext(Application app, Context context) {
        application = app;
        Utils.setContext(app);
        SdkConfig.getInstance().init(application);
    }

    public Activity getActivity() {
        // Prefers the last IBase activity and otherwise returns whatever activity was seen last,
        // which may be null.
        return (currentActivity != null) ? currentActivity : getLastActivity();
    }

    public Application getApplication() {
        return application;
    }

    public void applicationOnCreate(Application app) {
        // Restores the agreement flag persisted by markUserAgreed, defaulting to false.
        userAgreed = OpenPackData.getBoolean("sdk_user_agreed", false);
        AdInitializer.getInstance().init(app);
    }

    public void setExtraFlag(boolean flag) {
        extraFlag = flag;
    }

    public void updateMmChannel() {
        CoreNative.nativeUpdateMMChl();
    }

    public ADConfig getAdConfig() {
        return adConfig;
    }

    public boolean isActive() {
        return nativeActive;
    }

    /**
     * Before init, only remembers the request in autoMmc; after init, starts network MMC
     * immediately.
     */
    public void enableMmc() {
        if (nativeActive) {
            initNetMmc();
        } else {
            setAutoMmc(true);
        }
    }

    public void updateAdConfig() {
        CoreNative.nativeUpdateADCfg();
    }

    /**
     * Does nothing when no activity is known. The popup is built on AdThreadUtil's thread and
     * calls getActivity again there. A "giveReward" action forwards its args to native reward
     * handling, "jumpTo" forwards them to native jump handling, and other action types are
     * ignored.
     */
    public void showRewardDialog(final String title, final String body) {
        if (getActivity() != null) {
            AdThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    PopupScenes popupScenes = new PopupScenes(getActivity(), body, title);
                    popupScenes.setListener(new PopupScenes.PopupScenesPreFragment() {

                        @Override
                        public void onAction(String type, String args) {
                            if (type.equals("giveReward")) {
                                CoreNative.nativeRewardFunc(args);
                            } else if (type.equals("jumpTo")) {
                                CoreNative.nativeJumpFunc(args);
                            }
                        }

                        @Override
                        public void onClose(PopupScenes popupScenes) {

                        }
                    });
                    popupScenes.show();
                }
            });

        }
    }

    /**
     * The 4-second timeout is armed here only if a buy channel is already known; otherwise
     * setBuyChannel arms it when the first channel arrives.
     */
    public final void initNetMmc() {
        if (!netMmcInited) {
            netMmcInited = true;
            CoreNative.nativeInitNetMMC();
            if (!TextUtils.isEmpty(Utils.getBuyChannel())) {
                scheduleMmcTimeout();
            }
        }
    }

    /**
     * Opens the URL in a full-screen WebDialog that the user can close.
     */
    public void showPage(String str) {
        WebDialog weapp = WebDialog.create(getActivity());
        WebDialog.Params params = new WebDialog.Params(str);
        params.setFullScreen(true);
        params.setClosable(true);
        weapp.show(params);
    }

    public void showFloatWindow() {
        AdManager.getInstance().showBanner(getActivity(), SdkConfig.getInstance().getAppId());
    }

    public void showNotice(String title,String body) {
        if (getActivity() != null) {
            PageLauncher.getInstance().show(getActivity(), title,body, "");
        }
    }

    public void setPendingUpdate(HashMap<String,String> map) {
        pendingUpdate = map;
    }

    public void setAutoMmc(boolean value) {
        autoMmc = value;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Replays SUCCESS for the AD and MM configs that are already loaded, so a listener added late
     * still learns of them. XYX results are not replayed.
     */
    public void addConfigListener(ConfigListener configListener) {
        configListeners.add(configListener);
        if (adConfig != null) {
            configListener.onConfigResult(Constant.CFGTYPE.CTYPE_AD, Constant.CFGCODE.SUCCESS);
        }
        if (mmChannel != null) {
            configListener.onConfigResult(Constant.CFGTYPE.CTYPE_MM, Constant.CFGCODE.SUCCESS);
        }
    }

    public boolean isUserAgreed() {
        return userAgreed;
    }

    /**
     * Uses the current activity only while it is neither destroyed nor finishing, and otherwise
     * uses the application context.
     */
    public Context getContext() {
        return (currentActivity != null && !currentActivity.isDestroyed() && !currentActivity.isFinishing()) ? currentActivity : application;
    }

    /**
     * Hands the URL to the system with an ACTION_VIEW intent started from the resolved activity.
     */
    public void openUrl(String url) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            getActivity().startActivity(intent);
        }
    }

    public void showActivityPage() {
        showNotice(MmChnlManager.getValueForKey("activity"), "最新活动");
    }

    /**
     * Only when no normal buy ID exists does this record "notMatch" for both channel keys. The
     * value then appears as error_flag in the analytics event.
     */
    public void fallbackBuyChannel(int value) {
        if (TextUtils.isEmpty(Utils.getNormalBuyID())) {
            setBuyChannel("notMatch", "notMatch", value);
        }
    }

    /**
     * A null or empty channel counts as not Google; otherwise any channel containing "google"
     * matches.
     */
    public boolean isGoogleChannel() {
        String channel = Utils.getChannel();
        return TextUtils.isEmpty(channel) ? false : channel.contains("google");
    }

    public void markUserAgreed() {
        userAgreed = true;
        OpenPackData.putBoolean("sdk_user_agreed", true);
    }

    /**
     * Null listeners are ignored. If a main buy channel is already stored, the listener is
     * answered at once with both stored values.
     */
    public void addBuyChannelListener(BuyChannelListener buyChannelListener) {
        if (buyChannelListener != null) {
            buyChannelListeners.add(buyChannelListener);
            if (!TextUtils.isEmpty(OpenPackData.getString("buy_channel_key", ""))) {
                buyChannelListener.onBuyChannel(OpenPackData.getString("buy_channel_key", ""), OpenPackData.getString("buy_channel_key_2", ""));
            }
        }
    }

    public void setCurrentActivity(Activity activity) {
        if (activity instanceof IBase) {
            currentActivity = activity;
        }
        lastActivity = activity;
    }

    /**
     * Each cached value is parsed only when it is non-empty. A loaded MM channel notifies result
     * listeners with 1, which also clears them.
     */
    public void loadCachedConfigs() {
        String tempStr = readPrefValue("ConfigAD2");
        if(tempStr != null && tempStr.length() > 0) {
            adConfig = ADConfig.parse(tempStr);
        }
        tempStr = readPrefValue("XYXCfg");
        if(tempStr != null && tempStr.length() > 0) {
            xyxConfig.parse(tempStr);
        }
        tempStr = readPrefValue("MMChnl");
        if(tempStr != null && tempStr.length() > 0) {
            mmChannel = AdSlot2.parse(tempStr);
        }

        for(ConfigListener listener : configListeners) {
            if (adConfig != null) {
                listener.onConfigResult(Constant.CFGTYPE.CTYPE_AD, Constant.CFGCODE.SUCCESS);
            }
            if (mmChannel != null) {
                listener.onConfigResult(Constant.CFGTYPE.CTYPE_MM, Constant.CFGCODE.SUCCESS);
            }
        }
        if(mmChannel != null) {
            notifyResultListeners(1);
        }
    }

    public void registerConfigListener(ConfigListener configListener) {
        addConfigListener(configListener);
    }

    public boolean isExtraFlag() {
        return extraFlag;
    }

    public Activity getLastActivity() {
        return lastActivity;
    }

    public void showBonusPage() {
        AdManager.getInstance().showInterstitial(getActivity(), SdkConfig.getInstance().getAppId());
    }

    public void showUrlPage(String url) {
        if (getActivity() != null) {
            PageLauncher.getInstance().showUrl(getActivity(), url);
        }
    }

    public void showRanking() {
        PageLauncher.getInstance().show(getContext(), MmChnlManager.getValueForKey("bonus"),"【最新排名】","Bonus");
    }

    public AdSlot2 getMmChannel() {
        return mmChannel;
    }

    public void showLatestNotice() {
        showNotice(MmChnlManager.getValueForKey("headline"), "最新公告");
    }

    /**
     * When buy-channel mode is off in SdkConfig, the listener is answered immediately with
     * "notMatch" twice and is not registered.
     */
    public void queryBuyChannel(BuyChannelListener buyChannelListener) {
        if (!SdkConfig.getInstance().isBuyChannel()) {
            if (buyChannelListener != null) {
                buyChannelListener.onBuyChannel("notMatch", "notMatch");
            }
        } else {
            addBuyChannelListener(buyChannelListener);
        }
    }

    public static CoreManager obtain() {
        return (CoreManager) ComponentRegistry.getInstance(CoreManager.class);
    }

    public static void dispatchResult(CoreManager manager, int value) {
        manager.notifyResultListeners(value);
    }

    public void setAppExtra(String extra) {
        OpenPackData.putString("sdk_app_extra", extra);
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * A throwing listener is skipped so the rest are still notified. Only value 1 clears the list,
     * so 0 (MM failure) and -1 (timeout) leave listeners registered for a later success. For
     * example, a -1 after 4 s followed by an MM success delivers 1 to the same listeners, which
     * are then removed.
     */
    public final void notifyResultListeners(int value) {
        for (ResultListener resultListener : resultListeners) {
            if (resultListener != null) {
                try {
                    resultListener.onResult(value);
                } catch (Throwable ignored) {
                }
            }
        }
        if (value == 1) resultListeners.clear();
    }

    /**
     * Parses VigamePrefs.xml in the app files directory with entity-reference expansion off. It
     * returns the text of the first element with the given tag anywhere under the root. A missing
     * file, a parse error or an absent tag all return null.
     */
    public final String readPrefValue(String param) {
        Document doc;
        String filePathName = application.getFilesDir().getAbsolutePath() + File.separator + "VigamePrefs.xml";
        File file = new File(filePathName);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setExpandEntityReferences(false);
        FileInputStream fis;
        DocumentBuilder db;
        try {
            fis = new FileInputStream(file);
            db = dbf.newDocumentBuilder();
            doc = db.parse(fis);

            Element root = doc.getDocumentElement();
            NodeList nodeList = root.getElementsByTagName(param);
            Element node = (Element) nodeList.item(0);
            if (node != null) {
                return node.getTextContent();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public void setBuyChannel(String channelMain, String channelSub, int value) {
        AdLogUtil.log("core-manager", "setBuyChannel   channel :" + channelMain + "  , flag = " + value);
        String buyChannel = OpenPackData.getString("buy_channel_key", "");
        // Arms the MMC timeout only the first time a non-empty main channel arrives.
        if (TextUtils.isEmpty(buyChannel) && !TextUtils.isEmpty(channelMain)) {
            scheduleMmcTimeout();
        }
        // Empty values never overwrite stored ones, so a later call with an empty sub channel
        // keeps the earlier sub value.
        if (!TextUtils.isEmpty(channelMain)) {
            OpenPackData.putString("buy_channel_key", channelMain);
        }
        if (!TextUtils.isEmpty(channelSub)) {
            OpenPackData.putString("buy_channel_key_2", channelSub);
        }
        AdLogUtil.log("core-manager", "setBuyChannel   channel :" + channelMain + "  , isBC = " + SdkConfig.getInstance().isBuyChannel());
        if(SdkConfig.getInstance().isBuyChannel()) {
            HashMap<String,String> map = new HashMap<>();
            map.put("pid",Utils.get_prjid());
            // error_flag is added only when the stored main channel is "notMatch", as
            // fallbackBuyChannel records it.
            if(TextUtils.equals(OpenPackData.getString("buy_channel_key",""),"notMatch")){
                map.put("error_flag",""+value);
            }
            // The event name tells a first assignment ("sdk_b_ch", nothing stored before) from a
            // repeat ("sdk_b_ch1").
            UmengNative.event(TextUtils.isEmpty(buyChannel) ?  "sdk_b_ch" : "sdk_b_ch1",map);
        }
        String latestBuyChannel = OpenPackData.getString("buy_channel_key", "");
        // Native MM data and the ad config are force-refreshed only for a real channel, not for
        // "notMatch" or empty.
        if (!TextUtils.isEmpty(latestBuyChannel) && !TextUtils.equals(latestBuyChannel, "notMatch")) {
            CoreNative.forceUpdateMMData();
            ADNative.forceUpdateADCfg();
        }
        for (BuyChannelListener buyChannelListener : buyChannelListeners) {
            if (buyChannelListener != null) {
                // Listeners receive the stored values, and channelSub serves as the default for
                // both keys when nothing is stored.
                buyChannelListener.onBuyChannel(OpenPackData.getString("buy_channel_key", channelSub), OpenPackData.getString("buy_channel_key_2", channelSub));
            }
        }
    }

    /**
     * After 4000 ms this delivers -1 to result listeners, which keeps them registered. Each call
     * posts a separate timeout.
     */
    public final void scheduleMmcTimeout() {
        AdLogUtil.log("core-manager", "timeoutMMCChange ");
        DelayedExecutor.postDelayed(new Runnable() {
            @Override
            public void run() {
                dispatchResult(CoreManager.this, -1);
            }
        }, 4000L);
    }

    /**
     * i is a CFGTYPE ordinal and i2 a CFGCODE ordinal; both must be valid indexes, because they
     * are used below to index values(). For example, i = CTYPE_MM and i2 = SUCCESS parses
     * mmChannel from native data if it is non-empty, sends 1 to result listeners (clearing them),
     * and then sends (CTYPE_MM, SUCCESS) to every config listener.
     */
    public void onCallback(int i, int i2) {
        AdLogUtil.log("core-manager", "callBackResult  type = " + i + " , result = " + i2);
        if (i2 == Constant.CFGCODE.SUCCESS.ordinal()) {
            if (i == Constant.CFGTYPE.CTYPE_AD.ordinal()) {
                String adCnfg = CoreNative.nativeGetADCfg();
                if(!TextUtils.isEmpty(adCnfg)) {
                    adConfig = ADConfig.parse(adCnfg);
                }
            } else if (i == Constant.CFGTYPE.CTYPE_XYX.ordinal()) {
                xyxConfig.parse(CoreNative.nativeGetXYXCfg());
            } else if (i == Constant.CFGTYPE.CTYPE_MM.ordinal()) {
                String mmcfg = CoreNative.nativeGetMMChl();
                if(!TextUtils.isEmpty(mmcfg)) {
                    mmChannel = AdSlot2.parse(mmcfg);
                }
                notifyResultListeners(1);
            }
        } else if (i == Constant.CFGTYPE.CTYPE_MM.ordinal()&&(i2==Constant.CFGCODE.FAIL_EXPIRES.ordinal()||i2==Constant.CFGCODE.FAIL_NET.ordinal()||i2==Constant.CFGCODE.FAIL_CONNECT_ERROR.ordinal())) {
            notifyResultListeners(0);
        }
        // Every callback is forwarded to config listeners, including failures and XYX results.
        for(ConfigListener listener : configListeners) {
            listener.onConfigResult(Constant.CFGTYPE.values()[i],Constant.CFGCODE.values()[i2]);
        }
    }

    /**
     * Receives each config type together with its outcome code.
     */
    public interface ConfigListener {
        void onConfigResult(Constant.CFGTYPE configType, Constant.CFGCODE errorCode);
    }

    /**
     * Receives the main buy channel and the secondary value stored under "buy_channel_key_2".
     */
    public interface BuyChannelListener {
        void onBuyChannel(String channel, String buyExtra);
    }

    /**
     * Receives 1 for MM success, 0 for MM network-type failure and -1 for the 4-second timeout.
     */
    public interface ResultListener {
        void onResult(int value);
    }
}
