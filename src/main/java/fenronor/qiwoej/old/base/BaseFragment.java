/*
 * Base for the app's QMUI fragments, providing layout inflation, ButterKnife binding and a
 * one-time data load. onCreateView inflates the layout from getLayoutId, binds it and calls
 * initViews; onViewCreated then calls initData, but only the first time for this instance. It also
 * shows a short info tip and, on destroy, unregisters from EventBus if registered and cancels its
 * dialogs.
 */
package fenronor.qiwoej.old.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    protected Context context;
    private boolean firstLoad = true;
    private QMUITipDialog progressDialog;
    private QMUITipDialog tipDialog; //提示弹窗

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // The layout is inflated with no parent, so the root's own layout params from XML are not
        // applied to a container here.
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    /**
     * 初始化页面
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);
        // firstLoad lives on the fragment instance, so if the view is rebuilt later, initViews
        // runs again but initData does not.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    /**
     * 显示提示弹窗，1秒后自动关闭
     */
    protected void showTipDialog(View view, String message) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(message);
        tipDialog = builder.create();
        tipDialog.show();
        // The dismiss is posted on the passed view after 1000 ms; if another tip is shown first,
        // the earlier callback dismisses whichever dialog tipDialog then holds.
        view.postDelayed(() -> {
            dismissTipDialog();
        }, 1000);
    }

    /**
     * 弹窗消失
     */
    private void dismissTipDialog() {
        // The isShowing check makes the delayed dismiss do nothing if the dialog is already gone
        // or was cancelled in onDestroy.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 系统授权返回
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in BaseActivity, only request code 1025 reaches onSystemPermissionBack.
        switch (requestCode) {
            case 1025:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
