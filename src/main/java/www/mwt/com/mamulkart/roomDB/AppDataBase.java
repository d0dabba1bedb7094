/*
 * Lazily creates one Room database for the app and exposes its four DAOs.
 */
package www.mwt.com.mamulkart.roomDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDataBase extends RoomDatabase {
    private static AppDataBase instance;

    public abstract CategoryDao categoryDao();

    public abstract ProductDao productDao();

    public abstract DeliveryChargeDao deliveryChargeDao();

    public abstract CartDao cartDao();

    public static AppDataBase getInstance(Context context){
        if (null == instance){
            // The application context keeps the long-lived instance from holding onto an activity.
            RoomDatabase.Builder<AppDataBase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "deep-mamulkart-db");
            // Queries may run on the main thread. A schema version change with no migration drops
            // and recreates the tables, losing stored data.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }
        return instance;
    }
}
