/*
 * Covers MainActivity started directly from an intent, skipping the launcher, over the data.db
 * copy made on first use. Helpers select a tab and return its fragment's view, click views and
 * list rows with the looper drained after each, and read the next started intent's class and
 * extras. Search helpers fill in the tab's search dialog and press its buttons by text. The
 * screen-size qualifier gives the lists room to lay out, so list rows have view holders to click.
 */
package fenronor.qiwoej.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;

import fenronor.qiwoej.old.activty.ArticleDetailActivity;
import fenronor.qiwoej.old.activty.BookItemActivity;
import fenronor.qiwoej.old.activty.FeedbackActivity;
import fenronor.qiwoej.old.activty.MoreActivity;
import fenronor.qiwoej.old.activty.PrivacyActivity;
import fenronor.qiwoej.old.ad.AdConfig;
import fenronor.qiwoej.old.entity.BookItemModel;
import fenronor.qiwoej.old.entity.BookModel;
import fenronor.qiwoej.old.entity.GushiModel;
import fenronor.qiwoej.old.entity.ShiRenModel;
import fenronor.qiwoej.old.fragment.HomeFrament;
import fenronor.qiwoej.old.fragment.SettingFragment;
import fenronor.qiwoej.old.fragment.Tab2Frament;
import fenronor.qiwoej.old.fragment.Tab3Frament;
import fenronor.qiwoej.old.fragment.Tab4Fragment;

/**
 * MainActivity and its five tabs, over the bundled data.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // install() runs before the activity starts, so data.db is copied again and the ad statics
        // are reset.
        AppHost.install();
        // A stored code lets the banner request go out, which the banner test relies on.
        AdConfig.setHuaweiCode("887001001");
        main = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Selecting the tab and then idling lets the pager attach the fragment before its view is
     * read. The fragment is found by type, so its position in the fragment list does not matter.
     */
    private View tab(int index, Class<? extends Fragment> type) {
        main.tabSegment.selectTab(index);
        AppHost.idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " is not in the pager");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        AppHost.idle();
    }

    private static void clickItem(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which would throw here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    private static int columns(View root, int listId) {
        return ((GridLayoutManager) ((RecyclerView) root.findViewById(listId)).getLayoutManager()).getSpanCount();
    }

    /**
     * Pops the next started intent, checks which activity it names, and returns one extra from it.
     */
    private static Serializable startedExtra(Class<?> activity, String name) {
        Intent next = AppHost.nextStarted();
        assertEquals(activity.getName(), AppHost.startedClass(next));
        return next.getSerializableExtra(name);
    }

    /**
     * The -1 default for type makes a missing extra fail the test. A null dynasty or name checks
     * that the extra was not set.
     */
    private static void assertStartedList(int type, String dynasty, String name) {
        Intent next = AppHost.nextStarted();
        assertEquals(MoreActivity.class.getName(), AppHost.startedClass(next));
        assertEquals(type, next.getIntExtra("type", -1));
        assertEquals(dynasty, next.getStringExtra("chaodai"));
        assertEquals(name, next.getStringExtra("name"));
    }

    /**
     * Opens the tab's search dialog, types the text and confirms; returns the dialog.
     */
    private static Dialog search(View tab, String text) {
        // Opens the dialog with the tab's search button, whose id is serch.
        click(tab, R.id.serch);
        Dialog dialog = AppHost.latestDialog();
        // Types into the first EditText found in the dialog's window.
        AppHost.find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        // Confirms by finding the button through its text and clicking it, then idles so the
        // search result is applied.
        AppHost.findByText(dialog.getWindow().getDecorView(), "确定").performClick();
        AppHost.idle();
        return dialog;
    }

    /**
     * Checks that the shown dialog is the copy prompt, then clicks the button whose text matches
     * action.
     */
    private static Dialog answerCopyDialog(String action) {
        Dialog dialog = AppHost.latestDialog();
        assertTrue(AppHost.findByText(dialog.getWindow().getDecorView(), "确定要复制这条名言吗？") != null);
        AppHost.findByText(dialog.getWindow().getDecorView(), action).performClick();
        AppHost.idle();
        return dialog;
    }

    @Test
    public void fiveTabsWithTheirOwnIconsPageByTabAndABannerShows() {
        String[] titles = {"诗", "言", "书", "人", "设置"};
        int[][] icons = {{R.mipmap.tab1_nor, R.mipmap.tab1_sel}, {R.mipmap.tab2_nor, R.mipmap.tab2_sel},
                {R.mipmap.tab3_nor, R.mipmap.tab3_sel}, {R.mipmap.tab4_nor, R.mipmap.tab4_sel}, {R.mipmap.tab5_nor, R.mipmap.tab5_sel}};
        assertEquals(5, main.tabSegment.getTabCount());
        for (int i = 0; i < 5; i++) {
            QMUITab tab = main.tabSegment.getTab(i);
            assertEquals(titles[i], tab.getText().toString());
            // QMUITab keeps its icons in private fields, read here through reflection. Each icon
            // is matched to its mipmap through the id its drawable was created from.
            Object icon = ReflectionHelpers.getField(tab, "tabIcon");
            assertEquals(icons[i][0], shadowOf((Drawable) ReflectionHelpers.getField(icon, "mNormalIconDrawable")).getCreatedFromResId());
            assertEquals(icons[i][1], shadowOf((Drawable) ReflectionHelpers.getField(icon, "mSelectedIconDrawable")).getCreatedFromResId());
        }
        // A pager that is not swipeable changes page only through tab selection.
        assertFalse((Boolean) ReflectionHelpers.getField(main.viewPager, "mIsSwipeable"));
        tab(4, SettingFragment.class);
        assertEquals(4, main.viewPager.getCurrentItem());
        // One child means the SDK's banner view was added to the banner container.
        assertEquals(1, main.bannerView.getChildCount());
    }

    @Test
    public void noBannerWhenAdsAreClosedOrDisabled() {
        // Each start builds a new MainActivity after changing one flag. adDisabled is left set,
        // and install() clears it before the next test.
        AdConfig.closeAd = true;
        assertEquals(0, AppHost.start(MainActivity.class, new Intent(main, MainActivity.class)).bannerView.getChildCount());
        AdConfig.closeAd = false;
        AdConfig.adDisabled = true;
        assertEquals(0, AppHost.start(MainActivity.class, new Intent(main, MainActivity.class)).bannerView.getChildCount());
    }

    @Test
    public void poemsTabListsOldDynastiesAndOpensPoemsAndDynastyLists() {
        View home = tab(0, HomeFrament.class);
        // The home list shows 6 poems in a grid of 2 columns.
        assertEquals(6, count(home, R.id.list));
        assertEquals(2, columns(home, R.id.list));
        RecyclerView list = home.findViewById(R.id.list);
        String first = ((fenronor.qiwoej.old.adapter.PoemAdapter) list.getAdapter()).getItem(0).getTitle();
        clickItem(home, R.id.list, 0);
        // The clicked row starts the detail screen with the poem shown first in the adapter.
        assertEquals(first, ((GushiModel) startedExtra(ArticleDetailActivity.class, "gushiModel")).getTitle());
        // Each of the four dynasty buttons starts MoreActivity with type 0 and its own dynasty
        // string. The more button sends type 1 with no dynasty.
        click(home, R.id.tv1);
        assertStartedList(0, "〔唐代〕", null);
        click(home, R.id.qib2);
        assertStartedList(0, "〔宋代〕", null);
        click(home, R.id.qib3);
        assertStartedList(0, "〔明代〕", null);
        click(home, R.id.tv4);
        assertStartedList(0, "〔清代〕", null);
        click(home, R.id.more);
        assertStartedList(1, null, null);
    }

    @Test
    public void poemSearchOpensTheFirstExactTitleOrToasts() {
        View home = tab(0, HomeFrament.class);
        // An exact title opens that poem's detail.
        search(home, "静夜思");
        assertEquals("李白", ((GushiModel) startedExtra(ArticleDetailActivity.class, "gushiModel")).getZuozhe());
        // A partial title finds nothing, so a toast shows, the dialog closes and no activity
        // starts.
        Dialog dialog = search(home, "静夜");
        assertEquals("未能查询到搜索古诗", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(AppHost.nextStarted());
        // Empty input shows a toast and keeps the dialog open.
        dialog = search(home, "");
        assertEquals("请填入要搜索的古诗", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void quotesTabOpensPeopleAndCopiesAQuoteOnlyWhenConfirmed() {
        View quotes = tab(1, Tab2Frament.class);
        // The quotes tab shows 6 people in a grid of 3 columns.
        assertEquals(6, count(quotes, R.id.list1));
        assertEquals(3, columns(quotes, R.id.list1));
        clickItem(quotes, R.id.list1, 1);
        // A person row starts MoreActivity with type 2 and the person's name. The more button
        // sends type 2 with a fixed name.
        assertStartedList(2, null, "高尔基");
        click(quotes, R.id.more2);
        assertStartedList(2, null, "其他");
        // The second list shows 50 quotes.
        assertEquals(50, count(quotes, R.id.list2));

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Cancelling closes the prompt and leaves the clipboard empty. Confirming on row 0 copies
        // that quote and shows a toast.
        clickItem(quotes, R.id.list2, 1);
        assertFalse(answerCopyDialog("取消").isShowing());
        assertFalse(clipboard.hasPrimaryClip());
        clickItem(quotes, R.id.list2, 0);
        answerCopyDialog("确定");
        assertEquals("少壮不努力，老大徒伤悲。", clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void booksTabOpensABookAndSearchFindsItsFirstChapter() {
        View books = tab(2, Tab3Frament.class);
        // The books tab shows 4 books in a grid of 3 columns, and row 0 opens its book screen.
        assertEquals(4, count(books, R.id.list));
        assertEquals(3, columns(books, R.id.list));
        clickItem(books, R.id.list, 0);
        assertEquals("论语", ((BookModel) startedExtra(BookItemActivity.class, "model")).getTitle());
        // An exact book title opens that book's first chapter in the detail screen, while a
        // partial title only shows a toast.
        search(books, "论语");
        assertEquals("学而篇", ((BookItemModel) startedExtra(ArticleDetailActivity.class, "bookItemModel")).getItemName());
        search(books, "论");
        assertEquals("未能查询到搜索书籍", ShadowToast.getTextOfLatestToast());
        assertTrue(search(books, "").isShowing());
        assertEquals("请填入要搜索的书籍", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void poetsTabListsThirtyPoetsAndSearchesByExactName() {
        View poets = tab(3, Tab4Fragment.class);
        // The poets tab lists 30 poets, and row 1 opens that poet's detail.
        assertEquals(30, count(poets, R.id.list1));
        clickItem(poets, R.id.list1, 1);
        assertEquals("杜甫", ((ShiRenModel) startedExtra(ArticleDetailActivity.class, "shiRenModel")).getTitle());
        click(poets, R.id.more1);
        // The more button starts MoreActivity with type 4.
        assertStartedList(4, null, null);
        // Search matches a poet's exact name only; part of a name gives a toast, and empty input
        // keeps the dialog open.
        search(poets, "苏轼");
        assertEquals("苏轼", ((ShiRenModel) startedExtra(ArticleDetailActivity.class, "shiRenModel")).getTitle());
        search(poets, "苏");
        assertEquals("未能查询到搜索诗人", ShadowToast.getTextOfLatestToast());
        assertTrue(search(poets, "").isShowing());
        assertEquals("请填入要搜索的诗人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsTabOpensPrivacyAgreementAndFeedback() {
        View settings = tab(4, SettingFragment.class);
        // Privacy and policy both start PrivacyActivity, with type 0 and type 1. Feedback starts
        // FeedbackActivity.
        click(settings, R.id.layoutPrivacy);
        Intent next = AppHost.nextStarted();
        assertEquals(PrivacyActivity.class.getName(), AppHost.startedClass(next));
        assertEquals(0, next.getIntExtra("type", -1));
        click(settings, R.id.policy);
        assertEquals(1, AppHost.nextStarted().getIntExtra("type", -1));
        click(settings, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), AppHost.startedClass(AppHost.nextStarted()));
    }
}
