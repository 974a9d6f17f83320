/*
 * Reads a merge-paths entry's name, mode and hidden flag by matching keys against a fixed option
 * list, skips anything else, and builds a MergePaths from whatever was found.
 */
package app.animation.parser;

import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;

abstract class MergePathsParser {

	private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "mm", "hd");

	static MergePaths parseMergePaths(JsonReader reader) throws EOFException {
		String name = null;
		MergePaths.MergePathsMode mode = null;
		boolean hidden = false;

		while (reader.hasNext()) {
			// selectName yields the index in PROPERTY_NAMES, so 1 means "mm", whose integer id
			// forId turns into a mode.
			switch (reader.selectName(PROPERTY_NAMES)) {

			case 0:
				name = reader.nextString();
				break;

			case 1:
				mode = MergePaths.MergePathsMode.forId(reader.nextInt());
				break;

			case 2:
				hidden = reader.nextBoolean();
				break;

			default:
				reader.skipName();
				reader.skipValue();
			}
		}

		return new MergePaths(name, mode, hidden);
	}
}
