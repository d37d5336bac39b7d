/*
 * Shared holder of crash-type keyed provider lists, extra key-value params and an error-state
 * reporter. The fields are public and mutable, and the getters return the stored maps and lists
 * directly rather than copies.
 */
package app.crash.report2;

import com.apm.insight.CrashType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashCallbackRegistry {
    // 自定义崩溃类型对应的处理程序映射
    public Map<CrashType, List<CrashHeaderProvider>> customProviders=new HashMap<>();
    // 过滤器处理程序映射
    public Map<CrashType, List<CrashHeaderProvider>>  filterProviders = new HashMap<>();

    // 额外参数的键值对映射
    public Map<String,String> extraParams = new HashMap<>();
    // 错误状态
    public ErrorState reporter = null;

    // 获取过滤器处理程序列表
    public List<CrashHeaderProvider> getFilterProviders(CrashType crash_type){
        // Returns null, not an empty list, when no providers are registered for the type;
        // getCustomProviders behaves the same way.
        return filterProviders.get(crash_type);
    }

    public ErrorState getReporter() {
        // Null until something assigns the public reporter field.
        return reporter;
    }

    // 获取指定崩溃类型的自定义参数提供者列表
    public List<CrashHeaderProvider> getCustomProviders(CrashType crash_type){
        return customProviders.get(crash_type);
    }

    // 获取额外参数的键值对映射
    public Map<String, String> getExtraParams() {
        return extraParams;
    }
}
