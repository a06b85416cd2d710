/*
 * Drives the app's secondary screens under Robolectric at a fixed 360×760 dp size and checks what
 * each one shows and where its taps lead. Each screen is started with the intent extras it reads.
 * The assertions look at the top bar title, the HTML handed to the web view, the list adapter,
 * toasts, dialogs and the next started intent. The private helpers share this plumbing: loadedHtml
 * polls through AppHost.runUntil because the HTML may not be loaded when start-up returns, and
 * clickItem idles the main looper after a tap so that the started intent or dialog is in place.
 * The expected counts and titles come from the bundled database that DatabaseHelper queries.
 */
package fenronor.qiwoej.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import fenronor.qiwoej.old.activty.AboutActivity;
import fenronor.qiwoej.old.activty.ArticleDetailActivity;
import fenronor.qiwoej.old.activty.BookDetailActivity;
import fenronor.qiwoej.old.activty.BookItemActivity;
import fenronor.qiwoej.old.activty.FeedbackActivity;
import fenronor.qiwoej.old.activty.MoreActivity;
import fenronor.qiwoej.old.activty.PrivacyActivity;
import fenronor.qiwoej.old.ad.AdConfig;
import fenronor.qiwoej.old.entity.BookItemModel;
import fenronor.qiwoej.old.entity.GushiModel;
import fenronor.qiwoej.old.entity.ShiRenModel;
import fenronor.qiwoej.old.fragment.TestFragment;
import fenronor.qiwoej.old.repository.DatabaseHelper;

/**
 * The screens that the tabs open and the database under them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ScreensTest {
    /**
     * The Robolectric application, used to build the intents and to read string resources such as
     * app_name.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each screen is started after AppHost.install() and with the same
     * ad code.
     */
    @Before
    public void setUp() {
        AppHost.install();
        // The screens whose bannerView is expected to hold one child are started with this code
        // already set.
        AdConfig.setHuaweiCode("887001001");
    }

    /**
     * Needs a QMUITopBarLayout under R.id.topbar. A screen without one gives a
     * NullPointerException, and another view type under that id gives a ClassCastException, not a
     * failed assertion.
     */
    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /**
     * The close control differs by screen: topbar_right_btn, back, or QMUI's own left back item.
     * The caller passes the id, and the tap must finish the activity at once.
     */
    private static void assertBackFinishes(Activity activity, int backId) {
        activity.findViewById(backId).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Waits for the cleaned HTML that the screen loads into its web view.
     */
    private static String loadedHtml(Activity activity) throws InterruptedException {
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webView));
        // A false result means nothing was loaded within AppHost's wait, and the test fails here
        // rather than on a null below.
        assertTrue(AppHost.runUntil(() -> webView.getLastLoadDataWithBaseURL() != null));
        // Only the last loadDataWithBaseURL call is kept by the shadow, so a second load on the
        // same screen would replace what is returned.
        return webView.getLastLoadDataWithBaseURL().data;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    /**
     * Builds a MoreActivity launch from the extras that screen reads. type picks the list (the
     * tests use 4 poets, 2 quotes of a name, 1 more poems, 0 one dynasty), and unused extras are
     * put as null.
     */
    private static MoreActivity list(int type, String dynasty, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class);
        intent.putExtra("type", type).putExtra("chaodai", dynasty).putExtra("name", name);
        return AppHost.start(MoreActivity.class, intent);
    }

    private static void clickItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so a
        // position beyond the visible rows ends in a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the click's posted work run, so nextStarted() and latestDialog() see its effect.
        AppHost.idle();
    }

    /**
     * One poem whose content holds a paragraph, a styled image, a link and a reply-read div, so a
     * single load exercises each cleaning rule. buildActivity(...).setup() takes the screen
     * through onResume before the HTML is awaited.
     */
    @Test
    public void articleShowsAPoemCleanedWithItsNotesAfterALoadingDialog() throws Exception {
        GushiModel poem = new GushiModel().setTitle("静夜思").setZhushi("<p>注释</p>")
                .setContent("<p>床前明月光</p><img style=\"width:9px\" src=\"a.png\"><a href=\"http://x\">链接</a><div class=\"reply-read\">回复</div>");
        Intent intent = new Intent(context, ArticleDetailActivity.class).putExtra("gushiModel", poem);
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        String html = loadedHtml(article);
        // The loading dialog is the most recent dialog. Once the HTML is in, it must be dismissed,
        // not merely hidden behind the page.
        Dialog loading = AppHost.latestDialog();
        assertTrue(loading instanceof QMUITipDialog);
        assertFalse(loading.isShowing());
        assertEquals("静夜思", title(article));
        // The poem text is placed ahead of its notes in the page.
        assertTrue(html.indexOf("床前明月光") < html.indexOf("注释"));
        // The image's inline style is replaced by width="100%" and height="auto". The link's text
        // stays while its href is stripped (checked on the next line).
        assertTrue(html.contains("width=\"100%\"") && html.contains("height=\"auto\"") && html.contains("链接"));
        // The reply-read div is removed together with its text, not just unwrapped.
        assertFalse(html.contains("style=") || html.contains("href") || html.contains("回复"));
        assertEquals(1, ((android.view.ViewGroup) article.findViewById(R.id.bannerView)).getChildCount());
        assertBackFinishes(article, R.id.topbar_right_btn);
    }

    @Test
    public void articleShowsAPoetOrABookChapterUnderItsTitle() throws Exception {
        // The same screen takes a poet or a book chapter through different extras. Its title is
        // the poet's name for a poet and the chapter's name for a chapter.
        ShiRenModel poet = DatabaseHelper.queryShiRenByTitle("李白").get(0);
        Activity page = AppHost.start(ArticleDetailActivity.class, new Intent(context, ArticleDetailActivity.class).putExtra("shiRenModel", poet));
        assertEquals("李白", title(page));
        assertTrue(loadedHtml(page).contains("字太白"));
        // Index 1 of this book's chapters is the one titled 第八章. The book test below sees the same
        // list of three, with 第六十四章 at index 2.
        BookItemModel chapter = DatabaseHelper.queryBookItemsByTitle("道德经").get(1);
        page = AppHost.start(ArticleDetailActivity.class, new Intent(context, ArticleDetailActivity.class).putExtra("bookItemModel", chapter));
        assertEquals("第八章", title(page));
        assertTrue(loadedHtml(page).contains("上善若水"));
    }

    /**
     * Runs four MoreActivity lists one after another in the same test and checks each list's
     * title, count and tap result.
     */
    @Test
    public void listsShowPoetsFromThe31stOnQuotesMorePoemsOrADynasty() {
        MoreActivity poets = list(4, null, null);
        assertEquals("诗人", title(poets));
        // Six rows follow from the 36 poets counted in the last test minus the first 30, so row 0
        // is the 31st poet.
        assertEquals(6, list(poets).getAdapter().getItemCount());
        clickItem(list(poets), 0);
        Intent next = AppHost.nextStarted();
        assertEquals("李煜", ((ShiRenModel) next.getSerializableExtra("shiRenModel")).getTitle());

        MoreActivity quotes = list(2, null, "孔子");
        assertEquals(4, list(quotes).getAdapter().getItemCount());
        // A quote row starts nothing. It opens a confirm dialog asking whether to copy the quote.
        clickItem(list(quotes), 0);
        assertNotNull(AppHost.findByText(AppHost.latestDialog().getWindow().getDecorView(), "确定要复制这条名言吗？"));

        MoreActivity more = list(1, null, null);
        assertEquals("更多古诗", title(more));
        assertEquals(4, list(more).getAdapter().getItemCount());
        // The dynasty list takes the dynasty string, brackets included, as both its filter and its
        // title.
        MoreActivity tang = list(0, "〔唐代〕", null);
        assertEquals("〔唐代〕", title(tang));
        assertEquals(4, list(tang).getAdapter().getItemCount());
        clickItem(list(tang), 0);
        assertEquals("静夜思", ((GushiModel) AppHost.nextStarted().getSerializableExtra("gushiModel")).getTitle());
        assertEquals(1, ((android.view.ViewGroup) tang.findViewById(R.id.bannerView)).getChildCount());
        // This screen closes through QMUI's built-in left back item rather than the app's
        // topbar_right_btn.
        assertBackFinishes(tang, com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back);
    }

    /**
     * Index 1 of queryBooks() is the book titled 道德经. Its own text goes to the web view, and its
     * chapters fill the list under it.
     */
    @Test
    public void bookShowsItsTextAboveItsChaptersWhichOpenAsArticles() throws Exception {
        BookItemActivity book = AppHost.start(BookItemActivity.class,
                new Intent(context, BookItemActivity.class).putExtra("model", DatabaseHelper.queryBooks().get(1)));
        assertEquals("道德经", title(book));
        assertTrue(loadedHtml(book).contains("道家"));
        assertEquals(3, list(book).getAdapter().getItemCount());
        // Position 2 is the last of the three chapters and opens ArticleDetailActivity, not
        // BookDetailActivity, with the chapter under bookItemModel.
        clickItem(list(book), 2);
        Intent next = AppHost.nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), AppHost.startedClass(next));
        assertEquals("第六十四章", ((BookItemModel) next.getSerializableExtra("bookItemModel")).getItemName());
    }

    @Test
    public void privacyPagesLoadFromAssetsAndGetTheAppName() {
        // pages and titles are indexed by the type extra 0, 1 and 2, so both arrays must stay in
        // that order.
        String[] pages = {"file:///android_asset/privacy_policy.html", "file:///android_asset/user_agreement.html", "file:///android_asset/vip.html"};
        String[] titles = {"隐私政策", "用户协议", "购买须知"};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity privacy = AppHost.start(PrivacyActivity.class, new Intent(context, PrivacyActivity.class).putExtra("type", type));
            WebView view = privacy.findViewById(R.id.webView);
            ShadowWebView webView = shadowOf(view);
            assertEquals(pages[type], webView.getLastLoadedUrl());
            assertEquals(titles[type], title(privacy));
            // The shadow web view does not run the page, so the client's onPageFinished is called
            // by hand. That call is what makes the screen evaluate the script.
            webView.getWebViewClient().onPageFinished(view, pages[type]);
            // The script passes the app name into the page's textModify function.
            assertEquals("textModify('古诗词')", webView.getLastEvaluatedJavascript());
            assertBackFinishes(privacy, R.id.topbar_right_btn);
        }
    }

    @Test
    public void feedbackThanksOnSubmitAndBackCloses() {
        FeedbackActivity feedback = AppHost.start(FeedbackActivity.class, new Intent(context, FeedbackActivity.class));
        // Submit is tapped with nothing typed. The screen still thanks by toast and finishes, so
        // it does not require any input.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("谢谢您的宝贵建议~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // A fresh instance is needed because the first one is already finishing.
        feedback = AppHost.start(FeedbackActivity.class, new Intent(context, FeedbackActivity.class));
        assertBackFinishes(feedback, R.id.back);
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = AppHost.start(AboutActivity.class, new Intent(context, AboutActivity.class));
        assertEquals("关于我们", title(about));
        // The version text is read from the version TextView.
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        assertBackFinishes(about, R.id.topbar_right_btn);
    }

    /**
     * Unlike ArticleDetailActivity, this screen titles a chapter with its book's name, not the
     * chapter name.
     */
    @Test
    public void bookChapterPageShowsTheChapterOfItsModelExtra() throws Exception {
        BookItemModel chapter = DatabaseHelper.queryBookItemsByTitle("论语").get(0);
        BookDetailActivity page = AppHost.start(BookDetailActivity.class, new Intent(context, BookDetailActivity.class).putExtra("model", chapter));
        assertEquals("论语", title(page));
        assertTrue(loadedHtml(page).contains("学而时习之"));
    }

    @Test
    public void pickerTestPageShowsWhatWasPickedAndNothingWhenNothingWas() {
        // A plain FragmentActivity hosts the fragment. commitNow adds it synchronously, so its
        // views can be found on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        assertEquals(context.getString(R.string.app_name),
                ((QMUITopBarLayout) host.findViewById(ViewIds.topBar)).getTopBar().getTitle().toString());
        ShadowActivity shadow = shadowOf(host);

        // The multi-picture button asks the system picker for images with EXTRA_ALLOW_MULTIPLE
        // set.
        host.findViewById(ViewIds.pickPictures).performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertTrue(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        // Two URIs come back through ClipData, as a multi-select returns them. The result dialog
        // reports the count, 2.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/a.jpg"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/b.jpg")));
        picked.setClipData(clip);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertNotNull(AppHost.findByText(AppHost.latestDialog().getWindow().getDecorView(), "选择了2张图片"));

        host.findViewById(ViewIds.pickPicture).performClick();
        request = shadow.getNextStartedActivityForResult();
        // true is passed as the default, so the assertion only holds if the single-picture request
        // sets the extra to false, not if it leaves it out.
        assertFalse(request.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A single pick comes back through setData. For a file URI the dialog shows the plain path
        // /sdcard/c.jpg.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/c.jpg"))));
        assertNotNull(AppHost.findByText(AppHost.latestDialog().getWindow().getDecorView(), "/sdcard/c.jpg"));

        host.findViewById(ViewIds.pickAudio).performClick();
        request = shadow.getNextStartedActivityForResult();
        assertEquals("audio/*", request.intent.getType());
        Dialog before = AppHost.latestDialog();
        // A cancelled pick with no intent must open no new dialog, so the latest dialog is still
        // the one from before.
        shadow.receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, AppHost.latestDialog());
    }

    /**
     * The database file must not exist before the first query. That query copies it into the app's
     * databases folder, and later queries read the copy.
     */
    @Test
    public void firstQueryCopiesTheBundledDatabaseIntoTheAppsFolder() {
        File copy = new File("/data/data/fenronor.qiwoej.old/databases/data.db");
        assertFalse(copy.exists());
        // 36 poets in all, which is the total the poet list above starts counting from, at its
        // 31st.
        assertEquals(36, DatabaseHelper.queryShiRen().size());
        assertTrue(copy.isFile());
        // The quote and dynasty counts come from the same copied file, so they change whenever the
        // bundled database does.
        assertEquals(52, DatabaseHelper.queryMingYanByTitle("其他").size());
        assertEquals(3, DatabaseHelper.queryGushiByDynasty("〔宋代〕").size());
    }
}
