package fenronor.qiwoej.old.entity;

import org.litepal.crud.LitePalSupport;

/**
 * Every field, including score and renqi, is a String, so numeric comparison needs parsing first.
 */
public class YouxiModel extends LitePalSupport {

    public String title;//游戏名称

    public String score;//评分

    public String renqi;//人气

    public String image;//封面图

    public String biaoqian;//标签

    public String yunyingshang;//运营商

    public String type;//类型

    public String huamian;//画面

    public String sysId;//唯一标识

}
