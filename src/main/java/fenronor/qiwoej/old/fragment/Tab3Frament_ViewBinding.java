/*
 * Attaches Tab3Frament to its layout. It assigns the required list view to the fragment's field
 * and sends debounced clicks on serch to the fragment's onClick, which starts the ad-then-search
 * flow.
 */
package fenronor.qiwoej.old.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenronor.qiwoej.old.R;

public class Tab3Frament_ViewBinding implements Unbinder {

    public Tab3Frament_ViewBinding(final Tab3Frament target,  View source) {

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.serch, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Empty: the fragment's view references are not cleared.
     */
    @Override
    public void unbind() {
    }
}
