/*
 * Opens and maintains the app's Room database of five tables (category, cart, product, slot,
 * delivery_charge) and hands out lazily built DAO instances. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops and validates the tables. It passes that delegate
 * as the callback to the SQLite helper factory taken from the configuration. When a connection
 * opens, onOpen stores it and starts the invalidation tracker built by createInvalidationTracker
 * over the same five table names, so a table added to createAllTables must also be added to
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables. The four DAO
 * accessors share this instance's monitor, so each DAO is built once per database object.
 */
package www.mwt.com.mamulkart.roomDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field stays null until its accessor first runs; volatile lets the unlocked null check
  // in the accessor see an instance that another thread assigned inside the synchronized block.
  private volatile DeliveryChargeDao deliveryChargeDao;

  private volatile CartDao cartDao;

  private volatile CategoryDao categoryDao;

  private volatile ProductDao productDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given version 22, which RoomOpenHelper compares with the stored database
    // version to decide between create, migrate and plain open. The first hash string after the
    // delegate is the same one createAllTables writes into room_master_table, and RoomOpenHelper
    // checks it on open, so changing a table definition here without changing that string in both
    // places makes an existing database fail to open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement harmless when the table is already there; the column
        // names, types, NOT NULL flags and key must match the maps in onValidateSchema exactly, or
        // a freshly created database fails its own validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`CATEGORY` TEXT, `CATEGORY_IMAGE` TEXT, `DELIVERY_DAYS` TEXT, `CATEGORY_ID` TEXT, `STATUS` INTEGER NOT NULL, `CART` TEXT, `STORE_ID` TEXT, `TAB_POS` INTEGER NOT NULL, `CREATED_DATE` INTEGER, `UPDATED_DATE` INTEGER, `isVeg` INTEGER NOT NULL, `Id` TEXT NOT NULL, PRIMARY KEY(`Id`))");
        // cart is the only table keyed by an AUTOINCREMENT integer, so SQLite assigns ROW_COUNT on
        // insert; the other four tables use a caller-supplied TEXT Id that must be non-null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`ROW_COUNT` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ORDER_ID` TEXT, `ORDER_PRODUCT_ID` TEXT, `PRODUCT_ID` TEXT, `PRODUCT_NAME` TEXT, `PRODUCT_DESC` TEXT, `PRODUCT_IMAGE` TEXT, `PINCODE` TEXT, `REQUIRED_QTY` INTEGER NOT NULL, `SELECTED_QTY_TYPE` INTEGER NOT NULL, `SELECTED_QTY_TYPE_ITEM` TEXT, `UNIT_TYPE` INTEGER NOT NULL, `REQUIRED_WEIGHT` REAL, `categoryId` TEXT, `STATUS` INTEGER NOT NULL, `COST_PRICE` REAL, `PRODUCT_PRICE` REAL, `TOTAL_PRICE` REAL, `STORE_ID` TEXT, `DELIVERY_DATE` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`SELECTED_QTY_TYPE` INTEGER NOT NULL, `Id` TEXT NOT NULL, `PRODUCT_NAME` TEXT, `COST_PRICE` REAL, `STORE_ID` TEXT, `PRODUCT_ID` TEXT, `REQUIRED_QTY` INTEGER NOT NULL, `UPDATED_PRICE` REAL, `QTY_TYPE_LIST` TEXT, `PRICE_LIST` TEXT, `WEIGHTAGE_LIST` TEXT, `SEARCH_KEYWORDS` TEXT, `PRICE_DATE` INTEGER, `PRICE` REAL, `TAMIL_PRODUCT_NAME` TEXT, `PRODUCT_DESC` TEXT, `PRODUCT_IMG` TEXT, `CATEGORY_ID` TEXT, `PRODUCT_CODE` TEXT, `UNIT_TYPE` INTEGER NOT NULL, `QTY_TYPE` INTEGER NOT NULL, `DISPLAY_PRIORITY` INTEGER NOT NULL, `PRODUCT_TYPE` INTEGER NOT NULL, `AVAILABLE_QTY` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `SUB_CATEGORY_ID` TEXT, `SUB_CATEGORY` TEXT, `MRP_PRICE` REAL, `MRP_PRICE_LIST` TEXT, `isStockAvailable` INTEGER NOT NULL, `DISP_QTY` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slot` (`Id` TEXT NOT NULL, `isSlected` INTEGER NOT NULL, `SlotDay` INTEGER NOT NULL, `DELIVERY_SLOT` TEXT, `OpenTime` INTEGER NOT NULL, `ClosedTime` INTEGER NOT NULL, `OrderLimit` INTEGER NOT NULL, `TodayOrder` INTEGER NOT NULL, `TodayDate` INTEGER, `UpdatedOn` INTEGER, `CreatedOn` INTEGER, `Status` INTEGER NOT NULL, `Position` INTEGER NOT NULL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `delivery_charge` (`FromAmount` REAL, `ToAmount` REAL, `Id` TEXT NOT NULL, `DeliveryFees` REAL, `UpdatedOn` INTEGER, PRIMARY KEY(`Id`))");
        // room_master_table holds one row under a fixed id; INSERT OR REPLACE overwrites that row
        // on a repeat run instead of failing on the duplicate key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a5f0a90e302722bfb93359fff1f00b29')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped, not room_master_table; with no foreign keys
        // declared, the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `slot`");
        _db.execSQL("DROP TABLE IF EXISTS `delivery_charge`");
        // mCallbacks may be null, in which case no callback is told about the destructive
        // migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before internalInitInvalidationTracker and the callbacks, so code they trigger can already
        // use this connection.
        mDatabase = _db;
        // Starts change tracking on this connection, so writes to the tables listed in
        // createInvalidationTracker reach observers; this must happen before the callbacks below
        // so their queries are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; no FTS table is created in this
        // class, so there are none of its own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be rebuilt after a migration, since no triggers or views are declared here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked the same way: build the expected TableInfo, read the live one with
        // TableInfo.read, compare, and return a failure naming the table and its entity class at
        // the first mismatch. The tables are checked in the order category, cart, product, slot,
        // delivery_charge. Column arguments are name, type, NOT NULL, primary-key position (0 =
        // not in the key), default value, and origin. For example, Id is TEXT, NOT NULL, position
        // 1, while CATEGORY is TEXT, nullable, position 0. The map's initial capacity equals the
        // column count (12 here).
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(12);
        _columnsCategory.put("CATEGORY", new TableInfo.Column("CATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("CATEGORY_IMAGE", new TableInfo.Column("CATEGORY_IMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("DELIVERY_DAYS", new TableInfo.Column("DELIVERY_DAYS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("CART", new TableInfo.Column("CART", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("STORE_ID", new TableInfo.Column("STORE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("TAB_POS", new TableInfo.Column("TAB_POS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("CREATED_DATE", new TableInfo.Column("CREATED_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("UPDATED_DATE", new TableInfo.Column("UPDATED_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("isVeg", new TableInfo.Column("isVeg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty expected sets mean any foreign key or index that other code adds to the live table
        // makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // Any difference, such as a column type, its nullability or a missing column, fails the
        // whole open; the message holds both descriptions so the differing column can be found by
        // comparing them.
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(www.mwt.com.mamulkart.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(20);
        // ROW_COUNT is expected as a NOT NULL INTEGER at key position 1, matching the
        // AUTOINCREMENT declaration in createAllTables.
        _columnsCart.put("ROW_COUNT", new TableInfo.Column("ROW_COUNT", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("ORDER_ID", new TableInfo.Column("ORDER_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("ORDER_PRODUCT_ID", new TableInfo.Column("ORDER_PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("PRODUCT_ID", new TableInfo.Column("PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("PRODUCT_NAME", new TableInfo.Column("PRODUCT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("PRODUCT_DESC", new TableInfo.Column("PRODUCT_DESC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("PRODUCT_IMAGE", new TableInfo.Column("PRODUCT_IMAGE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("PINCODE", new TableInfo.Column("PINCODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("REQUIRED_QTY", new TableInfo.Column("REQUIRED_QTY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("SELECTED_QTY_TYPE", new TableInfo.Column("SELECTED_QTY_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("SELECTED_QTY_TYPE_ITEM", new TableInfo.Column("SELECTED_QTY_TYPE_ITEM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("UNIT_TYPE", new TableInfo.Column("UNIT_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("REQUIRED_WEIGHT", new TableInfo.Column("REQUIRED_WEIGHT", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("COST_PRICE", new TableInfo.Column("COST_PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("PRODUCT_PRICE", new TableInfo.Column("PRODUCT_PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("TOTAL_PRICE", new TableInfo.Column("TOTAL_PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("STORE_ID", new TableInfo.Column("STORE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCart.put("DELIVERY_DATE", new TableInfo.Column("DELIVERY_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        if (! _infoCart.equals(_existingCart)) {
          return new RoomOpenHelper.ValidationResult(false, "cart(www.mwt.com.mamulkart.model.OrderDetails).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // product has 31 columns; SELECTED_QTY_TYPE comes before Id here, in the same order as its
        // CREATE TABLE, though the map comparison does not depend on order.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(31);
        _columnsProduct.put("SELECTED_QTY_TYPE", new TableInfo.Column("SELECTED_QTY_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRODUCT_NAME", new TableInfo.Column("PRODUCT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("COST_PRICE", new TableInfo.Column("COST_PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("STORE_ID", new TableInfo.Column("STORE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRODUCT_ID", new TableInfo.Column("PRODUCT_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("REQUIRED_QTY", new TableInfo.Column("REQUIRED_QTY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("UPDATED_PRICE", new TableInfo.Column("UPDATED_PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("QTY_TYPE_LIST", new TableInfo.Column("QTY_TYPE_LIST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRICE_LIST", new TableInfo.Column("PRICE_LIST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("WEIGHTAGE_LIST", new TableInfo.Column("WEIGHTAGE_LIST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("SEARCH_KEYWORDS", new TableInfo.Column("SEARCH_KEYWORDS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRICE_DATE", new TableInfo.Column("PRICE_DATE", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRICE", new TableInfo.Column("PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("TAMIL_PRODUCT_NAME", new TableInfo.Column("TAMIL_PRODUCT_NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRODUCT_DESC", new TableInfo.Column("PRODUCT_DESC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRODUCT_IMG", new TableInfo.Column("PRODUCT_IMG", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRODUCT_CODE", new TableInfo.Column("PRODUCT_CODE", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("UNIT_TYPE", new TableInfo.Column("UNIT_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("QTY_TYPE", new TableInfo.Column("QTY_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("DISPLAY_PRIORITY", new TableInfo.Column("DISPLAY_PRIORITY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("PRODUCT_TYPE", new TableInfo.Column("PRODUCT_TYPE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("AVAILABLE_QTY", new TableInfo.Column("AVAILABLE_QTY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("SUB_CATEGORY_ID", new TableInfo.Column("SUB_CATEGORY_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("SUB_CATEGORY", new TableInfo.Column("SUB_CATEGORY", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("MRP_PRICE", new TableInfo.Column("MRP_PRICE", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("MRP_PRICE_LIST", new TableInfo.Column("MRP_PRICE_LIST", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("isStockAvailable", new TableInfo.Column("isStockAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("DISP_QTY", new TableInfo.Column("DISP_QTY", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(www.mwt.com.mamulkart.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // slot spells its column isSlected, and the check compares names exactly, so the CREATE
        // TABLE and this map must keep the same spelling.
        final HashMap<String, TableInfo.Column> _columnsSlot = new HashMap<String, TableInfo.Column>(13);
        _columnsSlot.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("isSlected", new TableInfo.Column("isSlected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("SlotDay", new TableInfo.Column("SlotDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("DELIVERY_SLOT", new TableInfo.Column("DELIVERY_SLOT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("OpenTime", new TableInfo.Column("OpenTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("ClosedTime", new TableInfo.Column("ClosedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("OrderLimit", new TableInfo.Column("OrderLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("TodayOrder", new TableInfo.Column("TodayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("TodayDate", new TableInfo.Column("TodayDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("UpdatedOn", new TableInfo.Column("UpdatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("CreatedOn", new TableInfo.Column("CreatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlot.put("Position", new TableInfo.Column("Position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlot = new TableInfo("slot", _columnsSlot, _foreignKeysSlot, _indicesSlot);
        final TableInfo _existingSlot = TableInfo.read(_db, "slot");
        if (! _infoSlot.equals(_existingSlot)) {
          return new RoomOpenHelper.ValidationResult(false, "slot(www.mwt.com.mamulkart.model.Slot).\n"
                  + " Expected:\n" + _infoSlot + "\n"
                  + " Found:\n" + _existingSlot);
        }
        // delivery_charge keeps FromAmount, ToAmount and DeliveryFees nullable REAL, so rows may
        // leave either bound of the range empty.
        final HashMap<String, TableInfo.Column> _columnsDeliveryCharge = new HashMap<String, TableInfo.Column>(5);
        _columnsDeliveryCharge.put("FromAmount", new TableInfo.Column("FromAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCharge.put("ToAmount", new TableInfo.Column("ToAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCharge.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCharge.put("DeliveryFees", new TableInfo.Column("DeliveryFees", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeliveryCharge.put("UpdatedOn", new TableInfo.Column("UpdatedOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeliveryCharge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeliveryCharge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeliveryCharge = new TableInfo("delivery_charge", _columnsDeliveryCharge, _foreignKeysDeliveryCharge, _indicesDeliveryCharge);
        final TableInfo _existingDeliveryCharge = TableInfo.read(_db, "delivery_charge");
        if (! _infoDeliveryCharge.equals(_existingDeliveryCharge)) {
          return new RoomOpenHelper.ValidationResult(false, "delivery_charge(www.mwt.com.mamulkart.model.DeliveryCharge).\n"
                  + " Expected:\n" + _infoDeliveryCharge + "\n"
                  + " Found:\n" + _existingDeliveryCharge);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a5f0a90e302722bfb93359fff1f00b29", "34f9a90d77cf830a33a2c2c7d63a08ad");
    // The helper gets the configured context and database name, with the RoomOpenHelper above as
    // its callback, so create, upgrade and open events pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite open-helper implementation is used;
    // this class only supplies its configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared; the tracker watches
    // just the five named tables, so a write to any other table notifies no one.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","cart","product","slot","delivery_charge");
  }

  // Empties all five tables in one transaction; the tables themselves stay.
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part-way rolls back and no table is
      // left emptied while the others still hold rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `slot`");
      _db.execSQL("DELETE FROM `delivery_charge`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if a delete failed; the full checkpoint writes the WAL contents back into the
      // main file, and the cursor is closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when a caller's outer transaction is still open
      // it is skipped and the freed pages stay in the file until a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked creation: once the field is set, calls skip the lock. If two threads both see
  // null, the second to enter the block finds the first one's instance and returns it, so only one
  // CartDaoImpl exists per database.
  @Override
  public CartDao cartDao() {
    if (cartDao != null) {
      return cartDao;
    } else {
      synchronized(this) {
        if(cartDao == null) {
          cartDao = new CartDaoImpl(this);
        }
        return cartDao;
      }
    }
  }

  @Override
  public DeliveryChargeDao deliveryChargeDao() {
    // Same once-only pattern as cartDao, guarded by the same monitor on this instance.
    if (deliveryChargeDao != null) {
      return deliveryChargeDao;
    } else {
      synchronized(this) {
        if(deliveryChargeDao == null) {
          deliveryChargeDao = new DeliveryChargeDaoImpl(this);
        }
        return deliveryChargeDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    // Same once-only pattern; the returned ProductDaoImpl is shared by all callers of this
    // database instance.
    if (productDao != null) {
      return productDao;
    } else {
      synchronized(this) {
        if(productDao == null) {
          productDao = new ProductDaoImpl(this);
        }
        return productDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    // Same once-only pattern; it locks this instance too, so at most one accessor's first creation
    // runs at a time.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }
}
