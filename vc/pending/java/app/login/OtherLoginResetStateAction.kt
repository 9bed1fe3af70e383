package app.login

import app.core.ext.update
import com.obnotro.vc.func.login.OtherLoginViewModel

class OtherLoginResetStateAction(
    val model: OtherLoginViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.loading.update(false)
        // Step 3 is set after loading is turned off.
        model.step.update(3)
    }
}
