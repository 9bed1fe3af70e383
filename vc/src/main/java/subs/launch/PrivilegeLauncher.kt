/*
 * Function object that hides the loading indicator when the context is a BaseActivity, then starts
 * SubsPrivilegeActivity.
 */
package subs.launch

import android.content.Context
import android.content.Intent
import com.obnotro.common.base.BaseActivity
import com.obnotro.subs.privilege.SubsPrivilegeActivity

/**
 * 特权启动器
 */
class PrivilegeLauncher(private val context: Context) : () -> Unit {

    override fun invoke() {
        (context as? BaseActivity)?.dismissLoading()
        context.startActivity(Intent(context, SubsPrivilegeActivity::class.java))
    }
}
