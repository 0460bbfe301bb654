/*
 * Keeps the login session, profile, location and points settings in MMKV under fixed string keys.
 * Each property reads or writes storage on every access and nothing is cached in memory, so values
 * survive restarts and every reader sees the latest write. Derived values such as isLogin,
 * latDouble and orderNeedIntegral are recomputed from the stored values on each read.
 */
package com.yx.singer.home.utils

import android.text.TextUtils
import com.melsato.temp.utils.MMKVUtils
import com.melsato.temp.utils.isY
import com.yx.singer.home.bean.IntegralConfig
import com.yx.singer.home.bean.UserInfo

object UserUtil {
    /**
     * The token defaults to "" when no token is stored, so a missing key counts as logged out.
     */
    val isLogin: Boolean
        get() = !TextUtils.isEmpty(token)

    var token: String
        get() = MMKVUtils.getAny("token", "") as String
        set(value) {
            MMKVUtils.putAny("token", value)
        }
    var userId: String
        get() = MMKVUtils.getAny("userId", "") as String
        set(value) {
            MMKVUtils.putAny("userId", value)
        }
    var phone: String
        get() = MMKVUtils.getAny("phone", "") as String
        set(value) {
            MMKVUtils.putAny("phone", value)
        }
    val isBindPhone: Boolean
        get() = !TextUtils.isEmpty(phone)

    var isBindMerchant: Boolean
        get() = MMKVUtils.getAny("isBindMerchant", false) as Boolean
        set(value) {
            MMKVUtils.putAny("isBindMerchant", value)
        }

    var userEnable: Boolean
        get() = MMKVUtils.getAny("userEnable", false) as Boolean
        set(value) {
            MMKVUtils.putAny("userEnable", value)
        }

    var isFirstLogin: Boolean
        get() = MMKVUtils.getAny("isFirstLogin", false) as Boolean
        set(value) {
            MMKVUtils.putAny("isFirstLogin", value)
        }

    var isService: Boolean
        get() = MMKVUtils.getAny("isService", false) as Boolean
        set(value) {
            MMKVUtils.putAny("isService", value)
        }

    var isAgreePrivate: Boolean
        get() = MMKVUtils.getAny("isAgreePrivate", false) as Boolean
        set(value) {
            MMKVUtils.putAny("isAgreePrivate", value)
        }

    var lat: String?
        get() = MMKVUtils.getAny("lat", "") as String?
        set(value) {
            // A null latitude is saved as "", so reading it back gives "" and not null.
            MMKVUtils.putAny("lat", value ?: "")
        }

    var lon: String?
        get() = MMKVUtils.getAny("lon", "") as String?
        set(value) {
            MMKVUtils.putAny("lon", value ?: "")
        }

    val latDouble: Double
        get() = lat?.toDoubleOrNull() ?: 0.0
    val lonDouble: Double
        get() = lon?.toDoubleOrNull() ?: 0.0

    var adminArea: String
        get() = MMKVUtils.getAny("adminArea", "") as String
        set(value) {
            MMKVUtils.putAny("adminArea", value)
        }

    var cityId: String
        get() = MMKVUtils.getAny("cityId", "") as String
        set(value) {
            MMKVUtils.putAny("cityId", value)
        }

    var baseUrl: String
        get() = MMKVUtils.getAny("baseUrl", "") as String
        set(value) {
            MMKVUtils.putAny("baseUrl", value)
        }

    /**
     * 个人信息
     */
    var userInfo: UserInfo?
        get() = MMKVUtils.decodeParcelable("userInfo", UserInfo::class.java)
        set(value) {
            MMKVUtils.encodeParcelable("userInfo", value)
        }

    /**
     * 积分配置
     */
    var integralConfig: IntegralConfig?
        get() = MMKVUtils.decodeParcelable("integralConfig", IntegralConfig::class.java)
        set(value) {
            MMKVUtils.encodeParcelable("integralConfig", value)
        }

    val isOpenIntegral: Boolean get() = integralConfig?.status?.isY() ?: false

    val orderNeedIntegral: Int
        get() = integralConfig?.consumptionIntegral?.toIntOrNull() ?: 0

    //用户积分
    var integral: Int get() = MMKVUtils.getAny("integral", 0) as Int
        set(value) {
            MMKVUtils.putAny("integral", value)
        }

    /**
     * 清空数据
     */
    fun clearLoginData() {
        // Only token and isService are removed, and userId, phone, userInfo and every other key
        // stay. isLogin still turns false because token then reads back as "".
        MMKVUtils.mmkv.removeValuesForKeys(arrayOf("token", "isService"))
    }

    fun transUrl(url: String?): String {
        return if (TextUtils.isEmpty(url)) "" else {
            // Any value starting with "http", including https, is returned as is. Anything else
            // gets baseUrl prepended directly with no separator added, so "img/a.png" becomes
            // baseUrl followed by "img/a.png". Null or empty input gives "".
            if (url!!.startsWith("http")) url
            else {
                UserUtil.baseUrl + url
            }
        }
    }
}
