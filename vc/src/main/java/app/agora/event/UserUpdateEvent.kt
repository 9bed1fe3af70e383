/*
 * Event data class wrapping one UserProfile as its only field.
 */
package app.agora.event

import com.obnotro.vc.bean.UserProfile

data class UserUpdateEvent(val userProfile: UserProfile)
