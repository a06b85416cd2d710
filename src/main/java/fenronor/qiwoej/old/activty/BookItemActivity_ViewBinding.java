/*
 * Binds BookItemActivity's top bar, web view, banner container and entry grid from the given root
 * view by id and expected type. A lookup fails if a view is missing or of the wrong class. unbind
 * leaves all four fields set.
 */
package fenronor.qiwoej.old.activty;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import fenronor.qiwoej.old.R;
import fenronor.qiwoej.old.view.ProgressWebView;

public class BookItemActivity_ViewBinding implements Unbinder {
  public BookItemActivity_ViewBinding(BookItemActivity target, View source) {
    target.topBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
