/*
 * Binds each BookModel to an item_book row, showing a cover image that Glide loads from the
 * model's img value and the book's title beneath it.
 */
package fenronor.qiwoej.old.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.entity.BookModel;

public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAdapter(List<BookModel> data) {
        super(R.layout.item_book, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, BookModel item) {
        // Glide shows the launcher icon while the image loads, and ties the request to the
        // adapter's context.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
    }
}
