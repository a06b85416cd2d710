/*
 * Book screen: the book's introduction HTML in a web view, above a three-column grid of the book's
 * entries. The introduction is cleaned with jsoup off the main thread and posted back to the UI
 * thread, as in the detail screens. The entries are read from the local database by book title.
 * Tapping an entry opens ArticleDetailActivity with that entry's model. start passes the BookModel
 * under the "model" extra, and initViews must read it before initList uses it.
 */
package fenronor.qiwoej.old.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ad.BaseActivity;
import fenronor.qiwoej.old.adapter.BookItemAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.BookItemModel;
import fenronor.qiwoej.old.entity.BookModel;
import fenronor.qiwoej.old.repository.DatabaseHelper;
import fenronor.qiwoej.old.view.ProgressWebView;

public class BookItemActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created in initList only when the database query returns a list.
     */
    private BookItemAdapter adapter;
    /**
     * Set from the intent in initViews; initList and the title both depend on it.
     */
    private BookModel bookModel;

    private void loadContent(String content) {
        showLoadingDialog("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                for (Element element : doc.getElementsByTag("img")) {
                    element.removeAttr("style");
                    element.attr("width", "100%").attr("height", "auto");
                }
                for (Element element : doc.getElementsByTag("a")) {
                    element.removeAttr("href");
                }
                Elements elements2 = doc.getElementsByClass("reply-read");
                // An empty match leaves the document unchanged.
                if (elements2 != null) {
                    elements2.remove();
                }
                String html = doc.html();
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    private void initList() {
        // Entries are matched to the book only by its title string, so two books with the same
        // title would share one entry list.
        List<BookItemModel> list = DatabaseHelper.queryBookItemsByTitle(bookModel.getTitle());
        if (list != null) {
            adapter = new BookItemAdapter(list);
        }
        // The span count of 3 here matches the column count passed to the spacing decoration on
        // the next line.
        this.list.setLayoutManager(new GridLayoutManager(currentActivity, 3));
        // The two 12 dp values are converted to pixels for the current screen density before being
        // passed to the decoration.
        this.list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(currentActivity, 12), QMUIDisplayHelper.dp2px(currentActivity, 12)));
        this.list.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter itemAdapter, View view, int position) {
        // The position maps straight to the adapter item, which is sent on under the bookItemModel
        // key that ArticleDetailActivity reads.
        ArticleDetailActivity.startWithBookItem(currentActivity, adapter.getItem(position));
    }

    public static void start(Context context, BookModel model) {
        Intent intent = new Intent(context, BookItemActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.book_web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Must run before initList, which queries by this model's title.
        bookModel = (BookModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(bookModel.getTitle());
        loadContent(bookModel.getContent());
        loadBanner(bannerView);

        // Runs last because it needs bookModel, which is assigned above.
        initList();
    }
}
