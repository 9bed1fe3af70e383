/*
 * Records the last value passed in, then hands it to the wrapped consumer.
 */
package app.http.request

class RequestResultConsumer(private val consumer: (Any?) -> Unit) {
    var value: Any? = null
        private set

    operator fun invoke(value: Any?) {
        this.value = value
        consumer(this.value)
    }
}
