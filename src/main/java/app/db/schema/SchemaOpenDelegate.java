/*
 * Supplies the table definitions and lifecycle hooks that a RoomOpenHelper uses to create, drop,
 * open and validate one of two SQLite schemas. The version field picks the schema: either a set of
 * work-scheduling tables that all hang off WorkSpec.id, or three chat tables (apps, senders,
 * chats). Every hook switches on that same selector, so one instance always serves one schema, and
 * the database it holds must be the matching Room implementation. createAllTables and
 * onValidateSchema describe the same layout, so a column, key or index changed in one must be
 * changed in the other, or validation fails on the next open.
 */
package app.db.schema;

import androidx.work.impl.WorkDatabase_Impl;

import com.zenrolio.hidebluetick.room.ChatRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Holds no mutable state; every hook's behavior is fixed by the two final fields set in the
 * constructor.
 */
public final class SchemaOpenDelegate extends RoomOpenHelper.Delegate {
    // 0 selects the WorkManager schema, any other value the chat schema
    public final int version;
    /**
     * The Room database these hooks act for. dropAllTables, onCreate and onOpen cast it to
     * WorkDatabase_Impl when version is 0 and to ChatRoomDatabase_Impl otherwise, so the other
     * type throws ClassCastException in whichever of those runs first.
     */
    public final RoomDatabase database;

    /**
     * Nothing here checks that database matches version; a mismatch only surfaces later as a
     * ClassCastException inside a hook.
     */
    public SchemaOpenDelegate(RoomDatabase database, int version) {
        // The schema version is passed on unchanged and is the same for both schemas.
        super(12);
        this.version = version;
        this.database = database;
    }

    /**
     * Builds the whole schema on an empty database. Every statement uses IF NOT EXISTS, so a table
     * or index already present is left as it is and raises no error. The closing INSERT OR REPLACE
     * keeps a single row in room_master_table and overwrites any earlier identity hash, which Room
     * compares on later opens to detect a schema change.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        switch (version) {
            case 0:
                // Dependency is created before the WorkSpec table it references; SQLite accepts a
                // foreign key to a table that does not exist yet and only checks it when rows are
                // written. The composite key lets one work item list many prerequisites but never
                // the same pair twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Each side of the Dependency pair gets its own non-unique index; both names must
                // match the two indices expected in onValidateSchema.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // WorkSpec has 25 columns, with id as the only key column; just
                // input_merger_class_name, required_network_type and content_uri_triggers may be
                // null. Every other work table points at id with ON UPDATE and ON DELETE CASCADE,
                // so once onOpen enables foreign keys, deleting a WorkSpec row also removes its
                // dependencies, tags, system id, names and progress.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                // SystemIdInfo keys on work_spec_id alone, so each work item has at most one row
                // here and needs no separate index.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is a plain key/value table with no foreign key; long_value may be
                // null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is never dropped in dropAllTables and never checked in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            // Any non-zero selector ends up here, negative values included.
            default:
                // Both apps and senders use AUTOINCREMENT integer keys, so SQLite never reuses an
                // id from a deleted row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `appPackageName` TEXT, `appIconPath` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `senders` (`senderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `senderName` TEXT, `iconPath` TEXT)");
                // chats refers to a sender only through its senderId column; no foreign key or
                // index is declared, and validation expects none.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`chatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `senderId` INTEGER NOT NULL, `appName` TEXT, `message` TEXT, `readOrUnread` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `time` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Each schema writes its own identity hash, so the two schemas never pass each
                // other's check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e28fce2e9866413eb609e6cc4173fc48')");
                break;
        }
    }

    /**
     * Removes the tables the selected branch created, leaving room_master_table in place; indices
     * go with their tables, because SQLite drops a table's indices along with it.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        switch (version) {
            case 0: {
                db.execSQL("DROP TABLE IF EXISTS `Dependency`");
                db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSQL("DROP TABLE IF EXISTS `WorkName`");
                db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSQL("DROP TABLE IF EXISTS `Preference`");
                // The cast throws ClassCastException unless database is a WorkDatabase_Impl; this
                // branch notifies no callbacks.
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
                break;
            }
            default: {
                db.execSQL("DROP TABLE IF EXISTS `apps`");
                db.execSQL("DROP TABLE IF EXISTS `senders`");
                db.execSQL("DROP TABLE IF EXISTS `chats`");
                ChatRoomDatabase_Impl chatRoomDatabase = (ChatRoomDatabase_Impl) this.database;
                int ignored = ChatRoomDatabase_Impl.version;

                // After the three chat tables are gone, each registered callback is told of the
                // destructive migration in list order; a null list means there are no callbacks,
                // and nothing is called.
                List callbacks = chatRoomDatabase.callbacks;
                if (callbacks != null) {
                    for (Object element : callbacks) {
                        RoomDatabase.Callback element_DatabaseCallback = (RoomDatabase.Callback) element;
                        element_DatabaseCallback.onDestructiveMigration(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs after the tables exist on a newly created database; the work branch does nothing beyond
     * the cast.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Creation only walks the chat database's callback list. The tables themselves are made
        // in createAllTables.
        switch (version) {
            case 0: {
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
                break;
            }
            default: {
                ChatRoomDatabase_Impl chatRoomDatabase = (ChatRoomDatabase_Impl) this.database;
                int ignored = ChatRoomDatabase_Impl.version;
                List callbacks = chatRoomDatabase.callbacks;
                if (callbacks != null) {
                    // Callbacks get the same connection that createAllTables just filled, in list
                    // order.
                    for (Object element : callbacks) {
                        RoomDatabase.Callback element_DatabaseCallback = (RoomDatabase.Callback) element;
                        element_DatabaseCallback.onCreate(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs each time a connection is opened, after any creation or migration has finished.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase triggerDatabase) {
        switch (version) {
            case 0: {
                WorkDatabase_Impl db = (WorkDatabase_Impl) this.database;
                triggerDatabase.execSQL("PRAGMA foreign_keys = ON");
                break;
            }
            default: {
                ChatRoomDatabase_Impl chatRoomDatabase = (ChatRoomDatabase_Impl) this.database;
                int ignored = ChatRoomDatabase_Impl.version;
                // The connection is stored before onDatabaseOpened and the callbacks.
                chatRoomDatabase.setSqliteDatabase(triggerDatabase);
                ((ChatRoomDatabase_Impl) this.database).onDatabaseOpened(triggerDatabase);
                // The list is read again through database after onDatabaseOpened, so callbacks see
                // the connection already stored on it.
                List callbacks = ((ChatRoomDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    for (Object element : callbacks) {
                        RoomDatabase.Callback element_DatabaseCallback = (RoomDatabase.Callback) element;
                        // getClass() makes a null entry fail with NullPointerException before
                        // onOpen is called on it.
                        element_DatabaseCallback.getClass();
                        element_DatabaseCallback.onOpen(triggerDatabase);
                    }
                }
                break;
            }
        }
    }

    /**
     * Neither schema has any work to do after a migration.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Both branches do the same thing: before migrations run, DBUtil.dropFtsSyncTriggers removes
     * Room's full-text-search sync triggers from the connection.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase connection) {
        switch (version) {
            case 0:
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
                break;
            default:
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
                break;
        }
    }

    // Compares the expected layout of every table with the one found in the database.
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked one by one in a fixed order. The first mismatch returns a failed
        // result that names the table and prints its expected and found layout, so later tables
        // are not checked. Each expected TableInfo is compared with TableInfo.read on the live
        // database, covering columns, foreign keys and indices, and a full pass returns a result
        // of true with no message.
        switch (version) {
            case 0: {
                HashMap typeLU_map = new HashMap(2);
                // The third Column argument is the NOT NULL flag and the fourth is the column's
                // position in the primary key, 0 for none: work_spec_id is 1 and prerequisite_id
                // is 2, matching PRIMARY KEY(work_spec_id, prerequisite_id).
                typeLU_map.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                typeLU_map.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));

                HashSet foreignKeys = new HashSet(2);
                List keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                List referencedColumns = Arrays.asList(new String[]{"id"});
                // Both Dependency foreign keys point at WorkSpec.id with CASCADE on delete and on
                // update; they stay two entries in the set because their column lists differ.
                TableInfo.ForeignKey foreignKey = new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                foreignKeys.add(foreignKey);

                List prerequisiteColumns = Arrays.asList(new String[]{"prerequisite_id"});
                List prerequisiteReferencedColumns = Arrays.asList(new String[]{"id"});
                foreignKey = new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", prerequisiteColumns, prerequisiteReferencedColumns);
                foreignKeys.add(foreignKey);

                HashSet indices = new HashSet(2);
                List indexColumns = Arrays.asList(new String[]{"work_spec_id"});
                // false marks a non-unique index, and its name must equal the one used in
                // createAllTables, since index names are part of the comparison.
                TableInfo.Index index = new TableInfo.Index("index_Dependency_work_spec_id", false, indexColumns);

                indices.add(index);

                List prerequisiteIndexColumns = Arrays.asList(new String[]{"prerequisite_id"});
                index = new TableInfo.Index("index_Dependency_prerequisite_id", false, prerequisiteIndexColumns);

                indices.add(index);

                TableInfo obj = new TableInfo("Dependency", typeLU_map, foreignKeys, indices);
                TableInfo obj2 = TableInfo.read(db, "Dependency");

                if (!obj.equals(obj2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + obj + "\n Found:\n" + obj2);
                } else {
                    // One entry for each of the 25 WorkSpec columns; notNull is false only for
                    // input_merger_class_name, required_network_type and content_uri_triggers,
                    // mirroring the columns created without NOT NULL.
                    HashMap typeLU_map_2 = new HashMap(25);
                    typeLU_map_2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    typeLU_map_2.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                    typeLU_map_2.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                    typeLU_map_2.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                    typeLU_map_2.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                    typeLU_map_2.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                    typeLU_map_2.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    typeLU_map_2.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));

                    // WorkSpec is referenced by the other tables but has no foreign keys of its
                    // own, so the expected set is empty.
                    HashSet tableForeignKeys = new HashSet(0);
                    HashSet tableIndices = new HashSet(2);
                    List tableIndexColumns = Arrays.asList(new String[]{"schedule_requested_at"});
                    TableInfo.Index tableIndex = new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, tableIndexColumns);

                    tableIndices.add(tableIndex);

                    List periodIndexColumns = Arrays.asList(new String[]{"period_start_time"});
                    tableIndex = new TableInfo.Index("index_WorkSpec_period_start_time", false, periodIndexColumns);

                    tableIndices.add(tableIndex);

                    // Two indices are expected, on schedule_requested_at and period_start_time,
                    // the same two created after the WorkSpec table.
                    TableInfo obj3 = new TableInfo("WorkSpec", typeLU_map_2, tableForeignKeys, tableIndices);
                    TableInfo obj4 = TableInfo.read(db, "WorkSpec");

                    if (!obj3.equals(obj4)) {
                        return new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + obj3 + "\n Found:\n" + obj4);
                    } else {
                        // The map, sets and lists are reassigned for each following table; the
                        // earlier values are no longer needed once their TableInfo has been
                        // compared.
                        typeLU_map_2 = new HashMap(2);
                        typeLU_map_2.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                        // WorkTag's key is tag first and work_spec_id second, the same order as
                        // its PRIMARY KEY clause.
                        typeLU_map_2.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));

                        tableForeignKeys = new HashSet(1);
                        keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                        referencedColumns = Arrays.asList(new String[]{"id"});
                        foreignKey = new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                        tableForeignKeys.add(foreignKey);

                        tableIndices = new HashSet(1);
                        tableIndexColumns = Arrays.asList(new String[]{"work_spec_id"});
                        tableIndex = new TableInfo.Index("index_WorkTag_work_spec_id", false, tableIndexColumns);

                        tableIndices.add(tableIndex);
                        TableInfo obj5 = new TableInfo("WorkTag", typeLU_map_2, tableForeignKeys, tableIndices);
                        TableInfo obj6 = TableInfo.read(db, "WorkTag");

                        if (!obj5.equals(obj6)) {
                            return new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + obj5 + "\n Found:\n" + obj6);
                        } else {
                            HashMap typeLU_map_3 = new HashMap(2);
                            typeLU_map_3.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                            typeLU_map_3.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
                            tableForeignKeys = new HashSet(1);
                            keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                            referencedColumns = Arrays.asList(new String[]{"id"});
                            foreignKey = new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                            tableForeignKeys.add(foreignKey);

                            // SystemIdInfo expects no index, because its only key column is also
                            // its primary key.
                            tableIndices = new HashSet(0);
                            TableInfo obj7 = new TableInfo("SystemIdInfo", typeLU_map_3, tableForeignKeys, tableIndices);
                            TableInfo obj8 = TableInfo.read(db, "SystemIdInfo");

                            if (!obj7.equals(obj8)) {
                                return new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + obj7 + "\n Found:\n" + obj8);
                            } else {
                                // WorkName follows WorkTag's layout: composite key of name then
                                // work_spec_id, one cascading foreign key and one index on
                                // work_spec_id.
                                HashMap typeLU_map_3Reset = new HashMap(2);
                                typeLU_map_3Reset.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                                typeLU_map_3Reset.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                                tableForeignKeys = new HashSet(1);
                                keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                                referencedColumns = Arrays.asList(new String[]{"id"});
                                foreignKey = new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                                tableForeignKeys.add(foreignKey);

                                tableIndices = new HashSet(1);
                                tableIndexColumns = Arrays.asList(new String[]{"work_spec_id"});
                                tableIndex = new TableInfo.Index("index_WorkName_work_spec_id", false, tableIndexColumns);

                                tableIndices.add(tableIndex);

                                TableInfo obj9 = new TableInfo("WorkName", typeLU_map_3Reset, tableForeignKeys, tableIndices);
                                TableInfo obj10 = TableInfo.read(db, "WorkName");

                                if (!obj9.equals(obj10)) {
                                    return new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + obj9 + "\n Found:\n" + obj10);
                                } else {
                                    // WorkProgress keys on work_spec_id alone, so there is at most
                                    // one progress row for each work item, and progress itself
                                    // must not be null.
                                    HashMap typeLU_map_4 = new HashMap(2);
                                    typeLU_map_4.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                                    typeLU_map_4.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
                                    tableForeignKeys = new HashSet(1);
                                    keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                                    referencedColumns = Arrays.asList(new String[]{"id"});
                                    foreignKey = new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                                    tableForeignKeys.add(foreignKey);

                                    tableIndices = new HashSet(0);
                                    TableInfo obj11 = new TableInfo("WorkProgress", typeLU_map_4, tableForeignKeys, tableIndices);
                                    TableInfo obj12 = TableInfo.read(db, "WorkProgress");

                                    if (!obj11.equals(obj12)) {
                                        return new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + obj11 + "\n Found:\n" + obj12);
                                    } else {
                                        // Preference is the last of the seven work tables, with
                                        // text key at position 1 and a nullable long_value, and no
                                        // keys or indices beyond that.
                                        HashMap typeLU_map_4Reset = new HashMap(2);
                                        typeLU_map_4Reset.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                                        typeLU_map_4Reset.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
                                        tableForeignKeys = new HashSet(0);
                                        tableIndices = new HashSet(0);
                                        TableInfo obj13 = new TableInfo("Preference", typeLU_map_4Reset, tableForeignKeys, tableIndices);
                                        TableInfo obj14 = TableInfo.read(db, "Preference");

                                        if (!obj13.equals(obj14)) {
                                            return new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + obj13 + "\n Found:\n" + obj14);
                                        } else {
                                            // Reaching this point means all seven work tables
                                            // matched; room_master_table is not part of the
                                            // comparison.
                                            return new RoomOpenHelper.ValidationResult(true, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The chat layout is three tables with no foreign keys or indices, checked in the
            // order apps, senders, chats.
            default: {
                HashMap typeLU_map = new HashMap(4);
                // id is not null and at key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT
                // NOT NULL; the three other apps columns are nullable TEXT.
                typeLU_map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                typeLU_map.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                typeLU_map.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", false, 0, null, 1));
                typeLU_map.put("appIconPath", new TableInfo.Column("appIconPath", "TEXT", false, 0, null, 1));

                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo obj5 = new TableInfo("apps", typeLU_map, foreignKeys, indices);
                TableInfo obj6 = TableInfo.read(db, "apps");

                if (!obj5.equals(obj6)) {
                    return new RoomOpenHelper.ValidationResult(false, "apps(com.zenrolio.hidebluetick.room.entity.App).\n Expected:\n" + obj5 + "\n Found:\n" + obj6);
                } else {
                    HashMap typeLU_mapReset = new HashMap(4);
                    // senders mirrors apps: senderId is the only non-null column and key position
                    // 1, and its three text columns may be null.
                    typeLU_mapReset.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 1, null, 1));
                    typeLU_mapReset.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                    typeLU_mapReset.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
                    typeLU_mapReset.put("iconPath", new TableInfo.Column("iconPath", "TEXT", false, 0, null, 1));

                    foreignKeys = new HashSet(0);
                    indices = new HashSet(0);
                    TableInfo obj7 = new TableInfo("senders", typeLU_mapReset, foreignKeys, indices);
                    TableInfo obj8 = TableInfo.read(db, "senders");

                    if (!obj7.equals(obj8)) {
                        return new RoomOpenHelper.ValidationResult(false, "senders(com.zenrolio.hidebluetick.room.entity.Sender).\n Expected:\n" + obj7 + "\n Found:\n" + obj8);
                    } else {
                        HashMap UI_typeLU_map = new HashMap(7);
                        // Besides chatId, only senderId, readOrUnread and chatType are non-null,
                        // matching the NOT NULL columns in createAllTables; time is stored as
                        // nullable TEXT.
                        UI_typeLU_map.put("chatId", new TableInfo.Column("chatId", "INTEGER", true, 1, null, 1));
                        UI_typeLU_map.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, 1));
                        UI_typeLU_map.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                        UI_typeLU_map.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
                        UI_typeLU_map.put("readOrUnread", new TableInfo.Column("readOrUnread", "INTEGER", true, 0, null, 1));
                        UI_typeLU_map.put("chatType", new TableInfo.Column("chatType", "INTEGER", true, 0, null, 1));
                        UI_typeLU_map.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));

                        HashSet UI_typeLU_mapHashSet = new HashSet(0);
                        HashSet UI_typeLU_mapHashSetTwo = new HashSet(0);
                        TableInfo obj9 = new TableInfo("chats", UI_typeLU_map, UI_typeLU_mapHashSet, UI_typeLU_mapHashSetTwo);
                        TableInfo obj10 = TableInfo.read(db, "chats");

                        if (!obj9.equals(obj10)) {
                            return new RoomOpenHelper.ValidationResult(false, "chats(com.zenrolio.hidebluetick.room.entity.Chat).\n Expected:\n" + obj9 + "\n Found:\n" + obj10);
                        }

                        // All three chat tables matched the expected layout, so validation passes
                        // with no message.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }
    }
}
