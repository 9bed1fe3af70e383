/*
 * Carries the generic List<Int?> type so Gson can read integer lists.
 */
package com.lorrebex.qb.features.my.entity

import com.google.gson.reflect.TypeToken

class IntListTypeToken : TypeToken<List<Int?>?>()
