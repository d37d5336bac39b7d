package app.network.weather

/**
 * 定义一个泛型类WeatherResponse, 表示天气查询的响应实体，继承自WeatherResponseBase<DailyData<T>>类
 * 该类用于封装从天气API返回的天气数据，其中T是泛型类型，表示每日天气数据的类型
 */
class WeatherResponse<T> : WeatherResponseBase<DailyData<T>>()
