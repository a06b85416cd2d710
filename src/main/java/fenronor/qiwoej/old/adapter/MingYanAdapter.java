/*
 * Shows MingYanModel entries as text rows in the item_tab2_mingyan layout, one content string per
 * row.
 */
package fenronor.qiwoej.old.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.entity.MingYanModel;

public class MingYanAdapter extends BaseQuickAdapter<MingYanModel, BaseViewHolder> {
    public MingYanAdapter(List<MingYanModel> data) {
        super(R.layout.item_tab2_mingyan, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MingYanModel item) {
        // Only content is shown, so the title that queryMingYanByTitle fills in is ignored by this
        // adapter.
        helper.setText(R.id.content, item.getContent());
    }
}
