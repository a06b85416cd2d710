/*
 * Renders GushiModel entries in item_home rows as a title, an author-and-chaodai line and a
 * plain-text body.
 */
package fenronor.qiwoej.old.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jsoup.Jsoup;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.entity.GushiModel;

public class PoemAdapter extends BaseQuickAdapter<GushiModel, BaseViewHolder> {
    public PoemAdapter(List<GushiModel> data) {
        super(R.layout.item_home, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GushiModel item) {
        // Jsoup parses the stored content as HTML and text() keeps only its text, so tags never
        // reach the TextView.
        String dest = Jsoup.parse(item.getContent()).text();
        helper.setText(R.id.title, item.getTitle());
        // The author and chaodai strings are joined with no separator between them.
        helper.setText(R.id.chaodai, item.getZuozhe() + item.getChaodai());
        helper.setText(R.id.content, dest);
    }
}
