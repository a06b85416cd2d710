/*
 * Finds the pager, tab segment and banner container in the given root view and stores them in
 * MainActivity's fields. Each lookup fails if the id is missing or the view has another type.
 */
package fenronor.qiwoej.old;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Nothing is cleared, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
