/*
 * Test screen with four buttons that launch a media picker for one picture, up to nine pictures,
 * up to nine videos or up to nine audio files. The outcome is shown in a tip dialog anchored to
 * the top bar. The launcher is registered once in onAttach, and its single callback tells the four
 * requests apart by the request code set on each PickerMediaParameter. Views are found through
 * findCachedViewById, which remembers lookups per id until onDestroyView clears the cache.
 */
package fenronor.qiwoej.old.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.ViewIds;
import fenronor.qiwoej.old.base.BaseFragment;

/**
 * 功能测试页
 */
public final class TestFragment extends BaseFragment {

    /**
     * Maps each view id to the view found under the current root. It is created on first use and
     * emptied when the view is destroyed, so a recreated view never receives stale references.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Set in onAttach and read through getPermissionLauncher. It stays null until the fragment is
     * attached, which is why the click handlers check for null.
     */
    private ActivityResultLauncher<PickerMediaParameter> permissionLauncher;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Needs the root view to exist: with no view, findCachedViewById returns null, and the cast
     * followed by a method call would throw a NullPointerException.
     */
    @Override
    protected void initData() {
        ((QMUITopBarLayout)findCachedViewById(ViewIds.topBar)).setTitle(R.string.app_name);

        ((Button) findCachedViewById(ViewIds.pickPicture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityResultLauncher launcher = getPermissionLauncher(TestFragment.this);
                if (launcher != null) {
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.picture();
                    // Request codes 1 to 4 tag each button's request, and the callback registered
                    // in onAttach switches on the same numbers to word its message.
                    parameter.requestCode(1);
                    launcher.launch(parameter);
                }
            }
        });
       ((Button) findCachedViewById(ViewIds.pickPictures)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityResultLauncher launcher = getPermissionLauncher(TestFragment.this);
                if (launcher != null) {
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.picture();
                    parameter.max(9);
                    parameter.requestCode(2);
                    launcher.launch(parameter);
                }
            }
        });
        ((Button) findCachedViewById(ViewIds.pickVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityResultLauncher launcher = getPermissionLauncher(TestFragment.this);
                if (launcher != null) {
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.video();
                    parameter.max(9);
                    parameter.requestCode(3);
                    launcher.launch(parameter);
                }
            }
        });

        ((Button) findCachedViewById(ViewIds.pickAudio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityResultLauncher launcher = getPermissionLauncher(TestFragment.this);
                if (launcher != null) {
                    PickerMediaParameter parameter = new PickerMediaParameter();
                    parameter.audio();
                    parameter.max(9);
                    parameter.requestCode(4);
                    launcher.launch(parameter);
                }
            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns the cached view for the id, or looks it up under getView() and stores it. It returns
     * null without caching when there is no root view. A failed lookup is stored as null; because
     * get then returns null, the next call searches again.
     */
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Static accessor for the launcher field, used by the anonymous click listeners; it returns
     * null before onAttach.
     */
    public static final ActivityResultLauncher getPermissionLauncher(TestFragment fragment) {
        return fragment.permissionLauncher;
    }

    /**
     * Passes the anchor view and text on to the inherited showTipDialog.
     */
    public static final void showResultText(TestFragment fragment, View view, String text) {
        fragment.showTipDialog(view, text);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult has to be called before the fragment is created, and onAttach
        // is early enough. The launcher is kept for the clicks that come later.
        permissionLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                // Results that are not picked are ignored. For example, request 2 with three
                // pictures chosen shows 选择了3张图片, while request 1 shows the path of the first
                // picked item.
                if (result.isPicked()) {
                    int requestCode = result.getRequestCode();
                    switch (requestCode) {
                        case 1:
                            // Reads index 0, so a picked single-picture result is expected to hold
                            // at least one entry.
                            showResultText(TestFragment.this, TestFragment.this.findCachedViewById(ViewIds.topBar), result.getResultData().get(0).getPath());
                            break;
                        case 2:
                            QMUITopBarLayout topBar = (QMUITopBarLayout) TestFragment.this.findCachedViewById(ViewIds.topBar);
                            StringBuilder builder = new StringBuilder();
                            showResultText(TestFragment.this, topBar, builder.append("选择了").append(result.getResultData().size()).append("张图片").toString());
                            break;
                        case 3:
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedViewById(ViewIds.topBar);
                            builder = new StringBuilder();
                            showResultText(TestFragment.this, topBar, builder.append("选择了").append(result.getResultData().size()).append("个视频").toString());
                            break;
                        case 4:
                            topBar = (QMUITopBarLayout) TestFragment.this.findCachedViewById(ViewIds.topBar);
                            builder = new StringBuilder();
                            showResultText(TestFragment.this, topBar, builder.append("选择了").append(result.getResultData().size()).append("个音频").toString());
                            break;
                        // Any other code shows nothing.
                        default:
                    }

                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here keeps them from outliving the view hierarchy they were
        // found in.
        this.clearViewCache();
    }
}
