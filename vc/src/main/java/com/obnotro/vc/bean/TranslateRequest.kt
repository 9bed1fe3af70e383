package com.obnotro.vc.bean

/**
 * All four fields are required and carry no JSON name annotations.
 */
data class TranslateRequest(
    var sourceText: String,//需要翻译的内容
    var targetLang: String,//翻译成什么语言
    var uid: String,//用户id
    var pkgname: String,//包名
)
