/*
 * Click handler for one country entry: on click it passes its stored country to the adapter's
 * select listener, and does nothing if no listener is set.
 */
package app.login.country;

import android.view.View;

import app.login.country.Country;

import com.obnotro.vc.func.login.adapter.CountryAdapter;

public final class CountryClickListener implements View.OnClickListener {
    public final CountryAdapter node;
    public final Country country;

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after this handler was built still
        // receives the click.
        CountryAdapter.CountrySelectListener listener = node.getListener();
        if (listener != null) {
            listener.onCountrySelected(country);
        }
    }

    public CountryClickListener(CountryAdapter countryAdapter, Country country) {
        this.node = countryAdapter;
        this.country = country;
    }
}
