package agora.invite.ui

// The invite screen's helpers under the names AgoraInviteActivity uses for them.
/** Records the camera permission request (the launcher named notificationPermissionLauncher asks for CAMERA). */
typealias NotificationPermissionCallback = CameraPermissionCallback
typealias AudioPermissionCallback = MicPermissionCallback
/** Countdown on the answer button of the answer/reject layout. */
typealias AnswerCallObserver = InviteCountObserver
/** Countdown in the call tip of the animated-answer layout. */
typealias CountdownObserver = InviteTitleObserver
/** Runs once the story player is in place. */
typealias PlayerReadyRunnable = ClearPlayerRunnable
