/*
 * Pairs a value of type T with the date from DateBase. The value stays null when the JSON omits
 * it.
 */
package app.network.weather

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 定义一个泛型类ValueItem，继承自DateBase, 用于存储日期(date)和泛型类型的值(value)
 */
class ValueItem<T> : DateBase() {

    @ConfigKey("value")
    var value: T? = null
        private set
}
