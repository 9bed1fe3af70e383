/*
 * Singleton one-argument function that ignores its result argument and returns Unit.
 */
package app.http.request

public object NoOpCallbackFunction : Function1<@ParameterName("result") Any?, Unit> {
  override fun invoke(p1: Any?) { }
}
