package dialogs

/** The gems page's bonus icon opens the new user's gift. */
typealias GemBonusDialog = dialog.NewUserGiftDialog
