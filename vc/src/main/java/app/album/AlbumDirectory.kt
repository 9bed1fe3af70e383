/*
 * Summarises one album folder: its first photo uri, name and item count.
 */
package app.album

import android.net.Uri

data class AlbumDirectory(val firstPhoto: Uri, val name: String, val number: Int)
