/*
 * Groups a service root address and relative endpoint paths as string constants; the paths have no
 * leading slash and the root ends with one, so a full address is the root followed directly by a
 * path.
 */
package fenronor.qiwoej.old.entity;

public class ApiConfig {
    public static final String baseUrl = "https://203.0.113.10/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

    public static final String login = "api/dologin";//登录

    public static final String register = "api/doRegister";//注册

    public static final String modifyVip = "api/updateVip";
    public static final String modifyPw = "api/updatePsw";//修改密码

    public static final String delAccount = "api/delAccount";//删除账号
}
