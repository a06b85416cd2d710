/*
 * Plain holder for a status code, a message, two integer fields and a string-to-string map; each
 * setter stores its value and each getter returns it unchanged, with no checks in between.
 */
package fenronor.qiwoej.old.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * Status values that code can be compared against; nothing in this class checks code against
     * them, so setCode accepts any int.
     */
    public static final int SUCCESSCODE = 200;
    public static final int ERRORCODE = 0;
    public static final int USEREXISTCODE = 1;

    private Map<String, String> obj;
    private int closeAd;
    private int vacation;
    private String msg;
    private int code;


    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
