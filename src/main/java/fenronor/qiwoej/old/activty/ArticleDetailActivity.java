/*
 * Shows one article in a web view, taken from whichever of three serializable models arrives in
 * the start intent. The HTML is cleaned with jsoup on a background thread: images are stretched to
 * full width, link targets are removed and reply-read blocks are deleted. The result is posted
 * back to the UI thread through the top bar, which closes the loading dialog and loads the markup.
 * A banner ad is loaded beneath the content.
 */
package fenronor.qiwoej.old.activty;

import android.content.Context;
import android.content.Intent;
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
import fenronor.qiwoej.old.entity.GushiModel;
import fenronor.qiwoej.old.entity.ShiRenModel;
import fenronor.qiwoej.old.view.ProgressWebView;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;


    /**
     * The loading dialog opens before the worker thread starts and closes only inside the posted
     * runnable, so it stays up for the whole parse.
     */
    private void loadContent(String content) {
        showLoadingDialog("加载中...");

        new Thread() {
            @Override
            public void run() {
                super.run();
                Document doc = Jsoup.parse(content);
                for (Element element : doc.getElementsByTag("img")) {
                    // Inline styles are removed so that the width and height attributes set next
                    // are not overridden.
                    element.removeAttr("style");
                    element.attr("width", "100%").attr("height", "auto");
                }
                for (Element element : doc.getElementsByTag("a")) {
                    // Anchors stay in place as text, but with no href there is nothing to follow.
                    element.removeAttr("href");
                }
                Elements elements2 = doc.getElementsByClass("reply-read");
                // An empty match makes remove a no-op, so the document is unchanged when no
                // reply-read block exists.
                if (elements2 != null) {
                    elements2.remove();
                }
                String html = doc.html();
                // Views may only be touched on the main thread, so the web view update is queued
                // there through the top bar's handler.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // With no base URL, relative paths in the markup are not resolved against
                        // any site.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    /**
     * Each starter stores its model under its own extra key; initViews reads all three keys to
     * decide what to show.
     */
    public static void startWithGushi(Context context, GushiModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("gushiModel", model);
        context.startActivity(intent);
    }

    public static void startWithShiRen(Context context, ShiRenModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("shiRenModel", model);
        context.startActivity(intent);
    }

    public static void startWithBookItem(Context context, BookItemModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("bookItemModel", model);
        context.startActivity(intent);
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
        // A missing key yields null, so in a normal start only one of the three branches below
        // runs.
        BookItemModel bookItemModel = (BookItemModel) getIntent().getSerializableExtra("bookItemModel");
        ShiRenModel shiRenModel = (ShiRenModel) getIntent().getSerializableExtra("shiRenModel");
        GushiModel gushiModel = (GushiModel) getIntent().getSerializableExtra("gushiModel");
        if (bookItemModel != null) {
            topBar.setTitle(bookItemModel.getItemName());
            loadContent(bookItemModel.getContent());
        }
        if (shiRenModel != null) {
            topBar.setTitle(shiRenModel.getTitle());
            loadContent(shiRenModel.getContent());
        }
        if (gushiModel != null) {
            // For a poem, the body and its annotation HTML are joined into one string and rendered
            // together.
            topBar.setTitle(gushiModel.getTitle());
            loadContent(gushiModel.getContent() + gushiModel.getZhushi());
        }
        // The banner loads even when none of the three models was supplied.
        loadBanner(bannerView);
    }
}
