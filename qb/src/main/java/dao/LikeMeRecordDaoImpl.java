/*
 * Implements LikeMeRecordDao, which declares no queries. The constructor keeps nothing from the
 * database, and getRequiredConverters reports that no type converters are needed.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

/** What Room's annotation processor would generate for LikeMeRecordDao, which has no queries (written by hand: no processor runs here). */
public final class LikeMeRecordDaoImpl implements LikeMeRecordDao {
  public LikeMeRecordDaoImpl(@NonNull final RoomDatabase db) {
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
