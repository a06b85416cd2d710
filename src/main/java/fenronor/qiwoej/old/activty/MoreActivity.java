package fenronor.qiwoej.old.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.b;

import g.a.a.a.a.c.d_2;
import g.d.a.p.e_2;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ad.BaseAdActivity;
import fenronor.qiwoej.old.adapter.MingYanAdapter;
import fenronor.qiwoej.old.adapter.PoemAdapter;
import fenronor.qiwoej.old.adapter.ShiRenAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.MingYanModel;
import fenronor.qiwoej.old.repository.ClipboardUtils;
import fenronor.qiwoej.old.repository.DatabaseHelper;

/**
 * Lists poets, quotes or poems depending on the "type" extra, with a banner ad below the list.
 */
public class MoreActivity extends BaseAdActivity {

    @BindView
    QMUITopBarLayout topbar;

    @BindView
    RecyclerView list;

    @BindView
    FrameLayout bannerView;

    private ShiRenAdapter poemAdapter;
    private PoemAdapter articleAdapter;
    private MingYanAdapter mingYanAdapter;

    /**
     * The types are 4 for poets, 2 for quotes by "name" and 1 for more poems. Any other type uses
     * the "chaodai" dynasty. If the dynasty is empty too, no adapter is set and the list stays
     * empty.
     */
    private void setupList() {
        int type = getIntent().getIntExtra("type", 0);
        String dynasty = getIntent().getStringExtra("chaodai");
        if (type == 4) {
            topbar.u("诗人");
            // Skips the first 31 poets. subList throws IndexOutOfBoundsException if the query
            // returns fewer than 31 rows.
            poemAdapter = new ShiRenAdapter(DatabaseHelper.queryShiRen().subList(31, DatabaseHelper.queryShiRen().size()));
            list.setAdapter(poemAdapter);
            poemAdapter.M((d_2) (adapter, view, position) -> onPoemClick(adapter, view, position));
        } else if (type == 2) { // 名人
            String name = getIntent().getStringExtra("name");
            topbar.u(name);
            mingYanAdapter = new MingYanAdapter(DatabaseHelper.queryMingYanByTitle(name));
            list.setAdapter(mingYanAdapter);
            mingYanAdapter.M((d_2) (adapter, view, position) -> onAuthorClick(adapter, view, position));
        } else if (type == 1) {
            topbar.u("更多古诗");
            articleAdapter = new PoemAdapter(DatabaseHelper.queryGushiByWeiJinSui());
            list.setAdapter(articleAdapter);
            articleAdapter.M((d_2) (adapter, view, position) -> onArticleClick(adapter, view, position));
        } else if (!TextUtils.isEmpty(dynasty)) {
            topbar.u(dynasty);
            articleAdapter = new PoemAdapter(DatabaseHelper.queryGushiByDynasty(dynasty));
            list.setAdapter(articleAdapter);
            articleAdapter.M((d_2) (adapter, view, position) -> onSearchResultClick(adapter, view, position));
        }
        list.setLayoutManager(new GridLayoutManager(currentActivity, 2));
        list.k(new GridSpacingItemDecoration(2, e_2.a(currentActivity, 10), e_2.a(currentActivity, 12)));
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onPoemClick(g.a.a.a.a.a adapter, View view, int position) {
        ArticleDetailActivity.startWithShiRen(currentActivity, poemAdapter.v(position));
    }

    /**
     * Used by the quote list: a tap asks before copying that quote.
     */
    private void onAuthorClick(g.a.a.a.a.a adapter, View view, int position) {
        showCopyDialog(mingYanAdapter.v(position));
    }

    private void onArticleClick(g.a.a.a.a.a adapter, View view, int position) {
        ArticleDetailActivity.startWithGushi(currentActivity, articleAdapter.v(position));
    }

    private void onSearchResultClick(g.a.a.a.a.a adapter, View view, int position) {
        ArticleDetailActivity.startWithGushi(currentActivity, articleAdapter.v(position));
    }

    /**
     * The clipboard is written only on confirm. Cancel just dismisses the dialog.
     */
    private void showCopyDialog(MingYanModel mingYan) {
        b.b_2 builder = new b.b_2(currentActivity);
        builder.t("标题");
        builder.A("确定要复制这条名言吗？");
        builder.c("取消", new com.qmuiteam.qmui.widget.dialog.c.b() {
            @Override
            public void a(b dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.c("确定", new com.qmuiteam.qmui.widget.dialog.c.b() {
            @Override
            public void a(b dialog, int index) {
                dialog.dismiss();
                ClipboardUtils.copyToClipboard(mingYan.getContent(), context);
                Toast.makeText(currentActivity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        builder.u();
    }

    /**
     * dynasty is read only when type is not 1, 2 or 4, and name is read only for type 2.
     */
    public static void start(Context context, int type, String dynasty, String name) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("chaodai", dynasty);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topbar.o().setOnClickListener(v -> onBackClick(v));
        setupList();
        loadBannerAd(bannerView);
    }
}
