package com.calrevo.ffts.repository

import com.calrevo.ffts.DeviceKeyStore
import com.calrevo.ffts.model.datasources.VehicleClassDataSources
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import com.calrevo.ffts.utils.encryption.SessionCipher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The vehicle class list that login fetches (iwax097): opened with the request's key, stored, and read back. */
@RunWith(RobolectricTestRunner::class)
class VehicleClassAtLoginTest {
    companion object {
        @JvmStatic @BeforeClass
        fun deviceKeys() = DeviceKeyStore.install()
    }

    @Test
    fun theDecryptedListIsStoredAndAnUnreadableOneStoresNone() = runBlocking {
        val cipher = SessionCipher()
        val json = """[{"ti_veh_class_id":1,"vc_veh_class":"Private Car","vc_veh_class_code":"PC"},
            {"ti_veh_class_id":3,"vc_veh_class":"Light Goods Vehicle","vc_veh_class_code":"LGV"}]"""
        handleVehicleClassAtLogin(GetVehClassResp(encrypt(json, cipher.key, cipher.iv)), cipher)
        assertEquals(listOf("PC", "LGV"), VehicleClassDataSources.queryAllData().map { it.vc_veh_class_code })

        // Encrypted with another request's key: nothing readable, so the stored list is emptied
        handleVehicleClassAtLogin(GetVehClassResp(encrypt(json, SessionCipher().key, cipher.iv)), cipher)
        assertEquals(0, VehicleClassDataSources.queryAllData().size)
    }

    /** A response field as the backend encrypts it: AES-CBC with the request's key and IV. */
    private fun encrypt(text: String, key: String, iv: String) = Base64.getEncoder().encodeToString(
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        }.doFinal(text.toByteArray()))
}
