/*
 * Contract for supplying user, device, common-parameter, counter and shared-library-name data for
 * crash reporting.
 */
package app.crash.report2;

import java.util.List;
import java.util.Map;

public interface CrashParams {

    //获得userId
    public long getUserId();
    //获得deviceId
    public String getDeviceId();
    public Map<String,Object> getCommonParams();
    public Map<String, Integer> getCounters();
    public List<String> getSoNames();
}
