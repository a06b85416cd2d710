/*
 * Main screen: a five-tab bottom segment linked to a pager of five fragments, with an optional
 * banner ad underneath. initViews builds the tabs first, then the pages and their adapter, then
 * the banner. Tab i selects the fragment at index i of pages, so the tab order in initTabs and the
 * list order in initPages must stay in step. The pager adapter only hands out the fragment
 * instances created once in initPages.
 */
package fenronor.qiwoej.old;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import fenronor.qiwoej.old.ad.AdConfig;
import fenronor.qiwoej.old.ad.AdManager;
import fenronor.qiwoej.old.ad.BaseActivity;
import fenronor.qiwoej.old.base.BaseFragment;
import fenronor.qiwoej.old.fragment.HomeFrament;
import fenronor.qiwoej.old.fragment.SettingFragment;
import fenronor.qiwoej.old.fragment.Tab2Frament;
import fenronor.qiwoej.old.fragment.Tab3Frament;
import fenronor.qiwoej.old.fragment.Tab4Fragment;

public class MainActivity extends BaseActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Filled once in initPages and shared with PageAdapter, which indexes straight into it.
     */
    private ArrayList<BaseFragment> pages;

    private void initPages() {
        pages = new ArrayList<>();
        pages.add(new HomeFrament());
        pages.add(new Tab2Frament());
        pages.add(new Tab3Frament());
        pages.add(new Tab4Fragment());
        pages.add(new SettingFragment());

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), pages));
        // Paging happens only through the tabs; horizontal swipes on the pager are ignored.
        viewPager.setSwipeable(false);
        // The false argument keeps the tabs built in initTabs instead of taking titles from the
        // adapter, which supplies none.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * One builder is reused for all five tabs. Each block sets its own icons and label before
     * calling build(this).
     */
    private void initTabs() {
        // Typeface, icon scale, a 13 sp text size for both states and fixed icon colours are set
        // once and carried into every tab built below.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1.0f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        tabBuilder.setText("诗");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        // build snapshots the builder's current state, so the next block can overwrite the icons
        // and text without touching this tab.
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        tabBuilder.setText("言");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab2 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        tabBuilder.setText("书");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
        tabBuilder.setText("人");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab4 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        tabBuilder.setText("设置");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab5 = tabBuilder.build(this);

        // Tabs are added in the same order as the fragments in pages, which keeps tab index and
        // page index equal.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.addTab(tab5);
        // The segment only redraws its tab views after this call, so it has to follow the addTab
        // calls.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Replaces the default window transition with a fade for this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        initBanner();
    }

    private void initBanner() {
        // When ads are disabled, the ad manager is left untouched and bannerView stays empty.
        if (AdConfig.adDisabled) return;

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.setEnabled(false);

        // Delegates to the inherited loadBanner, using the banner container from the layout.
        loadBanner(bannerView);
    }

    /**
     * Fixed-size adapter over the prebuilt fragment list; position runs from 0 to pageList.size()
     * - 1, which is 0 to 4 here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pageList;

        public PageAdapter(FragmentManager fm, List<BaseFragment> pageList) {
            super(fm);
            this.pageList = pageList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new fragment on each call.
            return pageList.get(position);
        }

        @Override
        public int getCount() {
            return pageList.size();
        }
    }
}
