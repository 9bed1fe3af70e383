/*
 * Stores a picked birthday string on the registration request, shows it formatted by
 * DateDisplayFormatter, then rechecks the Next button state.
 */
package app.register

import com.obnotro.vc.func.register.RegisterActivity

class BirthdayPickedHandler(
    private val activity: RegisterActivity
) : Function1<String, Unit> {
    
    override fun invoke(date: String) {
        activity.viewModel.request.birthday = date
        activity.binding.layoutInfo.birthday.text = DateDisplayFormatter.formatDate(activity, date)
        activity.updateNextButtonState()
    }
}
