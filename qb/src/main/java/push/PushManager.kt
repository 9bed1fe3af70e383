package push

/** A received push: its data map and, when it has one, the notification part. */
class PushMessage(private val data: Map<String, String>, private val notification: PushNotification? = null) {
    fun data(): Map<String, String> = data
    fun notification(): PushNotification? = notification
}

class PushNotification(val title: String?, val body: String?, val imageUrl: String? = null)

/** Handles the pushes that reach the app. */
abstract class PushReceiver {
    abstract fun onMessageReceived(message: PushMessage)
}

/** Hands every push the messaging service receives to the registered receiver. */
object PushManager {
    private var receiver: PushReceiver? = null

    fun register(receiver: PushReceiver) {
        this.receiver = receiver
    }

    fun dispatch(message: PushMessage) {
        receiver?.onMessageReceived(message)
    }
}
