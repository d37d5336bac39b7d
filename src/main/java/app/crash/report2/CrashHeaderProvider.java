/*
 * Callback supplying crash-type specific custom string key-value params for reports.
 */
package app.crash.report2;

import com.apm.insight.CrashType;

import java.util.Map;

public interface CrashHeaderProvider {
    // 获取自定义参数的接口，返回一个包含自定义参数的键值对映射
    Map<? extends String, ? extends String> getCustomParams(CrashType crash_type);
}
