/*
 * Shows a two-column grid of poem records read from the database and sends every tap through the
 * base class's ad step. A tap only records what was tapped, either a grid item in selectedArticle
 * or a header view in clickedView, and then calls showAd. The navigation itself happens in
 * handlePendingClick, which reads the recorded view or item. From it the fragment opens the list
 * screen with a fixed period label, opens the full list, opens the search dialog, or opens the
 * detail screen for the chosen poem. The search dialog looks poems up by title and opens the first
 * match.
 */
package fenronor.qiwoej.old.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.activty.ArticleDetailActivity;
import fenronor.qiwoej.old.activty.MoreActivity;
import fenronor.qiwoej.old.ad.AdFragment;
import fenronor.qiwoej.old.adapter.PoemAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.GushiModel;
import fenronor.qiwoej.old.repository.DatabaseHelper;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Kept as a field so onItemClick can read the tapped item from this adapter, not from the
     * listener argument.
     */
    private PoemAdapter adapter;
    /**
     * Set by onClick and cleared at the end of each pending-click run; when both are set, it takes
     * priority over selectedArticle.
     */
    private View clickedView;
    /**
     * Poem from the last grid tap; it is used only when clickedView is null at the time the
     * pending click runs.
     */
    private GushiModel selectedArticle;

    /**
     * Loads the data synchronously and builds a 2-column grid with 12dp gaps converted to pixels
     * for the device density; for example, at density 3.0 each gap is 36px. addItemDecoration adds
     * to any existing decoration, so this should run only once per view.
     */
    private void initList() {
        List<GushiModel> data = DatabaseHelper.queryGushiByOldDynasties();
        adapter = new PoemAdapter(data);
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field, not the parameter of the same name, and only stores the item;
        // the detail screen opens later, from handlePendingClick.
        selectedArticle = this.adapter.getItem(position);
        showAd();
    }

    /**
     * All ten ids share this handler; storing the view lets handlePendingClick choose the action
     * by the view's id.
     */
    @OnClick({R.id.serch,R.id.tv1, R.id.tv2,R.id.tv3, R.id.tv4, R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.more})
    public void onClick(View v) {
        clickedView = v;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        initList();
    }

    @Override
    protected void handlePendingClick() {
        // Posted to the grid view, so the action runs on the main thread after the current
        // callback returns; list must already be bound at that point.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    // Each image button and label with the same number open the same screen. For
                    // example, qib2 or tv2 calls start with 0 and the label 〔宋代〕, more passes 1
                    // and no label, and serch opens the search dialog.
                    switch (clickedView.getId()) {
                        case R.id.qib1:
                        case R.id.tv1:
                            MoreActivity.start(getContext(), 0, "〔唐代〕", null);
                            break;
                        case R.id.qib2:
                        case R.id.tv2:
                            MoreActivity.start(getContext(), 0, "〔宋代〕", null);
                            break;
                        case R.id.qib3:
                        case R.id.tv3:
                            MoreActivity.start(getContext(), 0, "〔明代〕", null);
                            break;
                        case R.id.qib4:
                        case R.id.tv4:
                            MoreActivity.start(getContext(), 0, "〔清代〕", null);
                            break;
                        case R.id.more:
                            MoreActivity.start(getContext(), 1, null, null);
                            break;
                        case R.id.serch:
                            showSearchDialog();
                            break;

                    }
                } else if (selectedArticle != null) {
                    ArticleDetailActivity.startWithGushi(getContext(), selectedArticle);
                }
                // Cleared after every run, so a later grid tap, which does not touch clickedView,
                // falls through to selectedArticle.
                clickedView = null;
            }
        });
    }

    /**
     * Cancel only dismisses the dialog. Confirm with empty text shows a hint and keeps the dialog
     * open. Confirm with text queries by title, then either opens the first result or shows a
     * not-found message, and dismisses in both cases.
     */
    private void showSearchDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("标题");
        builder.setPlaceholder("在此输入您要搜索的古诗");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CharSequence text = builder.getEditText().getText();
                if (text != null && text.length() > 0) {
                    List<GushiModel> list = DatabaseHelper.queryGushiByTitle(text.toString());
                    // Covers both a null and an empty result; when several titles match, only the
                    // first is opened.
                    if (list == null || list.size() == 0) {
                        Toast.makeText(getActivity(), "未能查询到搜索古诗", Toast.LENGTH_SHORT).show();
                    } else {
                        ArticleDetailActivity.startWithGushi(getContext(), list.get(0));
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请填入要搜索的古诗", Toast.LENGTH_SHORT).show();
                }
                // Runs on every confirm, including empty input; list here is the RecyclerView
                // field, because the local list exists only inside the if block.
                QMUIKeyboardHelper.hideKeyboard(list);
            }
        });
        builder.show();
    }
}
