/*
 * Gathers the R.id values used by the media picker test page and the feedback screen into int
 * constants, each equal to its R.id counterpart.
 */
package fenronor.qiwoej.old;

/**
 * Ids of the views that the media picker test page and the feedback screen look up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topBar;
    public static final int pickPicture = R.id.pickPicture;
    public static final int pickPictures = R.id.pickPictures;
    public static final int pickVideo = R.id.pickVideo;
    public static final int pickAudio = R.id.pickAudio;
    public static final int back = R.id.back;
    public static final int submit = R.id.submit;
}
