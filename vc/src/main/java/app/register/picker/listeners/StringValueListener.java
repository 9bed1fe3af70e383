/*
 * Binds a number picker's string-value callback to a string fixed at construction, which stays
 * readable through the public final field.
 */
package app.register.picker.listeners;

import com.obnotro.vc.func.register.picker.NumberPicker;

// NumberPicker.OnStringValueListener 接口回调
public final class StringValueListener implements NumberPicker.OnStringValueListener {
    public final String text;

    public StringValueListener(String text) {
        this.text = text;
    }

    @Override // com.obnotro.vc.func.register.picker.NumberPicker.OnStringValueListener
    public final void onStringValueChange(String value) {
    }
}
