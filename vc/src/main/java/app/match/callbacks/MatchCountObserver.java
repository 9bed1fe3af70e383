package app.match.callbacks;

import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.FragmentMatchBinding;
import com.obnotro.vc.func.match.MatchFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observes a count value and shows it as a whole number.
 */
public final class MatchCountObserver implements Observer {

    public final FragmentMatchBinding binding;

    /**
     * Creates count observer.
     *
     * @param binding FragmentMatchBinding instance
     */
    public MatchCountObserver(FragmentMatchBinding binding) {
        this.binding = binding;
    }

    /**
     * Updates the count display.
     *
     * @param value New count (Float)
     */
    @Override
    public final void onChanged(Object value) {
        // A null value would throw when unboxed.
        Float f2 = (Float) value;
        Intrinsics.checkNotNullParameter(binding, "$it");
        // The cast truncates toward zero and does not round, so 3.9 shows as "3".
        binding.tvBalance.setText(String.valueOf((int) f2.floatValue()));
    }
}
