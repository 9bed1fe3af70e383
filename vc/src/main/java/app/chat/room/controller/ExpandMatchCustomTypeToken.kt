/*
 * Gson type token that captures BaseCustomBean<ExpandMatchBean>, so the generic payload type
 * survives erasure when parsing.
 */
package app.chat.room.controller

import com.google.gson.reflect.TypeToken
import com.obnotro.im.bean.message.custom.BaseCustomBean
import com.obnotro.im.bean.message.custom.ExpandMatchBean

class ExpandMatchCustomTypeToken : TypeToken<BaseCustomBean<ExpandMatchBean>>()
