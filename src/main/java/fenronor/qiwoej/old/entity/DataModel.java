/*
 * LitePal-backed, serializable record whose title, content and image strings are public fields
 * with no accessors.
 */
package fenronor.qiwoej.old.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    public  String  title;

    public  String  content;

    public  String  image;

}
