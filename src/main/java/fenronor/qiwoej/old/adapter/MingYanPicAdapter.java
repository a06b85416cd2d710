/*
 * Shows MingYanModel entries as image-only rows in the item_tab2 layout, ignoring their text
 * fields.
 */
package fenronor.qiwoej.old.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.entity.MingYanModel;

public class MingYanPicAdapter extends BaseQuickAdapter<MingYanModel, BaseViewHolder> {
    public MingYanPicAdapter(List<MingYanModel> data) {
        super(R.layout.item_tab2, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MingYanModel item) {
        // getImg is passed to setImageResource, so it must hold a drawable resource id rather than
        // a URL or path.
        helper.setImageResource(R.id.img, item.getImg());
    }
}
