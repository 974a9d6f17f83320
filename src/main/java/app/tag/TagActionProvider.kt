package app.tag

import android.content.Context
import app.consent.SpinnerBottomSheet
import com.calrevo.ffts.service.ConstantUtils.TagManagementNormalAction
import com.veldevex.core.model.locale.BaseSpinnerModel

/**
 * The actions on a vehicle of a vehicle group, as the group page's action sheet lists them: each
 * item's id is its TagManagementNormalAction ordinal, then the cancel item.
 */
object TagActionProvider {
    fun list(context: Context): List<BaseSpinnerModel> = listOf(
        TagManagementNormalAction.DisableTag,
        TagManagementNormalAction.ReplaceTag,
        TagManagementNormalAction.DisassociateTag,
        TagManagementNormalAction.MoveToOtherGroup,
        TagManagementNormalAction.RemoveFromGroup,
    ).map { BaseSpinnerModel(it.ordinal, context.getString(it.resId)) } +
        SpinnerBottomSheet.createDefaultItem(context)
}
