/*
 * Serializable record of a title, description, image reference and link, held in public fields
 * that either constructor fills.
 */
package fenronor.qiwoej.old.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String title;
    public String des;
    public String img1;
    public String url;

    /**
     * Leaves des null, so code that shows a description must handle a missing one.
     */
    public ArticleModel(String title, String imgUrl, String articleUrl) {
        this.title = title;
        this.img1 = imgUrl;
        this.url = articleUrl;
    }

    public ArticleModel(String title, String des, String imgUrl, String articleUrl) {
        this.title = title;
        this.des = des;
        this.img1 = imgUrl;
        this.url = articleUrl;
    }

}
