/*
 * Looks up ArticleDetailActivity's top bar, progress web view and banner container in the given
 * root view and stores them in its fields; a missing or wrongly typed view makes the lookup fail,
 * and unbind clears nothing.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
