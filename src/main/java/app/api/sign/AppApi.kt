/*
 * Declares the Retrofit endpoints the SDK posts to. Each one takes a single string, sent as the
 * "value" query parameter, and returns a Call wrapping an ApiResponse of its typed payload.
 */
package app.api.sign

import app.proxy.config.ActionEvent
import app.proxy.config.AppConfig2
import app.api.model.ApiResponse
import app.task.model.ScheduleItem
import retrofit2.Call as o0ooO0o0
import retrofit2.http.POST as oo00o00O_2
import retrofit2.http.Query as oo0O0oo_2

/**
 * SDK网络请求API接口
 * 负责与服务器进行通信，获取配置、心跳状态等信息
 */
interface AppApi {
    /**
     * 获取应用配置信息
     * @param data 请求数据
     * @return 应用配置响应
     */
    @oo00o00O_2("appCfg/v32")
    fun getAppConfig(@oo0O0oo_2("value") data: String): o0ooO0o0<ApiResponse<AppConfig2>>
    
    /**
     * 上报活跃状态心跳
     * @param data 请求数据
     * @return 心跳响应
     */
    @oo00o00O_2("/atActive/V1")
    fun queryActiveStatus(@oo0O0oo_2("value") data: String): o0ooO0o0<ApiResponse<ActionEvent>>
    
    /**
     * Fetches a list of ScheduleItem entries, with the data string sent the same way as in the two
     * calls above.
     */
    @oo00o00O_2("getAppVersions/V1")
    fun getAppVersions(@oo0O0oo_2("value") data: String): o0ooO0o0<ApiResponse<List<ScheduleItem>>>
}
