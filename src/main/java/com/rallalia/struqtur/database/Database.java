/*
 * Keeps a local SQLite store of images, documents, comments, project comments, projects, products,
 * edited products, time reports and an activity log, each in its own table with a user_id column.
 * A caller builds a Database and calls openDatabase, which makes the nested SQLiteOpenHelper
 * create or migrate the schema, then runs every query through the db field until closeDatabase.
 * Each record kind follows one path. A ContentValues builder feeds an exists-then-update-or-insert
 * method, and Cursor mappers turn rows back into either full model objects, mostly filtered to
 * current_status 0 or 1, or ClsStoredObject summaries for history lists. setCurrentStatus changes
 * a row's status and sends a local broadcast, while delete trims the oldest current_status 3 rows.
 */
package com.rallalia.struqtur.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.modelclass.activitylog.ClsLog;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProject;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectData;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

/**
 * One instance wraps one helper and one db handle; the handle is replaced each time openDatabase
 * runs, and no locking is done here.
 */
public class Database implements KeyInterface {

    /**
     * Schema version stored in the file. SQLiteOpenHelper compares it with the recorded version
     * and calls onUpgrade with the old value when this one is higher, so raising it needs a
     * matching new case in the onUpgrade switch.
     */
    private static final int DATABASE_VERSION = 10;
    /**
     * Number of current_status 3 rows a table may keep before deleteObject(String) starts removing
     * the oldest. With 11 such rows one is removed, leaving 10.
     */
    private static final int DFAULT_UPLOADED_DATA_RAWS = 10;
    /**
     * File name handed to the helper; public so other code can refer to the same database file.
     */
    public static final String DATABASE_NAME = "struqtur.db";

    /**
     * Null until openDatabase runs. The insert methods check for null and return 0, while the
     * query, update and delete methods dereference it directly and throw NullPointerException when
     * the database was never opened.
     */
    private SQLiteDatabase db = null;
    /**
     * Used both to build the helper and to reach LocalBroadcastManager in setCurrentStatus.
     */
    private Context context = null;

    private DatabaseHelper DBHelper = null;

    /**
     * Only builds the helper; SQLiteOpenHelper does not open or create the file until
     * getWritableDatabase is called in openDatabase.
     */
    public Database(Context con) {
        context = con;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * Returns null before openDatabase and a closed handle after closeDatabase.
     */
    public SQLiteDatabase getSqliteDatabase() {
        return db;
    }

    /**
     * Static nested helper, so it holds no reference to the outer instance. getWritableDatabase
     * runs onCreate for a new file and onUpgrade when the file's version is below
     * DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context con) {
            // Passes a null cursor factory, so the platform's default cursors are used.
            super(con, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Creates all ten tables from the same static builders that onUpgrade uses for the log
            // tables, so a fresh install already has every column that the migration steps add to
            // older files.
            db.execSQL(Database.createImageTable());
            db.execSQL(Database.createDocumentTable());
            db.execSQL(Database.createCommentsTable());
            db.execSQL(Database.createProjectCommentsTable());
            db.execSQL(Database.createProjectTable());
            db.execSQL(Database.createProductTable());
            db.execSQL(Database.createEditProductTable());
            db.execSQL(Database.createTimeReportTable());
            db.execSQL(Database.createTableLog());
            db.execSQL(Database.createTableLogProject());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Start and end markers bracket the migration in the log, so a migration that throws
            // shows a start with no end.
            Utility.log("onUpgrade start..");
            // each case falls through so every later migration step is applied too
            switch (oldVersion) {
                // Dropping both activity log tables discards their rows; they come back empty with
                // the current columns after the switch.
                case 2:
                    db.execSQL("drop table project_log");
                    db.execSQL("drop table log");
                case 3:
                    // Quoting the column name is accepted by SQLite as an identifier, and the
                    // column gets TEXT affinity.
                    db.execSQL("ALTER TABLE COMMENT ADD COLUMN 'heading' TEXT ");
                case 4:
                    // Example: from oldVersion 4 control runs addVersion5Tbl, addVersion6Tbl,
                    // addVersion7Tble, addVersion8Tble, then addVersion9Tble because 4 is above 2,
                    // and finally addVersion10Tble, in that order.
                    Database.addVersion5Tbl(db);
                case 5:
                    Database.addVersion6Tbl(db);
                case 6:
                    Database.addVersion7Tble(db);
                case 7:
                    Database.addVersion8Tble(db);
                case 8:
                    // For a version 2 install, the project_log table was dropped at case 2 and has
                    // not been recreated yet, so this ALTER is skipped. The table is created with
                    // short_message after the switch.
                    if (oldVersion > 2)
                        Database.addVersion9Tble(db);
                case 9:
                    Database.addVersion10Tble(db);
                    // Ends the chain after the last step. An oldVersion with no case label skips
                    // the switch and goes straight to the log table creation below.
                    break;
            }


            // This is true on every upgrade, and the IF NOT EXISTS clause makes it a no-op for
            // tables that already exist. The log table and project_log table are then created with
            // the current schema.
            if (newVersion > oldVersion) {
                db.execSQL(Database.createTableLog());
                db.execSQL(Database.createTableLogProject());
            }

            Utility.log("onUpgrade end..");
        }
    }

    /**
     * Adds source and sourceId to both product tables. ALTER TABLE ADD COLUMN throws
     * SQLiteException when the column already exists, so each step must run only on a schema that
     * lacks it. The fall-through reaches every step once per upgrade.
     */
    private static void addVersion10Tble(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE product ADD COLUMN source TEXT");
        db.execSQL("ALTER TABLE product ADD COLUMN sourceId TEXT");
        db.execSQL("ALTER TABLE edit_product ADD COLUMN source TEXT");
        db.execSQL("ALTER TABLE edit_product ADD COLUMN sourceId TEXT");
    }

    /**
     * Only reached for files above version 2, because for those project_log still exists with its
     * old columns.
     */
    private static void addVersion9Tble(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE project_log ADD COLUMN short_message TEXT");
    }

    /**
     * product_id goes to product only; edit_product never gets this column, neither here nor in
     * createEditProductTable.
     */
    private static void addVersion8Tble(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE product ADD COLUMN product_id TEXT");
    }

    /**
     * Text column read back by getTimeReport and written by getTimeReportContentValue.
     */
    private static void addVersion7Tble(SQLiteDatabase db) {
         db.execSQL("ALTER TABLE time_report ADD COLUMN hoursToInvoice TEXT");
    }

    /**
     * The three columns are declared with no type, so SQLite gives them no type affinity and
     * stores values as given. getTimeReport reads them with getString.
     */
    private static void addVersion5Tbl(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE time_report ADD COLUMN usersIdGraphQL");
        db.execSQL("ALTER TABLE time_report ADD COLUMN userFirstName");
        db.execSQL("ALTER TABLE time_report ADD COLUMN userLastName");

    }

    /**
     * unit is written by both product content builders, so both tables need it.
     */
    private static void addVersion6Tbl(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE product ADD COLUMN unit TEXT");
        db.execSQL("ALTER TABLE edit_product ADD COLUMN unit TEXT");
    }

    /**
     * getWritableDatabase opens or creates the file and first runs onCreate or onUpgrade when
     * needed, and the helper returns its already-open handle on later calls. Returns this, so a
     * caller can write new Database(context).openDatabase() in one expression.
     */
    public Database openDatabase() {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    public void closeDatabase() {
        // Requires openDatabase first. The db field keeps the closed handle, so later calls fail
        // until openDatabase runs again.
        db.close();
    }

    /**
     * Picks the table from the object's runtime class and writes the status into the row whose id
     * equals the object's id. Both values are concatenated into the SQL as numbers. A null object
     * returns before any broadcast, but a non-null object of any other class skips every branch
     * and still reaches the broadcast with nothing updated.
     */
    public void setCurrentStatus(Object obj, int status) {
        if (obj == null)
            return;
        if (obj instanceof ClsDatabseImage) {

            db.execSQL("update image set current_status=" + status + " where id=" + ((ClsDatabseImage) obj).getId());

        } else if (obj instanceof ClsComment) {

            db.execSQL("update comment set current_status=" + status + " where id=" + ((ClsComment) obj).getId());

        } else if (obj instanceof ClsProjectComment) {

            db.execSQL("update projectcomment set current_status=" + status + " where id=" + ((ClsProjectComment) obj).getId());

        } else if (obj instanceof ClsProject) {

            db.execSQL("update project set current_status=" + status + " where id=" + ((ClsProject) obj).getId());

        } else if (obj instanceof ClsProduct) {

            db.execSQL("update product set current_status=" + status + " where id=" + ((ClsProduct) obj).getId());

        } else if (obj instanceof ClsEditProduct) {

            db.execSQL("update edit_product set current_status=" + status + " where id=" + ((ClsEditProduct) obj).getId());

        } else if (obj instanceof ClsDbTimeReport) {

            db.execSQL("update time_report set current_status=" + status + " where id=" + ((ClsDbTimeReport) obj).getId());

        } else if (obj instanceof ClsDatabseDocument) {

            db.execSQL("update document set current_status=" + status + " where id=" + ((ClsDatabseDocument) obj).getId());

        }

        // Sent after the update, so receivers that re-read a table see the new status.
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        Intent intent = new Intent("android.refresh.history.list");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The object only picks the table; its id is never read. Each call hands over to
     * deleteObject(String), which removes at most one row, the oldest one with current_status 3,
     * and only when that table holds more than ten of them.
     */
    public void delete(Object obj) {
        if (obj == null)
            return;
        if (obj instanceof ClsDatabseImage) {

            deleteObject("image");

        } else if (obj instanceof ClsComment) {

            deleteObject("comment");
        } else if (obj instanceof ClsProjectComment) {

            deleteObject("projectcomment");

        } else if (obj instanceof ClsProject) {

            deleteObject("project");

        } else if (obj instanceof ClsProduct) {

            deleteObject("product");

        } else if (obj instanceof ClsEditProduct) {

            deleteObject("edit_product");

        } else if (obj instanceof ClsDbTimeReport) {

            deleteObject("time_report");

        } else if (obj instanceof ClsDatabseDocument) {


            deleteObject("document");


        }
    }

    /**
     * Counts by running a full select and reading the cursor's row count. tableName is
     * concatenated into the SQL, so it must be one of the table names created in this class.
     */
    public int getNoOfRecords(String tableName, int status) {
        String query = "Select * from " + tableName + " where current_status=" + status;
        Cursor c = db.rawQuery(query, null);
        return c.getCount();
    }

    /**
     * Same counting approach over every row of the table, in any status and for any user.
     */
    public int getNoOfRecords(String tableName) {
        String query = "Select * from " + tableName;
        Cursor c = db.rawQuery(query, null);
        return c.getCount();
    }

    /**
     * Example: with 12 rows at status 3, records is 12, which is above 10, so the row with the
     * smallest id among them is deleted and 11 remain. A second call brings the count to 10, and
     * calls after that delete nothing.
     */
    public void deleteObject(String tableName) {
        int records = getNoOfRecords(tableName, 3);
        if (records > DFAULT_UPLOADED_DATA_RAWS) {
            // delete the oldest stored row
            Cursor c = db.rawQuery("select * from " + tableName + " where  current_status=3 order by id limit 1", null);
            if (c.moveToFirst()) {
                // The id is read as a string so it can be bound to the ? in the delete below.
                String rowId = c.getString(c.getColumnIndex("id"));

                db.delete(tableName, "id=?"
                        , new String[]{rowId});
            }
            c.close();
        }
    }

    /**
     * Returns true when at least one row with that id was removed and false when the id has no
     * row; status and user are not checked.
     */
    public boolean deleteObject(String tableName, long id) {

        boolean b = db.delete(tableName, "id=?"
                , new String[]{String.valueOf(id)}) > 0;
        return b;
    }

    /**
     * Removes the row with this id from any table without reporting how many rows went; the long
     * id is concatenated into the where clause.
     */
    public void deleteTableRaw(String tableName, long id) {

        db.delete(tableName, "id=" + id, null);

    }

    /**
     * String.valueOf on a null api_key gives the text "null", so a null argument deletes rows
     * whose api_key is that text, not rows where it is SQL NULL.
     */
    public void deleteRawsWithApiKey(String tableName, String api_key) {
        db.delete(tableName, "api_key=?", new String[]{String.valueOf(api_key)});
    }

    /**
     * True when a row with this id exists in tableName, in any status and owned by any user.
     */
    private boolean isObjectExists(String tableName, long id) {
        Cursor cursor = db.rawQuery("select * from " + tableName + " where id=" + id, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Same test narrowed to rows whose user_id equals userName. The id is concatenated and the
     * user bound as an argument; insertProject and insertLog use it to choose update or insert.
     */
    private boolean isObjectExists(String tableName, long id, String userName) {
        Cursor cursor = db.rawQuery("select * from " + tableName + " where id=" + id + " and user_id=?", new String[]{String.valueOf(userName)});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Counts the user's rows with current_status 0 or 1. getCount is checked before moveToFirst,
     * so an empty result returns 0.
     */
    public int getPendingCount(String tableName, String userName) {
        String query = "Select * from " + tableName + "  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0 && c.moveToFirst()) {
            return c.getCount();
        }
        return 0;
    }

    /**
     * Upsert keyed on the model's id: an existing id updates that row, any other id inserts.
     * getImageContentValues omits id, so an insert gets a fresh AUTOINCREMENT id rather than
     * data.getId(). The return is the updated row count on update, or the new row id on insert (-1
     * if insert fails), and 0 when db is unopened or data is null.
     */
    public long insertImageDataTable(ClsDatabseImage data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                // A new model whose id is 0 finds no row, because AUTOINCREMENT ids start at 1, so
                // it goes to insert.
                if (isObjectExists("image", data.getId())) {
                    rowId = db.update("image", getImageContentValues(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("image", null, getImageContentValues(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each element in list order. A null element is skipped by the single-item method, and
     * the return values are dropped, so callers do not learn the new row ids.
     */
    public void insertImageDataTable(ArrayList<ClsDatabseImage> data) {

        if (data == null)
            return;

        for (ClsDatabseImage str : data)

        {
            insertImageDataTable(str);
        }

    }

    /**
     * Every image row for the user regardless of status, in whatever order SQLite returns them.
     * Returns null rather than an empty list when nothing matches, so callers must check for null.
     */
    public ArrayList<ClsDatabseImage> getImageData(String userName) {
        ArrayList<ClsDatabseImage> dataList = null;
        String query = "Select * from image  where  user_id=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsDatabseImage ClsImagetoSend = getImage(c);
                    dataList.add(ClsImagetoSend);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Newest first. datetime(created) parses the stored text, so created must be in a format
     * SQLite's date functions accept. Rows it cannot parse yield NULL, which sorts last under
     * DESC.
     */
    public ArrayList<ClsStoredObject> getImageStoredData(String userName) {
        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from image  where  user_id=?  order by datetime(created) DESC ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsImagetoSend = getImageForStoredObject(c);
                    dataList.add(ClsImagetoSend);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Rows with current_status 0 or 1 only; callers that upload use this list together with
     * setCurrentStatus to move rows on.
     */
    public ArrayList<ClsDatabseImage> getImagePendingData(String userName) {
        ArrayList<ClsDatabseImage> dataList = null;
        String query = "Select * from image  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsDatabseImage ClsImagetoSend = getImage(c);
                    dataList.add(ClsImagetoSend);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Finds one image by id, but only while its current_status is 0 or 1; any other status gives
     * null. The quoted id is text, and SQLite converts it to an integer before comparing it with
     * the INTEGER primary key, so '5' still matches id 5.
     */
    public ClsDatabseImage getImage(long id) {
        ClsDatabseImage ClsImagetoSend = null;
        String query = "Select * from image  where  id='" + id + "' and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsImagetoSend = getImage(c);
                c.close();
            }
        }

        return ClsImagetoSend;
    }

    /**
     * Runs the same query as getImage(long), so the two return equal results for any id.
     */
    public ClsDatabseImage getPendingImage(long id) {
        ClsDatabseImage ClsImagetoSend = null;
        String query = "Select * from image  where  id='" + id + "' and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsImagetoSend = getImage(c);
                c.close();
            }
        }

        return ClsImagetoSend;
    }

    /**
     * Maps the cursor's current row without moving the cursor, so the caller's loop drives
     * iteration. It serves both image rows and document rows.
     */
    private ClsDatabseImage getImage(Cursor c) {
        ClsDatabseImage ClsImagetoSend;
        ClsImagetoSend = new ClsDatabseImage();
        ClsImagetoSend.setId(c.getInt(c.getColumnIndex("id")));
        // A result of -1 for an absent column is what sends the read to file_path.
        int pathIndex = c.getColumnIndex("image_path");
        ClsImagetoSend.setImagePath(c.getString(pathIndex >= 0 ? pathIndex : c.getColumnIndex("file_path")));
        ClsImagetoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsImagetoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsImagetoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsImagetoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsImagetoSend.setCurrentStatus(c.getInt(c.getColumnIndex("current_status")));
        return ClsImagetoSend;
    }

    /**
     * History summary with type 0, the image path and the fields a list row shows. The row the
     * cursor sits on first gets setFirstObject(true), which under getImageStoredData's DESC order
     * is the newest image.
     */
    private ClsStoredObject getImageForStoredObject(Cursor c) {
        ClsStoredObject ClsImagetoSend;
        ClsImagetoSend = new ClsStoredObject();
        ClsImagetoSend.setType(0);
        ClsImagetoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsImagetoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsImagetoSend.setImagePath(c.getString(c.getColumnIndex("image_path")));
        ClsImagetoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsImagetoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsImagetoSend.setCreated(c.getString(c.getColumnIndex("created")));

        ClsImagetoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        if (c.isFirst()) {
            ClsImagetoSend.setFirstObject(true);
        }
        return ClsImagetoSend;
    }

    /**
     * user_id and api_key come from Utility at write time, not from data, so rows belong to
     * whoever is logged in when they are saved and reads by user_id find them only under that
     * name. id is left out, so inserts take a new id and updates keep the row's id.
     */
    private ContentValues getImageContentValues(ClsDatabseImage data) {
        if (data == null)
            return null;
        ContentValues cv = new ContentValues();
        cv.put("image_path", data.getImagePath());
        cv.put("project_id", data.getProjectId());
        cv.put("comment", data.getComment());
        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("project_name", data.getProjectName());
        cv.put("current_status", data.getCurrentStatus());

        return cv;
    }

    /**
     * Same upsert rules and return values as insertImageDataTable, applied to the document table.
     */
    public long insertDocumentDataTable(ClsDatabseDocument data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("document", data.getId())) {
                    rowId = db.update("document", getDocuementContentValues(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("document", null, getDocuementContentValues(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each document in order and ignores the individual results; a null list returns at
     * once.
     */
    public void insertDocumentDataTable(ArrayList<ClsDatabseDocument> data) {

        if (data == null)
            return;

        for (ClsDatabseDocument str : data)

        {
            insertDocumentDataTable(str);
        }

    }

    /**
     * Reads the document table and maps each row with getImage(Cursor). That mapper reads
     * file_path when image_path is not present, as in the document table.
     */
    public ArrayList<ClsDatabseImage> getCommentData(String userName) {
        ArrayList<ClsDatabseImage> dataList = null;
        String query = "Select * from document  where  user_id=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsDatabseImage ClsImagetoSend = getImage(c);
                    dataList.add(ClsImagetoSend);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Newest first by parsed created time. Each row becomes a type 17 summary through
     * getDocumentForStoredObject, and a null list means no rows.
     */
    public ArrayList<ClsStoredObject> getDocumentStoredData(String userName) {
        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from document  where  user_id=? order by datetime(created) DESC ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsDoc = getDocumentForStoredObject(c);
                    dataList.add(ClsDoc);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Pending documents for the user, meaning current_status 0 or 1, as full models.
     */
    public ArrayList<ClsDatabseDocument> getDocumentPendingData(String userName) {
        ArrayList<ClsDatabseDocument> dataList = null;
        String query = "Select * from document  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsDatabseDocument ClsDocument = getDocument(c);
                    dataList.add(ClsDocument);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Unlike getPendingDocument, returns the document whatever its status, or null when the id has
     * no row.
     */
    public ClsDatabseDocument getDocument(long id) {
        ClsDatabseDocument ClsDocument = null;
        String query = "Select * from document  where  id='" + id + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsDocument = getDocument(c);
                c.close();
            }
        }

        return ClsDocument;
    }

    /**
     * Returns null when the document has moved to any status other than 0 or 1.
     */
    public ClsDatabseDocument getPendingDocument(long id) {
        ClsDatabseDocument ClsDocument = null;
        String query = "Select * from document  where  id='" + id + "'  and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsDocument = getDocument(c);
                c.close();
            }
        }

        return ClsDocument;
    }

    /**
     * Full model read; file_path holds the document location, as written by
     * getDocuementContentValues.
     */
    private ClsDatabseDocument getDocument(Cursor c) {
        ClsDatabseDocument ClsDocumenttoSend;
        ClsDocumenttoSend = new ClsDatabseDocument();
        ClsDocumenttoSend.setId(c.getInt(c.getColumnIndex("id")));
        ClsDocumenttoSend.setFilePath(c.getString(c.getColumnIndex("file_path")));
        ClsDocumenttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsDocumenttoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsDocumenttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsDocumenttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsDocumenttoSend.setCurrentStatus(c.getInt(c.getColumnIndex("current_status")));
        return ClsDocumenttoSend;
    }

    /**
     * Type 17 is the value this class gives document summaries; the other stored-object mappers
     * here use 0, 5, 6, 7, 8, 9 and 10. The file path goes into the image path field, the only
     * path field this summary gets.
     */
    private ClsStoredObject getDocumentForStoredObject(Cursor c) {
        ClsStoredObject ClsDocumenttoSend;
        ClsDocumenttoSend = new ClsStoredObject();
        ClsDocumenttoSend.setType(17);
        ClsDocumenttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsDocumenttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsDocumenttoSend.setImagePath(c.getString(c.getColumnIndex("file_path")));
        ClsDocumenttoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsDocumenttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsDocumenttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsDocumenttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        if (c.isFirst()) {
            ClsDocumenttoSend.setFirstObject(true);
        }

        return ClsDocumenttoSend;
    }

    /**
     * Mirrors getImageContentValues with file_path in place of image_path; the current user and
     * API key come from Utility, and id is left for SQLite to assign.
     */
    private ContentValues getDocuementContentValues(ClsDatabseDocument data) {
        if (data == null)
            return null;

        ContentValues cv = new ContentValues();
        cv.put("file_path", data.getFilePath());
        cv.put("project_id", data.getProjectId());
        cv.put("comment", data.getComment());
        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("project_name", data.getProjectName());
        cv.put("current_status", data.getCurrentStatus());


        return cv;

    }

    /**
     * Upsert on the comment table with the same return meaning as insertImageDataTable: updated
     * count, new row id, -1 on a failed insert, or 0 for an unopened db or null data.
     */
    public long insertComentsDataTable(ClsComment data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("comment", data.getId())) {
                    rowId = db.update("comment", getCommetnsContentValue(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("comment", null, getCommetnsContentValue(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each comment in list order and drops the results.
     */
    public void insertCommentsDataTable(ArrayList<ClsComment> data) {

        if (data == null)
            return;

        for (ClsComment str : data)

        {
            insertComentsDataTable(str);
        }

    }

    /**
     * All of the user's comments in any status, unordered, or null when there are none.
     */
    public ArrayList<ClsComment> getCommentsData(String userName) {
        ArrayList<ClsComment> dataList = null;
        String query = "Select * from comment  where  user_id=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsComment ClsComment = getCommnet(c);
                    dataList.add(ClsComment);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Newest first; each row becomes a type 5 summary.
     */
    public ArrayList<ClsStoredObject> getCommentsStoredData(String userName) {
        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from comment  where  user_id=? order by datetime(created) DESC ";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsComment = getCommentForStoredObject(c);
                    dataList.add(ClsComment);

                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Comments in status 0 or 1 for the user, or null when none are pending.
     */
    public ArrayList<ClsComment> getCommnetsPendingData(String userName) {

        ArrayList<ClsComment> dataList = null;
        String query = "Select * from comment  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsComment ClsComment = getCommnet(c);
                    dataList.add(ClsComment);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Takes an int id and returns the comment in any status, or null.
     */
    public ClsComment getComment(int id) {
        ClsComment ClsComment = null;
        String query = "Select * from comment  where  id='" + id + "' ";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsComment = getCommnet(c);
                c.close();
            }
        }

        return ClsComment;
    }

    /**
     * Returns the comment only while its status is 0 or 1.
     */
    public ClsComment getPendingComment(long id) {
        ClsComment ClsComment = null;
        String query = "Select * from comment  where  id='" + id + "' and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsComment = getCommnet(c);
                c.close();
            }
        }

        return ClsComment;
    }

    /**
     * Reads heading, which exists in fresh files and in older files after the version 3 step. The
     * status column goes to setStatus on this model.
     */
    private ClsComment getCommnet(Cursor c) {
        ClsComment ClsCommenttoSend;
        ClsCommenttoSend = new ClsComment();
        ClsCommenttoSend.setId(c.getInt(c.getColumnIndex("id")));
        ClsCommenttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsCommenttoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsCommenttoSend.setHeading(c.getString(c.getColumnIndex("heading")));
        ClsCommenttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));
        return ClsCommenttoSend;
    }

    /**
     * Copies only id, comment text, created time and status, since the comment table has no
     * project columns; heading is not carried into the summary.
     */
    private ClsStoredObject getCommentForStoredObject(Cursor c) {
        ClsStoredObject ClsCommenttoSend;
        ClsCommenttoSend = new ClsStoredObject();
        ClsCommenttoSend.setType(5);
        ClsCommenttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsCommenttoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsCommenttoSend.setCreated(c.getString(c.getColumnIndex("created")));

        ClsCommenttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));
        if (c.isFirst()) {
            ClsCommenttoSend.setFirstObject(true);
        }
        return ClsCommenttoSend;
    }

    /**
     * The comment builder writes heading alongside the text; id is left out so SQLite assigns it
     * on insert.
     */
    private ContentValues getCommetnsContentValue(ClsComment data) {
        if (data == null)
            return null;
        ContentValues cv = new ContentValues();
        cv.put("comment", data.getComment());
        cv.put("heading", data.getHeading());
        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("current_status", data.getStatus());
        return cv;
    }

    /**
     * Upsert on projectcomment with the same id and return rules as the other insert methods.
     */
    public long insertProjectComentsDataTable(ClsProjectComment data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("projectcomment", data.getId())) {
                    rowId = db.update("projectcomment", getProjectCommetnsContentValue(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("projectcomment", null, getProjectCommetnsContentValue(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each project comment in order; results are dropped.
     */
    public void insertPeojectCommentsDataTable(ArrayList<ClsProjectComment> data) {

        if (data == null)
            return;

        for (ClsProjectComment str : data)

        {
            insertProjectComentsDataTable(str);
        }

    }

    /**
     * Newest first; each row becomes a type 6 summary that carries project id and name.
     */
    public ArrayList<ClsStoredObject> getProjectCommentStoredData(String userName) {

        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from projectcomment  where  user_id=?  order by datetime(created) DESC ";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsProjectComment = getStoredProjectComments(c);
                    dataList.add(ClsProjectComment);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Pending project comments with status 0 or 1, as full models, or null.
     */
    public ArrayList<ClsProjectComment> getProjectCommnetsPendingData(String userName) {

        ArrayList<ClsProjectComment> dataList = null;
        String query = "Select * from projectcomment  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsProjectComment ClsProjectComment = getProjectComment(c);
                    dataList.add(ClsProjectComment);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Any status; null when the id has no row.
     */
    public ClsProjectComment getProjectComment(int id) {
        ClsProjectComment ClsProjectComment = null;
        String query = "Select * from projectcomment  where  id='" + id + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsProjectComment = getProjectComment(c);
                c.close();
            }
        }

        return ClsProjectComment;
    }

    /**
     * Only while the status is 0 or 1; otherwise null.
     */
    public ClsProjectComment getPendingProjectComment(long id) {
        ClsProjectComment ClsProjectComment = null;
        String query = "Select * from projectcomment  where  id='" + id + "' and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsProjectComment = getProjectComment(c);
                c.close();
            }
        }

        return ClsProjectComment;
    }

    /**
     * Type 6 summary with project id, project name, comment text, created time and status; the
     * first cursor row is flagged.
     */
    private ClsStoredObject getStoredProjectComments(Cursor c) {
        ClsStoredObject ClsProjectCommenttoSend;
        ClsProjectCommenttoSend = new ClsStoredObject();
        ClsProjectCommenttoSend.setType(6);
        ClsProjectCommenttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsProjectCommenttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsProjectCommenttoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsProjectCommenttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsProjectCommenttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProjectCommenttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));
        if (c.isFirst()) {
            ClsProjectCommenttoSend.setFirstObject(true);
        }
        return ClsProjectCommenttoSend;
    }

    /**
     * Project id and name come from the model; user and API key from Utility at write time.
     */
    private ContentValues getProjectCommetnsContentValue(ClsProjectComment data) {
        if (data == null)
            return null;

        ContentValues cv = new ContentValues();
        cv.put("project_id", data.getProjectId());
        cv.put("project_name", data.getProjectName());


        cv.put("comment", data.getComment());
        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("current_status", data.getStatus());
        return cv;
    }

    private ClsProjectComment getProjectComment(Cursor c) {
        ClsProjectComment ClsCommenttoSend;
        ClsCommenttoSend = new ClsProjectComment();
        ClsCommenttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsCommenttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsCommenttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsCommenttoSend.setId(c.getInt(c.getColumnIndex("id")));
        ClsCommenttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsCommenttoSend.setComment(c.getString(c.getColumnIndex("comment")));
        ClsCommenttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));
        return ClsCommenttoSend;
    }

    /**
     * Upsert on product keyed on the local row id. The product_id column holds getProductId, a
     * separate value, and plays no part in choosing update or insert.
     */
    public long insertProductDataTable(ClsProduct data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("product", data.getId())) {
                    rowId = db.update("product", getProductContentValue(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("product", null, getProductContentValue(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each product in list order; return values are dropped.
     */
    public void insertProductDataTable(ArrayList<ClsProduct> data) {

        if (data == null)
            return;

        for (ClsProduct str : data)

        {
            insertProductDataTable(str);
        }

    }

    /**
     * Newest first; each row becomes a type 8 summary with name, quantity, price and source
     * fields.
     */
    public ArrayList<ClsStoredObject> getProductStoredData(String userName) {

        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from product  where  user_id=?  order by datetime(created) DESC ";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsProduct = getStoredProduct(c);
                    dataList.add(ClsProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * GROUP BY project_id yields one row per project that has pending products. With no aggregate
     * function, SQLite fills the other columns from one row of each group that it picks, so each
     * result stands for a project rather than a particular product.
     */
    public ArrayList<ClsProduct> getProductProjectList(String userName) {

        ArrayList<ClsProduct> dataList = null;
        String query = "Select * from product  where  user_id=? and (current_status=0  OR  current_status=1) group by project_id";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsProduct ClsProduct = getProduct(c);
                    dataList.add(ClsProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * Pending products of one project. String.valueOf turns a null projectId into the text "null",
     * which matches no ordinary project id.
     */
    public ArrayList<ClsProduct> getProduct(String userName, String projectId) {

        ArrayList<ClsProduct> dataList = null;
        String query = "Select * from product  where  user_id=? and project_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName), String.valueOf(projectId)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsProduct ClsProduct = getProduct(c);
                    dataList.add(ClsProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * All pending products for the user across projects, or null when none exist.
     */
    public ArrayList<ClsProduct> getProductPendingData(String userName) {

        ArrayList<ClsProduct> dataList = null;
        String query = "Select * from product  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsProduct ClsProduct = getProduct(c);
                    dataList.add(ClsProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * Any status; returns null when the id has no row.
     */
    public ClsProduct getProduct(long id) {
        ClsProduct ClsProduct = null;
        String query = "Select * from product  where  id='" + id + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsProduct product = getProduct(c);
                ClsProduct = product;
                c.close();
            }
        }

        return ClsProduct;
    }

    /**
     * Returns a list of at most one product, or null when that id has no row with status 0 or 1.
     */
    public ArrayList<ClsProduct> getProductPendingData(long id) {
        ArrayList<ClsProduct> dataList = null;
        String query = "Select * from product  where  id='" + id + "'  and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            dataList = new ArrayList<>();
            if (c.moveToFirst()) {

                c.moveToFirst();
                ClsProduct product = getProduct(c);
                dataList.add(product);
                c.close();
            }
        }

        return dataList;
    }

    /**
     * Type 8 summary carrying the product's name, quantity, price, source and sourceId in addition
     * to the common fields.
     */
    private ClsStoredObject getStoredProduct(Cursor c) {
        ClsStoredObject ClsProducttoSend;
        ClsProducttoSend = new ClsStoredObject();
        ClsProducttoSend.setType(8);
        ClsProducttoSend.setId(c.getLong(c.getColumnIndex("id")));

        ClsProducttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));

        ClsProducttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProducttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        ClsProducttoSend.setName(c.getString(c.getColumnIndex("name")));
        ClsProducttoSend.setQty(c.getString(c.getColumnIndex("qty")));
        ClsProducttoSend.setPrice(c.getString(c.getColumnIndex("price")));
        ClsProducttoSend.setSource(c.getString(c.getColumnIndex("source")));
        ClsProducttoSend.setSourceId(c.getString(c.getColumnIndex("sourceId")));


        if (c.isFirst()) {
            ClsProducttoSend.setFirstObject(true);
        }
        return ClsProducttoSend;
    }


    /**
     * Reads product_id, source and sourceId, which exist in fresh files and are added to older
     * ones by the version 8 and 10 steps. getColumnIndex gives -1 for a column a schema lacks, so
     * every column read here must exist.
     */
    private ClsProduct getProduct(Cursor c) {
        ClsProduct ClsProducttoSend;
        ClsProducttoSend = new ClsProduct();
        ClsProducttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsProducttoSend.setName(c.getString(c.getColumnIndex("name")));
        ClsProducttoSend.setPrice(c.getString(c.getColumnIndex("price")));
        ClsProducttoSend.setQty(c.getString(c.getColumnIndex("qty")));

        ClsProducttoSend.setExtra(c.getString(c.getColumnIndex("extra")));
        ClsProducttoSend.setCostTypeId(c.getString(c.getColumnIndex("cost_type_id")));
        ClsProducttoSend.setCostTypeName(c.getString(c.getColumnIndex("cost_type_name")));

        ClsProducttoSend.setApiKey(c.getString(c.getColumnIndex("api_key")));
        ClsProducttoSend.setApiKey(c.getString(c.getColumnIndex("user_id")));

        ClsProducttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsProducttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));
        ClsProducttoSend.setProductId(c.getString(c.getColumnIndex("product_id")));
        ClsProducttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProducttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));
        ClsProducttoSend.setSource(c.getString(c.getColumnIndex("source")));
        ClsProducttoSend.setSourceId(c.getString(c.getColumnIndex("sourceId")));

        return ClsProducttoSend;
    }

    /**
     * unit is written from getEnhet, and getProduct(Cursor) does not read it back into the model.
     */
    private ContentValues getProductContentValue(ClsProduct data) {
        if (data == null)
            return null;
        ContentValues cv = new ContentValues();
        cv.put("name", data.getName());
        cv.put("price", data.getPrice());
        cv.put("qty", data.getQty());
        cv.put("extra", data.getExtra());
        cv.put("cost_type_id", data.getCostTypeId());
        cv.put("cost_type_name", data.getCostTypeName());
        cv.put("project_name", data.getProjectName());
        cv.put("project_id", data.getProjectId());
        cv.put("product_id", data.getProductId());

        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("current_status", data.getStatus());
        cv.put("unit", data.getEnhet());
        cv.put("source", data.getSource());
        cv.put("sourceId", data.getSourceId());
        return cv;
    }

    /**
     * Upsert on project with the same rules: existing id updates, any other id inserts with a new
     * AUTOINCREMENT id.
     */
    public long insertProjectDataTable(ClsProject data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("project", data.getId())) {
                    rowId = db.update("project", getProjectContentValue(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("project", null, getProjectContentValue(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each project in list order and ignores the results.
     */
    public void insertPeojectDataTable(ArrayList<ClsProject> data) {

        if (data == null)
            return;

        for (ClsProject str : data)

        {
            insertProjectDataTable(str);
        }

    }

    /**
     * Not ordered, unlike most stored-data reads, so the row flagged as first is whichever one
     * SQLite returns first.
     */
    public ArrayList<ClsStoredObject> getProjectStoredData(String userName) {

        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from project  where  user_id=?";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsProject = getStoredProject(c);
                    dataList.add(ClsProject);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Projects with status 0 or 1 for the user, as full models, or null.
     */
    public ArrayList<ClsProject> getProjectPendingData(String userName) {

        ArrayList<ClsProject> dataList = null;
        String query = "Select * from project  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsProject ClsProject = getProject(c);
                    dataList.add(ClsProject);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * Any status; null when the id has no row.
     */
    public ClsProject getProject(int id) {
        ClsProject project = null;
        String query = "Select * from project  where  id='" + id + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                project = getProject(c);
                c.close();
            }
        }

        return project;
    }


    /**
     * Type 7 summary with only project name, created time and status besides the id.
     */
    private ClsStoredObject getStoredProject(Cursor c) {
        ClsStoredObject ClsProjecttoSend;
        ClsProjecttoSend = new ClsStoredObject();
        ClsProjecttoSend.setType(7);
        ClsProjecttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsProjecttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));

        ClsProjecttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProjecttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        if (c.isFirst()) {
            ClsProjecttoSend.setFirstObject(true);
        }
        return ClsProjecttoSend;
    }

    /**
     * Reads the date, site, client and creator columns written by getProjectContentValue, plus the
     * stored user_id.
     */
    private ClsProject getProject(Cursor c) {
        ClsProject ClsProjecttoSend;
        ClsProjecttoSend = new ClsProject();
        ClsProjecttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsProjecttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsProjecttoSend.setApiKey(c.getString(c.getColumnIndex("api_key")));
        ClsProjecttoSend.setUserId(c.getString(c.getColumnIndex("user_id")));
        ClsProjecttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProjecttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        ClsProjecttoSend.setStartDate(c.getString(c.getColumnIndex("startDate")));
        ClsProjecttoSend.setEndDate(c.getString(c.getColumnIndex("endDate")));

        ClsProjecttoSend.setMadeBy(c.getString(c.getColumnIndex("made_by")));

        ClsProjecttoSend.setEstablishMentId(c.getString(c.getColumnIndex("establish_id")));
        ClsProjecttoSend.setCliendId(c.getString(c.getColumnIndex("client_id")));
        ClsProjecttoSend.setConstructionSiteNumber(c.getString(c.getColumnIndex("construction_site_number")));
        return ClsProjecttoSend;
    }

    /**
     * Writes every column that getProject(Cursor) reads back; id is left for SQLite.
     */
    private ContentValues getProjectContentValue(ClsProject data) {
        if (data == null)
            return null;
        ContentValues cv = new ContentValues();
        cv.put("project_name", data.getProjectName());
        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("current_status", data.getStatus());

        cv.put("startDate", data.getStartDate());
        cv.put("endDate", data.getEndDate());

        cv.put("establish_id", data.getEstablishMentId());

        cv.put("client_id", data.getCliendId());
        cv.put("construction_site_number", data.getConstructionSiteNumber());


        cv.put("made_by", data.getMadeBy());

        return cv;
    }

    /**
     * Unlike the other builders, getEditProductContentValue writes id, so an insert stores the
     * model's id and edit_product rows share ids with their models. An id that already exists goes
     * to update, so an insert here never collides on the primary key.
     */
    public long insertEditProductDataTable(ClsEditProduct data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("edit_product", data.getId())) {
                    rowId = db.update("edit_product", getEditProductContentValue(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("edit_product", null, getEditProductContentValue(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each edited product in list order; results are dropped.
     */
    public void insertEditProductDataTable(ArrayList<ClsEditProduct> data) {

        if (data == null)
            return;

        for (ClsEditProduct str : data)

        {
            insertEditProductDataTable(str);
        }

    }

    /**
     * Unordered, so the first-row flag goes to whichever row SQLite returns first; each row is a
     * type 9 summary.
     */
    public ArrayList<ClsStoredObject> getEditProductStoredData(String userName) {

        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from edit_product  where  user_id=?";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsEditProduct = getEditStoredProduct(c);
                    dataList.add(ClsEditProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * One row per project with pending edited products; as in getProductProjectList, the
     * non-project fields come from a row SQLite picks within each group.
     */
    public ArrayList<ClsEditProduct> getEditProductProjectList(String userName) {

        ArrayList<ClsEditProduct> dataList = null;
        String query = "Select * from edit_product  where  user_id=? and (current_status=0  OR  current_status=1) group by project_id";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsEditProduct ClsEditProduct = getEditProduct(c);
                    dataList.add(ClsEditProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * Pending edited products of one project; a null projectId becomes the text "null".
     */
    public ArrayList<ClsEditProduct> getEditProduct(String userName, String projectId) {

        ArrayList<ClsEditProduct> dataList = null;
        String query = "Select * from edit_product  where  user_id=? and project_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName), String.valueOf(projectId)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsEditProduct ClsEditProduct = getEditProduct(c);
                    dataList.add(ClsEditProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * All pending edited products for the user, or null when none exist.
     */
    public ArrayList<ClsEditProduct> getEditProductPendingData(String userName) {

        ArrayList<ClsEditProduct> dataList = null;
        String query = "Select * from edit_product  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsEditProduct ClsEditProduct = getEditProduct(c);
                    dataList.add(ClsEditProduct);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * Any status; null when the id has no row.
     */
    public ClsEditProduct getEditProduct(int id) {
        ClsEditProduct project = null;
        String query = "Select * from edit_product  where  id='" + id + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                project = getEditProduct(c);
                c.close();
            }
        }

        return project;
    }


    /**
     * Type 9 summary with name, quantity, price, source and sourceId.
     */
    private ClsStoredObject getEditStoredProduct(Cursor c) {
        ClsStoredObject ClsProducttoSend;
        ClsProducttoSend = new ClsStoredObject();
        ClsProducttoSend.setType(9);
        ClsProducttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsProducttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));

        ClsProducttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProducttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        ClsProducttoSend.setName(c.getString(c.getColumnIndex("name")));
        ClsProducttoSend.setQty(c.getString(c.getColumnIndex("qty")));
        ClsProducttoSend.setPrice(c.getString(c.getColumnIndex("price")));

        ClsProducttoSend.setSource(c.getString(c.getColumnIndex("source")));
        ClsProducttoSend.setSourceId(c.getString(c.getColumnIndex("sourceId")));


        if (c.isFirst()) {
            ClsProducttoSend.setFirstObject(true);
        }
        return ClsProducttoSend;
    }

    /**
     * Reads source and sourceId, which older files gain through the version 10 step.
     */
    private ClsEditProduct getEditProduct(Cursor c) {
        ClsEditProduct ClsProducttoSend;
        ClsProducttoSend = new ClsEditProduct();
        ClsProducttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsProducttoSend.setName(c.getString(c.getColumnIndex("name")));
        ClsProducttoSend.setPrice(c.getString(c.getColumnIndex("price")));
        ClsProducttoSend.setQty(c.getString(c.getColumnIndex("qty")));


        ClsProducttoSend.setApiKey(c.getString(c.getColumnIndex("api_key")));
        ClsProducttoSend.setApiKey(c.getString(c.getColumnIndex("user_id")));

        ClsProducttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsProducttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));

        ClsProducttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsProducttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        ClsProducttoSend.setSource(c.getString(c.getColumnIndex("source")));
        ClsProducttoSend.setSourceId(c.getString(c.getColumnIndex("sourceId")));


        return ClsProducttoSend;
    }

    /**
     * Includes unit, source and sourceId; user and API key are taken from Utility, not from the
     * model.
     */
    private ContentValues getEditProductContentValue(ClsEditProduct data) {
        if (data == null)
            return null;
        ContentValues cv = new ContentValues();

        // On update this rewrites id with the same value, since the where clause already matched
        // data.getId().
        cv.put("id", data.getId());

        cv.put("name", data.getName());
        cv.put("price", data.getPrice());
        cv.put("qty", data.getQty());
        cv.put("project_name", data.getProjectName());
        cv.put("project_id", data.getProjectId());
        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("current_status", data.getStatus());
        cv.put("unit", data.getEnhet());
        cv.put("source", data.getSource());
        cv.put("sourceId", data.getSourceId());
        return cv;
    }

    /**
     * Upsert on time_report. The builder omits id, so an insert gets a new rowid from SQLite
     * instead of the model's id.
     */
    public long insertTimeReportDataTable(ClsDbTimeReport data) {
        long rowId = 0;

        if (null != db) {
            if (data != null) {

                if (isObjectExists("time_report", data.getId())) {
                    rowId = db.update("time_report", getTimeReportContentValue(data), "id = ? ", new String[]{String.valueOf(data.getId())});
                } else {
                    rowId = db.insert("time_report", null, getTimeReportContentValue(data));
                }
            }
        }
        return rowId;
    }

    /**
     * Upserts each report in list order and drops the results.
     */
    public void insertTimeReportDataTable(ArrayList<ClsDbTimeReport> data) {

        if (data == null)
            return;

        for (ClsDbTimeReport str : data)

        {
            insertTimeReportDataTable(str);
        }

    }

    /**
     * Newest first; each row becomes a type 10 summary with project name, created time and status.
     */
    public ArrayList<ClsStoredObject> getTimeReportStoredData(String userName) {

        ArrayList<ClsStoredObject> dataList = null;
        String query = "Select * from time_report  where  user_id=?  order by datetime(created) DESC ";

        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsStoredObject ClsTimeReport = getStoredTimeReport(c);
                    dataList.add(ClsTimeReport);

                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }

    /**
     * Reports with status 0 or 1 for the user, as full models, or null.
     */
    public ArrayList<ClsDbTimeReport> getTimeReportPendingData(String userName) {

        ArrayList<ClsDbTimeReport> dataList = null;
        String query = "Select * from time_report  where  user_id=? and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(userName)});
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {
                dataList = new ArrayList<>();
                c.moveToFirst();
                do {
                    ClsDbTimeReport ClsTimeReport = getTimeReport(c);
                    dataList.add(ClsTimeReport);
                } while (c.moveToNext());

                c.close();

            }
        }

        return dataList;
    }


    /**
     * Any status; null when the id has no row.
     */
    public ClsDbTimeReport getTimeReport(long id) {
        ClsDbTimeReport report = null;
        String query = "Select * from time_report  where  id='" + id + "'";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                report = getTimeReport(c);
                c.close();
            }
        }

        return report;
    }


    /**
     * Returns the report only while its status is 0 or 1; otherwise null.
     */
    public ClsDbTimeReport getTimeReportPendingData(long id) {
        ClsDbTimeReport report = null;
        String query = "Select * from time_report  where  id='" + id + "'  and (current_status=0  OR  current_status=1)";
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.getCount() != 0) {
            if (c.moveToFirst()) {

                c.moveToFirst();
                report = getTimeReport(c);
                c.close();
            }
        }

        return report;
    }

    /**
     * Type 10 summary; the first cursor row gets setFirstObject(true), which under the DESC order
     * is the newest report.
     */
    private ClsStoredObject getStoredTimeReport(Cursor c) {
        ClsStoredObject ClsTimeReporttoSend;
        ClsTimeReporttoSend = new ClsStoredObject();
        ClsTimeReporttoSend.setType(10);
        ClsTimeReporttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsTimeReporttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsTimeReporttoSend.setCreated(c.getString(c.getColumnIndex("created")));
        ClsTimeReporttoSend.setStatus(c.getInt(c.getColumnIndex("current_status")));

        if (c.isFirst()) {
            ClsTimeReporttoSend.setFirstObject(true);
        }
        return ClsTimeReporttoSend;
    }

    /**
     * Reads every time report column, including usersIdGraphQL, userFirstName, userLastName and
     * hoursToInvoice, which older files gain through the version 5 and 7 steps. The status column
     * goes to setCurrentStatus on this model.
     */
    private ClsDbTimeReport getTimeReport(Cursor c) {
        ClsDbTimeReport ClsTimeReporttoSend;
        ClsTimeReporttoSend = new ClsDbTimeReport();
        ClsTimeReporttoSend.setId(c.getLong(c.getColumnIndex("id")));
        ClsTimeReporttoSend.setUserCostTypeId(c.getString(c.getColumnIndex("userCostTypeId")));
        ClsTimeReporttoSend.setUserCostTypeName(c.getString(c.getColumnIndex("userCostTypeName")));
        ClsTimeReporttoSend.setDate(c.getString(c.getColumnIndex("date")));
        ClsTimeReporttoSend.setStartDate(c.getString(c.getColumnIndex("startDate")));
        ClsTimeReporttoSend.setEndDate(c.getString(c.getColumnIndex("endDate")));
        ClsTimeReporttoSend.setExtra(c.getString(c.getColumnIndex("extra")));
        ClsTimeReporttoSend.setHours(c.getString(c.getColumnIndex("hours")));
        ClsTimeReporttoSend.setMile(c.getString(c.getColumnIndex("mile")));
        ClsTimeReporttoSend.setPrivMile(c.getString(c.getColumnIndex("privMile")));
        ClsTimeReporttoSend.setDoneWork(c.getString(c.getColumnIndex("doneWork")));

        ClsTimeReporttoSend.setSubsistenceHalfDay(c.getString(c.getColumnIndex("subsistenceHalfDay")));
        ClsTimeReporttoSend.setSubsistenceDay(c.getString(c.getColumnIndex("subsistenceDay")));
        ClsTimeReporttoSend.setSubsistenceNight(c.getString(c.getColumnIndex("subsistenceNight")));
        ClsTimeReporttoSend.setTodoId(c.getString(c.getColumnIndex("todoId")));

        ClsTimeReporttoSend.setToDoName(c.getString(c.getColumnIndex("toDoName")));
        ClsTimeReporttoSend.setIsTimeStamp(c.getString(c.getColumnIndex("isTimeStamp")));
        ClsTimeReporttoSend.setProjectName(c.getString(c.getColumnIndex("project_name")));
        ClsTimeReporttoSend.setProjectId(c.getString(c.getColumnIndex("project_id")));

        ClsTimeReporttoSend.setApiKey(c.getString(c.getColumnIndex("api_key")));
        ClsTimeReporttoSend.setUserId(c.getString(c.getColumnIndex("user_id")));
        ClsTimeReporttoSend.setCreated(c.getString(c.getColumnIndex("created")));

        ClsTimeReporttoSend.setCurrentStatus(c.getInt(c.getColumnIndex("current_status")));
        ClsTimeReporttoSend.setOverTime(c.getString(c.getColumnIndex("overtime")));
        ClsTimeReporttoSend.setUsersIdGraphQL(c.getString(c.getColumnIndex("usersIdGraphQL")));
        ClsTimeReporttoSend.setUserFirstName(c.getString(c.getColumnIndex("userFirstName")));
        ClsTimeReporttoSend.setUsersLastName(c.getString(c.getColumnIndex("userLastName")));
        ClsTimeReporttoSend.setHoursToInvoice(c.getString(c.getColumnIndex("hoursToInvoice")));

        return ClsTimeReporttoSend;
    }

    /**
     * Column names pair with getters one to one, for example getUserIdGraphQL to usersIdGraphQL
     * and getUsersLastName to userLastName; renaming either side breaks the round trip with
     * getTimeReport.
     */
    private ContentValues getTimeReportContentValue(ClsDbTimeReport data) {
        if (data == null)
            return null;
        ContentValues cv = new ContentValues();
        cv.put("userCostTypeId", data.getUserCostTypeId());
        cv.put("userCostTypeName", data.getUserCostTypeName());
        cv.put("date", data.getDate());

        cv.put("project_id", data.getProjectId());
        cv.put("project_name", data.getProjectName());
        cv.put("startDate", data.getStartDate());
        cv.put("endDate", data.getEndDate());
        cv.put("hours", data.getHours());
        cv.put("mile", data.getMile());
        cv.put("privMile", data.getPrivMile());
        cv.put("extra", data.getExtra());
        cv.put("doneWork", data.getDoneWork());
        cv.put("subsistenceHalfDay", data.getSubsistenceHalfDay());
        cv.put("subsistenceDay", data.getSubsistenceDay());
        cv.put("subsistenceNight", data.getSubsistenceNight());
        cv.put("todoId", data.getTodoId());
        cv.put("toDoName", data.getToDoName());

        cv.put("api_key", Utility.getApiKey());
        cv.put("user_id", Utility.getUserName());
        cv.put("created", data.getCreated());
        cv.put("isTimeStamp", data.getIsTimeStamp());
        cv.put("current_status", data.getCurrentStatus());


        cv.put("overtime", data.getOverTime());
        cv.put("usersIdGraphQL", data.getUserIdGraphQL());
        cv.put("userFirstName", data.getUserFirstName());
        cv.put("userLastName", data.getUsersLastName());
        cv.put("hoursToInvoice", data.getHoursToInvoice());

        return cv;
    }

    // Activity log
    private ContentValues getProjectContentValues(ClsProjectResult data) {
        // Unlike the earlier builders, this one writes id from the result, because project_log's
        // text id gets no automatic value. The user comes from Utility at write time.
        ContentValues cv = new ContentValues();
        cv.put("id", data.getId());
        cv.put("true_id", data.getTrueId());
        cv.put("mark", data.getMark());
        cv.put("is_id_06", data.getIsId06());
        cv.put("construction_site_number", data.getConstructionSiteNumber());
        cv.put("status", data.getStatus());
        cv.put("user_id", Utility.getUserName());
        // Fails with a NullPointerException if the nested project data or project is missing.
        cv.put("short_message", data.getClsProjectData().getClsProject().getShortMessage());

        return cv;
    }

    /**
     * No id is written, so an insert takes a new AUTOINCREMENT id; the project id and name link
     * the log entry to a project_log row.
     */
    private ContentValues getLogContentValues(ClsLog data) {
        ContentValues cv = new ContentValues();
        cv.put("project_id", data.getProjectId());
        cv.put("project_name", data.getProjectName());
        cv.put("activity", data.getActivity());
        cv.put("start_time", data.getStartTime());
        cv.put("user_id", Utility.getUserName());

        return cv;
    }


    /**
     * Upserts a project_log row by its text id for the current user. Null data returns 0, a null
     * id always inserts, and a non-numeric id throws NumberFormatException from Long.parseLong.
     * Returns the updated row count on update, otherwise the new rowid or -1.
     */
    public long insertProject(ClsProjectResult data) {


        if (data == null) {
            return 0;
        }
        ContentValues cv = getProjectContentValues(data);
        if (data.getId() != null && isObjectExists("project_log", Long.parseLong(data.getId()), Utility.getUserName())) {
            return db.update("project_log", cv, "id = ? ", new String[]{String.valueOf(data.getId())});
        } else {

            return db.insert("project_log", null, cv);
        }
    }


    /**
     * A non-null id that exists for the current user updates that row. Otherwise a new row is
     * inserted with a fresh AUTOINCREMENT id, and data's own id is not stored.
     */
    public long insertLog(ClsLog data) {

        if (data == null) {
            return 0;
        }
        ContentValues cv = getLogContentValues(data);

        if (data.getId() != null && isObjectExists("log", data.getId(), Utility.getUserName())) {

            return db.update("log", cv, "id = ? ", new String[]{String.valueOf(data.getId())});
        } else {
            return db.insert("log", null, cv);
        }
    }

    /**
     * A null projectId lists all of the user's project_log rows, otherwise only rows with that id.
     * Returns null when nothing matches. Each row is built by getProjectLog, which runs one more
     * log query per row.
     */
    public ArrayList<ClsProjectLog> getProjects(String projectId) {
        String query;
        String[] args;
        if (projectId == null) {
            query = "Select * from project_log where user_id=?";
            args = new String[]{String.valueOf(Utility.getUserName())};
        } else {
            query = "Select * from project_log  where  id=? and user_id=?";
            args = new String[]{projectId, String.valueOf(Utility.getUserName())};
        }
        Cursor cursor = db.rawQuery(query, args);
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            ArrayList<ClsProjectLog> list = new ArrayList<>();
            do {

                list.add(getProjectLog(cursor));

            }

            while (cursor.moveToNext());
            return list;
        }
        return null;
    }

    /**
     * A null projectId lists all of the user's logs, otherwise only logs whose project_id equals
     * the value. getProjectLog passes the project_log id here, which is how the two tables are
     * linked.
     */
    public ArrayList<ClsLog> getLogs(String projectId) {
        String query;
        String[] args;
        if (projectId == null) {
            query = "Select * from log where user_id=?";
            args = new String[]{String.valueOf(Utility.getUserName())};

        } else {
            query = "Select * from log  where  project_id=? and user_id=?";
            args = new String[]{projectId, String.valueOf(Utility.getUserName())};
        }

        Cursor cursor = db.rawQuery(query, args);
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {

            ArrayList<ClsLog> list = new ArrayList<>();
            do {

                list.add(getLog(cursor));

            } while (cursor.moveToNext());
            return list;

        }
        return null;
    }

    /**
     * start_time is read as a long, matching the NUMERIC affinity given by createTableLog.
     */
    private ClsLog getLog(Cursor cursor) {
        ClsLog log = new ClsLog();
        log.setId(cursor.getLong(cursor.getColumnIndex("id")));
        log.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
        log.setProjectName(cursor.getString(cursor.getColumnIndex("project_name")));
        log.setActivity(cursor.getString(cursor.getColumnIndex("activity")));
        log.setStartTime(cursor.getLong(cursor.getColumnIndex("start_time")));
        return log;
    }

    /**
     * Rebuilds the nested result, project data and project chain so short_message has a place to
     * go, the same chain getProjectContentValues reads on write. The ClsProject created here is
     * the projectresponse model, not the database ClsProject imported at the top.
     */
    private ClsProjectLog getProjectLog(Cursor cursor) {
        ClsProjectLog projectLog = new ClsProjectLog();
        ClsProjectResult clsProjectResult = new ClsProjectResult();
        projectLog.setClsProjectResult(clsProjectResult);
        clsProjectResult.setId(cursor.getString(cursor.getColumnIndex("id")));
        clsProjectResult.setMark(cursor.getString(cursor.getColumnIndex("mark")));
        clsProjectResult.setTrueId(cursor.getString(cursor.getColumnIndex("true_id")));
        clsProjectResult.setConstructionSiteNumber(cursor.getString(cursor.getColumnIndex("construction_site_number")));
        clsProjectResult.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        clsProjectResult.setClsProjectData(new ClsProjectData());
        clsProjectResult.getClsProjectData().setClsProject(new com.rallalia.struqtur.modelclass.projectresponse.ClsProject());
        clsProjectResult.getClsProjectData().getClsProject().setShortMessage(cursor.getString(cursor.getColumnIndex("short_message")));

        // Attaches the logs whose project_id equals this row's id; getLogs gives null rather than
        // an empty list when there are none.
        projectLog.setClsLogs(getLogs(clsProjectResult.getId()));
        return projectLog;
    }


    /**
     * Deletes the project's logs first, then the project_log row, both limited to the current
     * user; the return counts only project_log rows. The two deletes do not run in one
     * transaction.
     */
    public long deleteProjectLog(String id) {
        deleteLog(id);
        String whereClause = "id=? and user_id=?";
        return db.delete("project_log", whereClause, new String[]{String.valueOf(id), String.valueOf(Utility.getUserName())});
    }

    /**
     * Returns the number of log rows removed for this project and the current user.
     */
    public long deleteLog(String projectId) {
        String whereClause = "project_id=? and user_id=?";
        return db.delete("log", whereClause, new String[]{String.valueOf(projectId), String.valueOf(Utility.getUserName())});
    }

    /**
     * AUTOINCREMENT ids are never reused after deletes, so deleteObject's order by id follows
     * insertion order in this table.
     */
    public static String createImageTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS image ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , 'image_path' TEXT , 'project_id' TEXT , 'comment' TEXT ,'api_key' TEXT ,'created' TEXT, 'user_id' TEXT, 'project_name' TEXT, 'current_status'  INTEGER)";
        return table;
    }

    /**
     * Same columns as image, with file_path in place of image_path; getImage(Cursor) relies on
     * that when it reads document rows.
     */
    public static String createDocumentTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS document ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , 'file_path' TEXT , 'project_id' TEXT , 'comment' TEXT ,'api_key' TEXT ,'created' TEXT, 'user_id' TEXT, 'project_name' TEXT, 'current_status'  INTEGER)";
        return table;
    }

    /**
     * heading is also added to older files by the version 3 step.
     */
    public static String createCommentsTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS comment ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , 'comment' TEXT , 'api_key' TEXT , 'user_id' TEXT,  'current_status'  INTEGER,'created' TEXT,'heading' TEXT)";
        return table;
    }

    /**
     * Comment rows tied to a project by project_id and project_name; ids are AUTOINCREMENT.
     */
    public static String createProjectCommentsTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS projectcomment ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , 'project_id' TEXT ,'project_name' TEXT,'comment' TEXT , 'api_key' TEXT , 'user_id' TEXT,  'current_status'  INTEGER,'created' TEXT)";
        return table;
    }

    /**
     * construction_site_number is TEXT here but INTEGER in project_log.
     */
    public static String createProjectTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS project ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , 'project_name' TEXT, 'api_key' TEXT , 'user_id' TEXT,  'current_status'  INTEGER,'created' TEXT,'startDate' TEXT,'endDate' TEXT,'construction_site_number' TEXT,'made_by' TEXT,'client_id' TEXT, 'establish_id' TEXT, 'short_message' TEXT)";


        return table;
    }

    /**
     * Includes product_id, unit, source and sourceId, which the version 8, 6 and 10 steps add to
     * older files.
     */
    public static String createProductTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS product ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , 'project_name' TEXT,'project_id' TEXT,  'product_id' TEXT ,'name' TEXT,'price' TEXT,'qty' TEXT,'extra' TEXT,'cost_type_id' text,'cost_type_name', 'api_key' TEXT , 'user_id' TEXT,  'current_status'  INTEGER,'created' TEXT, 'unit' TEXT, 'source' TEXT, 'sourceId' TEXT )";
        return table;
    }

    /**
     * id has no AUTOINCREMENT and is supplied by getEditProductContentValue, so rows keep their
     * models' ids.
     */
    public static String createEditProductTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS edit_product ( 'id' INTEGER PRIMARY KEY  NOT NULL , 'project_name' TEXT,'project_id' TEXT,'name' TEXT,'price' TEXT,'qty' TEXT,'api_key' TEXT , 'user_id' TEXT,  'current_status'  INTEGER,'created' TEXT, 'unit' TEXT, 'source' TEXT, 'sourceId' TEXT )";
        return table;
    }

    /**
     * id has no AUTOINCREMENT and is not written by getTimeReportContentValue, so SQLite assigns
     * one above the current largest; once the largest row is deleted, its id can be given out
     * again.
     */
    public static String createTimeReportTable() {
        String table = "CREATE  TABLE  IF NOT EXISTS time_report ( 'id' INTEGER PRIMARY KEY  NOT NULL ,  'project_name' TEXT, 'project_id' TEXT, 'api_key' TEXT , 'user_id' TEXT,   'current_status'  INTEGER,  'userCostTypeId'  TEXT,  'userCostTypeName'  TEXT,  'date'  TEXT,  'startDate'  TEXT,  'endDate'  TEXT,  'extra'  TEXT,  'hours'  TEXT,  'hoursToInvoice'  TEXT,  'mile'  TEXT,  'privMile'  TEXT,  'doneWork'  TEXT,  'subsistenceHalfDay'  TEXT,  'subsistenceDay'  TEXT,  'subsistenceNight'  TEXT,  'todoId'  TEXT,  'toDoName'  TEXT, 'isTimeStamp' TEXT,  'created' TEXT, 'overtime' TEXT,  'usersIdGraphQL' TEXT,  'userFirstName' TEXT,  'userLastName' TEXT)";

        return table;

    }

    /**
     * start_time is declared NUMBER, which gives it NUMERIC affinity, so numeric start times are
     * stored as numbers and read back by getLog with getLong.
     */
    public static String createTableLog() {
        String table = "CREATE  TABLE  IF NOT EXISTS log ( 'id' INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL ,  'project_id' TEXT, 'project_name' TEXT, 'api_key' TEXT , 'activity' TEXT , 'user_id' TEXT,   'start_time'  NUMBER)";
        return table;

    }

    public static String createTableLogProject() {
        // id is text with no primary key, so duplicate ids are possible. Whether a row is updated
        // or inserted is decided in insertProject.
        String table = "CREATE  TABLE  IF NOT EXISTS project_log ( 'id' text  ,  'true_id' TEXT, 'mark' TEXT, 'api_key' TEXT , 'user_id' TEXT,  'is_id_06' TEXT ,  'construction_site_number'  INTEGER,  'status'  TEXT, 'short_message' TEXT)";
        return table;
    }


}
