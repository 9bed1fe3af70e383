package app.http.request

public object NoOpBlockFunction2 : Function2<Int, String, Unit> {
  override fun invoke(p1: Int, p2: String) { }
}
