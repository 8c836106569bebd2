/*
 * Declares the home screen's art and strings in the same way, each built lazily on its first read.
 */
package fennodex.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// Art and strings of the home screen (header, search card, details, FAQ, promo).
val Res.drawable.bg_home_1: DrawableResource by lazy { drawable("bg_home_1") }
/**
 * Resolved, like every drawable here, to drawable/<name>.xml.
 */
val Res.drawable.bg_home_2: DrawableResource by lazy { drawable("bg_home_2") }
val Res.drawable.ic_check: DrawableResource by lazy { drawable("ic_check") }
val Res.drawable.ic_copy: DrawableResource by lazy { drawable("ic_copy") }
val Res.drawable.ic_data_comp: DrawableResource by lazy { drawable("ic_data_comp") }
val Res.drawable.ic_empty_search: DrawableResource by lazy { drawable("ic_empty_search") }
val Res.drawable.img_frequently_asked_question_idea: DrawableResource by lazy { drawable("img_frequently_asked_question_idea") }
val Res.drawable.vyapar_promote_image: DrawableResource by lazy { drawable("vyapar_promote_image") }

/**
 * app_disclaimer takes bytes 0 to 41, and search starts at 0+42+1=43. The offsets assume the lines
 * stay in this order in the file.
 */
val Res.string.app_disclaimer: StringResource by lazy { string("home_strings.commonMain.cvr", "app_disclaimer", 0, 42) }
val Res.string.search: StringResource by lazy { string("home_strings.commonMain.cvr", "search", 43, 22) }
