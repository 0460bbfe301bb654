/*
 * Data holder pairing an image path with an isAdd flag.
 */
package com.yx.singer.home.utils

data class ImgSelectBean(val path:String="",var isAdd:Boolean=false)
