/*
 * Gson type token for Map<String, String>, used to parse the week-task JSON.
 */
package com.lorrebex.qb.manager

import com.google.gson.reflect.TypeToken

class HandlerDataTypeToken : TypeToken<Map<String, String>>()
