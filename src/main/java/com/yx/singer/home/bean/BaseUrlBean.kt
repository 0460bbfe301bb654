/*
 * Holds a single base upload URL string, non-null by declaration.
 */
package com.yx.singer.home.bean

data class BaseUrlBean(val baseUploadUrl :String)
