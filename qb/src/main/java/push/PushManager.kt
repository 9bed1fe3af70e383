/*
 * Routes incoming pushes and token changes to a single registered receiver. The messaging service
 * fills a PushMessage and calls PushManager. register replaces any earlier receiver, and anything
 * arriving before a receiver is registered is dropped.
 */
package push

/** A received push: its data map and, when it has one, the notification part. */
class PushMessage {
    private var data: Map<String, String> = emptyMap()
    /**
     * Null when the push carries data only.
     */
    private var notification: PushNotification? = null

    fun data(): Map<String, String> = data
    fun setData(data: Map<String, String>) {
        this.data = data
    }

    fun notification(): PushNotification? = notification
    fun setNotification(notification: PushNotification?) {
        this.notification = notification
    }
}

/** The visible part of a push: title, body, image url and icon name. */
class PushNotification(private val title: String?, private val body: String?, private val image: String?, private val icon: String?) {
    fun title(): String? = title
    fun body(): String? = body
    fun image(): String? = image
    fun icon(): String? = icon

    /**
     * Lists every field, so logs show the whole notification.
     */
    override fun toString(): String = "PushNotification(title=$title, body=$body, image=$image, icon=$icon)"
}

/** Handles the pushes that reach the app, and the messaging token when it changes. */
abstract class PushReceiver {
    abstract fun onMessageReceived(message: PushMessage)
    /**
     * Does nothing unless a receiver overrides it.
     */
    open fun onNewToken(token: String) {}
}

/** Hands every push and token the messaging service receives to the registered receiver. */
object PushManager {
    /**
     * Holds only one receiver at a time; a second register replaces the first.
     */
    private var receiver: PushReceiver? = null

    fun register(receiver: PushReceiver) {
        this.receiver = receiver
    }

    fun onMessage(message: PushMessage) {
        receiver?.onMessageReceived(message)
    }

    fun onToken(token: String) {
        receiver?.onNewToken(token)
    }
}
