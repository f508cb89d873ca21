/*
 * Settings activity that shows a PreferenceFragmentCompat with three clickable entries that are
 * not stored: update license, back up and restore. A click in SettingsFragment calls the matching
 * method of the hosting Preferences activity. That method ends the screen through finishWith with
 * RESULT_OK and a boolean extra whose key equals the entry's key constant. Backup ends the screen
 * only when BackupManager reports success. Restore ends it with whatever success flag and message
 * the restorer returns.
 */
package com.fenmelor.pic.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.backup.BackupManager
import app.backup.DatabaseRestorer
import com.fenmelor.axum2.R
import com.fenmelor.pic.model.MyApp
import java.io.File

/**
 * Settings screen of the drawer ("Config"). It answers MainActivity (request code 2) with one of
 * the extras actualizar_lic, backup_to_fork or restore_backup (plus restore_backup_msg).
 */
class Preferences : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.menu_config)
        // Runs only on a first start, because after recreation the FragmentManager restores the
        // fragment itself; replacing again would throw away the restored fragment for a new one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SettingsFragment())
                .commit()
        }
    }

    private fun finishWith(data: Intent) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun updateLicense() = finishWith(Intent().putExtra("actualizar_lic", true))

    fun backup() {
        // When performBackup2 returns false, the screen stays open and no result is set.
        if (BackupManager(this).performBackup2()) {
            finishWith(Intent().putExtra("backup_to_fork", true))
        }
    }

    fun restore() {
        // The restore source is a fixed file name inside MyApp.getBackupDir(). It is handed over
        // as a file Uri together with the session's getCodigoVendedor().
        val backup = File(MyApp.getBackupDir(), BACKUP_FILE)
        val result = DatabaseRestorer(this).restoreDatabase(
            Uri.fromFile(backup), MyApp.getInstance().sessionManager.getCodigoVendedor()
        )
        finishWith(
            Intent().putExtra("restore_backup", result.success)
                .putExtra("restore_backup_msg", result.message)
        )
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            val context = preferenceManager.context
            // The screen is built in code: one general category holding the three actions, in the
            // order license, backup, restore.
            val screen = preferenceManager.createPreferenceScreen(context)
            val category = PreferenceCategory(context).apply { title = getString(R.string.pref_category_general) }
            screen.addPreference(category)
            // The casts tie this fragment to a Preferences host; under any other activity a click
            // throws ClassCastException.
            category.addPreference(action(KEY_LICENSE, R.string.pref_actualizar_licencia, R.string.pref_actualizar_licencia_summary) {
                (activity as Preferences).updateLicense()
            })
            category.addPreference(action(KEY_BACKUP, R.string.pref_backup, R.string.pref_backup_summary) {
                (activity as Preferences).backup()
            })
            category.addPreference(action(KEY_RESTORE, R.string.pref_restore, R.string.pref_restore_summary) {
                (activity as Preferences).restore()
            })
            preferenceScreen = screen
        }

        private fun action(key: String, title: Int, summary: Int, onClick: () -> Unit) =
            Preference(preferenceManager.context).apply {
                this.key = key
                setTitle(title)
                setSummary(summary)
                // Because the entry is not persistent, clicks never write to SharedPreferences and
                // the key only names the entry.
                isPersistent = false
                setOnPreferenceClickListener {
                    onClick()
                    // Returning true tells the framework the click was handled.
                    true
                }
            }
    }

    companion object {
        const val KEY_LICENSE = "actualizar_lic"
        const val KEY_BACKUP = "backup_to_fork"
        const val KEY_RESTORE = "restore_backup"
        const val BACKUP_FILE = "AppDatabase_bk.db"

        /** Forgets the values kept by this screen, on a session reset. */
        @JvmStatic
        fun resetDefaults() {
            // Removes the three key constants from the default SharedPreferences. apply() changes
            // the in-memory values at once and writes to disk in the background.
            PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).edit()
                .remove(KEY_LICENSE).remove(KEY_BACKUP).remove(KEY_RESTORE)
                .apply()
        }
    }
}
