/*
 * City record that is Serializable. isHeader and isFooter sit outside the constructor, so equals,
 * hashCode and copy leave them out.
 */
package com.yx.singer.home.bean

import com.melsato.smallutils.CharacterParser
import java.io.Serializable

data class CityBean(
    val cityId: String?,
    val countyId: String?,
    val lat: String?,
    val lon: String?,
    val simpleName: String,
) : Serializable {
    var isHeader = false
    var isFooter = false
    /**
     * 首字母
     */
    val firstLetter: String
        get() = CharacterParser.getFirstLetter(simpleName)
}
