/*
 * Adapts a UserNameTitle enum entry into a serializable spinner item with a localized label.
 */
package com.calrevo.ffts.model.local.user

import android.content.Context
import com.veldevex.core.model.locale.BaseSpinnerModel
import com.veldevex.core.model.locale.UserNameTitle
import java.io.Serializable

class UserNameTitleData(
    override val id: Int,
    override val name: String,
    val enum: UserNameTitle
) : BaseSpinnerModel(), Serializable {
    companion object {
        fun getDataByEnumID(context: Context, id: Int?): UserNameTitleData {
            val data = UserNameTitle.getByID(id)
            // The id is the resolved enum's value, not the argument, and the label is read from
            // its string resource through the Context.
            return UserNameTitleData(
                    data.value,
                    context.getString(data.nameTitle),
                    data
            )
        }
    }
}
