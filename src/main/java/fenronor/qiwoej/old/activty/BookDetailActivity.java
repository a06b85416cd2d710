/*
 * Shows one book entry, passed as a serialized BookItemModel under the "model" extra, in a web
 * view. The HTML goes through the same jsoup clean-up as the article screen: images at full width,
 * hrefs removed, reply-read blocks deleted. This work runs off the main thread and is then posted
 * back to close the loading dialog and load the markup. A banner ad is loaded below the content.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ad.BaseActivity;
import fenronor.qiwoej.old.entity.BookItemModel;
import fenronor.qiwoej.old.view.ProgressWebView;

public class BookDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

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
                // The web view and dialog must be updated on the main thread, so the result is
                // posted through the top bar.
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

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Expects a BookItemModel under "model"; the title comes from getTitle, unlike the article
        // screen, which uses getItemName.
        BookItemModel bookItemModel = (BookItemModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(bookItemModel.getTitle());
        loadContent(bookItemModel.getContent());
        // The banner request starts right away and does not wait for the content thread.
        loadBanner(bannerView);
    }
}
