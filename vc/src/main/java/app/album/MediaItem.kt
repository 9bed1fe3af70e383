/*
 * Shared shape of AlbumPhoto and AlbumVideo: the folder name and content uri.
 */
package app.album

import android.net.Uri

interface MediaItem {

    val parentDir: String

    val uri: Uri
}
