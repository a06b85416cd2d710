/*
 * LitePal-backed, serializable record of a title, content and item name with an id; each setter
 * returns this, so several fields can be set in one chained expression before saving.
 */
package fenronor.qiwoej.old.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BookItemModel extends LitePalSupport implements Serializable  {

    /**
     * Boxed Long, so it stays null until assigned or loaded rather than defaulting to zero.
     */
    private Long id;

    private String title;

    private String content;

    private String itemName;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTitle() {
        return title;
    }

    public BookItemModel setContent(String content) {
        this.content = content;
        return this;
    }

    public BookItemModel setId(Long id) {
        this.id = id;
        return this;
    }

    public BookItemModel setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public BookItemModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
