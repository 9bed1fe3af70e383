package app.chat.input

/** The name the bar's extracted handlers (InputTextWatcher, StateTwoAction, Translate*) give the translate bar. */
typealias InputTranslateView = TranslateBarView
