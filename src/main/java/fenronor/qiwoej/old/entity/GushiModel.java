/*
 * LitePal-backed, serializable record of one poem entry: text fields for period, title, author,
 * type and body, three further text fields, and an id. HomeFrament lists these records, searches
 * them by title and passes a chosen one to a detail screen. Setters return this, so a record can
 * be built in one chain.
 */
package fenronor.qiwoej.old.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class GushiModel extends LitePalSupport implements Serializable {

    /**
     * Null until assigned or loaded; the boxed type avoids a zero default that could be taken for
     * a real id.
     */
    private Long id;

    private String chaodai;

    private String title;

    private String zuozhe;

    private String type;

    private String content;

    private String yiwen;

    private String zhushi;

    private String shangxi;

    public String getChaodai() {
        return chaodai;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getShangxi() {
        return shangxi;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getYiwen() {
        return yiwen;
    }

    public String getZhushi() {
        return zhushi;
    }

    public String getZuozhe() {
        return zuozhe;
    }

    public GushiModel setChaodai(String chaodai) {
        this.chaodai = chaodai;
        return this;
    }

    public GushiModel setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Chainable like the other setters; for example, new GushiModel().setTitle(t).setContent(c)
     * yields one instance with both fields set.
     */
    public GushiModel setId(Long id) {
        this.id = id;
        return this;
    }

    public GushiModel setShangxi(String shangxi) {
        this.shangxi = shangxi;
        return this;
    }

    public GushiModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public GushiModel setType(String type) {
        this.type = type;
        return this;
    }

    public GushiModel setYiwen(String yiwen) {
        this.yiwen = yiwen;
        return this;
    }

    public GushiModel setZhushi(String zhushi) {
        this.zhushi = zhushi;
        return this;
    }

    public GushiModel setZuozhe(String zuozhe) {
        this.zuozhe = zuozhe;
        return this;
    }

}
