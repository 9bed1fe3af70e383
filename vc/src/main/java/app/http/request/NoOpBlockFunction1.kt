/*
 * Singleton function that receives a suspend block and never calls it.
 */
package app.http.request

public object NoOpBlockFunction1 : Function1<@ParameterName("block") suspend () -> Any?, Unit> {
  override fun invoke(p1: suspend () -> Any?) { }
}
