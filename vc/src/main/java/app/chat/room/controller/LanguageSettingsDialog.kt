/*
 * Gson type token that captures BaseCustomBean<AgoreBean>, so its generic payload type survives
 * erasure.
 */
package app.chat.room.controller

import com.google.gson.reflect.TypeToken
import com.obnotro.im.bean.message.custom.AgoreBean
import com.obnotro.im.bean.message.custom.BaseCustomBean

class LanguageSettingsDialog : TypeToken<BaseCustomBean<AgoreBean>>()
