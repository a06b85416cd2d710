/*
 * Shows a two-column grid of poets, quotes or poems, chosen by the extras that start puts in the
 * Intent, with a back button and a banner. setupList reads "type", "chaodai" and "name", runs the
 * matching DatabaseHelper query and sets the matching adapter. Item clicks either open
 * ArticleDetailActivity or, for quotes, a dialog that copies the quote to the clipboard. Each
 * click handler reads the adapter field that its branch set.
 */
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ad.BaseActivity;
import fenronor.qiwoej.old.adapter.MingYanAdapter;
import fenronor.qiwoej.old.adapter.PoemAdapter;
import fenronor.qiwoej.old.adapter.ShiRenAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.MingYanModel;
import fenronor.qiwoej.old.entity.ShiRenModel;
import fenronor.qiwoej.old.repository.ClipboardUtils;
import fenronor.qiwoej.old.repository.DatabaseHelper;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Only the adapter for the chosen branch is created; the click handlers read the one their
     * branch set.
     */
    private ShiRenAdapter poetAdapter;
    private PoemAdapter articleAdapter;
    private MingYanAdapter mingYanAdapter;

    /**
     * The branches are checked in order: type 4, then 2, then 1, then a non-empty dynasty. So type
     * 1 with a dynasty shows the type 1 list, and type 0 with no dynasty sets no adapter but still
     * gets the grid layout.
     */
    private void setupList() {
        int type = getIntent().getIntExtra("type", 0);
        String dynasty = getIntent().getStringExtra("chaodai");
        if (type == 4) {
            topbar.setTitle("诗人");
            // Skips the 30 poets that the poets tab shows. subList throws IndexOutOfBoundsException
            // if the query returns fewer than 30 rows.
            List<ShiRenModel> poets = DatabaseHelper.queryShiRen();
            poetAdapter = new ShiRenAdapter(poets.subList(30, poets.size()));
            list.setAdapter(poetAdapter);
            poetAdapter.setOnItemClickListener((adapter, view, position) -> onPoetClick(adapter, view, position));
        } else if (type == 2) { // 名人
            // Also used as the search title for the quotes query.
            String name = getIntent().getStringExtra("name");
            topbar.setTitle(name);
            mingYanAdapter = new MingYanAdapter(DatabaseHelper.queryMingYanByTitle(name));
            list.setAdapter(mingYanAdapter);
            mingYanAdapter.setOnItemClickListener((adapter, view, position) -> onQuoteClick(adapter, view, position));
        } else if (type == 1) {
            topbar.setTitle("更多古诗");
            articleAdapter = new PoemAdapter(DatabaseHelper.queryGushiByWeiJinSui());
            list.setAdapter(articleAdapter);
            articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleClick(adapter, view, position));
        } else if (!TextUtils.isEmpty(dynasty)) {
            topbar.setTitle(dynasty);
            articleAdapter = new PoemAdapter(DatabaseHelper.queryGushiByDynasty(dynasty));
            list.setAdapter(articleAdapter);
            articleAdapter.setOnItemClickListener((adapter, view, position) -> onDynastyPoemClick(adapter, view, position));
        }
        // Two columns; the decoration gets the same column count plus two spacings converted from
        // 10 dp and 12 dp.
        list.setLayoutManager(new GridLayoutManager(currentActivity, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(currentActivity, 10), QMUIDisplayHelper.dp2px(currentActivity, 12)));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * position indexes the adapter this branch set; the adapter and view parameters are not used.
     */
    private void onPoetClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ArticleDetailActivity.startWithShiRen(currentActivity, poetAdapter.getItem(position));
    }

    private void onQuoteClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        showCopyDialog(mingYanAdapter.getItem(position));
    }

    private void onArticleClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ArticleDetailActivity.startWithGushi(currentActivity, articleAdapter.getItem(position));
    }

    private void onDynastyPoemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        ArticleDetailActivity.startWithGushi(currentActivity, articleAdapter.getItem(position));
    }

    /**
     * Cancel only dismisses. Confirm dismisses, copies the quote's content through ClipboardUtils
     * and shows a toast.
     */
    private void showCopyDialog(MingYanModel mingYan) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(currentActivity);
        builder.setTitle("标题");
        builder.setMessage("确定要复制这条名言吗？");
        builder.addAction("取消", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                ClipboardUtils.copyToClipboard(mingYan.getContent(), context);
                Toast.makeText(currentActivity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    /**
     * type selects the list. dynasty is only read when type is not 1, 2 or 4, and name is only
     * read for type 2.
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
        // The back button is added before setupList runs, and the banner loads last, into
        // bannerView.
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        setupList();
        loadBanner(bannerView);
    }
}
