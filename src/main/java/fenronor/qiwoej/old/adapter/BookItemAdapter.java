/*
 * Fills item_book_item rows from a list of BookItemModel, with each row showing only the entry's
 * item name.
 */
package fenronor.qiwoej.old.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.entity.BookItemModel;

public class BookItemAdapter extends BaseQuickAdapter<BookItemModel, BaseViewHolder> {
    public BookItemAdapter(List<BookItemModel> data) {
        super(R.layout.item_book_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BookItemModel item) {
        // The row shows itemName, not title; in lists from queryBookItemsByTitle every row shares
        // the same title.
        helper.setText(R.id.title, item.getItemName());
    }
}
