/*
 * Decodes one task_id string; since it is non-null, a missing or null task_id fails decoding.
 */
package com.obnotro.vc.bean

import com.squareup.moshi.Json

data class AsyncFaceMatchResponse(
    @Json(name = "task_id") var taskId: String,
)
