/*
 * Builds the JSON payloads of crash reports from a ReportConfig. Constructing a builder registers
 * it and starts daily login data, and ReportConfig's constructor creates one builder per config.
 * buildReport combines three parts: the header from buildHeader, the custom params from the
 * config's provider and the config's extras as filters, and it adds a caller-supplied line-number
 * array. buildHeader fills missing version and device data lazily and writes them back into the
 * config. buildSoLines and buildStackLines produce such line arrays by matching entries against
 * the configured package names.
 */
package app.crash.report2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.apm.insight.CrashType;

import java.util.Map;

import app.crash.report2.config.ConfigNotifier;
import app.crash.report2.data.LoginDailyData;
import app.crash.report2.registry.BuilderRegistry;
import app.crash.report2.util.Call;
import app.crash.report2.util.LineRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportBuilder {
    public ReportConfig config;
    public static ReportConfig currentConfig = null;

    public static void install(ReportConfig cfg) {
        // The instance is not kept here; the constructor itself registers it with BuilderRegistry.
        new CrashReportBuilder(cfg);
    }

    public CrashReportBuilder(ReportConfig cfg) {
        // The config is assigned before registering, so the builder already has its config when it
        // is registered and the change notification fires.
        config=cfg;
        BuilderRegistry.register(this);
        ConfigNotifier.notifyConfigChanged();
        LoginDailyData.start();
    }

    public static Object getCurrentConfig() {
        return currentConfig;
    }

    /**
     * Identity comparison, not equals: true only for the exact ReportConfig instance this builder
     * was made with.
     */
    public boolean isOwner(Object cfg) {
        return config == cfg;
    }

    public final JSONObject buildHeader() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Package metadata is read only when no package names are configured. versionCode is
            // taken only while it still holds the -1 default, and appVersion only while it is
            // null. The values are written back into the config so later headers reuse them. Any
            // failure is swallowed, and the header proceeds with whatever is already set.
            if (config.params.packageNames == null) {
                Context ctx = SdkContext.getContext();
                PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager
                        .GET_META_DATA);

                if (info != null) {
                    if (config.params.versionCode == -1) {
                        config.params.versionCode = info.versionCode;
                    }
                    if (config.params.appVersion == null) {
                        config.params.appVersion = info.versionName;
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        // An empty device id or the literal "0" counts as unset and is fetched again from the
        // config manager each time a header is built.
        if (TextUtils.isEmpty(config.params.deviceId) || "0".equals(config.params.deviceId)) {
            config.params.deviceId = SdkContext.getConfigManager().getDeviceId();
        }
        try {
            jsonObject.put("aid", String.valueOf(config.params.aid));
            jsonObject.put("update_version_code", config.params.versionCode);
            // The same versionCode fills both update_version_code and version_code.
            jsonObject.put("version_code", config.params.versionCode);
            jsonObject.put("app_version", config.params.appVersion);
            jsonObject.put("channel",config.params.channel);
            jsonObject.put("package", Call.toJson(config.params.packageNames));
            jsonObject.put("device_id", config.params.deviceId);
            jsonObject.put("user_id", config.params.userId);
            jsonObject.put("os", "Android");
            jsonObject.put("so_list", Call.toJson(config.params.soList));
            // isSingleUpload returns false in this class, so the header carries 0 unless a
            // subclass overrides it.
            jsonObject.put("single_upload", isSingleUpload() ? 1 : 0);
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    public final JSONObject buildFilters(CrashType crash_type) {
        // The crash type is ignored; every type gets the same filters, copied from config.extras.
        return new JSONObject(config.extras);
    }

    public JSONObject getHeader() {
        return buildHeader();
    }

    public JSONObject buildSimpleReport(CrashType crash_type){
        // A null lineNum leaves line_num out of the report, because org.json's put removes a key
        // when given a null value.
        return buildReport(crash_type,null);
    }

    public boolean isSingleUpload(){
        return false;
    }

    public JSONArray buildSoLines(String[] soList) {
        if (config.getParams().packageNames == null) {
            // With no package filter the whole list counts as one range covering every entry; for
            // example, three libraries give the range 0 to 3.
            return new JSONArray().put(new LineRange.Range(0, soList.length).toJson());
        }
        return LineRange.findLines(soList, config.params.packageNames);
    }

    public String getAid() {
        return config.params.aid;
    }

    public final JSONObject buildCustom(CrashType crash_type){
        //自定义参数
        if (config.provider != null) {
            Map<? extends String, ? extends String> customs= config.provider.getCustomParams(crash_type);
            if (customs == null) {
                return null;
            } else {
                return new JSONObject(customs);
            }
        }
        return null;
    }

    public JSONObject buildReport(CrashType crash_type,final JSONArray lineNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("header", buildHeader());
            // custom and filters are added only for a non-null crash type; with a null type only
            // header and line_num are sent.
            if (crash_type != null) {
                jsonObject.put("custom", buildCustom(crash_type));
                jsonObject.put("filters", buildFilters(crash_type));
            }
            // Any exception in this block is swallowed, so the caller may receive a partly filled
            // object.
            jsonObject.put("line_num",lineNum);
        } catch (Throwable ignored) {
        }
        return jsonObject;
    }

    public JSONArray buildStackLines(final StackTraceElement[] trace,final Throwable throwable) {
        if (config.getParams().packageNames == null) {
            // Same whole-range rule as buildSoLines: a 5-frame trace becomes the single range 0 to
            // 5, whatever the throwable is.
            return new JSONArray().put(new LineRange.Range(0, trace.length).toJson());
        }
        // Package matching needs both the trace and the throwable; if either is null, no line
        // array is returned.
        if (throwable != null && trace != null) {
            return LineRange.findStackLines(trace, config.getParams().packageNames);
        }
        return null;
    }
}
