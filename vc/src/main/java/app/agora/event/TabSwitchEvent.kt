package app.agora.event

/** Posted just before the main screen switches to another tab (MainNavigator). */
class TabSwitchEvent
