/*
 * deviceInfo holds StorageManager.getImDir(), read once when the companion first loads.
 */
package im.config

import app.image.StorageManager

class Config {
    companion object {
        var deviceInfo = StorageManager.getImDir()
    }
}
