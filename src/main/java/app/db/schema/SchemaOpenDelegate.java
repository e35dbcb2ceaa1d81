package app.db.schema;

import androidx.work.impl.WorkDatabase_Impl;

import com.zenrolio.hidebluetick.room.ChatRoomDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import room.BaseDatabase;
import room.OpenHelperDelegate;
import room.ValidationResult;

/**
 * Opens, creates, drops and validates one of two schemas, the WorkManager tables or the chat
 * tables, chosen by the version field. Every method switches on the same value, so a new schema
 * needs a case in each of them.
 */
public final class SchemaOpenDelegate extends OpenHelperDelegate {
    // 0 selects the WorkManager schema, any other value the chat schema
    public final int version;
    public final BaseDatabase database;

    public SchemaOpenDelegate(BaseDatabase database, int version) {
        // The two arguments are passed on unchanged and are the same for both schemas.
        super(12, 0);
        this.version = version;
        this.database = database;
    }

    @Override
    public final void createAllTables(sqlite.SqliteDatabase db) {
        // Tables are created with IF NOT EXISTS, so running this on a file that already has them
        // leaves them and their rows as they are.
        switch (version) {
            case 0:
                // Both foreign keys point at WorkSpec, which is created after this table. SQLite
                // only checks the referenced table when rows are written, so this order still
                // works.
                db.execSql("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Both key columns get their own index so cascades and lookups from either side of
                // the dependency avoid a full scan. The validation below expects exactly these
                // index names.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSql("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // The master table and its single row with id 42 are written last, after every
                // entity table exists.
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row under id 42, so re-running creation
                // overwrites the stored hash instead of failing on the primary key.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            default:
                // Unlike the WorkManager schema, these tables declare no foreign keys or indices,
                // and the validation below expects none.
                db.execSql("CREATE TABLE IF NOT EXISTS `apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `appPackageName` TEXT, `appIconPath` TEXT)");
                db.execSql("CREATE TABLE IF NOT EXISTS `senders` (`senderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appName` TEXT, `senderName` TEXT, `iconPath` TEXT)");
                db.execSql("CREATE TABLE IF NOT EXISTS `chats` (`chatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `senderId` INTEGER NOT NULL, `appName` TEXT, `message` TEXT, `readOrUnread` INTEGER NOT NULL, `chatType` INTEGER NOT NULL, `time` TEXT)");
                db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This row holds the identity value of the chat schema. Each schema writes its own
                // literal, so changing a table here without changing it here and in validation
                // leaves them out of step.
                db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e28fce2e9866413eb609e6cc4173fc48')");
                break;
        }
    }

    @Override
    public final void dropAllTables(sqlite.SqliteDatabase db) {
        // Only entity tables are dropped; room_master_table is left in place and is overwritten by
        // the next createAllTables.
        switch (version) {
            case 0: {
                db.execSql("DROP TABLE IF EXISTS `Dependency`");
                db.execSql("DROP TABLE IF EXISTS `WorkSpec`");
                db.execSql("DROP TABLE IF EXISTS `WorkTag`");
                db.execSql("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.execSql("DROP TABLE IF EXISTS `WorkName`");
                db.execSql("DROP TABLE IF EXISTS `WorkProgress`");
                db.execSql("DROP TABLE IF EXISTS `Preference`");
                // The cast holds only if the database passed in for version 0 is a
                // WorkDatabase_Impl. Any other type throws ClassCastException here.
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
                int ignored = WorkDatabase_Impl.u;
                List callbacks = workDatabase.callbacks;
                // A null callback list is allowed and means nothing is notified.
                if (callbacks != null) {
                    int size = callbacks.size();
                    // The size is read once before the loop, so the list must not grow or shrink
                    // while it is being walked.
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) workDatabase.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
            default: {
                db.execSql("DROP TABLE IF EXISTS `apps`");
                db.execSql("DROP TABLE IF EXISTS `senders`");
                db.execSql("DROP TABLE IF EXISTS `chats`");
                // The cast holds only if the database passed in for any non-zero version is a
                // ChatRoomDatabase_Impl.
                ChatRoomDatabase_Impl chatRoomDatabase = (ChatRoomDatabase_Impl) this.database;
                int ignored = ChatRoomDatabase_Impl.version;

                List callbacks = chatRoomDatabase.callbacks;
                // The enhanced for loop throws ConcurrentModificationException if the list is
                // changed during iteration.
                if (callbacks != null) {
                    for (Object element : callbacks) {
                        // Each element must be a DatabaseCallback, or the cast throws
                        // ClassCastException.
                        DatabaseCallback element_DatabaseCallback = (DatabaseCallback) element;
                        element_DatabaseCallback.getClass();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(sqlite.SqliteDatabase db) {
        // Creation only walks the callback lists. The tables themselves are made in
        // createAllTables.
        switch (version) {
            case 0: {
                // This relies on the same version-to-type pairing as dropAllTables.
                WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
                int ignored = WorkDatabase_Impl.u;
                List callbacks = workDatabase.callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) workDatabase.callbacks.get(i)).getClass();
                    }
                }
                break;
            }
            default: {
                ChatRoomDatabase_Impl chatRoomDatabase = (ChatRoomDatabase_Impl) this.database;
                int ignored = ChatRoomDatabase_Impl.version;
                List callbacks = chatRoomDatabase.callbacks;
                if (callbacks != null) {
                    for (Object element : callbacks) {
                        DatabaseCallback element_DatabaseCallback = (DatabaseCallback) element;
                        element_DatabaseCallback.getClass();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onOpen(sqlite.SqliteDatabase triggerDatabase) {
        switch (version) {
            case 0: {
                WorkDatabase_Impl db = (WorkDatabase_Impl) this.database;
                int ignored = WorkDatabase_Impl.u;
                // The connection is stored on the database object before onDatabaseOpened runs and
                // before any callback, so code reached from those calls already sees it.
                db.sqliteDatabase = triggerDatabase;
                // SQLite leaves foreign key enforcement off on each new connection by default.
                // Without this, the ON DELETE and ON UPDATE CASCADE clauses on Dependency,
                // WorkTag, SystemIdInfo, WorkName and WorkProgress would do nothing.
                triggerDatabase.execSql("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).onDatabaseOpened(triggerDatabase);
                List callbacks = ((WorkDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    // The size is read once, so callbacks added while opening are not reached in
                    // this pass.
                    for (int i = 0; i < size; i++) {
                        ((DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i)).getClass();
                        // This call is static and receives only the connection, once for each
                        // entry in the list.
                        DatabaseCallback.onOpen(triggerDatabase);
                    }
                }
                break;
            }
            default: {
                ChatRoomDatabase_Impl chatRoomDatabase = (ChatRoomDatabase_Impl) this.database;
                int ignored = ChatRoomDatabase_Impl.version;
                // The connection is stored before onDatabaseOpened and the callbacks, matching the
                // order in the WorkManager branch.
                chatRoomDatabase.sqliteDatabase = triggerDatabase;
                ((ChatRoomDatabase_Impl) this.database).onDatabaseOpened(triggerDatabase);
                List callbacks = ((ChatRoomDatabase_Impl) this.database).callbacks;
                if (callbacks != null) {
                    for (Object element : callbacks) {
                        DatabaseCallback element_DatabaseCallback = (DatabaseCallback) element;
                        element_DatabaseCallback.getClass();
                        // This call is static and is made once for each list element.
                        DatabaseCallback.onOpen(triggerDatabase);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onPostMigrate() {
    }

    @Override
    public final void onPreMigrate(sqlite.SqliteDatabase connection) {
        // Both schemas take the same step before migration.
        switch (version) {
            case 0:
                com.bumptech.glide.d_2.q(connection);
                break;
            default:
                com.bumptech.glide.d_2.q(connection);
                break;
        }
    }

    // Compares the expected layout of every table with the one found in the database.
    @Override
    public final ValidationResult validateSchema(sqlite.SqliteDatabase db) {
        // Tables are checked one at a time in a fixed order, and the first mismatch ends the
        // check. A result therefore names one failing table, even if several differ.
        switch (version) {
            case 0: {
                // The first TableColumn argument matches the column's place in the PRIMARY KEY
                // clause, 1 and 2 for this composite key and 0 for columns outside it. The last
                // argument matches NOT NULL.
                HashMap typeLU_map = new HashMap(2);
                typeLU_map.put("work_spec_id", new table.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
                typeLU_map.put("prerequisite_id", new table.TableColumn(2, 1, "prerequisite_id", "TEXT", null, true));

                // Foreign keys and indices are held in sets, so the order in which they are added
                // does not affect equality.
                HashSet foreignKeys = new HashSet(2);
                List keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                List referencedColumns = Arrays.asList(new String[]{"id"});
                table.TableForeignKey foreignKey = new table.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                foreignKeys.add(foreignKey);

                List prerequisiteColumns = Arrays.asList(new String[]{"prerequisite_id"});
                List prerequisiteReferencedColumns = Arrays.asList(new String[]{"id"});
                foreignKey = new table.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", prerequisiteColumns, prerequisiteReferencedColumns);
                foreignKeys.add(foreignKey);

                HashSet indices = new HashSet(2);
                List indexColumns = Arrays.asList(new String[]{"work_spec_id"});
                table.TableIndex index = new table.TableIndex("index_Dependency_work_spec_id", indexColumns);

                indices.add(index);

                List prerequisiteIndexColumns = Arrays.asList(new String[]{"prerequisite_id"});
                index = new table.TableIndex("index_Dependency_prerequisite_id", prerequisiteIndexColumns);

                indices.add(index);

                // Equality compares name, columns, foreign keys and indices. A missing table, an
                // extra index or a changed nullability all make it fail.
                table.TableSchema obj = new table.TableSchema("Dependency", typeLU_map, foreignKeys, indices);
                table.TableSchema obj2 = table.TableSchema.read(db, "Dependency");

                if (!obj.equals(obj2)) {
                    // The message carries both the expected and the found layout, so a failure can
                    // be diagnosed from the text alone.
                    return new ValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + obj + "\n Found:\n" + obj2, false);
                } else {
                    // The 25 entries here must match the 25 columns in the WorkSpec CREATE
                    // statement. Only id is part of the key.
                    HashMap typeLU_map_2 = new HashMap(25);
                    typeLU_map_2.put("id", new table.TableColumn(1, 1, "id", "TEXT", null, true));
                    typeLU_map_2.put("state", new table.TableColumn(0, 1, "state", "INTEGER", null, true));
                    typeLU_map_2.put("worker_class_name", new table.TableColumn(0, 1, "worker_class_name", "TEXT", null, true));
                    // This column is nullable in the CREATE statement, so it is expected with
                    // false here. The same holds for required_network_type and
                    // content_uri_triggers.
                    typeLU_map_2.put("input_merger_class_name", new table.TableColumn(0, 1, "input_merger_class_name", "TEXT", null, false));
                    typeLU_map_2.put("input", new table.TableColumn(0, 1, "input", "BLOB", null, true));
                    typeLU_map_2.put("output", new table.TableColumn(0, 1, "output", "BLOB", null, true));
                    typeLU_map_2.put("initial_delay", new table.TableColumn(0, 1, "initial_delay", "INTEGER", null, true));
                    typeLU_map_2.put("interval_duration", new table.TableColumn(0, 1, "interval_duration", "INTEGER", null, true));
                    typeLU_map_2.put("flex_duration", new table.TableColumn(0, 1, "flex_duration", "INTEGER", null, true));
                    typeLU_map_2.put("run_attempt_count", new table.TableColumn(0, 1, "run_attempt_count", "INTEGER", null, true));
                    typeLU_map_2.put("backoff_policy", new table.TableColumn(0, 1, "backoff_policy", "INTEGER", null, true));
                    typeLU_map_2.put("backoff_delay_duration", new table.TableColumn(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                    typeLU_map_2.put("period_start_time", new table.TableColumn(0, 1, "period_start_time", "INTEGER", null, true));
                    typeLU_map_2.put("minimum_retention_duration", new table.TableColumn(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                    typeLU_map_2.put("schedule_requested_at", new table.TableColumn(0, 1, "schedule_requested_at", "INTEGER", null, true));
                    typeLU_map_2.put("run_in_foreground", new table.TableColumn(0, 1, "run_in_foreground", "INTEGER", null, true));
                    typeLU_map_2.put("out_of_quota_policy", new table.TableColumn(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                    typeLU_map_2.put("required_network_type", new table.TableColumn(0, 1, "required_network_type", "INTEGER", null, false));
                    typeLU_map_2.put("requires_charging", new table.TableColumn(0, 1, "requires_charging", "INTEGER", null, true));
                    typeLU_map_2.put("requires_device_idle", new table.TableColumn(0, 1, "requires_device_idle", "INTEGER", null, true));
                    typeLU_map_2.put("requires_battery_not_low", new table.TableColumn(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                    typeLU_map_2.put("requires_storage_not_low", new table.TableColumn(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                    typeLU_map_2.put("trigger_content_update_delay", new table.TableColumn(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                    typeLU_map_2.put("trigger_max_content_delay", new table.TableColumn(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                    typeLU_map_2.put("content_uri_triggers", new table.TableColumn(0, 1, "content_uri_triggers", "BLOB", null, false));

                    // WorkSpec is the table the others reference and declares no foreign keys of
                    // its own.
                    HashSet tableForeignKeys = new HashSet(0);
                    HashSet tableIndices = new HashSet(2);
                    List tableIndexColumns = Arrays.asList(new String[]{"schedule_requested_at"});
                    table.TableIndex tableIndex = new table.TableIndex("index_WorkSpec_schedule_requested_at", tableIndexColumns);

                    tableIndices.add(tableIndex);

                    List periodIndexColumns = Arrays.asList(new String[]{"period_start_time"});
                    tableIndex = new table.TableIndex("index_WorkSpec_period_start_time", periodIndexColumns);

                    tableIndices.add(tableIndex);

                    table.TableSchema obj3 = new table.TableSchema("WorkSpec", typeLU_map_2, tableForeignKeys, tableIndices);
                    table.TableSchema obj4 = table.TableSchema.read(db, "WorkSpec");

                    if (!obj3.equals(obj4)) {
                        return new ValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + obj3 + "\n Found:\n" + obj4, false);
                    } else {
                        // The map and sets are rebuilt for each table, not cleared, so earlier
                        // schema objects keep their own contents.
                        typeLU_map_2 = new HashMap(2);
                        typeLU_map_2.put("tag", new table.TableColumn(1, 1, "tag", "TEXT", null, true));
                        typeLU_map_2.put("work_spec_id", new table.TableColumn(2, 1, "work_spec_id", "TEXT", null, true));

                        tableForeignKeys = new HashSet(1);
                        keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                        referencedColumns = Arrays.asList(new String[]{"id"});
                        foreignKey = new table.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                        tableForeignKeys.add(foreignKey);

                        tableIndices = new HashSet(1);
                        tableIndexColumns = Arrays.asList(new String[]{"work_spec_id"});
                        tableIndex = new table.TableIndex("index_WorkTag_work_spec_id", tableIndexColumns);

                        tableIndices.add(tableIndex);
                        table.TableSchema obj5 = new table.TableSchema("WorkTag", typeLU_map_2, tableForeignKeys, tableIndices);
                        table.TableSchema obj6 = table.TableSchema.read(db, "WorkTag");

                        if (!obj5.equals(obj6)) {
                            return new ValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + obj5 + "\n Found:\n" + obj6, false);
                        } else {
                            HashMap typeLU_map_3 = new HashMap(2);
                            typeLU_map_3.put("work_spec_id", new table.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
                            typeLU_map_3.put("system_id", new table.TableColumn(0, 1, "system_id", "INTEGER", null, true));
                            tableForeignKeys = new HashSet(1);
                            keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                            referencedColumns = Arrays.asList(new String[]{"id"});
                            foreignKey = new table.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                            tableForeignKeys.add(foreignKey);

                            // SystemIdInfo has a single-column primary key and no extra index. An
                            // empty set is expected, so any added index fails validation.
                            tableIndices = new HashSet(0);
                            table.TableSchema obj7 = new table.TableSchema("SystemIdInfo", typeLU_map_3, tableForeignKeys, tableIndices);
                            table.TableSchema obj8 = table.TableSchema.read(db, "SystemIdInfo");

                            if (!obj7.equals(obj8)) {
                                return new ValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + obj7 + "\n Found:\n" + obj8, false);
                            } else {
                                HashMap typeLU_map_3Reset = new HashMap(2);
                                typeLU_map_3Reset.put("name", new table.TableColumn(1, 1, "name", "TEXT", null, true));
                                typeLU_map_3Reset.put("work_spec_id", new table.TableColumn(2, 1, "work_spec_id", "TEXT", null, true));
                                tableForeignKeys = new HashSet(1);
                                keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                                referencedColumns = Arrays.asList(new String[]{"id"});
                                foreignKey = new table.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                                tableForeignKeys.add(foreignKey);

                                tableIndices = new HashSet(1);
                                tableIndexColumns = Arrays.asList(new String[]{"work_spec_id"});
                                tableIndex = new table.TableIndex("index_WorkName_work_spec_id", tableIndexColumns);

                                tableIndices.add(tableIndex);

                                table.TableSchema obj9 = new table.TableSchema("WorkName", typeLU_map_3Reset, tableForeignKeys, tableIndices);
                                table.TableSchema obj10 = table.TableSchema.read(db, "WorkName");

                                if (!obj9.equals(obj10)) {
                                    return new ValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + obj9 + "\n Found:\n" + obj10, false);
                                } else {
                                    HashMap typeLU_map_4 = new HashMap(2);
                                    typeLU_map_4.put("work_spec_id", new table.TableColumn(1, 1, "work_spec_id", "TEXT", null, true));
                                    typeLU_map_4.put("progress", new table.TableColumn(0, 1, "progress", "BLOB", null, true));
                                    tableForeignKeys = new HashSet(1);
                                    keyColumns = Arrays.asList(new String[]{"work_spec_id"});
                                    referencedColumns = Arrays.asList(new String[]{"id"});
                                    foreignKey = new table.TableForeignKey("WorkSpec", "CASCADE", "CASCADE", keyColumns, referencedColumns);
                                    tableForeignKeys.add(foreignKey);

                                    // WorkProgress is keyed by work_spec_id alone and, like
                                    // SystemIdInfo, expects no indices.
                                    tableIndices = new HashSet(0);
                                    table.TableSchema obj11 = new table.TableSchema("WorkProgress", typeLU_map_4, tableForeignKeys, tableIndices);
                                    table.TableSchema obj12 = table.TableSchema.read(db, "WorkProgress");

                                    if (!obj11.equals(obj12)) {
                                        return new ValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + obj11 + "\n Found:\n" + obj12, false);
                                    } else {
                                        HashMap typeLU_map_4Reset = new HashMap(2);
                                        typeLU_map_4Reset.put("key", new table.TableColumn(1, 1, "key", "TEXT", null, true));
                                        // long_value is the only nullable column in Preference,
                                        // matching its CREATE statement.
                                        typeLU_map_4Reset.put("long_value", new table.TableColumn(0, 1, "long_value", "INTEGER", null, false));
                                        tableForeignKeys = new HashSet(0);
                                        tableIndices = new HashSet(0);
                                        table.TableSchema obj13 = new table.TableSchema("Preference", typeLU_map_4Reset, tableForeignKeys, tableIndices);
                                        table.TableSchema obj14 = table.TableSchema.read(db, "Preference");

                                        if (!obj13.equals(obj14)) {
                                            return new ValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + obj13 + "\n Found:\n" + obj14, false);
                                        } else {
                                            // A null message together with true marks success, and
                                            // this is reached only after all seven tables match.
                                            return new ValidationResult(null, true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The chat schema is checked in the same order in which its tables are created: apps,
            // senders, then chats.
            default: {
                HashMap typeLU_map = new HashMap(4);
                // An AUTOINCREMENT integer key is expected as key position 1 and NOT NULL, as
                // declared in its CREATE statement.
                typeLU_map.put("id", new table.TableColumn(1, 1, "id", "INTEGER", null, true));
                typeLU_map.put("appName", new table.TableColumn(0, 1, "appName", "TEXT", null, false));
                typeLU_map.put("appPackageName", new table.TableColumn(0, 1, "appPackageName", "TEXT", null, false));
                typeLU_map.put("appIconPath", new table.TableColumn(0, 1, "appIconPath", "TEXT", null, false));

                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                table.TableSchema obj5 = new table.TableSchema("apps", typeLU_map, foreignKeys, indices);
                table.TableSchema obj6 = table.TableSchema.read(db, "apps");

                if (!obj5.equals(obj6)) {
                    return new ValidationResult("apps(com.zenrolio.hidebluetick.room.entity.App).\n Expected:\n" + obj5 + "\n Found:\n" + obj6, false);
                } else {
                    HashMap typeLU_mapReset = new HashMap(4);
                    typeLU_mapReset.put("senderId", new table.TableColumn(1, 1, "senderId", "INTEGER", null, true));
                    typeLU_mapReset.put("appName", new table.TableColumn(0, 1, "appName", "TEXT", null, false));
                    typeLU_mapReset.put("senderName", new table.TableColumn(0, 1, "senderName", "TEXT", null, false));
                    typeLU_mapReset.put("iconPath", new table.TableColumn(0, 1, "iconPath", "TEXT", null, false));

                    foreignKeys = new HashSet(0);
                    indices = new HashSet(0);
                    table.TableSchema obj7 = new table.TableSchema("senders", typeLU_mapReset, foreignKeys, indices);
                    table.TableSchema obj8 = table.TableSchema.read(db, "senders");

                    if (!obj7.equals(obj8)) {
                        return new ValidationResult("senders(com.zenrolio.hidebluetick.room.entity.Sender).\n Expected:\n" + obj7 + "\n Found:\n" + obj8, false);
                    } else {
                        HashMap UI_typeLU_map = new HashMap(7);
                        UI_typeLU_map.put("chatId", new table.TableColumn(1, 1, "chatId", "INTEGER", null, true));
                        // senderId in chats is NOT NULL but is not declared as a foreign key to
                        // senders, so no foreign key is expected here.
                        UI_typeLU_map.put("senderId", new table.TableColumn(0, 1, "senderId", "INTEGER", null, true));
                        UI_typeLU_map.put("appName", new table.TableColumn(0, 1, "appName", "TEXT", null, false));
                        UI_typeLU_map.put("message", new table.TableColumn(0, 1, "message", "TEXT", null, false));
                        UI_typeLU_map.put("readOrUnread", new table.TableColumn(0, 1, "readOrUnread", "INTEGER", null, true));
                        UI_typeLU_map.put("chatType", new table.TableColumn(0, 1, "chatType", "INTEGER", null, true));
                        UI_typeLU_map.put("time", new table.TableColumn(0, 1, "time", "TEXT", null, false));

                        HashSet UI_typeLU_mapHashSet = new HashSet(0);
                        HashSet UI_typeLU_mapHashSetTwo = new HashSet(0);
                        table.TableSchema obj9 = new table.TableSchema("chats", UI_typeLU_map, UI_typeLU_mapHashSet, UI_typeLU_mapHashSetTwo);
                        table.TableSchema obj10 = table.TableSchema.read(db, "chats");

                        if (!obj9.equals(obj10)) {
                            return new ValidationResult("chats(com.zenrolio.hidebluetick.room.entity.Chat).\n Expected:\n" + obj9 + "\n Found:\n" + obj10, false);
                        }

                        // This is reached only when all three chat tables match.
                        return new ValidationResult(null, true);
                    }
                }
            }
        }
    }
}
