/*
 * Shows the books returned by DatabaseHelper.queryBooks() in a three-column grid, next to a search
 * entry, and runs each click only after an ad. A book click stores selectedBook and the serch
 * click stores clickedView; each then calls showAd. onAdClosed opens BookItemActivity for a chosen
 * book, or otherwise the search dialog, and then clears both fields. The search dialog looks up
 * book items by the typed title and opens the first match in ArticleDetailActivity.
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
import fenronor.qiwoej.old.activty.BookItemActivity;
import fenronor.qiwoej.old.ad.AdFragment;
import fenronor.qiwoej.old.adapter.BookAdapter;
import fenronor.qiwoej.old.decoration.GridSpacingItemDecoration;
import fenronor.qiwoej.old.entity.BookItemModel;
import fenronor.qiwoej.old.entity.BookModel;
import fenronor.qiwoej.old.repository.DatabaseHelper;

public class Tab3Frament extends AdFragment {
    /**
     * Bound to serch. The view is kept only as a non-null marker that a search was requested.
     */
    @OnClick(R.id.serch)
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }
    @BindView(R.id.list)
    RecyclerView list;

    private View clickedView;

    private BookAdapter bookAdapter;
    /**
     * Set only by a book click, and checked before clickedView in onAdClosed.
     */
    private BookModel selectedBook;

    private void initBookList() {
        List<BookModel> books = DatabaseHelper.queryBooks();
        bookAdapter = new BookAdapter(books);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Three columns, with two spacings converted from dp to pixels.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 10)));
        list.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> onBookItemClick(adapter, view, position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    private void onBookItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        selectedBook = bookAdapter.getItem(position);
        showAd();
    }

    /**
     * On confirm, empty text shows a toast and leaves the dialog open for another try. Otherwise
     * it queries, then opens the first result or shows a toast when nothing matched, and closes
     * the dialog in either case.
     */
    private void showSearchDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("标题");
        builder.setPlaceholder("在此输入您要搜索的书籍");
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
                // builder is effectively final, so the listener can read the edit text at the
                // moment confirm is pressed.
                CharSequence text = builder.getEditText().getText();
                if (text != null && text.length() > 0) {
                    String keyword = text.toString();
                    List<BookItemModel> bookItemModels = DatabaseHelper.queryBookItemsByTitle(keyword);
                    if (bookItemModels == null || bookItemModels.size() == 0) {
                        Toast.makeText(getActivity(), "未能查询到搜索书籍", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first match is used; for example, three matches for a keyword
                        // open just the item at index 0.
                        BookItemModel bookItemModel = bookItemModels.get(0);
                        ArticleDetailActivity.startWithBookItem(getContext(),bookItemModel);
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), "请填入要搜索的书籍", Toast.LENGTH_SHORT).show();
                }
                // Runs on every confirm, including the empty-text case where the dialog stays
                // open; list serves only as a view to reach the window.
                QMUIKeyboardHelper.hideKeyboard(list);
            }
        });
        builder.show();
    }

    @Override
    protected void initViews() {
        initBookList();
    }

    @Override
    protected void onAdClosed() {
        list.post(new Runnable() {
            @Override
            public void run() {
                // A selected book wins over a pending search click. Both fields are reset
                // afterwards, so the next ad close acts only on a new click.
                if(selectedBook!=null){
                    BookItemActivity.start(getContext(),selectedBook);
                }else{
                    if(clickedView!=null){
                        showSearchDialog();
                    }
                }
                clickedView = null;
                selectedBook = null;
            }
        });
    }
}
