/*
 * LitePal-backed record of a title, content and an image given as an Android resource id, with
 * chainable setters. A static factory builds a fixed six-entry list whose entries carry only a
 * title and an image.
 */
package fenronor.qiwoej.old.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

import fenronor.qiwoej.old.R;

/**
 * @props: 格言实体
 */
public class MingYanModel extends LitePalSupport {

    private Long id;

    private String title;

    private String content;

    /**
     * An Integer resource id from R.mipmap, not a path or address string as in the img fields of
     * the sibling models.
     */
    private Integer img;

    public MingYanModel() {

    }

    /**
     * Leaves content and id null; getTab2 uses this form because its entries need only a label and
     * a picture.
     */
    public MingYanModel(String title, Integer img) {
        this.title = title;
        this.img=img;

    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public Integer getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public MingYanModel setContent(String content) {
        this.content = content;
        return this;
    }

    public MingYanModel setId(Long id) {
        this.id = id;
        return this;
    }

    public MingYanModel setImg(Integer img) {
        this.img = img;
        return this;
    }

    public MingYanModel setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Builds a new list on every call, so a caller may change it freely; entry order follows the
     * image resources 1 through 6, and nothing is saved to the database.
     */
    public static List<MingYanModel> getTab2() {
        List<MingYanModel> tab2List = new ArrayList<>();
        tab2List.add(new MingYanModel("贝多芬", R.mipmap.tab2_menu1));
        tab2List.add(new MingYanModel("高尔基", R.mipmap.tab2_menu2));
        tab2List.add(new MingYanModel("鲁迅", R.mipmap.tab2_menu3));
        tab2List.add(new MingYanModel("孔子", R.mipmap.tab2_menu4));
        tab2List.add(new MingYanModel("爱因斯坦", R.mipmap.tab2_menu5));
        tab2List.add(new MingYanModel("莎士比亚", R.mipmap.tab2_menu6));
        return tab2List;
    }

}
