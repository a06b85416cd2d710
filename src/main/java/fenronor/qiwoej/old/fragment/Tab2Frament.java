/*
 * Shows two quote lists, a three-column grid filled from MingYanModel.getTab2() and a
 * single-column list of the first 50 rows that DatabaseHelper returns for the title "其他", and runs
 * each click only after an ad. Item clicks and the more2 button only record what was chosen in
 * selectedItem, pendingAction and clickedView, then call showAd. onAdClosed reads that shared
 * state to open MoreActivity or a copy confirmation dialog. initViews must run before any click,
 * because the click handlers read the adapters it creates.
 */
package fenronor.qiwoej.old.fragment;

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

import java.util.List;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.activty.MoreActivity;
import fenronor.qiwoej.old.ad.AdFragment;
import fenronor.qiwoej.old.adapter.MingYanAdapter;
import fenronor.qiwoej.old.adapter.MingYanPicAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.MingYanModel;
import fenronor.qiwoej.old.repository.ClipboardUtils;
import fenronor.qiwoej.old.repository.DatabaseHelper;

public class Tab2Frament extends AdFragment {

    /**
     * Bound to more2. It stores the view so that onAdClosed can fall back to the "其他" page when no
     * item was picked, then shows the ad.
     */
    @OnClick(R.id.more2)
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }

    @BindView(R.id.list1)
    RecyclerView list1;

    /**
     * Last view passed to onClick; onAdClosed only checks whether it is non-null.
     */
    private View clickedView;

    @BindView(R.id.list2)
    RecyclerView list2;

    private MingYanAdapter listAdapter;
    private MingYanPicAdapter gridAdapter;
    /**
     * Item picked from either list. onAdClosed clears it after acting, so an ad that closes
     * without a new pick falls through to the more2 branch.
     */
    private MingYanModel selectedItem;

    // 1: grid item picked, 2: list item picked, -1: nothing picked yet
    private int pendingAction = -1;

    /**
     * Records the picked row of list2 and sets pendingAction to 2, so that onAdClosed shows the
     * copy dialog once the ad closes.
     */
    private void onListTwoItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = listAdapter.getItem(position);
        pendingAction = 2;
        showAd();
    }

    /**
     * Builds a two-button QMUI message dialog. Only the confirm action copies the model's content
     * to the clipboard and shows a toast; cancel just dismisses.
     */
    private void showCopyDialog(MingYanModel mingYanModel) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("标题");
        builder.setMessage("确定要复制这条名言吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // Uses the inherited context field; the content is read when confirm is pressed,
                // not when the dialog is built.
                ClipboardUtils.copyToClipboard(mingYanModel.getContent(),context);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    /**
     * Three columns. GridSpacingItemDecoration gets the span count and two spacings converted from
     * dp to pixels, so the gaps scale with screen density.
     */
    private void initGridList() {
        List<MingYanModel> tab2 = MingYanModel.getTab2();
        gridAdapter = new MingYanPicAdapter(tab2);
        list1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list1.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 17)));
        list1.setAdapter(gridAdapter);
        gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));
    }

    private void initListTwo() {
        List<MingYanModel> models = DatabaseHelper.queryMingYanByTitle("其他");
        // subList(0, 50) needs the query to return at least 50 rows, and the adapter shows only
        // those first 50.
        listAdapter = new MingYanAdapter(models.subList(0, 50));
        list2.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list2.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list2.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> onListTwoItemClick(adapter, view, position));
    }

    /**
     * Grid pick: stores the item and sets pendingAction to 1, so that onAdClosed opens
     * MoreActivity with that item's title.
     */
    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedItem = gridAdapter.getItem(position);
        pendingAction = 1;
        showAd();
    }

    @Override
    protected void initViews() {
        initGridList();
        initListTwo();
    }

    @Override
    protected void onAdClosed() {
        // Posting to list1 runs the action on the UI thread after the current message has been
        // handled.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // An item pick takes priority over a more2 click. For example, pendingAction 1
                // opens MoreActivity with mode 2 and the grid item's title, while 2 opens the copy
                // dialog for the list row.
                if(selectedItem != null && pendingAction != -1){
                    switch (pendingAction){
                        case 1:
                            MoreActivity.start(getContext(),2,null,selectedItem.getTitle());
                            break;
                        case 2:
                            showCopyDialog(selectedItem);
                            break;
                    }
                }else{
                    if(clickedView!=null) {
                        MoreActivity.start(getContext(),2,null,"其他");
                    }
                }
                // Only the selection is cleared here; pendingAction and clickedView keep their
                // values for the next close.
                selectedItem = null;
            }
        });
    }
}
