package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.AppInfo;

/**
 * Access to the apps table. Callers read rows with their own queries on database and write rows
 * through insertAdapter inside a transaction.
 */
public final class AppDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AppInfo> insertAdapter;

    public AppDao(RoomDatabase database, int kind) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AppInfo>(database) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next key.
                return "INSERT OR ABORT INTO `apps` (`id`,`appName`,`appPackageName`,`appIconPath`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AppInfo app) {
                // A nonzero id is stored as given. Under INSERT OR ABORT, an id that already
                // exists fails the insert.
                statement.bindLong(1, app.id);
                // A null string is bound as SQL NULL through ChatDao.bindText.
                ChatDao.bindText(statement, 2, app.appName);
                ChatDao.bindText(statement, 3, app.packageName);
                ChatDao.bindText(statement, 4, app.iconPath);
            }
        };
    }
}
