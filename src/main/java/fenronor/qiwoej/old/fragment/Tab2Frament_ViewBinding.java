/*
 * Connects Tab2Frament to its inflated layout. The constructor looks up list1 and list2 in source
 * and assigns them to the fragment's package-private fields, then routes clicks on more2 to the
 * fragment's onClick.
 */
package fenronor.qiwoej.old.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fenronor.qiwoej.old.R;

public class Tab2Frament_ViewBinding implements Unbinder {

    public Tab2Frament_ViewBinding(final Tab2Frament target,  View source) {

        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);

        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        // The debouncing listener filters rapid repeated taps, so a quick double tap reaches
        // onClick and showAd only once.
        Utils.findRequiredView(source, R.id.more2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
