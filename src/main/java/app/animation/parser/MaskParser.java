/*
 * Reads one mask object from a Lottie JSON stream into a Mask, consuming it from its opening brace
 * to its closing brace. Recognised keys fill four locals and every other key is skipped. The Mask
 * is built only after the object ends, so key order does not matter. Shape path and opacity are
 * parsed by OtpVerificationFragmentArgs with the same reader and dialogHelper.
 */
package app.animation.parser;

import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.parser.moshi.JsonReader;

import app.animation.keyframe.AnimatableIntegerValue;
import app.animation.keyframe.AnimatableShapeValue;
import app.dialog.DialogHelper;
import app.util.Logger;

import java.io.EOFException;

abstract class MaskParser {

    /**
     * The reader must sit at the start of a mask object. A key that never appears leaves its value
     * null, or false for the inverted flag.
     */
    static Mask parseMask(JsonReader reader, DialogHelper dialogHelper)
            throws EOFException
    {
        reader.beginObject();
        Mask.MaskMode maskMode = null;
        AnimatableShapeValue animatableShapePath = null;
        AnimatableIntegerValue animatableIntegerOpacity = null;
        boolean flag = false;
        while (reader.hasNext())
        {
            String s = reader.nextName();
            switch (s) {

                case "mode":
                {
                String modeName = reader.nextString();
                // A one-letter code picks the mode; for example "s" gives subtract, while an
                // unknown code such as "x" is logged and becomes add.
                switch (modeName) {

                    case "a":
                        maskMode = Mask.MaskMode.MASK_MODE_ADD;
                        break;
                    case "s":
                        maskMode = Mask.MaskMode.MASK_MODE_SUBTRACT;
                        break;
                    case "n":
                        maskMode = Mask.MaskMode.MASK_MODE_NONE;
                        break;
                    case "i":
                        dialogHelper.warn("Animation contains intersect masks. They are not supported but will be treated like add masks.");
                        maskMode = Mask.MaskMode.MASK_MODE_INTERSECT;
                        break;
                    default:
                        Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
                        maskMode = Mask.MaskMode.MASK_MODE_ADD;
                        break;
                 }
                break;
                }
                case "pt":
                    animatableShapePath = OtpVerificationFragmentArgs.parseShapePath(reader, dialogHelper);
                    break;
                case "o":
                    animatableIntegerOpacity = OtpVerificationFragmentArgs.parseOpacity(reader, dialogHelper);
                    break;
                case "inv":
                    flag = reader.nextBoolean();
                    break;
                default:
                    // Skipping the whole value keeps the reader positioned on the next key.
                    reader.skipValue();
            }
        }

        reader.endObject();
        return new Mask(maskMode, animatableShapePath, animatableIntegerOpacity, flag);
    }
}
