/*
 * Holds the values a crash report needs: app id, version data, package and shared-library filters,
 * a custom-param provider and filter extras. Creating a ReportConfig immediately installs a
 * CrashReportBuilder bound to it. The two Params setters each trigger a config-change
 * notification.
 */
package app.crash.report2;

import android.content.Context;

import java.util.HashMap;

import app.crash.report2.config.ConfigNotifier;
import app.crash.report2.core.CrashMonitor;

/*
 *构建提交上报所必须的参数
 */
public class ReportConfig {

    public Params params;
    public CrashHeaderProvider provider;//获取自定义参数
    public HashMap<String,String> extras;//上报时作为 filters 字段

    /**
     * Params is an inner, non-static class, so instances exist only through an enclosing
     * ReportConfig; buildHeader may overwrite versionCode, appVersion and deviceId in place.
     */
    public class Params{
        public String appVersion;               // 应用程序版本号
        public String[] packageNames;           // 包名数组
        public long versionCode = -1L;          // 版本代码（长整型）
        public String userId;                   // 用户ID
        public String deviceId;                 // 设备ID
        public String[] soList;                 // SO 库列表
        public String aid;                      // 应用程序ID
        public String channel;                  // 渠道

        public Params setPackages(String... supportClassPackages){
            this.packageNames=supportClassPackages;
            ConfigNotifier.notifyConfigChanged();
            return this;
        }

        public Params setSoList(String[] soList) {
            this.soList = soList;
            ConfigNotifier.notifyConfigChanged();
            return this;
        }
    }

    public static ReportConfig create(Context context, String aid,
                                      long versionCode, String appVersion,
                                      String[] packages, String[] soList) {
        // Crash monitoring is initialized before the config is constructed, and so before its
        // builder is installed.
        CrashMonitor.init(context, true, true, true,
                true, 0L);
        ReportConfig config=new ReportConfig(aid, versionCode, appVersion,packages);
        ReportConfig.Params  params= config.getParams();
        // The constructor assigns packages directly and sends no notification, so setting them
        // again through the setter makes a notification fire; setSoList then notifies once more.
        params.setPackages(packages);
        params.setSoList(soList);
        return config;
    }

    public ReportConfig( String aid, long versionCode, String appVersion,String...supportClassPackages) {
        this.extras = new HashMap<String,String>();
        params=new Params();
        params.aid=aid;
        params.versionCode=versionCode;
        params.appVersion=appVersion;
        params.packageNames=supportClassPackages;

        // This runs last, so the builder sees the params already set; at this point extras is an
        // empty map and provider is still null.
        CrashReportBuilder.install(this);

    }

    public Params getParams() {
        return params;
    }

}
