package app.backup

import android.content.Context
import com.activeandroid.ActiveAndroid
import com.fenmelor.pic.model.MyApp
import com.fenmelor.pic.util.AppLogger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Realiza Backups de la Base de datos local del dispositivo
 */
class BackupManager @Inject constructor(
    private val context: Context
) {

    /**
     * Realiza un backup del fichero de base de datos local en el directorio de backup de la aplicación
     */
    fun performBackup2(): Boolean {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            // The flag is set before copying and is cleared in finally once the attempt
            // ends. While it stays true, backupIfPending skips.
            MyApp.updateInProgress = true

            val dbFilePath = context.getDatabasePath("AppDatabase.db")
            // The newest pages may still sit in AppDatabase.db-wal: written into the file first.
            ActiveAndroid.getDatabase().rawQuery("PRAGMA wal_checkpoint(FULL)", null).use { it.moveToFirst() }
            // If the database file is missing this line throws, and the catch returns false before
            // the exists check runs.
            inputStream = FileInputStream(dbFilePath)

            // Crear directorio de backup si no existe
            val backupDir = File(MyApp.getBackupDir())
            // mkdir creates only the last directory level, so the parent must already exist.
            if (!backupDir.exists()) backupDir.mkdir()

            // Verificar si existe la DB, para realizar el backup
            if (dbFilePath.exists()) {
                // Fixed file name: each backup overwrites the previous one.
                val outFileName = backupDir.toString() + "/AppDatabase_bk.db"
                outputStream = FileOutputStream(outFileName)
                val bufferArray = ByteArray(1024)
                var bytesRead: Int
                // Copies in 1 KB chunks. read returns -1 at end of file, which ends the loop.
                while (inputStream.read(bufferArray).also { bytesRead = it } > 0) {
                    outputStream.write(bufferArray, 0, bytesRead)
                }
                outputStream.flush()
                outputStream.close()

                // Cerrar los streams y liberar los recursos
                inputStream.close()

                AppLogger.logInfo("BackupManager", "performBackup(): Backup realizado en: $outFileName")
                return true
            } else {
                AppLogger.logInfo("BackupManager", "performBackup(): No se encontro la base de datos")
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logErrorWithException("BackupManager", "performBackup(): Error al realizar el backup", e)
            return false
        } finally {
            runCatching { outputStream?.close() }
            runCatching { inputStream?.close() }
            MyApp.updateInProgress = false
        }
    }

    /**
     * Realiza un backup si no hay otro en curso y guarda su fecha
     */
    fun backupIfPending(): Boolean {
        // Realizar backup si no hay actualización en curso
        if(!MyApp.updateInProgress) {
            // The date is stored only after a successful copy, so isBackupDue stays true until a
            // backup succeeds.
            if (performBackup2()){
                saveBackupDate()
                MyApp.updateInProgress = false
                return true
            }
        }
        return false
    }

    /**
     * Guarda la fecha del último backup y el vendedor en SharedPreferences.
     */
    fun saveBackupDate() {
        val prefs = context.getSharedPreferences("BackupPrefs", Context.MODE_PRIVATE)

        // Stored with hours and minutes. isBackupDue parses only the date part and ignores the
        // trailing time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val currentDateStr = sdf.format(Calendar.getInstance().time)
        val sellerPrefs = MyApp.getInstance().sessionManager.getCodigoVendedor()

        // commit writes synchronously. Date and seller are written in two separate commits.
        prefs.edit().putString("BackupDatePrefsKey", currentDateStr).commit()

        prefs.edit().putString("BackupVendPrefsKey", sellerPrefs).commit()
    }

    /**
     * Validacion de Backups pendientes(diario) en SharedPreferences
     */
    fun isBackupDue(): Boolean {
        val numBackupsInDay = FeatureFlags.isBackupEnabled()

        // With auto backup disabled, a backup is never due.
        if (!numBackupsInDay) return false

        val prefs = context.getSharedPreferences("BackupPrefs", Context.MODE_PRIVATE)
        val lastBackupDateStr = prefs.getString("BackupDatePrefsKey", null)

        if (lastBackupDateStr == null || lastBackupDateStr.isEmpty()) {
            return true  // No hay backup previo registrado
        }

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val lastBackupDate = Calendar.getInstance().apply {
            // An unparseable stored value makes a backup due instead of failing.
            time = sdf.parse(lastBackupDateStr) ?: return true // Sin fecha valida, forzar backup
        }

        val currentDate = Calendar.getInstance()
        // Debug
        val formatterDebug = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val formatedDateStr1 = formatterDebug.format(lastBackupDate.time)
        val formatedDateStr2 = formatterDebug.format(currentDate.time)


        // Si la fecha actual no es igual a la del último backup, entonces se necesita uno nuevo
        return (currentDate.get(Calendar.DAY_OF_YEAR) != lastBackupDate.get(Calendar.DAY_OF_YEAR) ||
                currentDate.get(Calendar.YEAR) != lastBackupDate.get(Calendar.YEAR))
    }
}
