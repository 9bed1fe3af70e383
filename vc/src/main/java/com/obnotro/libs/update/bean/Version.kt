package com.obnotro.libs.update.bean

import java.io.Serializable

/**
 * Every field is non-null, so an incoming record missing any value cannot be built as a Version.
 */
data class Version(
    //此版本的版本名称
    var version_name: String,
    //此版本的版本号
    var version_number: Int,
    //下载地址
    var url: String,
    //升级提示类型
    var suggest: Int,
    //语言
    var lang: String,
    //更新说明
    var detail: String,
    //更新内容
    var update_log: String,
    //md5 校验
    var md5: String,
    //下载形式
    var url_type: Int,
    //图集
    var previews: String,
    //预留参数
    var extra: String
) : Serializable
