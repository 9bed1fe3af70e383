/*
 * Event data class pairing a target user id with an integer relation.
 */
package app.agora.event

data class UserRelationEvent(val targetId: Long, val relation: Int)
