package com.calrevo.ffts.utils.encryption

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import app.log.Logger
import com.calrevo.ffts.MainApplication
import ui.AppFilesDirHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

internal object FileEncryptor {
    private const val fileName = "sensitive_data.txt"

    private fun getEncryptedFile(context: Context): File {
        val helper = AppFilesDirHelper().apply {
            setContext(context)
            getDirectory()
        }
        return File(helper.getDirectory(), fileName)
    }

    /**
     * 加密寫入檔案
     */
    fun encryptContent(content: String) {


        val context = MainApplication.application ?: return
        val file = getEncryptedFile(context)
        Logger.root.info("FileEncryptor.encryptFile(), file: ${file.absolutePath}")

        // delete the file if it already exists
        if (file.exists()){
            file.delete()
        }

        // Creates or reference an existing master key for encryption/decryption
        val mainKey = MasterKey.Builder(
            context,
            "_androidx_security_master_key_").setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Create or refernce an existing encrypted file that will be used for both reading/writing

        val encryptedFile =
            EncryptedFile.Builder(context, file, mainKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                .build()

        // string 轉 ByteArray
        val fileContent = content.toByteArray(StandardCharsets.UTF_8)

        var fos: FileOutputStream? = null

        try {
            // Writes into the file
            fos = encryptedFile.openFileOutput()
            fos.write(fileContent)

        } catch (e: Exception) {
            Logger.root.error(e)
        } finally {
            fos?.flush()
            fos?.close()
        }
    }

    /**
     * 解密讀取檔案
     */
    fun decryptContent(): String {

        val context = MainApplication.application ?: return ""
        val file = getEncryptedFile(context)
        Logger.root.info("FileEncryptor.decryptFile(), file: ${file.absolutePath}")

        if (!file.exists())
            return ""

        // Creates or reference an existing master key for encryption/decryption
        val mainKey = MasterKey.Builder(
            context,
            "_androidx_security_master_key_").setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Create or refernce an existing encrypted file that will be used for both reading/writing
        val encryptedFile =
            EncryptedFile.Builder(context, file, mainKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                .build()

        val buffer = ByteArrayOutputStream()

        var fis: FileInputStream? = null

        try {
            fis = encryptedFile.openFileInput()
            var nextByte = fis.read()
            while (nextByte != -1) {
                buffer.write(nextByte)
                nextByte = fis.read()
            }
            val plaintext = buffer.toByteArray()

            // ByteArray 轉 string
            return String(plaintext, Charsets.UTF_8)

        } catch (e: Exception) {
            Logger.root.error(e)
        } finally {
            fis?.close()
            buffer.close()
        }
        return ""
    }

    /**
     * 刪除檔案
     */
    fun deleteFile(context: Context?) {
        if (context == null) return
        val file = getEncryptedFile(context)
        Logger.root.info("FileEncryptor.encryptFile(), file: ${file.absolutePath}")

        // delete the file if it already exists
        if (file.exists()){
            file.delete()
        }
    }
}
