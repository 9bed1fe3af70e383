/*
 * Lets Room store a UserOnlineStatus column as JSON text through the shared Moshi instance.
 */
package com.obnotro.vc.bean.conveter

import androidx.room.TypeConverter
import app.http.request.MoshiHolder
import com.squareup.moshi.JsonAdapter
import com.obnotro.vc.bean.UserOnlineStatus

class UserOnlineStatusConverter {
    private val moshiAdapter: JsonAdapter<UserOnlineStatus> =
        MoshiHolder.getMoshi().adapter(UserOnlineStatus::class.java)

    @TypeConverter
    fun fromUserOnlineStatusString(value: String): UserOnlineStatus? {
        // Unlike the list converters, a stored JSON null is returned as null rather than replaced
        // with a default.
        return moshiAdapter.fromJson(value)
    }

    @TypeConverter
    fun userOnlineStatusToString(value: UserOnlineStatus?): String {
        return moshiAdapter.toJson(value)
    }
}
