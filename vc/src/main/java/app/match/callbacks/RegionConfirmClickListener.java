/*
 * On a tap, reads the area currently selected in the region dialog and passes it, along with the
 * tapped view, back to the dialog's selection handler.
 */
package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.bean.AppAreaVo;
import com.obnotro.vc.func.match.SelectRegionDialog;

public final class RegionConfirmClickListener implements View.OnClickListener {
    public final SelectRegionDialog dialog;

    public RegionConfirmClickListener(SelectRegionDialog selectRegionDialog) {
        this.dialog = selectRegionDialog;
    }

    @Override
    public final void onClick(View view) {
        AppAreaVo area = dialog.getSelectedArea();
        dialog.selectAreaItem(area, view);
    }
}
