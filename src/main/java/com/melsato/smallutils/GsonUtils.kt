/*
 * Pretty-prints JSON with Gson, logs lists as indented JSON through formatJson, and parses JSON
 * objects into maps with fastjson.
 */
package com.melsato.smallutils

import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

object GsonUtils {

    /**
     * json 格式化
     */
    fun formatJson(content: String): String {
        val gson = GsonBuilder().setPrettyPrinting().create()
        // Parsing to a tree lets the pretty-printing Gson re-emit any JSON text with indentation.
        val jsonElement = JsonParser().parse(content)
        return gson.toJson(jsonElement)
    }
    /**
     * 格式化打印List结构数据
     */
    fun printList(param: List<Any>?) {
        // A null list becomes the JSON text null before it is formatted.
        val json = Gson().toJson(param)
        Log.i("GsonUtils", formatJson(json))
    }

    /**
     * 解析字符串转为Map
     */
    fun strToMap(str:String): HashMap<String, String> {
        // fastjson builds the map, and the cast to HashMap<String, String> is unchecked at
        // runtime.
        return JSON.parseObject(str, HashMap::class.java) as HashMap<String, String>
    }
}
