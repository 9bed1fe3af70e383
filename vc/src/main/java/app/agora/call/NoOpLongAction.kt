package app.agora.call

/** Intentionally ignores an integer callback payload. */
object NoOpLongAction : (Int) -> Unit {
  /**
   * Used where an Int callback is required but its result is not needed.
   */
  override fun invoke(p1: Int) {}
}
