/*
 * Holds one mutable name defaulting to null, so TestBean() needs no arguments.
 */
package com.yx.singer.home.bean

data class TestBean(
    var name: String? = null
) {

}
