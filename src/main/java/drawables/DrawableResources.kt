package drawables

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Loads a drawable resource in the context's theme. */
object DrawableResources {
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
