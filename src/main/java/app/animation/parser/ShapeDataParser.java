/*
 * Parses an animatable shape value through ViewDataBindingBase.parseValue and wraps it, together
 * with dialogHelper, in a ShapeData.
 */
package app.animation.parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import app.animation.content.ShapeData;
import app.animation.value.AnimatableValue;
import app.dialog.DialogHelper;
import app.util.ValueFactory;

import java.io.EOFException;

abstract class ShapeDataParser {

	static ShapeData parseShapeData(JsonReader reader, DialogHelper dialogHelper) throws EOFException {

		// peek does not consume the token, so parseValue still reads the whole value and is also
		// told whether it starts with an object.
		boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
		AnimatableValue points = ViewDataBindingBase.parseValue(
		reader, dialogHelper, ValueFactory.getInstance(), ShapeDataFactory.INSTANCE, isObject, false);

		return new ShapeData(dialogHelper, points);
	}
}
