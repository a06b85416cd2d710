/*
 * Reads the prebuilt SQLite database shipped as the asset data.db and turns its rows into lists of
 * entity objects. Each static query creates a helper and calls openDatabase, which on first use
 * copies the asset into the app's databases directory and then opens that copy; later calls open
 * the existing file directly. Each query then runs one rawQuery, maps every row to a new model by
 * column name, closes the cursor and then the database, and returns the list, which is empty when
 * no row matches. No connection is kept between calls, so every query opens the file anew.
 */
package fenronor.qiwoej.old.repository;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import fenronor.qiwoej.old.App;
import fenronor.qiwoej.old.entity.BookItemModel;
import fenronor.qiwoej.old.entity.BookModel;
import fenronor.qiwoej.old.entity.GushiModel;
import fenronor.qiwoej.old.entity.MingYanModel;
import fenronor.qiwoej.old.entity.ShiRenModel;

public class DatabaseHelper {
    /**
     * Returns rows of the bookmodel table whose title equals the argument exactly, each as a
     * BookItemModel with title, itemname and content; the title is bound as a parameter, so quotes
     * in it need no escaping.
     */
    public static List<BookItemModel> queryBookItemsByTitle(String title) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<BookItemModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from bookmodel where title=?",
                new String[]{title});
        // moveToFirst returns false on an empty result, so the do-while body runs only when at
        // least one row exists and the list otherwise stays empty.
        if (cursor.moveToFirst()) {
            do {
                BookItemModel weather = new BookItemModel();
                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setItemName(cursor.getString(cursor.getColumnIndex("itemname")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Returns every row of datamodel, unfiltered, as BookModel with title, img and content; img is
     * the value BookAdapter passes to Glide.
     */
    public static List<BookModel> queryBooks() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<BookModel> list = new ArrayList<>();
        // With no ORDER BY, rows come back in whatever order SQLite returns them.
        Cursor cursor = db.rawQuery("select * from datamodel", null);
        if (cursor.moveToFirst()) {
            do {
                BookModel weather = new BookModel();
                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setImg(cursor.getString(cursor.getColumnIndex("img")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Matches chaodai exactly; the literal queries below store values wrapped in 〔〕 brackets, so
     * the argument must include them to match.
     */
    public static List<GushiModel> queryGushiByDynasty(String name) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<GushiModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from gushimodel where chaodai = ?",
                new String[]{name});
        if (cursor.moveToFirst()) {
            do {
                GushiModel weather = new GushiModel();

                // All four gushi queries copy the same eight columns, so a column added to
                // GushiModel has to be mapped in each of them.
                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                weather.setZhushi(cursor.getString(cursor.getColumnIndex("zhushi")));
                weather.setZuozhe(cursor.getString(cursor.getColumnIndex("zuozhe")));
                weather.setShangxi(cursor.getString(cursor.getColumnIndex("shangxi")));
                weather.setYiwen(cursor.getString(cursor.getColumnIndex("yiwen")));
                weather.setType(cursor.getString(cursor.getColumnIndex("type")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Same mapping as queryGushiByDynasty, but filters on an exact title match, so several poems
     * sharing a title all come back.
     */
    public static List<GushiModel> queryGushiByTitle(String name) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<GushiModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from gushimodel where title = ?",
                new String[]{name});
        if (cursor.moveToFirst()) {
            do {
                GushiModel weather = new GushiModel();

                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                weather.setZhushi(cursor.getString(cursor.getColumnIndex("zhushi")));
                weather.setZuozhe(cursor.getString(cursor.getColumnIndex("zuozhe")));
                weather.setShangxi(cursor.getString(cursor.getColumnIndex("shangxi")));
                weather.setYiwen(cursor.getString(cursor.getColumnIndex("yiwen")));
                weather.setType(cursor.getString(cursor.getColumnIndex("type")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Selects rows whose chaodai is one of three fixed literals written into the SQL, so no
     * arguments are bound.
     */
    public static List<GushiModel> queryGushiByOldDynasties() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<GushiModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from gushimodel where chaodai='〔金朝〕' or chaodai ='〔五代〕' or chaodai = '〔元代〕'", null);
        if (cursor.moveToFirst()) {
            do {
                GushiModel weather = new GushiModel();

                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                weather.setZhushi(cursor.getString(cursor.getColumnIndex("zhushi")));
                weather.setZuozhe(cursor.getString(cursor.getColumnIndex("zuozhe")));
                weather.setShangxi(cursor.getString(cursor.getColumnIndex("shangxi")));
                weather.setYiwen(cursor.getString(cursor.getColumnIndex("yiwen")));
                weather.setType(cursor.getString(cursor.getColumnIndex("type")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Fills only title and content; rows from this query carry no image value, which
     * MingYanPicAdapter needs.
     */
    public static List<MingYanModel> queryMingYanByTitle(String name) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<MingYanModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from mingyanmodel where title = ?",
                new String[]{name});
        if (cursor.moveToFirst()) {
            do {
                MingYanModel weather = new MingYanModel();
                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Selects rows whose chaodai equals either of two fixed literals, with the same eight-column
     * mapping as the other gushi queries.
     */
    public static List<GushiModel> queryGushiByWeiJinSui() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<GushiModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from gushimodel where chaodai='〔隋代〕' or chaodai ='〔魏晋〕'", null);
        if (cursor.moveToFirst()) {
            do {
                GushiModel weather = new GushiModel();

                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setChaodai(cursor.getString(cursor.getColumnIndex("chaodai")));
                weather.setZhushi(cursor.getString(cursor.getColumnIndex("zhushi")));
                weather.setZuozhe(cursor.getString(cursor.getColumnIndex("zuozhe")));
                weather.setShangxi(cursor.getString(cursor.getColumnIndex("shangxi")));
                weather.setYiwen(cursor.getString(cursor.getColumnIndex("yiwen")));
                weather.setType(cursor.getString(cursor.getColumnIndex("type")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }
    /**
     * Returns every row of shirenmodel as ShiRenModel with title, img and content, for
     * ShiRenAdapter to show.
     */
    public static List<ShiRenModel> queryShiRen() {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<ShiRenModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from shirenmodel",
                null);
        if (cursor.moveToFirst()) {
            do {
                ShiRenModel weather = new ShiRenModel();
                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setImg(cursor.getString(cursor.getColumnIndex("img")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Same mapping as queryShiRen, restricted to rows whose title equals the bound argument
     * exactly.
     */
    public static List<ShiRenModel> queryShiRenByTitle(String title) {
        DatabaseHelper databaseHelper = new DatabaseHelper();
        SQLiteDatabase db = databaseHelper.openDatabase(App.getContext());
        List<ShiRenModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("select * from shirenmodel where title=?",
                new String[]{title});
        if (cursor.moveToFirst()) {
            do {
                ShiRenModel weather = new ShiRenModel();
                weather.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                weather.setImg(cursor.getString(cursor.getColumnIndex("img")));
                weather.setContent(cursor.getString(cursor.getColumnIndex("content")));
                list.add(weather);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Opens the app's copy of data.db, copying it from assets first when absent; the caller owns
     * the returned database and must close it.
     */
    public SQLiteDatabase openDatabase(Context context) {
        //1.1设置文件夹的位置
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        //2.1设置数据库文件路劲
        String filePathStr = pathStr + "/data.db";
        File file = new File(filePathStr);
        // Only an existing file reaches openOrCreateDatabase, so this branch opens the copied data
        // rather than creating an empty database.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            return db;
        } else {
            file = new File(pathStr);
            Log.i("test", "pathStr=" + file);
            // mkdir returns false when the directory already exists; the result is only logged and
            // the copy goes ahead either way.
            boolean isMkdir = file.mkdir();
            Log.i("test", isMkdir ? "创建成功" : "创建失败");
            //4.2拷贝文件
            try {
                //获取assets文件夹下的文件的流
                InputStream in = context.getAssets().open("data.db");
                Log.i("test", in + "");
                //2.2创建文件的输出流
                file = new File(filePathStr);
                FileOutputStream out = new FileOutputStream(file);
                //3.2文件流的操作
                int len = -1;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset; a
                // 2500-byte asset is written as 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                while ((len = in.read(buffer)) > 0) {
                    //写入数据
                    out.write(buffer, 0, len);
                }
                // Flushing and closing the output before returning makes the whole file present on
                // disk when the recursive call opens it.
                out.flush();
                out.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed, so the next call copies again rather than opening a
                // truncated file. Returns null when the asset cannot be read or written; the query
                // methods call rawQuery on the result directly.
                new File(filePathStr).delete();
                return null;
            }
            // After a successful copy the file exists, so this second call takes the first branch
            // and the recursion goes only one level deep.
            return openDatabase(context);
        }
    }
}
