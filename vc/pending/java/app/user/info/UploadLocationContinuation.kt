package app.user.info

import app.chat.room.controller.LocationUtil
import com.obnotro.vc.bean.LocationRequest

/**
 * Sends the current location, longitude first, to the server.
 */
class UploadLocationContinuation(private val manager: UserInfoMgr) {
    suspend fun invoke(): Any? {
        val api = manager.userRepository
        val longitudeValue = LocationUtil.getLongitude().toDouble()
        val latitudeValue = LocationUtil.getLatitude().toDouble()
        return api.updateLocation(LocationRequest(longitudeValue, latitudeValue))
    }
}
