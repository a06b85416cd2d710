/*
 * Binds Tab4Fragment to its layout. list1 is looked up as a required RecyclerView and assigned to
 * the fragment's field, and serch and more1 each get their own debounced listener that forwards
 * the tapped view to the shared onClick.
 */
package fenronor.qiwoej.old.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenronor.qiwoej.old.R;

public class Tab4Fragment_ViewBinding implements Unbinder {


    public Tab4Fragment_ViewBinding(final Tab4Fragment target,  View source) {

        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        Utils.findRequiredView(source, R.id.serch, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Passing the view itself lets onAdClosed tell more1 from serch by id.
        Utils.findRequiredView(source, R.id.more1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
