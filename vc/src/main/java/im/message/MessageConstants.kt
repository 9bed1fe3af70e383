/*
 * Declares an empty class with no members.
 */
package im.message

class MessageConstants
