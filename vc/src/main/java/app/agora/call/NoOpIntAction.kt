package app.agora.call

/** Intentionally ignores an integer callback payload. */
object NoOpIntAction : (Int) -> Unit {
  /**
   * Used where a callback is required but its result is not needed.
   */
  override fun invoke(res: Int) {}
}
