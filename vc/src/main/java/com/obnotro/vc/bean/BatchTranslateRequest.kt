/*
 * Request body for translating several texts into one target language, tagged with a user id and
 * package name.
 */
package com.obnotro.vc.bean

data class BatchTranslateRequest(
    var sourceText: List<String>,
    var targetLang: String,
    var uid: String,
    var pkgname: String,
)
