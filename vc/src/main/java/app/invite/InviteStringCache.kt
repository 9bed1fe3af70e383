/*
 * Process-wide mutable list of strings, shared by every caller that refers to this object.
 */
package app.invite

object InviteStringCache {
    val items = ArrayList<String>()
}
