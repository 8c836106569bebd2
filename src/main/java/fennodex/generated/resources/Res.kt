@file:OptIn(InternalResourceApi::class)

package fennodex.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * What the Compose Multiplatform Gradle plugin would generate for
 * src/main/resources/composeResources/fennodex.generated.resources/ (read from the classpath).
 * The accessors are extension properties on the nested objects, as the plugin writes them.
 */
object Res {
    /**
     * These objects are empty holders. The accessors are extension properties in the resource
     * files, so adding a resource needs no change here.
     */
    object drawable

    object string
}

/**
 * Shared prefix for drawables and strings. It ends in a slash, so the paths below only append to
 * it.
 */
private const val DIR = "composeResources/fennodex.generated.resources/"

/**
 * No byte range is given (-1, -1), unlike strings. The id is the name prefixed with "drawable:".
 */
internal fun drawable(name: String) = DrawableResource("drawable:$name", setOf(ResourceItem(setOf(), "${DIR}drawable/$name.xml", -1, -1)))

/** A string of the .cvr file [file] (one "string|key|base64(value)" line per string), at its byte offset and size. */
internal fun string(file: String, key: String, offset: Long, size: Long) =
    StringResource("string:$key", key, setOf(ResourceItem(setOf(), "${DIR}values/$file", offset, size)))
