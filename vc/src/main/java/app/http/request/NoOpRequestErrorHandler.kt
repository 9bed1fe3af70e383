/*
 * An error callback for a code and a message that ignores both.
 */
package app.http.request

public object NoOpRequestErrorHandler : Function2<Int, String, Unit> {
  override fun invoke(p1: Int, p2: String) { }
}
