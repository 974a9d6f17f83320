/*
 * Keeps settings and pairing and vehicle details in an encrypted SharedPreferences file, backed by
 * a master key in the Android Keystore. Every read and write reopens the file: openPreferences
 * builds the key through createMasterKey and then creates the encrypted preferences. It returns
 * null when MainApplication.application is not set. In that case readers fall back to an empty
 * string, false or -1, and writers do nothing. getString, getBoolean and the put methods are
 * synchronized on this object, but the property getters are not.
 */
package securestore

import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.calrevo.ffts.MainApplication

object SecurePreferences {
    /** The same object, under the name some callers use. */
    val instance: SecurePreferences get() = this

    /**
     * Builds an AES-256 GCM key spec with no padding under the default master key alias. Returns
     * null only when the application is not available, because the key builder needs a Context.
     */
    private fun createMasterKey(): MasterKey? {
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        val application = MainApplication.application // Access mainApplication via the companion object
        return application?.let {
            MasterKey.Builder(it, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyGenParameterSpec(keyGenParameterSpec)
                .build()
        }
    }

    /**
     * Creates a new key and a new preferences instance on every call. Names are encrypted with
     * AES256_SIV, which is deterministic, so the same key name can be found again, and values are
     * encrypted with AES256_GCM.
     */
    private fun openPreferences(): SharedPreferences? {
        val application = MainApplication.application // Access mainApplication via the companion object
        if (application != null) {
            val masterKey = createMasterKey()
            if (masterKey != null) {
                return EncryptedSharedPreferences.create(
                    application, KEY_FFTS,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            }
        }
        return null
    }

    fun reset() {
    }

    @Synchronized
    fun getString(key: String?): String {
        val prefs = openPreferences()
        // An absent key and unopenable storage both yield an empty string, so callers cannot tell
        // them apart.
        return prefs?.getString(key, "") ?: ""
    }

    @Synchronized
    fun getBoolean(key: String?): Boolean {
        val prefs = openPreferences()
        return prefs?.getBoolean(key, false) ?: false
    }

    fun setPairingRequestId(id: Int?) {
        // A null id is stored as 0 by putInt; the key is not removed.
        putInt("pairingRequestId", id)
    }

    val isAcRemembered: Boolean
        get() {
            val prefs = openPreferences()
            return prefs?.getBoolean("is_ac_remembered", false) ?: false
        }

    val designatedVehAcId: Long
        get() {
            val prefs = openPreferences()
            // Returns -1 both when the key is absent and when the storage cannot be opened.
            return prefs?.getLong("designated_veh_ac_id", -1) ?: -1L
        }

    val designatedVehAcNo: String
        get() {
            val prefs = openPreferences()
            // This key is upper case, unlike most keys here, so any writer must use exactly this
            // spelling.
            return prefs?.getString("DESIGNATED_VEH_AC_NO", "") ?: ""
        }

    var designatedPairingName: String
        get() {
            val prefs: SharedPreferences? = openPreferences()
            val result = prefs?.getString("designatedPairingName", "")
            // The null case arises only when prefs could not be opened, because getString is given
            // an empty default.
            return if (result != null) result else ""
        }
        set(title) {
            putString("designatedPairingName", title)
        }

    var pairingCompanyName: String
        get() {
            val prefs: SharedPreferences? = openPreferences()
            val result = prefs?.getString("pairingCompanyName", "")
            return if (result != null) result else ""
        }
        set(title) {
            putString("pairingCompanyName", title)
        }

    val designatedPairingApprovalId: String
        get() {
            val prefs: SharedPreferences? = openPreferences()
            val result = prefs?.getString("designatedPairingApprovalId", "")
            return if (result != null) result else ""
        }

    fun setDesignatedPairingApprovalId(id: String?) {
        putString("designatedPairingApprovalId", id)
    }

    var designatedPairingRemark: String
        get() {
            val prefs: SharedPreferences? = openPreferences()
            val result = prefs?.getString("designatedPairingRemark", "")
            return if (result != null) result else ""
        }
        set(remark) {
            putString("designatedPairingRemark", remark)
        }

    /**
     * A null value goes straight to putString, which on Android SharedPreferences removes the key.
     * apply writes to disk asynchronously.
     */
    @Synchronized
    fun putString(key: String?, value: String?) {
        val editor = openPreferences()?.edit() ?: return
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Unlike putInt and putLong, a null value leaves the stored flag untouched instead of writing
     * a default.
     */
    @Synchronized
    fun putBoolean(key: String?, value: Boolean?) {
        val editor = openPreferences()?.edit()
        if (editor == null || value == null) return
        editor.putBoolean(key, value)
        editor.apply()
    }

    @Synchronized
    fun putInt(key: String?, value: Int?) {
        val editor = openPreferences()?.edit() ?: return
        editor.putInt(key, value ?: 0)
        editor.apply()
    }

    @Synchronized
    fun putLong(key: String?, value: Long?) {
        val editor = openPreferences()?.edit() ?: return
        editor.putLong(key, value ?: 0L)
        editor.apply()
    }

    fun commit() {
        val editor = openPreferences()?.edit()
        editor?.apply()
    }

    fun setAssignedVehList(list: String?) {
        putString("assigned_veh_list", list)
    }

    fun setDesignatedVehAcId(id: Long?) {
        // A null id is stored as 0 by putLong. That differs from the -1 that designatedVehAcId
        // returns for an absent key.
        putLong("designated_veh_ac_id", id)
    }

    fun setExpiryDatetime(expiryDatetime: String) {
        putString("expiryDatetime", expiryDatetime)
    }

    /**
     * Name of the preferences file passed to EncryptedSharedPreferences.create.
     */
    private const val KEY_FFTS = "FFTS"
}
