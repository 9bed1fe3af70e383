/*
 * Singleton function that takes any value, including null, and does nothing.
 */
package app.http.request

public object NoOpFunction1 : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) { }
}
