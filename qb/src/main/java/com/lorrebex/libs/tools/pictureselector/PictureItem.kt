package com.lorrebex.libs.tools.pictureselector

import java.io.Serializable

/** A picked picture (type 1) or video (type 2) and its uri/path. */
class PictureItem : Serializable {
    var type: Int = 1
    var path: String = ""

    fun path(): String = path
}
