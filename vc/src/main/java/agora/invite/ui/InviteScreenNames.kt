package agora.invite.ui

// The invite screen's helpers under the names AgoraInviteActivity uses for them.
typealias AudioPermissionCallback = MicPermissionCallback
/** Countdown in the call tip of the animated-answer layout. */
typealias CountdownObserver = InviteTitleObserver
