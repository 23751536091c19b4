/*
 * Three single-letter operations take a path, two of them also a value, and return the builder
 * implementation so calls chain until build.
 */
package javax.json;

import org.glassfish.json.JsonPatchBuilderImpl;
import org.glassfish.json.JsonPatchImpl;

public interface JsonPatchBuilder {

    public JsonPatchImpl build();
	public JsonPatchBuilderImpl i(String path);
	public JsonPatchBuilderImpl j(String path, JsonValue value);
	public JsonPatchBuilderImpl k(String path, JsonValue value);

}
