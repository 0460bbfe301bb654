package com.melsato.temp.utils

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * Key-value store on the default MMKV instance (MMKV.initialize runs in MyApplication.onCreate).
 */
object MMKVUtils {
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()!!

    /**
     * Reads [key], choosing the decode call by the type of [default]
     * (String, Boolean or Int); [default] is returned when the key is missing.
     */
    fun getAny(key: String, default: Any): Any? = when (default) {
        is String -> mmkv.decodeString(key, default)
        is Boolean -> mmkv.decodeBool(key, default)
        is Int -> mmkv.decodeInt(key, default)
        else -> throw IllegalArgumentException("unsupported type ${default.javaClass.name} for $key")
    }

    /** Stores [value] under [key] with the encode call for its type (String, Boolean or Int). */
    fun putAny(key: String, value: Any) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("unsupported type ${value.javaClass.name} for $key")
        }
    }

    fun <T : Parcelable> decodeParcelable(key: String, clz: Class<T>): T? =
        mmkv.decodeParcelable(key, clz)

    /** Stores [value]; null removes the key. */
    fun encodeParcelable(key: String, value: Parcelable?) {
        if (value == null) mmkv.removeValuesForKeys(arrayOf(key))
        else mmkv.encode(key, value)
    }
}
