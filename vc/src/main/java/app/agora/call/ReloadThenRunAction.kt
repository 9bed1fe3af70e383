package app.agora.call

import com.obnotro.common.base.BaseActivity

/** Dismisses loading and continues once the free-time check is done. */
class ReloadThenRunAction(private val activity: BaseActivity, private val onDone: () -> Unit) :
    Function1<Int, Unit> {
  /**
   * The free-time result is ignored; loading is dismissed before continuing either way.
   */
  override fun invoke(p1: Int) {
    activity.dismissLoading()
    onDone.invoke()
  }
}
