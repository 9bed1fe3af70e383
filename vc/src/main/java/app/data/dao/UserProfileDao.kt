/*
 * Declares how profiles are read from and written to the userprofile table. UserProfileDaoImpl
 * supplies the bodies, and each one blocks the calling thread.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obnotro.vc.bean.UserProfile

@Dao
interface UserProfileDao {
    /**
     * Lookup by primary id.
     */
    @Query("select * from userprofile where id = :id")
    fun findById(id: Long): UserProfile

    @Delete
    fun delete(user: UserProfile)

    /**
     * An insert that clashes with an existing row's key replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: UserProfile)

    /**
     * Deletes only the given rows, matched by primary key.
     */
    @Delete
    fun deleteAll(data: List<UserProfile>)

    /**
     * Profiles whose isNewFans flag equals 1.
     */
    @Query("select * from userprofile where isNewFans = 1")
    fun getNewFans(): List<UserProfile>
}
