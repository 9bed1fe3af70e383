package app.register.picker.listeners;

import com.obnotro.vc.func.register.picker.DateTimePicker;
import com.obnotro.vc.func.register.picker.NumberPicker;

// DateTimePicker 的 OnValueChangeListener
public final class DateTimePickerListener implements NumberPicker.OnValueChangedListener {
    public final DateTimePicker picker;

    public DateTimePickerListener(DateTimePicker picker) {
        this.picker = picker;
    }

    /**
     * A turned wheel fits the month and day wheels to the year and month it leaves shown.
     */
    @Override // com.obnotro.vc.func.register.picker.NumberPicker.OnValueChangedListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        picker.updateRanges();
    }
}
