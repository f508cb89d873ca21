/*
 * Reads, saves and clears EmployeeRole rows through ActiveAndroid, building a new
 * EmployeeRoleQueries for each read and leaving saves to the model itself.
 */
package app.dao

import com.activeandroid.ActiveAndroid
import com.activeandroid.query.Delete
import com.activeandroid.util.SQLiteUtils
import com.fenmelor.pic.data.EmployeeRoleQueries
import com.fenmelor.pic.model.EmployeeRole

class EmployeeRoleRepository2 {

    fun queries(): EmployeeRoleQueries {
        return EmployeeRoleQueries()
    }

    fun getEmployeeRoles(): List<EmployeeRole>? {
        return queries().getAllEmployeeRoles()
    }

    fun saveEmployeeRole(employeeRole: EmployeeRole) {
        employeeRole.save()
    }

    fun deleteAll() {
        ActiveAndroid.beginTransaction()
        try {
            Delete().from(EmployeeRole::class.java).execute<EmployeeRole>()
            // Deleting the sequence row restarts autoincrement ids, and because it runs inside the
            // transaction, the rows and the counter are cleared together or not at all.
            SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'EmployeeRole'")
            ActiveAndroid.setTransactionSuccessful()
        } finally {
            ActiveAndroid.endTransaction()
        }
    }
}
