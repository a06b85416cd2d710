/*
 * Base for the app's activities, running one fixed setup sequence in onCreate. That sequence sets
 * up the status bar and entry animation, calls the initBeforeContentView hook, sets the layout
 * from getLayoutId, binds views with ButterKnife, then calls initViews. Subclasses supply the
 * layout and view setup and can override the status bar choice and the permission-return hook. On
 * destroy it unregisters from EventBus if registered and cancels any dialog it still holds, and
 * finish swaps in the back animation.
 */
package fenronor.qiwoej.old.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import fenronor.qiwoej.old.R;

public abstract class BaseActivity extends QMUIActivity {
    protected Context context;
    protected BaseActivity currentActivity;
    private QMUITipDialog loadingDialog; //加载圈圈
    private QMUITipDialog progressDialog;

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化页面
     */
    protected abstract void initViews();

    /**
     * View创建之前的初始化
     */
    protected void initBeforeContentView() {
    }

    /**
     * 是否启用沉浸式状态栏
     */
    protected boolean useImmersiveStatusBar() {
        return true;
    }

    /**
     * The order matters: initBeforeContentView runs before any view exists, ButterKnife can bind
     * only after setContentView has inflated the layout, and initViews runs last so bound fields
     * are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改状态栏
        if (useImmersiveStatusBar()) {
            // With the default of true the status bar is made translucent; subclasses that return
            // false get light mode instead.
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        currentActivity = this;
        //从右向左进入 , 从右向左退出
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        initBeforeContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check lets subclasses that never registered pass through; unregistering
        // here means a subclass that does register need not undo it itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and the fields cleared so a destroyed activity no longer holds a
        // reference to them.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 显示加载框
     */
    protected void showLoadingDialog(String tip) {
        // Each call closes a dialog that is still showing before it builds a new one, since
        // dismissLoadingDialog and onDestroy act only on the latest one.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoadingDialog() {
        // The dialog is dismissed but the field keeps it; a later showLoadingDialog or onDestroy
        // overwrites or cancels it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 系统授权返回
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 is routed to onSystemPermissionBack; every other result falls
        // through with no action here.
        switch (requestCode) {
            case 1025:
                onSystemPermissionBack();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The back animations are set after super.finish so they replace the default exit
        // transition of the closing activity.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }
}
