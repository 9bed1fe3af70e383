/*
 * Reads the last longitude and latitude from LocationUtil and sends them through the manager's
 * user repository, returning the update call's result.
 */
package app.user.info

import app.chat.room.controller.LocationUtil
import com.obnotro.vc.bean.LocationRequest

/**
 * Sends the current location, longitude first, to the server.
 */
class UploadLocationContinuation(private val manager: UserInfoMgr) {
    suspend fun invoke(): Any? {
        val api = manager.userRepository
        // No new location lookup starts here; whatever LocationUtil currently reports is sent.
        val longitudeValue = LocationUtil.lastLongitude
        val latitudeValue = LocationUtil.lastLatitude
        return api.updateLocation(LocationRequest(longitudeValue, latitudeValue))
    }
}
