/*
 * Binds each ShiRenModel to an item_tab4 row, showing a portrait that Glide loads from the model's
 * img value and the name in the title view.
 */
package fenronor.qiwoej.old.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.entity.ShiRenModel;

public class ShiRenAdapter extends BaseQuickAdapter<ShiRenModel, BaseViewHolder> {
    public ShiRenAdapter(List<ShiRenModel> data) {
        super(R.layout.item_tab4, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ShiRenModel item) {
        // Glide shows the launcher icon while the image loads and binds the request to the
        // adapter's context.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }
}
