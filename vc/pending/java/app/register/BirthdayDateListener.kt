/*
 * Stores a picked date on the dialog as a "yyyy-MM-dd" string, then fills the birthday field with
 * that string rendered in month-name form.
 */
package app.register

import com.obnotro.vc.func.register.RegisterBirthdayDlg
import java.text.SimpleDateFormat
import java.util.Date

class BirthdayDateListener(
    private val dialog: RegisterBirthdayDlg
) : Function1<Date, Unit> {
    
    override fun invoke(date: Date) {
        // Formats as "yyyy-MM-dd", the shape the display formatter splits on; 2000-03-07 gives
        // "2000-03-07".
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        // This is set before the field update below, which reads selectedDate rather than the Date
        // itself.
        dialog.selectedDate = formatter.format(date)
        dialog.binding.birthdayText.setText(
            DateDisplayFormatter.formatDate(dialog.context, dialog.selectedDate)
        )
    }
}
