/*
 * Holds the choices for linking a vehicle tag to an account: the method, an existing account ID,
 * email, phone and a mobile flag. Any assignment to a property after construction writes the whole
 * object to SharedPref under one fixed key. load reads it back, or builds a default when nothing
 * is stored. equals and hashCode both cover the same five properties, so two loaded copies with
 * equal values compare equal.
 */
package com.calrevo.ffts.ui.associatedtagwithfft

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.AssociateVehicleTagWithFFTMethod
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class AssociateTagWithFFTAccountVariable(
    associateMethod: AssociateVehicleTagWithFFTMethod? = AssociateVehicleTagWithFFTMethod.Others,
    associateWithExistingAccountID: String? = "",
    associateEmail: String? = "",
    associatePhone: String? = "",
    associateWithExistingMobile: Boolean = true,
): Serializable {
    /**
     * Constructor arguments go straight into the backing fields without the setters, so building
     * an instance never saves; only later assignments do.
     */
    var associateMethod: AssociateVehicleTagWithFFTMethod? = associateMethod
        set(value) {
            field = value
            // Each setter saves the complete object, so changing three properties writes to
            // storage three times.
            save()
        }
    
    var associateWithExistingAccountID = associateWithExistingAccountID
        set(value) {
            field = value
            save()
        }
    
    var associateEmail = associateEmail
        set(value) {
            field = value
            save()
        }
    
    var associatePhone = associatePhone
        set(value) {
            field = value
            save()
        }
    
    var associateWithExistingMobile = associateWithExistingMobile
        set(value) {
            field = value
            save()
        }
    
    companion object {
        /**
         * The default uses method Others, empty strings, and true for the mobile flag, and it is
         * not stored until one of its properties is set.
         */
        private fun createDefault(): AssociateTagWithFFTAccountVariable {
            return AssociateTagWithFFTAccountVariable()
        }
        
        fun load(context: Context?): AssociateTagWithFFTAccountVariable? {
            // A null context gives null; a context with nothing stored under the key gives a new
            // default instead.
            if(context == null) { return null }
            
            return SharedPref
                .getInstance(context)
                .getSerializableValue(
                    key = "AssociateTagWithFFTAccountConfig",
                    defaultValue = null,
                    clazz = AssociateTagWithFFTAccountVariable::class.java
                ) ?: createDefault()
        }
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssociateTagWithFFTAccountVariable) return false
        
        if (associateMethod != other.associateMethod) return false
        if (associateWithExistingAccountID != other.associateWithExistingAccountID) return false
        if (associateEmail != other.associateEmail) return false
        if (associatePhone != other.associatePhone) return false
        if (associateWithExistingMobile != other.associateWithExistingMobile) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // The 31-multiplier combination, with 0 for nulls, follows the same fields as equals, so
        // equal objects always hash alike.
        var result = associateMethod?.hashCode() ?: 0
        result = 31 * result + (associateWithExistingAccountID?.hashCode() ?: 0)
        result = 31 * result + (associateEmail?.hashCode() ?: 0)
        result = 31 * result + (associatePhone?.hashCode() ?: 0)
        result = 31 * result + associateWithExistingMobile.hashCode()
        return result
    }
    
    /**
     * Save it to local
     */
    fun save() {
        // Saving is silently skipped when MainApplication.application is null, and no error
        // reaches the caller.
        MainApplication.application?.let { application ->
            SharedPref.getInstance(context = application).setSerializableValue(
                key = "AssociateTagWithFFTAccountConfig",
                value = this
            )
        }
    }

    override fun toString(): String {
        // All five properties appear in the text, in the same order as the constructor.
        return "AssociateTagWithFFTAccountVariable(associateMethod=$associateMethod, associateWithExistingAccountID=$associateWithExistingAccountID, associateEmail=$associateEmail, associatePhone=$associatePhone, associateWithExistingMobile=$associateWithExistingMobile)"
    }
}
