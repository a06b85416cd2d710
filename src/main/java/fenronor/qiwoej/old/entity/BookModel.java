/*
 * LitePal-backed, serializable record with an id, title, image string and content; setters return
 * the same instance for chaining, and getters return fields as stored.
 */
package fenronor.qiwoej.old.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BookModel extends LitePalSupport implements Serializable  {

    /**
     * Null until set, because the boxed type has no zero default.
     */
    private Long id;

    private String title;

    private String img;

    private String content;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public BookModel setContent(String content) {
        this.content = content;
        return this;
    }

    public BookModel setId(Long id) {
        this.id = id;
        return this;
    }

    public BookModel setImg(String img) {
        this.img = img;
        return this;
    }

    public BookModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
