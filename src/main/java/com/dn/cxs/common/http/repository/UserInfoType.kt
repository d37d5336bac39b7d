/*
 * Three user-info kinds, each with a lowercase string value.
 */
package com.dn.cxs.common.http.repository

enum class UserInfoType(val values: String) {
    AMOUNT("amount"),
    PACK("pack"),
    OLD("old")
}
