/*
 * Lets Room store a VipVo column as JSON text; a stored JSON null reads back as null.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.obnotro.vc.bean.VipVo

class VipVoConverter {
    private val moshiAdapter: JsonAdapter<VipVo> =
        MoshiHolder.getMoshi().adapter(VipVo::class.java)

    @TypeConverter
    fun fromVipVoString(value: String): VipVo? {
        return moshiAdapter.fromJson(value)
    }

    @TypeConverter
    fun vipVoToString(value: VipVo?): String {
        return moshiAdapter.toJson(value)
    }
}
