/*
 * Restores the local database from a backup file given by URI, but only when the backup's seller
 * code matches the seller in the current session. It checks that the database file exists and can
 * be opened read-only. It copies the backup into a ".restore" file beside the database, closes the
 * ActiveAndroid database, deletes the -wal and -shm files and renames the copy over the database.
 * Every outcome returns as a RestoreManagerDataResult with a localized message.
 */
package app.backup

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.Uri
import com.activeandroid.Cache
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Clase utilizada para realizar la restauración de bases de datos.
 */
class DatabaseRestorer @Inject constructor(
    private val context: Context
) {

    fun restoreDatabase(uriBK: Uri, vendedorBK: String): RestoreManagerDataResult {
        val sellerDB = MyApp.getInstance().sessionManager.getCodigoVendedor()

        // A seller mismatch returns before any file is touched, so a backup from another seller
        // never replaces the current data.
        if (sellerDB != vendedorBK) {
            return RestoreManagerDataResult(
                false,
                context.getString(R.string.vendedores_distintos_msg)
            )
        }

        val dbFilePath = context.getDatabasePath("AppDatabase.db")
        if (!dbFilePath.exists()) {
            return RestoreManagerDataResult(
                false,
                context.getString(R.string.la_base_de_datos_no_existe)
            )
        }

        // isDatabaseInUse
        val database = try {
            // An SQLiteException from the read-only open ends the restore with the "in use"
            // message; a successful open is closed at once and only proves the file can be opened.
            SQLiteDatabase.openDatabase(
                dbFilePath.path,
                null,
                SQLiteDatabase.OPEN_READONLY
            )
        } catch (e: SQLiteException) {
            e.printStackTrace()
            return RestoreManagerDataResult(
                false,
                context.getString(R.string.la_base_de_datos_est_en_uso_intente_de_nuevo_mas_tarde)
            )
        }
        database?.close()

        val tmpFile = File(dbFilePath.path + ".restore")
        try {
            // performRestore: the open database and its -wal/-shm files go before the restored file is moved in,
            // or they outlive it; the next read opens the restored file.
            val copied = context.contentResolver.openInputStream(uriBK)?.use { input ->
                tmpFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            // copied is null only when openInputStream returned null; the temp file is removed and
            // the current database is left as it was.
            if (copied == null) {
                tmpFile.delete()
                return RestoreManagerDataResult(
                    false,
                    context.getString(R.string.error_al_recuperar_la_base_de_datos)
                )
            }
            Cache.closeDatabase()
            File(dbFilePath.path + "-wal").delete()
            File(dbFilePath.path + "-shm").delete()
            // renameTo reports failure by returning false, so it is turned into an IOException to
            // reach the shared catch, which deletes the temp file.
            if (!tmpFile.renameTo(dbFilePath)) {
                throw IOException("Could not replace database file")
            }
            // License check and sync run only after the file is in place; only IOException is
            // caught, so other exceptions from here or from the copy leave the method.
            MyApp.getInstance().licenseManager.checkLicense(context)
            MyApp.getInstance().licenseManager.syncAll()

            return RestoreManagerDataResult(
                true,
                context.getString(R.string.base_de_datos_recuperada_msg_dialog)
            )

        }catch (e: IOException){
            e.printStackTrace()
            tmpFile.delete()
            return RestoreManagerDataResult(
                false,
                context.getString(R.string.error_al_recuperar_la_base_de_datos)
            )
        }
    }
}
