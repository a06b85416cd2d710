/*
 * Shows the first 30 poets from DatabaseHelper.queryShiRen() in a two-column grid, with search and
 * more buttons, and runs each click only after an ad. Clicks record either selectedPoet or
 * clickedView, then call showAd. onAdClosed opens the poet's detail in ArticleDetailActivity, or,
 * depending on the clicked view's id, the search dialog or MoreActivity, and then resets both
 * fields. The search dialog matches poets by the typed name and opens the first hit.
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

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.activty.ArticleDetailActivity;
import fenronor.qiwoej.old.activty.MoreActivity;
import fenronor.qiwoej.old.ad.AdFragment;
import fenronor.qiwoej.old.adapter.ShiRenAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.ShiRenModel;
import fenronor.qiwoej.old.repository.DatabaseHelper;

public class Tab4Fragment extends AdFragment {
    /**
     * serch and more1 share this handler. The view is kept so that onAdClosed can choose between
     * them by id.
     */
    @OnClick({R.id.serch, R.id.more1})
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }
    @BindView(R.id.list1)
    RecyclerView list1;

    private View clickedView;
    private ShiRenAdapter poetAdapter;
    private ShiRenModel selectedPoet;

    private void initPoetList() {
        // subList(0, 30) needs at least 30 poets from the query, and the adapter keeps only the
        // first 30.
        poetAdapter = new ShiRenAdapter(DatabaseHelper.queryShiRen().subList(0, 30));
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns with both spacings set to 12 dp, converted to pixels.
        list1.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list1.setAdapter(poetAdapter);
        poetAdapter.setOnItemClickListener((adapter, view, position) -> onPoetItemClick(adapter, view, position));
    }

    private void onPoetItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        selectedPoet = poetAdapter.getItem(position);
        showAd();
    }

    /**
     * On confirm, empty input shows a toast and keeps the dialog open. Otherwise the first poet
     * found by queryShiRenByTitle opens in ArticleDetailActivity, a miss shows a toast, and the
     * dialog closes.
     */
    private void showSearchDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("标题");
        builder.setPlaceholder("在此输入您要搜索的诗人");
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
                    String keyword = text.toString();
                    List<ShiRenModel> shiRenModels = DatabaseHelper.queryShiRenByTitle(keyword);
                    if (shiRenModels == null || shiRenModels.size() == 0) {
                        Toast.makeText(getActivity(), "未能查询到搜索诗人", Toast.LENGTH_SHORT).show();
                    } else {
                        ShiRenModel shiRenModel = shiRenModels.get(0);
                        ArticleDetailActivity.startWithShiRen(getContext(),shiRenModel);
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请填入要搜索的诗人", Toast.LENGTH_SHORT).show();
                }
                // Hides the soft keyboard on every confirm, using list1 to reach the window.
                QMUIKeyboardHelper.hideKeyboard(list1);
            }
        });
        builder.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        initPoetList();
    }

    @Override
    protected void onAdClosed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A poet pick beats a button click. For example, tapping more1 with no poet
                // selected reaches case R.id.more1 and opens MoreActivity with mode 4 and two null
                // arguments.
                if(selectedPoet!=null){
                    ArticleDetailActivity.startWithShiRen(getContext(),selectedPoet);
                }else{
                    if(clickedView!=null){
                        switch (clickedView.getId()){
                            case R.id.serch:
                                showSearchDialog();
                                break;
                            case R.id.more1:
                                MoreActivity.start(getContext(),4,null,null);
                                break;
                        }
                    }
                }
                // Clearing both fields means a later ad close with no fresh click does nothing.
                clickedView = null;
                selectedPoet = null;
            }
        });
    }
}
