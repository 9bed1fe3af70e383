/*
 * Stores a received photo path in the activity's curFile, replacing any earlier value.
 */
package app.register

import com.obnotro.vc.func.register.RegisterActivity

class PhotoPathCallback(
    private val activity: RegisterActivity
) : Function1<String, Unit> {
    
    override fun invoke(path: String) {
        activity.curFile = path
    }
}
