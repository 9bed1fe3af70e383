/*
 * A zero-argument callback that does nothing when invoked.
 */
package com.obnotro.vc.func.agora.ui

object NoOpAction : Function0<Unit> {

    override fun invoke() {

    }

}
